/*
 * Runs the add-device screen. The serial number, verify code and device type come from the
 * launching intent. The serial is checked locally and then probed on a worker thread through the
 * application's SDK. The result is drawn as one of three view states: searching, ready to add, or
 * failed. MessageHandler applies every view change on the thread that created it. Add results come
 * back as MSG_ADD_SUCCESS or MSG_ADD_FAIL through the overridden sendMessage methods, since
 * nothing in this class posts those codes itself. onNextClick reads mProbeResult, mVerifyCode and
 * needNetConfig to choose between network setup, a fresh probe, a verify-code prompt and the add
 * itself.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.OblatixDeviceAddComponent;
import com.zenrinex.whome.di.module.OblatixDeviceAddModule;
import com.zenrinex.whome.mvp.contract.OblatixDeviceAddContract;
import com.zenrinex.whome.mvp.presenter.OblatixDeviceAddPresenter;
import com.zenrinex.whome.mvp.ui.widget.dialog.VerifyCodeDialog;
import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZProbeDeviceInfoResult;
import com.videogo.util.ConnectionDetector;
import com.videogo.util.LocalValidate;

import org.simple.eventbus.EventBus;

/**
 * Probes an Oblatix device by serial number on a background thread, then adds it with a verify code.
 * Probe and add results reach the UI through MessageHandler, with the error code carried in arg1.
 */
public class OblatixDeviceAddActivity extends BaseActivity<OblatixDeviceAddPresenter> implements OblatixDeviceAddContract.View {
    public static final int MSG_ADD_SUCCESS = 10;
    public static final int MSG_ADD_FAIL = 12;
    protected static final int MSG_PROBE_FAIL = 0;
    protected static final int MSG_PROBE_SUCCESS = 1;

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SERIAL_NO = "SerialNo";
    public static final String VERIFY_CODE_EXTRA = "very_code";
    public static final String EXTRA_DEVICE_TYPE = "deviceType";
    private static final String TAG = "OblatixDeviceAddActivity";
    private static final int SERIAL_NO_LENGTH = 9;
    private static final int VERIFY_CODE_LENGTH = 16;

    @BindView(R.id.iv_device_name)
    TextView mDeviceName = null;
    @BindView(R.id.iv_device_icon)
    ImageView mDeviceIcon = null;
    @BindView(R.id.search_anim)
    ImageView mSearchAnim = null;
    @BindView(R.id.btn_next)
    Button mBtnNext = null;
    @BindView(R.id.tv_status)
    TextView mTvStatus = null;

    /**
     * Created in initData and required by every probe path, since searchDevice reports success and
     * failure only by posting to it.
     */
    private MessageHandler mHandler = null;
    private LocalValidate mValidator = null;
    /**
     * Replaced in initData by the intent extra, which is null when the launching intent lacks it.
     */
    private String mSerialNo = "";
    private String mVerifyCode = null;
    private String mDeviceType = null;
    /**
     * Written by the probe thread and read by onNextClick. Null means no probe has finished, and a
     * result holding a BaseException counts as failed; both cases make Next probe again.
     */
    private EZProbeDeviceInfoResult mProbeResult = null;
    /**
     * Set to true only by showProbeFail for codes 120023 and 120029. While it is true, Next opens
     * network setup instead of probing or adding.
     */
    private boolean needNetConfig;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the module's view and injects this activity's
        // dependencies.
        OblatixDeviceAddComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(new OblatixDeviceAddModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mValidator = new LocalValidate();
        // Handler() binds to the Looper of the thread running initData, so handleMessage later
        // runs there and not on the probe thread.
        mHandler = new MessageHandler();
        mSerialNo = getIntent().getStringExtra(EXTRA_SERIAL_NO);
        mVerifyCode = getIntent().getStringExtra(VERIFY_CODE_EXTRA);
        mDeviceType = getIntent().getStringExtra(EXTRA_DEVICE_TYPE);
        mDeviceName.setText("设备序号：" + mSerialNo);

        // The first probe starts at once, so the screen opens in the searching state unless local
        // validation or the network check fails first.
        searchDevice();
    }

