/*
 * Exposes the DetailContract.View2 passed to its constructor, and MessageModel as
 * DetailContract.Model, each as an @ActivityScope binding. The model method only upcasts its
 * argument.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.DetailContract;
import com.zenrinex.whome.mvp.model.MessageModel;

import dagger.Module;
import dagger.Provides;

@Module
public class MessageModule {
    private final DetailContract.View2 view;

    public MessageModule(DetailContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    DetailContract.View2 view() {
        return this.view;
    }

    @ActivityScope
    @Provides
    DetailContract.Model model(MessageModel model) {
        return model;
    }
}
