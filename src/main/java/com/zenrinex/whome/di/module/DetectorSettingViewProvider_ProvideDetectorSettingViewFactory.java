/*
 * Gives a container the detector settings view. get returns the view that DetectorSettingModule
 * was constructed with.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DetectorSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DetectorSettingContract.View as the screen the module was built with.
 */
public final class DetectorSettingViewProvider_ProvideDetectorSettingViewFactory implements Factory<DetectorSettingContract.View> {
    private final DetectorSettingModule module;

    public DetectorSettingViewProvider_ProvideDetectorSettingViewFactory(DetectorSettingModule module) {
        this.module = module;
    }

    @Override
    public DetectorSettingContract.View get() {
        // A module constructed with a null view makes every get throw NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the given module in a new factory.
     */
    public static Factory<DetectorSettingContract.View> create(DetectorSettingModule module) {
        return new DetectorSettingViewProvider_ProvideDetectorSettingViewFactory(module);
    }
}
