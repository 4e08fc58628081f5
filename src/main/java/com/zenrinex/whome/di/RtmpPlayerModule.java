/*
 * Dagger module that returns the PanelContract view given to its constructor and exposes an
 * injected RtmpPlayerModel as the PanelContract model, both under @ActivityScope.
 */
package com.zenrinex.whome.di;

import com.jess.arms.di.scope.ActivityScope;
import com.zenrinex.whome.mvp.contract.PanelContract;
import com.zenrinex.whome.mvp.model.RtmpPlayerModel;

import dagger.Module;
import dagger.Provides;

@Module
public class RtmpPlayerModule {
    private final PanelContract.View2 view;

    /**
     * The view is stored once, and every provideRtmpPlayerView call returns this same object.
     */
    public RtmpPlayerModule(PanelContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    PanelContract.View2 provideRtmpPlayerView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    PanelContract.Model provideRtmpPlayerContract(RtmpPlayerModel rtmpPlayerModel) {
        return rtmpPlayerModel;
    }
}