    @OnClick(R.id.btn_next)
    void onNextClick() {
        // 去配置网络
        if (needNetConfig) {
            // Reached only after a probe failed with 120023 or 120029.
            Intent intent = new Intent(this, OblatixNetConfigPrepareActivity.class);
            intent.putExtras(getIntent());
            // putExtra after putExtras replaces any isInitToolbar copied from this activity's
            // intent, so the next screen always receives false.
            intent.putExtra("isInitToolbar", false);
            startActivity(intent);
        } else {
            // A missing or failed probe result sends Next back to probing; this is how the Retry
            // label shown by showProbeFail works.
            if (mProbeResult == null || mProbeResult.getBaseException() != null) {
                searchDevice();
            } else {
                // A verify code passed in the intent is used as is. Without one, the user is asked
                // for it before any add request.
                if (!TextUtils.isEmpty(mVerifyCode)) {
                    addDevice();
                } else {
                    showVerifyCodeDialog();
                }
            }
        }
    }

    /**
     * 开启线程查找
     */
    public void searchDevice() {
        try {
            // A local validation failure is reported as 102007, which showProbeFail renders as a
            // wrong serial number with Next left hidden.
            mValidator.localValidatSerialNo(mSerialNo);
        } catch (BaseException e) {
            sendMessageWithArg(MSG_PROBE_FAIL, 102007);
            return;
        }

        // Without a network, the failure is posted with no argument, so arg1 stays 0. Code 0
        // matches no case in showProbeFail and lands in default, which shows the network text and
        // Retry.
        if (!ConnectionDetector.isNetworkAvailable(this)) {
            sendMessage(MSG_PROBE_FAIL);
            return;
        }

        showSearching();

        // The probe runs on a new thread that touches no views. mProbeResult is assigned before
        // the message is posted, so it is already set when the handler runs, and a failure's code
        // is taken from the result's BaseException.
        new Thread() {
            public void run() {
                // 执行搜索
                mProbeResult = WHomeApplication.instance.getOblatixSdk()
                        .probeDeviceInfo(mSerialNo, mDeviceType);
                if (mProbeResult.getBaseException() == null) {
                    sendMessage(MSG_PROBE_SUCCESS);
                } else {
                    sendMessageWithArg(MSG_PROBE_FAIL, mProbeResult
                            .getBaseException().getErrorCode());
                }
            }
        }.start();
    }

    /**
     * 添加设备
     */
    private void addDevice() {
        // Sends the serial and the current verify code to the presenter. The loading dialog is
        // closed by handleAddSuccess or handleAddFail, not here.
        mPresenter.addDevice(mSerialNo, mVerifyCode);
    }

    @Override
    public void sendMessage(int what) {
        // Drops the message once the activity is finishing, so a probe that completes after the
        // user leaves does not update a closing screen.
        if (isFinishing()) {
            return;
        }
        Message mes = Message.obtain();
        mes.what = what;
        mHandler.sendMessage(mes);
    }

    @Override
    public void sendMessageWithArg(int what, int arg) {
        // Same finishing guard as sendMessage. arg1 carries the error code that handleAddFail or
        // showProbeFail switches on.
        if (isFinishing()) {
            return;
        }
        Message mes = Message.obtain();
        mes.what = what;
        mes.arg1 = arg;
        mHandler.sendMessage(mes);
    }

    private void handleAddSuccess() {
        LogUtils.log(TAG, "handleAddCameraSuccess");
        hideLoading();
        // DEVICE_UPDATE reaches EventBus subscribers before this screen finishes.
        EventBus.getDefault().post(AppEvents.Event.DEVICE_UPDATE);

        showMessage("添加成功");
        finish();
    }

    private void handleAddFail(int errorCode) {
        LogUtils.log(TAG, "handleAddCameraFail->unkown error, errCode:" + errorCode);
        // 返回错误码处理
        hideLoading();
        // 105002 and 120010 clear the stored code and prompt again, so the next confirm retries
        // the add with fresh input. 120004 and 400902 both go to handleTokenExpired. 150000 and
        // any unlisted code show the same server-error text.
        switch (errorCode) {
            case 102003:
                showMessageResId(R.string.camera_not_online);
                break;
            case 102009:
                showMessageResId(R.string.device_so_timeout);
                break;
            case 105002:
            case 120010:
                this.mVerifyCode = null;
                showVerifyCodeDialog();
                break;
            case 120002:
                showMessageResId(R.string.query_camera_fail_not_exit);
                break;
            case 120004:
                handleTokenExpired();
                break;
            case 120006:
                showMessageResId(R.string.add_camera_fail_network_exception);
                break;
            case 150000:
                showMessageResId(R.string.add_camera_fail_server_exception);
                break;
            case 400902:
                handleTokenExpired();
                break;
            default:
                showMessageResId(R.string.add_camera_fail_server_exception);
                break;
        }
    }

