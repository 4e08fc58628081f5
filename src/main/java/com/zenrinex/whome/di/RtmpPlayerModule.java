package com.zenrinex.whome.di;

import com.jess.arms.a.c.a_2;
import com.zenrinex.whome.mvp.contract.PanelContract;
import com.zenrinex.whome.mvp.model.RtmpPlayerModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds PanelContract's View2 to the constructor's view, and its Model to RtmpPlayerModel.
 */
@Module
public class RtmpPlayerModule {
    private final PanelContract.View2 view;

    public RtmpPlayerModule(PanelContract.View2 view) {
        this.view = view;
    }

    @a_2
    @Provides
    PanelContract.View2 provideRtmpPlayerView() {
        return this.view;
    }

    @a_2
    @Provides
    PanelContract.Model provideRtmpPlayerContract(RtmpPlayerModel rtmpPlayerModel) {
        return rtmpPlayerModel;
    }
}
