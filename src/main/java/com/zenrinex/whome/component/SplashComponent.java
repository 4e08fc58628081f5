/*
 * Declares an activity-scoped component combining SplashModule with AppComponent; its single
 * inject method fills a SplashActivity.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.SplashModule;
import com.zenrinex.whome.mvp.ui.activity.SplashActivity;

import dagger.Component;

/**
 * Description: 欢迎页Component
 */
@com.jess.arms.di.scope.ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