    private void handleTokenExpired() {
        showMessage("萤石token过期，请重试");
        // The toast comes before ACCOUNT_UPDATE is posted, and this screen stays open.
        EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
    }

    private void showAddButton() {
        // Ready-to-add state: the camera icon replaces the search animation, and Next is
        // relabelled for scan-add.
        mDeviceIcon.setVisibility(View.VISIBLE);
        mSearchAnim.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.VISIBLE);
        mDeviceName.setVisibility(View.VISIBLE);
        mTvStatus.setVisibility(View.GONE);

        mBtnNext.setText(R.string.scan_add);
        mDeviceIcon.setImageResource(R.drawable.video_camera1_3);
    }

    private void showProbeFail(int errorCode) {
        // Every failure starts from the failed icon with Next hidden and the status visible; the
        // switch then adjusts the views per code.
        mDeviceIcon.setVisibility(View.VISIBLE);
        mSearchAnim.setVisibility(View.GONE);
        mBtnNext.setVisibility(View.GONE);
        mDeviceName.setVisibility(View.VISIBLE);
        mTvStatus.setVisibility(View.VISIBLE);
        mDeviceIcon.setImageResource(R.drawable.oblatix_search_fail);

        // Case order does not affect matching, so codes listed after default still hit their own
        // labels. 120004 and 400902 have no break: they show the token toast, then fall into
        // default and end with the network text and Retry. 120020, 120022 and 120024 leave Next
        // hidden.
        switch (errorCode) {
            case 102007:
                mDeviceName.setVisibility(View.GONE);
                mTvStatus.setText("设备序列号不正确");
                break;
            case 120004:
            case 400902:
                handleTokenExpired();
            default:
                mDeviceName.setVisibility(View.GONE);
                mTvStatus.setText("查询失败，网络不给力");
                mBtnNext.setVisibility(View.VISIBLE);
                mBtnNext.setText(R.string.retry);
                break;
            case 120020:
                mTvStatus.setText("您已添加过此设备");
                break;
            case 120022:
            case 120024:
                mTvStatus.setText("此设备已经被别的用户添加");
                break;
            case 120023:
            case 120029:
                mDeviceIcon.setImageResource(R.drawable.video_camera1_3);
                mTvStatus.setText("尚未连接网络");
                mBtnNext.setVisibility(View.VISIBLE);
                mBtnNext.setText(R.string.scan_connet_network);
                // From here on, Next opens network setup instead of probing.
                needNetConfig = true;
                break;
        }
    }

    private void showVerifyCodeDialog() {
        VerifyCodeDialog verifyCodeDialog = VerifyCodeDialog.create(this, getResources().getString(
                R.string.oblatix_bind_manual_verify_code), null, getResources().getString(
                R.string.oblatix_bind_manual_verify_code), true);
        verifyCodeDialog.setInputGravity(Gravity.CENTER);
        verifyCodeDialog.setPositiveButton(getResources().getString(R.string.ok),
                new VerifyCodeDialog.OnConfirmListener() {
                    @Override
                    public boolean onConfirm(VerifyCodeDialog dialog) {
                        dialog.dismiss();
                        // verifyCodeDialog is effectively final, so the listener may read it. The
                        // input goes straight to addDevice with no length or empty check.
                        mVerifyCode = verifyCodeDialog.getInputText();
                        addDevice();
                        return false;
                    }
                });
    }

    private void showSearching() {
        // Searching state: only the animation and status text are visible, so Next cannot be
        // pressed while a probe is running.
        mDeviceIcon.setVisibility(View.GONE);
        mSearchAnim.setVisibility(View.VISIBLE);
        mBtnNext.setVisibility(View.GONE);
        mDeviceName.setVisibility(View.GONE);
        mTvStatus.setVisibility(View.VISIBLE);

        mTvStatus.setText(R.string.querying_camera_text);
    }

    private class MessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // Unknown what values are ignored.
            switch (msg.what) {
                case MSG_ADD_SUCCESS:
                    handleAddSuccess();
                    break;
                case MSG_ADD_FAIL:
                    handleAddFail(msg.arg1);
                    break;
                case MSG_PROBE_SUCCESS:
                    showAddButton();
                    break;
                case MSG_PROBE_FAIL:
                    showProbeFail(msg.arg1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    public void showMessageResId(int message) {
        // Resolves the string resource and shows it as a toast.
        ToastUtils.showToast(getString(message));
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_oblatix_device_add;
    }
}
