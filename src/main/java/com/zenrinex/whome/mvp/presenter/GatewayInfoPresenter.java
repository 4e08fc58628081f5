/*
 * Loads and manages the detectors linked to a device serial for a gateway screen. loadDetectors
 * fetches the list with an access token taken from the application's SDK and refills the injected
 * detectors list in place. It then sets the injected adapter's mode from the view, notifies the
 * adapter, and shows or hides the view's empty state. removeDetector sends a cancelAlarm call for
 * one detector serial and only shows the server's message. Both calls run on the IO scheduler,
 * handle results on the main thread and are bound to the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.mvp.contract.GatewayInfoContract.GatewayInfoModel;
import com.zenrinex.whome.mvp.contract.GatewayInfoContract.GatewayInfoView;
import com.zenrinex.whome.mvp.model.entity.OblatixBaseJson;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.ui.adapter.RelevanceDeviceListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class GatewayInfoPresenter extends BasePresenter<GatewayInfoModel, GatewayInfoView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * adapter and detectors are injected rather than created here, so this presenter works on the
     * instances the dependency graph supplies.
     */
    private RelevanceDeviceListAdapter adapter;
    private List<OblatixDetectorData.OblatixDetector> detectors;

    @Inject
    public GatewayInfoPresenter(GatewayInfoModel model,
                                GatewayInfoView rootView,
                                RxErrorHandler handler,
                                Application application,
                                ImageLoader imageLoader,
                                com.jess.arms.integration.AppManager appManager,
                                RelevanceDeviceListAdapter adapter,
                                List<OblatixDetectorData.OblatixDetector> detectors) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.adapter = adapter;
        this.detectors = detectors;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        // These two must not be used after onDestroy; the lifecycle binding on each stream is what
        // stops callbacks once the view is gone.
        this.adapter = null;
        this.detectors = null;
    }

    public void loadDetectors(String deviceSerial) {
        // The access token is read on the calling thread while the chain is being built, before
        // subscribeOn moves the request to IO.
        mModel.getDetectorList(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), deviceSerial)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // This runs on the caller's thread because it follows subscribeOn.
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleDetectors((OblatixDetectorData) data);
                    }

                    public void handleDetectors(OblatixDetectorData rsp) {
                        mRootView.hideLoading();
                        if (rsp != null) {
                            // The list is cleared and refilled in place rather than replaced, so
                            // any holder of this same instance sees the new contents; a non-null
                            // response with null data leaves the list empty.
                            detectors.clear();
                            if (rsp.data != null) {
                                detectors.addAll(rsp.data);
                            }
                            // The mode is read from the view on every load, and then
                            // notifyDataSetChanged redraws every row from the refilled list.
                            adapter.setMode(mRootView.getDefence());
                            adapter.notifyDataSetChanged();
                        }
                        // This also runs when rsp is null, and in that case the previous contents
                        // are kept: for example, 3 detectors from an earlier load keep the empty
                        // flag false.
                        mRootView.getEmptyLayout().showEmptyState(detectors.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // On failure the second flag is true instead of false; the emptiness test
                        // uses whatever the list held before this request.
                        mRootView.getEmptyLayout().showEmptyState(detectors.size() == 0, true, false);
                    }
                });
    }

    public void removeDetector(final String detectorSerial) {
        // After cancelAlarm only the server message is shown; detectors and the adapter are not
        // changed or reloaded here, so loadDetectors must be called again to refresh the rows.
        mModel.cancelAlarm(WHomeApplication.instance.getOblatixSdk().getEZAccessToken().getAccessToken(), detectorSerial)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(errorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleResult((OblatixBaseJson) data);
                    }

                    public void handleResult(OblatixBaseJson result) {
                        mRootView.hideLoading();
                        if (result != null) {
                            mRootView.showMessage(result.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }
}
