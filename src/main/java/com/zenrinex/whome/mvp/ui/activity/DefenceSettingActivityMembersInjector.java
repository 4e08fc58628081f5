/*
 * Injects a DefenceSettingActivity's presenter through the com.jess.arms base-activity helper, not
 * the app's own helper that several sibling injectors use. The provider is stored at construction
 * and read only inside injectMembers.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.DefenceSettingPresenter;

public final class DefenceSettingActivityMembersInjector implements dagger.MembersInjector<DefenceSettingActivity> {
    private final javax.inject.Provider<DefenceSettingPresenter> presenterProvider;

    public DefenceSettingActivityMembersInjector(javax.inject.Provider<DefenceSettingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<DefenceSettingActivity> create(javax.inject.Provider<DefenceSettingPresenter> presenterProvider) {
        return new DefenceSettingActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(DefenceSettingActivity instance) {
        // A provider that returns null has that null passed through as is, because nothing here
        // checks it.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());

    }


}
