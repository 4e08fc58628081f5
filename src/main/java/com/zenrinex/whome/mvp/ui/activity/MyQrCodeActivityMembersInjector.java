/*
 * Supplies the presenter of a MyQrCodeActivity. create or the constructor saves the provider, and
 * injectMembers hands the current get() result to the app's shared activity helper.
 */
package com.zenrinex.whome.mvp.ui.activity;

import com.zenrinex.whome.mvp.presenter.MyQrCodePresenter;

public final class MyQrCodeActivityMembersInjector implements dagger.MembersInjector<MyQrCodeActivity> {
    private final javax.inject.Provider<MyQrCodePresenter> presenterProvider;

    public MyQrCodeActivityMembersInjector(javax.inject.Provider<MyQrCodePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<MyQrCodeActivity> create(javax.inject.Provider<MyQrCodePresenter> presenterProvider) {
        return new MyQrCodeActivityMembersInjector(presenterProvider);
    }


    @Override
    public void injectMembers(MyQrCodeActivity instance) {
        // Nothing else on the activity is touched.
        com.zenrinex.whome.base.ActivityMembersInjector.injectPresenter(instance, presenterProvider.get());

    }


}
