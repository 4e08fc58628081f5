package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MessageCategoryModule;
import com.zenrinex.whome.mvp.ui.activity.MessageCategoryActivity;

import dagger.Component;

/**
 * Building needs a MessageCategoryModule and a com.jess.arms.di.component.AppComponent dependency instance to
 * inject.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = MessageCategoryModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MessageCategoryComponent {
    void inject(MessageCategoryActivity activity);
}
