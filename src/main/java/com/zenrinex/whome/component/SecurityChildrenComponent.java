package com.zenrinex.whome.component;

import com.zenrinex.whome.di.SecurityChildrenModule;
import com.zenrinex.whome.mvp.ui.activity.SecurityChildrenActivity;

import dagger.Component;

/**
 * Building needs a SecurityChildrenModule and a com.jess.arms.a.a.a_2 dependency instance to
 * inject.
 */
@com.jess.arms.a.c.a_2
@Component(modules = { SecurityChildrenModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface SecurityChildrenComponent {
    void inject(SecurityChildrenActivity activity);
}
