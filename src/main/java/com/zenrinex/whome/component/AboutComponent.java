package com.zenrinex.whome.component;

import com.zenrinex.whome.di.AboutModule;
import com.zenrinex.whome.mvp.ui.activity.AboutActivity;

@com.jess.arms.a.c.a_2
@dagger.d(a = AboutModule.class, b = com.jess.arms.a.a.a_2.class)
public interface AboutComponent {
    /**
     * AboutActivity is the only type this interface can inject.
     */
    void inject(AboutActivity activity);
}
