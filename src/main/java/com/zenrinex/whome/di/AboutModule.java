/*
 * Dagger module for the About screen. It returns the SettingsContract.View2 given to its
 * constructor and exposes an injected AboutModel as SettingsContract.Model, with both bindings
 * marked activity scoped.
 */
package com.zenrinex.whome.di;

import com.zenrinex.whome.mvp.contract.SettingsContract;
import com.zenrinex.whome.mvp.model.AboutModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AboutModule {
    private final SettingsContract.View2 view;

    public AboutModule(SettingsContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    SettingsContract.View2 provideView() {
        return view;
    }

    @com.jess.arms.di.scope.ActivityScope
    @Provides
    SettingsContract.Model provideModel(AboutModel model) {
        return model;
    }

}
