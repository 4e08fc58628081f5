/*
 * Shows and edits one gateway's settings: name, model, alarm sound, offline-notify switch, version
 * and cover image, plus a delete action. initData reads the gateway parcel and the cover URL,
 * rejects a missing gateway or serial, asks the presenter to load the device info and loads the
 * cover image. The presenter answers through showDeviceInfo, showOfflineNotify and
 * showDeviceVersion. showDeviceInfo also keeps the loaded info in deviceSoundInfo, which is handed
 * to the sound page and changed by sound-update events. Name and sound changes made on other pages
 * come back as main-thread events handled in onEvent.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ImageLoader;
import com.zenrinex.whome.di.component.GatewaySettingComponent;
import com.zenrinex.whome.di.module.GatewaySettingModule;
import com.zenrinex.whome.mvp.contract.GatewaySettingContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.presenter.GatewaySettingPresenter;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.openapi.bean.EZDeviceVersion;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * ================================================
 * 网关设备设置页面
 * ================================================
 */
public class GatewaySettingActivity extends BaseActivity<GatewaySettingPresenter> implements GatewaySettingContract.GatewaySettingView {
	@BindView(R.id.tv_device_name)
	TextView mTvName;  //设备名称
	@BindView(R.id.tv_device_mode)
	TextView mTvMode;  //设备型号
	@BindView(R.id.tv_security_sound)
	TextView mTvSound;  //影音设置
	@BindView(R.id.tv_device_version)
	TextView mTvVersion;  //设备升级
	@BindView(R.id.iv_switch_offline_notify)
	ImageView mIvOfflineNotifySwitch;  //离线提示-开关
	@BindView(R.id.iv_device_icon)
	ImageView mIvIcon;  //设备封面

	/**
	 * Its serial is passed with every presenter call, and name events update its name in place.
	 */
	private EZDeviceInfo deviceInfo;  //传递过来的萤石云设备信息
	private String coverUrl;  //设备封面
	/**
	 * Null until showDeviceInfo receives non-null info. The sound-event branch checks for this,
	 * and before then the sound page receives a null extra.
	 */
	private OblatixDeviceInfoData.OblatixDeviceInfo deviceSoundInfo;  //设备安防音信息

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		GatewaySettingComponent
				.builder()
				.appComponent(appComponent)
				.module(new GatewaySettingModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_gateway_setting;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Read before the check. It may be absent, and it is used only for the image load at the
		// end of initData.
		coverUrl = getIntent().getStringExtra("extra.URL");
		deviceInfo = getIntent().getParcelableExtra("extra.DATA");
		// A null parcel or an empty serial shows a toast, finishes and returns, so no load request
		// is sent for a screen that is closing.
		if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceSerial())) {  //设备数据有问题
			ArmsUtils.makeText(getApplicationContext(), R.string.device_serial_empty);
			finish();
			return;
		}

		//请求获取设备安防音及离线提示设置
		mPresenter.loadDeviceInfo(deviceInfo.getDeviceSerial());

		//设置网关设备封面
		ImageLoader.loadImage(mIvIcon, coverUrl, R.drawable.ic_device_default_144);
	}

	/**
	 * 更新设备信息
	 *
	 * @param deviceInfo 萤石云设备信息
	 */
	@Override
	public void showDeviceInfo(OblatixDeviceInfoData.OblatixDeviceInfo deviceInfo) {
		if (deviceInfo != null) {
			deviceSoundInfo = deviceInfo;

			// An empty device name falls back to the serial from the parcel. For example, name ""
			// with serial "X1" shows "X1".
			mTvName.setText(TextUtils.isEmpty(deviceInfo.getDeviceName()) ?
					this.deviceInfo.getDeviceSerial() : deviceInfo.getDeviceName());
			mTvMode.setText(deviceInfo.getModel());  //设置设备型号
			mTvSound.setText(deviceInfo.getAlarmSoundModeString(getApplicationContext()));  //设置安防音名称
			showOfflineNotify(deviceInfo.getOfflineNotify());  //设置离线提示开关
		}
	}

	/**
	 * 设备离线提示
	 *
	 * @param showOfflineNotify 0-关闭，1-开启
	 */
	@Override
	public void showOfflineNotify(int showOfflineNotify) {
		// Any non-zero value counts as on: 1 selects the switch and only 0 clears it. The selected
		// flag is the sole record of the state and is read back by onOfflineNotifyClick.
		mIvOfflineNotifySwitch.setSelected(showOfflineNotify != 0);
	}

	/**
	 * 最新的设备版本
	 *
	 * @param deviceVersion 萤石云设备版本信息
	 */
	@Override
	public void showDeviceVersion(EZDeviceVersion deviceVersion) {
		// A null version leaves the current text unchanged.
		if (deviceVersion != null) {
			mTvVersion.setText(deviceVersion.getCurrentVersion());
		}
	}

	@Subscriber(mode = ThreadMode.MAIN)
	public void onEvent(Object data) {
		// Events of other types are ignored, and so are sound events that arrive before
		// deviceSoundInfo is loaded.
		if (data instanceof AppEvents.EventMessage) {
			AppEvents.EventMessage event = (AppEvents.EventMessage) data;
			if (event.event == AppEvents.Event.OBLATIX_NAME_UPDATE) {
				// event.data is cast to String for name events and to Integer for sound events.
				// The new name is also written into deviceInfo, so a later rename starts from it.
				deviceInfo.setDeviceName((String) event.data);
				mTvName.setText(deviceInfo.getDeviceName());
			} else if (event.event == AppEvents.Event.OBLATIX_SOUND_UPDATE && deviceSoundInfo != null) {
				deviceSoundInfo.setAlarmSoundMode((Integer) event.data);
				mTvSound.setText(deviceSoundInfo.getAlarmSoundModeString(getApplicationContext()));
			}
		}
	}

	/**
	 * 设备名称修改
	 */
	@OnClick({R.id.layout_device_name})
	void onDeviceNameClick() {
		Intent intent = new Intent(this, DeviceModifyNameActivity.class);
		intent.putExtra("extra.ID", deviceInfo.getDeviceSerial());  //网关序列号
		intent.putExtra("extra.NAME", deviceInfo.getDeviceName());    //网关名称
		startActivity(intent);
		// Replaces the default transition right after starting the page.
		overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);  //Activity由下而上出现
	}

	/**
	 * 影音设置
	 */
	@OnClick({R.id.layout_security_sound})
	void onDeviceSoundClick() {
		Intent moorSoundIntent = new Intent(this, DeviceSoundSelectActivity.class);
		// Hands over the same object that later sound events update here.
		moorSoundIntent.putExtra("extra.DATA", deviceSoundInfo);
		startActivity(moorSoundIntent);
	}

	/**
	 * 离线提示-开关
	 */
	@OnClick({R.id.iv_switch_offline_notify})
	void onOfflineNotifyClick() {
		// Requests the opposite of the current state: a selected switch sends 0 and a cleared one
		// sends 1. The click does not change the switch itself; the switch changes only through
		// showOfflineNotify.
		mPresenter.updateSetting(deviceInfo.getDeviceSerial(),
				mIvOfflineNotifySwitch.isSelected() ? 0 : 1);
	}

	/**
	 * 删除设备
	 */
	@OnClick({R.id.layout_delete})
	void onDeleteDeviceClick() {
		// Deletion needs only the serial. This handler neither asks for confirmation nor closes
		// the page itself.
		mPresenter.deleteDevice(deviceInfo.getDeviceSerial());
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
	public void showMessage(@NonNull String message) {
		ArmsUtils.snackbarText(message);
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

}
