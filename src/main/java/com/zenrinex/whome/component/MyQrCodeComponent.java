package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MyQrCodeModule;
import com.zenrinex.whome.mvp.ui.activity.MyQrCodeActivity;

import dagger.Component;

/**
 * Building needs a MyQrCodeModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = MyQrCodeModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MyQrCodeComponent {
    void inject(MyQrCodeActivity activity);
}
