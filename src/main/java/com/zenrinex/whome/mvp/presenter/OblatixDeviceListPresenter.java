/*
 * Fetches the device list through the application's SDK object on a background AsyncTask and shows
 * it through the injected adapter. loadDevices starts a new task for a page. The task checks the
 * activity and network, fetches from that page, then on the UI thread merges the result into the
 * shared devices list and refreshes the adapter and empty state. Page 0 replaces the list, and any
 * other page appends to it. Three SDK error codes clear the stored token and open the login page.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.os.AsyncTask;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.OblatixDeviceListContract;
import com.zenrinex.whome.mvp.ui.adapter.OblatixDeviceListAdapter;
import com.videogo.errorlayer.ErrorInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LogUtil;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped. Unlike the other presenters it uses an AsyncTask, not an Rx chain, so no
 * lifecycle binding or RxErrorHandler is involved.
 */
@ActivityScope
public class OblatixDeviceListPresenter extends BasePresenter<OblatixDeviceListContract.Model, OblatixDeviceListContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    private OblatixDeviceListAdapter adapter;
    /**
     * Shared list the adapter is refreshed from. It is cleared or appended only in onPostExecute,
     * on the UI thread.
     */
    private List<EZDeviceInfo> devices;

    @Inject
    public OblatixDeviceListPresenter(OblatixDeviceListContract.Model model, OblatixDeviceListContract.View rootView
            , RxErrorHandler handler
            , Application application
            , ImageLoader imageLoader
            , AppManager appManager
            , OblatixDeviceListAdapter adapter
            , List<EZDeviceInfo> devices) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.adapter = adapter;
        this.devices = devices;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.adapter = null;
        // Late task callbacks read this list, so they rely on the activity checks to stop before
        // touching it.
        this.devices = null;
    }

    public void loadDevices(int page) {
        // Each call builds a new task because an AsyncTask instance runs only once. Calls are not
        // merged, so two quick calls both fetch.
        new DeviceListTask().execute(page);
    }

    private class DeviceListTask extends AsyncTask<Integer, Void, List<EZDeviceInfo>> {
        /**
         * Stays 0 unless the network check or the SDK call fails. onPostExecute reads it once
         * doInBackground returns.
         */
        private int errorCode = 0;
        /**
         * Set in doInBackground and read in onPostExecute to choose between replace and append. It
         * stays 0 if the activity check returns early.
         */
        private int pageStart = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Loading is shown only when nothing is listed yet, so reloading over existing entries
            // does not cover them.
            if (OblatixDeviceListPresenter.this.devices == null
                    || OblatixDeviceListPresenter.this.devices.size() == 0) {
                OblatixDeviceListPresenter.this.mRootView.showLoading();
            }
        }

        @Override
        protected List<EZDeviceInfo> doInBackground(Integer... integers) {
            // If the activity is gone or finishing, the task returns null with errorCode still 0.
            if (OblatixDeviceListPresenter.this.mRootView.getActivity() == null
                    || OblatixDeviceListPresenter.this.mRootView.getActivity().isFinishing()) {
                return null;
            }

            // Only the first argument is read. It is the page passed to loadDevices.
            pageStart = integers[0];
            // 120006: no network connection
            if (!ConnectionDetector.isNetworkAvailable(OblatixDeviceListPresenter.this.mRootView.getContext())) {
                errorCode = 120006;
                // Returns before any SDK call, so the empty state can flag the missing network.
                return null;
            }

            List<EZDeviceInfo> deviceList = null;
            try {
                deviceList = WHomeApplication.instance.getOblatixSdk().getDeviceList(pageStart, Integer.MAX_VALUE);
            } catch (BaseException e) {
                // On a BaseException the code from its error info is kept and the result stays
                // null, so nothing is appended.
                ErrorInfo errorInfo = e.getErrorInfo();
                errorCode = errorInfo.errorCode;
                LogUtil.debugLog(TAG, errorInfo.toString());
            }
            return deviceList;
        }

        @Override
        protected void onPostExecute(List<EZDeviceInfo> result) {
            super.onPostExecute(result);

            // Checked again because the activity may have started finishing while the fetch ran.
            // In that case the view and list are left alone.
            if (OblatixDeviceListPresenter.this.mRootView.getActivity() == null
                    || OblatixDeviceListPresenter.this.mRootView.getActivity().isFinishing()) {
                return;
            }

            //隐藏刷新
            OblatixDeviceListPresenter.this.mRootView.hideLoading();

            // Example: loadDevices(0) drops old entries before adding the result, while
            // loadDevices(2) keeps them and appends. A failed page 0 leaves the list empty.
            if (pageStart == 0) {
                OblatixDeviceListPresenter.this.devices.clear();
            }

            if (result != null) {
                OblatixDeviceListPresenter.this.devices.addAll(result);
            }
            OblatixDeviceListPresenter.this.adapter.notifyDataSetChanged();
            // The empty state shows when no entries remain. The second flag is true only for the
            // no-network code.
            OblatixDeviceListPresenter.this.mRootView.getEmptyLayout().showEmptyState(
                    OblatixDeviceListPresenter.this.devices.size() == 0,
                    errorCode == 120006,
                    false
            );

            // Codes are handled after the UI refresh, so the list and empty state are updated
            // before any login prompt.
            if (errorCode != 0) {
                handleErrorCode(errorCode);
            }
        }

        // Session errors: the Oblatix login has expired, so log in again
        private void handleErrorCode(final int errorCode) {
            switch (errorCode) {
                case 400902:
                case 110002:
                case 110003:
                    ToastUtils.showToast("萤石登录已过期，请重新登录");
                    // The token is cleared before the login page opens, so the expired one is not
                    // used again.
                    WHomeApplication.instance.getOblatixSdk().setAccessToken(null);
                    WHomeApplication.instance.getOblatixSdk().openLoginPage();
                    break;
                // Any other code, 120006 included, gets nothing beyond the empty state already
                // shown.
                default:
                    break;
            }
        }
    }
}
