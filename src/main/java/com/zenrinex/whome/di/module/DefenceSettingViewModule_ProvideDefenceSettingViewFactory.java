/*
 * Gives a container the defence settings view. get returns the view that DefenceSettingModule was
 * constructed with.
 */
package com.zenrinex.whome.di.module;

import com.zenrinex.whome.mvp.contract.DefenceSettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DefenceSettingContract.View as the screen the module was built with.
 */
public final class DefenceSettingViewModule_ProvideDefenceSettingViewFactory implements Factory<DefenceSettingContract.View> {
    private final DefenceSettingModule module;

    public DefenceSettingViewModule_ProvideDefenceSettingViewFactory(DefenceSettingModule module) {
        this.module = module;
    }

    @Override
    public DefenceSettingContract.View get() {
        // A module constructed with a null view makes every get throw NullPointerException with
        // this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the given module in a new factory.
     */
    public static Factory<DefenceSettingContract.View> create(DefenceSettingModule module) {
        return new DefenceSettingViewModule_ProvideDefenceSettingViewFactory(module);
    }
}
