package com.zenrinex.whome.component;

import com.zenrinex.whome.di.PersonInfoModule;
import com.zenrinex.whome.mvp.ui.activity.PersonInformationActivity;

import dagger.Component;

/**
 * Injects PersonInformationActivity; building needs a PersonInfoModule and a com.jess.arms.a.a.a_2
 * instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = PersonInfoModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface PersonInformationComponent2 {
    void inject(PersonInformationActivity activity);
}
