package com.zenrinex.whome.component;

import com.zenrinex.whome.di.LoginModule;
import com.zenrinex.whome.mvp.ui.activity.LoginActivity;

import dagger.Component;

/**
 * Building needs a LoginModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = LoginModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface LoginComponent {
    void inject(LoginActivity activity);
}
