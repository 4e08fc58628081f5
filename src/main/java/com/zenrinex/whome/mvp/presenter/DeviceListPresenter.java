/*
 * Drives the room panel list and the commands sent to single panels. requestRoomStatus refills the
 * injected mRoomPanels list, notifies the injected adapter and toggles the empty layout;
 * sendCommand and sendQuery read panel and music state, while sendControlWithType,
 * sendQueryWithType and sendControl send changes and then refresh, either by re-reading state or
 * by asking the view to reload the room. Every Rx request runs on an io thread, delivers on the
 * main thread and is bound to the view lifecycle. openCamera resolves a camera panel through the
 * SDK on its own thread and starts MonitorActivity with the camera's details.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppState;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.RoomStatusContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.MonitorListData;
import com.zenrinex.whome.mvp.model.entity.MusicStatusData;
import com.zenrinex.whome.mvp.model.entity.PanelButtonStatusData;
import com.zenrinex.whome.mvp.model.entity.RoomStatusData;
import com.zenrinex.whome.mvp.ui.activity.MonitorActivity;
import com.zenrinex.whome.mvp.ui.adapter.RoomPanelAdapter;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class DeviceListPresenter
        extends BasePresenter<RoomStatusContract.Model, RoomStatusContract.View2> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;
    /**
     * The panel list is changed in place (cleared and refilled) and the adapter is then notified,
     * so both injected objects are used as a pair.
     */
    private RoomPanelAdapter mAdapter;
    private List<RoomStatusData.RoomPanel> mRoomPanels;

    @Inject
    public DeviceListPresenter(RoomStatusContract.Model model, RoomStatusContract.View2 rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager
            , RoomPanelAdapter adapter, List<RoomStatusData.RoomPanel> roomPanels) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mAdapter = adapter;
        this.mRoomPanels = roomPanels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mRoomPanels = null;
    }

    /**
     * 加载房间列表
     */
    public void requestRoomStatus(String homeId, boolean isDevicePage) {
        // isDevicePage is forwarded to the model unchanged; the presenter handles every result the
        // same way.
        mModel.fetchRoomStatus(homeId, isDevicePage)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfEmpty(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleRooms((RoomStatusData) data);
                    }

                    public void handleRooms(RoomStatusData data) {
                        mRootView.hideLoading();
                        // An unsuccessful response leaves the list and adapter untouched, and only
                        // the empty state below is re-evaluated against the old contents.
                        if (data != null && data.isSuccess()) {
                            // The list is cleared before refilling, so a success with null data
                            // leaves it empty and the empty state appears.
                            mRoomPanels.clear();
                            if (data.data != null) {
                                mRoomPanels.addAll(data.data);

                                // If any panel carries this fixed product key, the
                                // application-wide AppState flag is set to true; the loop stops at
                                // the first match, and nothing here resets the flag to false.
                                String targetProductKey = "a1uthmS0biu";
                                for (RoomStatusData.RoomPanel panel : data.data) {
                                    if (targetProductKey.equals(panel.productKey)) {
                                        AppState.setProductKeyMatched(Boolean.valueOf(true));
                                        break;
                                    }
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                            // refreshPanels receives the raw response list, which may be null, on
                            // top of the adapter refresh.
                            mRootView.refreshPanels(data.data);
                        }
                        // For example, zero panels after a successful load calls
                        // showEmptyState(true, false, false); the second flag is false here and
                        // true in onError.
                        mRootView.getEmptyLayout().showEmptyState(mRoomPanels.size() == 0 ? true : false, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // On error the previously loaded panels stay on screen, and the empty
                        // state shows only if none were loaded before.
                        mRootView.getEmptyLayout().showEmptyState(mRoomPanels.size() == 0, true, false);
                    }
                });
    }

    /**
     * Loading appears only for a first, empty load on a visible view, so refreshes of an existing
     * list run without the indicator.
     */
    private void showLoadingIfEmpty(Disposable disposable) {
        if (mRoomPanels.size() == 0 && mRootView.isVisible()) {
            mRootView.showLoading();
        }
    }

    /**
     * 加载面板按键状态
     */
    public void sendCommand(final String iotId) {
        // Reads the panel's button state without showing loading; only a successful response
        // updates the view, and other responses are dropped.
        mModel.fetchPanelStatus(iotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handlePanelButtonStatus((PanelButtonStatusData) data);
                    }

                    public void handlePanelButtonStatus(PanelButtonStatusData data) {
                        if (data != null && data.isSuccess()) {
                            mRootView.updatePanelStatus(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * 更新面板按键状态
     */
    public void sendControlWithType(final String iotId, String identifier, String endState) {
        // Sends the new state for one button identifier. On success the whole panel state is read
        // again through sendCommand, so the view shows what the device reports; a failure message
        // is shown as a toast.
        mModel.sendPanelCommand(iotId, identifier, endState)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeNoOpSecond(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleCommandResult((BaseJson) data);
                    }

                    public void handleCommandResult(BaseJson data) {
                        if (data != null) {
                            if (data.isSuccess()) {
                                // The reload reuses the captured iotId, which the inner class can
                                // reach because the parameter is final.
                                sendCommand(iotId);
                            } else {
                                ToastUtils.showToast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void sendQuery(final String iotId) {
        // Reads music status without loading; responses that are not successful are ignored.
        mModel.fetchMusicStatus(iotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleMusicStatus((MusicStatusData) data);
                    }

                    public void handleMusicStatus(MusicStatusData data) {
                        if (data != null && data.isSuccess()) {
                            mRootView.updateMusicStatus(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void sendQueryWithType(String iotId, String identifier, String value) {
        // Music commands answer with a full MusicStatusData, so the view is updated straight from
        // the command response and no follow-up query is made.
        mModel.sendMusicCommand(iotId, identifier, value)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribeNoOp(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handleMusicControl((MusicStatusData) data);
                    }

                    public void handleMusicControl(MusicStatusData data) {
                        if (data != null) {
                            if (data.isSuccess()) {
                                mRootView.updateMusicStatus(data);
                            } else {
                                ToastUtils.showToast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    public void sendControl(String iotId, String identifier) {
        // Fires a command for one identifier with loading shown; on success the view is asked to
        // reload the room one second later.
        mModel.sendCommand(iotId, identifier)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCommandLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object data) {
                        handlePanelCommand((BaseJson) data);
                    }

                    public void handlePanelCommand(BaseJson data) {
                        mRootView.hideLoading();
                        if (data != null) {
                            if (data.isSuccess()) {//延迟显示空的提示界面
                                // new Handler() binds to the current thread's looper, which is the
                                // main thread here because of observeOn, so refreshRoom runs there
                                // 1000 ms later.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        mRootView.refreshRoom();
                                    }
                                }, 1000);
                            } else {
                                ToastUtils.showToast(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private void showCommandLoading(Disposable disposable) {
        mRootView.showLoading();
    }

    /**
     * The SDK lookup runs on a new thread instead of through the model's Rx chain; any exception,
     * including an empty camera list reaching get(0), is caught and shown as a failure message.
     */
    public void openCamera(final RoomStatusData.RoomPanel panel) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stops early if the activity is gone or finishing, because the Intent below uses
                // it as its context and to start the monitor screen.
                if (mRootView.getActivity() == null || mRootView.getActivity().isFinishing()) {
                    return;
                }
                try {
                    EZDeviceInfo info = WHomeApplication.instance.getOblatixSdk().getDeviceInfo(panel.deviceName);
                    // Only the first camera channel of the device is opened.
                    EZCameraInfo cameraInfo = info.getCameraInfoList().get(0);
                    MonitorListData.Monitor data = new MonitorListData.Monitor();
                    data.channelName = cameraInfo.getCameraName();
                    data.deviceSerial = cameraInfo.getDeviceSerial();
                    data.channelNo = cameraInfo.getCameraNo();
                    // isShared is stored as the string form of the SDK value.
                    data.isShared = String.valueOf(cameraInfo.getIsShared());
                    data.isEncrypt = info.getIsEncrypt();
                    data.picUrl = cameraInfo.getCameraCover();
                    data.status = info.getStatus();
                    data.videoLevel = cameraInfo.getVideoLevel().getVideoLevel();
                    Intent it = new Intent(mRootView.getActivity(), MonitorActivity.class);
                    it.putExtra("extra.DATA", data);
                    it.putExtra("extra.URL", info.getDeviceCover());
                    it.putExtra("extra.ID", panel.iotId);
                    // The verify-code extra is added only when the panel has props, so
                    // MonitorActivity gets no code otherwise.
                    if (panel.props != null) {
                        it.putExtra("extra.OBLATIX_VERIFY_CODE", panel.props.validateCode);
                    }
                    mRootView.getActivity().startActivity(it);
                } catch (Exception e) {
                    mRootView.showMessage(mRootView.getContext().getString(R.string.oblatix_get_device_info_fail));
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Empty subscribe hooks: the music and panel-state commands that use them show no loading on
     * subscribe.
     */
    private static void onSubscribeNoOp(Disposable disposable) {
    }

    private static void onSubscribeNoOpSecond(Disposable disposable) {
    }
}
