/*
 * Activity-scoped component over WebModule and AppComponent whose single method injects a
 * WebActivity.
 */
package com.zenrinex.whome.component;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.di.WebModule;
import com.zenrinex.whome.mvp.ui.activity.WebActivity;

import dagger.Component;

@com.jess.arms.di.scope.ActivityScope
@Component(modules = WebModule.class, dependencies = AppComponent.class)
public interface WebComponent {
    void inject(WebActivity webActivity);
}
