package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.UserNameEditModule;
import com.zenrinex.whome.mvp.ui.activity.UserNameEditActivity;

import dagger.Component;

/**
 * @Description:编辑用户名component
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = UserNameEditModule.class, dependencies = AppComponent.class)
public interface UserNameEditComponent2 {
    /**
     * Dagger fills UserNameEditActivity's injected fields from UserNameEditModule and the services
     * AppComponent exposes.
     */
    void inject(UserNameEditActivity userNameEditActivity);
}
