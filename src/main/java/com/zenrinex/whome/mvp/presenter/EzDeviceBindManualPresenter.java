/*
 * Turns a typed serial number and verify code into a launch of the add screen. It then clears the
 * input and finishes the current page.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.mvp.contract.EzDeviceBindManualContract;
import com.zenrinex.whome.mvp.ui.activity.OblatixDeviceAddActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for manual entry. It hands the serial number and verify code to OblatixDeviceAddActivity
 * and makes no request itself.
 */
@ActivityScope
public class EzDeviceBindManualPresenter extends BasePresenter<EzDeviceBindManualContract.Model, EzDeviceBindManualContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Activity-scoped and created by the injector. Only mRootView is used by goToAddDevice.
     */
    @Inject
    public EzDeviceBindManualPresenter(EzDeviceBindManualContract.Model model, EzDeviceBindManualContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Injected references are dropped after the base teardown.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * These extra keys must match the ones OblatixDeviceAddActivity reads. deviceType is put
     * explicitly as null.
     */
    public void goToAddDevice(String sn, String verifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString("SerialNo", sn);
        bundle.putString("very_code", verifyCode);
        bundle.putString("deviceType", null);
        // The view's activity is both the intent's context and the one that starts it, so the view
        // must still have an activity when this runs.
        Intent intent = new Intent(mRootView.getActivity(), OblatixDeviceAddActivity.class);
        intent.putExtras(bundle);
        mRootView.getActivity().startActivity(intent);

        // Input is cleared and the page finished only after startActivity, so the add screen is
        // already launched when this page ends.
        mRootView.clearInput();
        mRootView.finishPage();
    }
}
