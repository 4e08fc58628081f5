package com.zenrinex.whome.component;

import com.zenrinex.whome.di.LoginVerifyCodeModule;
import com.zenrinex.whome.mvp.ui.activity.LoginVerifyCodeActivity;

import dagger.Component;

/**
 * Building needs a LoginVerifyCodeModule and a com.jess.arms.di.component.AppComponent dependency instance to
 * inject.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = LoginVerifyCodeModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface LoginVerifyCodeComponent {
    void inject(LoginVerifyCodeActivity activity);
}
