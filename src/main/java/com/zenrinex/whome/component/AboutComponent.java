/*
 * Dagger component, scoped per activity, built from AboutModule plus the app-wide AppComponent,
 * that injects AboutActivity.
 */
package com.zenrinex.whome.component;

import com.zenrinex.whome.di.AboutModule;
import com.zenrinex.whome.mvp.ui.activity.AboutActivity;

@com.jess.arms.di.scope.ActivityScope
@dagger.Component(modules = AboutModule.class, dependencies = com.jess.arms.di.component.AppComponent.class)
public interface AboutComponent {
    void inject(AboutActivity activity);
}
