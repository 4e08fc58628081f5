package com.zenrinex.whome.component;

import com.zenrinex.whome.di.MessageSettingModule;
import com.zenrinex.whome.mvp.ui.activity.MessageSettingActivity;

import dagger.Component;

/**
 * Building needs a MessageSettingModule and a com.jess.arms.di.component.AppComponent dependency instance to inject.
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = {MessageSettingModule.class}, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface MessageSettingComponent {
    void inject(MessageSettingActivity activity);
}
