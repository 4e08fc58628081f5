package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MessageCategoryModule;
import com.zenrinex.whome.mvp.ui.activity.MessageCategoryActivity;

import dagger.Component;

/**
 * Building needs a MessageCategoryModule and a com.jess.arms.a.a.a_2 dependency instance to
 * inject.
 */
@com.jess.arms.a.c.a_2
@Component(modules = MessageCategoryModule.class, dependencies = com.jess.arms.a.a.a_2.class)
public interface MessageCategoryComponent {
    void inject(MessageCategoryActivity activity);
}
