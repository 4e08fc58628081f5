package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MessageModule;
import com.zenrinex.whome.mvp.ui.activity.MessageActivity;

import dagger.Component;

/**
 * Building needs a MessageModule and a com.jess.arms.a.a.a_2 dependency instance.
 */
@com.jess.arms.a.c.a_2
@Component(modules = MessageModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MessageComponent {
    void inject(MessageActivity activity);
}
