package com.zenrinex.whome.component;

import com.zenrinex.whome.di.AddFamilyModule;
import com.zenrinex.whome.mvp.ui.activity.AddFamilyActivity;

import dagger.Component;

/**
 * Building needs an AddFamilyModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = AddFamilyModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface AddFamilyComponent {
    void inject(AddFamilyActivity activity);
}
