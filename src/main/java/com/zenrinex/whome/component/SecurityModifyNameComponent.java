/*
 * Declares an activity-scoped component that combines SecurityModifyNameModule with the shared
 * AppComponent; its single inject method fills a SecurityModifyNameActivity.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.SecurityModifyNameModule;
import com.zenrinex.whome.mvp.ui.activity.SecurityModifyNameActivity;

import dagger.Component;

/**
 * @Description:修改用户名component
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = SecurityModifyNameModule.class, dependencies = AppComponent.class)
public interface SecurityModifyNameComponent {
    void inject(SecurityModifyNameActivity securityModifyNameActivity);
}
