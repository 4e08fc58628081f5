package com.zenrinex.whome.component;

import com.zenrinex.whome.di.GuideModule;
import com.zenrinex.whome.mvp.ui.activity.GuideActivity;

import dagger.Component;

/**
 * Building needs a GuideModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = GuideModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface GuideComponent {
    void inject(GuideActivity activity);
}
