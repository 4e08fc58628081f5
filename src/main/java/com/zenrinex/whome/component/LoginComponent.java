package com.zenrinex.whome.component;

import com.zenrinex.whome.di.LoginModule;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;

import dagger.Component;

/**
 * Building needs a LoginModule and a com.jess.arms.di.component.AppComponent dependency instance.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = LoginModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
