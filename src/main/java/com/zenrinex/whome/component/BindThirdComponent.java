/*
 * Declares an activity-scoped component over BindThirdModule and AppComponent whose single method
 * injects a BindThirdActivity; BindThirdComponentImpl implements it.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.BindThirdModule;
import com.zenrinex.whome.mvp.ui.activity.BindThirdActivity;

import dagger.Component;

/**
 * @Description:BindThirdComponent
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = BindThirdModule.class, dependencies = AppComponent.class)
public interface BindThirdComponent {
    void inject(BindThirdActivity bindThirdActivity);
}
