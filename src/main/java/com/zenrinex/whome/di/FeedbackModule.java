package com.zenrinex.whome.di;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.WeatherContract;
import com.zenrinex.whome.mvp.model.FeedbackModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the WeatherContract view given at construction; FeedbackModel serves as
 * WeatherContract.Model.
 */
@Module
public class FeedbackModule {

    private final WeatherContract.View2 view;

    public FeedbackModule (WeatherContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    WeatherContract.View2 provideView() {
        return this.view;
    }

    /**
     * Returns the injected instance itself.
     */
    @a_2
    @Provides
    WeatherContract.Model provideModel(FeedbackModel model) {
        return model;
    }
}
