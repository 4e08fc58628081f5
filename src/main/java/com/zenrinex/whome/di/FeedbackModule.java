/*
 * Dagger module that hands out the WeatherContract.View2 given to its constructor and retypes an
 * injected FeedbackModel as the WeatherContract.Model, both marked ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.WeatherContract;
import com.zenrinex.whome.mvp.model.FeedbackModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {

    private final WeatherContract.View2 view;

    public FeedbackModule (WeatherContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    WeatherContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    WeatherContract.Model provideModel(FeedbackModel model) {
        // No wrapping happens; the FeedbackModel instance itself becomes the model.
        return model;
    }
}
