package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MessageSettingModule;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivity;

import dagger.Component;

/**
 * Building needs a MessageSettingModule and a com.jess.arms.a.a.a_2 dependency instance to inject.
 */
@com.jess.arms.a.c.a_2
@Component(modules = {MessageSettingModule.class}, dependencies = com.jess.arms.a.a.a_2.class)
public interface MessageSettingComponent {
    void inject(MessageSettingActivity activity);
}
