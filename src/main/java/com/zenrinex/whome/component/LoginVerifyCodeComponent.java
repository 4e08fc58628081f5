package com.zenrinex.whome.component;

import com.zenrinex.whome.di.LoginVerifyCodeModule;
import com.zenrinex.whome.mvp.ui.activity.LoginVerifyCodeActivity;

import dagger.Component;

/**
 * Building needs a LoginVerifyCodeModule and a com.jess.arms.a.a.a_2 dependency instance to
 * inject.
 */
@com.jess.arms.a.c.a_2
@Component(modules = LoginVerifyCodeModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface LoginVerifyCodeComponent {
    void inject(LoginVerifyCodeActivity activity);
}
