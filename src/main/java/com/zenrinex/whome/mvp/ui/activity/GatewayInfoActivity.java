/*
 * Shows the linked detectors of one gateway in a list and sends taps to the gateway's settings
 * page, a detector's settings page, or a presenter call for the whole gateway. The gateway arrives
 * as a parcel under "extra.DATA". initData rejects it when the parcel or its serial is missing;
 * otherwise it wires up the list, its empty view and the item listener. Detectors are loaded
 * through the presenter by the gateway serial on every onResume and whenever the empty view
 * reports a click. The presenter talks back through the contract methods at the end: loading
 * dialog, messages, the empty layout and the gateway's defence value.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.di.component.GatewayInfoComponent;
import com.zenrinex.whome.di.module.GatewayInfoModule;
import com.zenrinex.whome.mvp.contract.GatewayInfoContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDetectorData;
import com.zenrinex.whome.mvp.presenter.GatewayInfoPresenter;
import com.zenrinex.whome.mvp.ui.adapter.RelevanceDeviceListAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;
import com.videogo.openapi.bean.EZDetectorInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import javax.inject.Inject;

/**
 * ================================================
 * 网关设备详情页面
 * ================================================
 */
public class GatewayInfoActivity extends BaseActivity<GatewayInfoPresenter>
		implements DefaultAdapter.OnRecyclerViewItemClickListener, GatewayInfoContract.GatewayInfoView,
		EmptyLayout.OnEmptyClickListener {

	@BindView(R.id.toolbar)
	AutoToolbar mAutoToolbar;
	@BindView(R.id.toolbar_title)
	TextView mTvTitle;
	@BindView(R.id.iv_toolbar_right_btn)
	ImageView mBtnSetting;
	@BindView(R.id.iv_toolbar_add_btn)
	ImageView mBtnAddDevice;
	@BindView(R.id.rv_relevancy_device_list)
	EmptyRecyclerView mRecycleView;  //设备列表
	@BindView(R.id.empty_view)
	EmptyLayout mEmptyLayout;  //无数据提示

	/**
	 * Supplied by the component built in setupActivityComponent, so they exist only after that
	 * injection has run.
	 */
	@Inject
	RelevanceDeviceListAdapter adapter;  //设备适配器
	@Inject
	SpaceItemDecoration itemDecoration;  //设备间距分隔item

	/**
	 * Set once in initData and read by each click handler, by the reloads and by getDefence, so
	 * all of these assume initData passed its check.
	 */
	private EZDeviceInfo deviceInfo;

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		// Builds this screen's injection component on top of the app-wide component and fills the
		// @Inject fields of this activity.
		GatewayInfoComponent
				.builder()
				.appComponent(appComponent)
				.module(new GatewayInfoModule(this))
				.build()
				.inject(this);
	}

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_gateway_info;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		deviceInfo = getIntent().getParcelableExtra("extra.DATA");
		// A null parcel or an empty serial shows a toast, finishes and returns early, so no list
		// wiring happens on a screen that is closing.
		if (deviceInfo == null || TextUtils.isEmpty(deviceInfo.getDeviceSerial())) {  //设备数据有问题
			ArmsUtils.makeText(getApplicationContext(), R.string.device_serial_empty);
			finish();
			return;
		}

		// The toolbar's right button is reused as the settings entry: it gets its icon and is made
		// visible here, and its click goes to onSettingClick.
		mBtnSetting.setImageResource(R.drawable.btn_toolbar_monitor_setting_selector);
		mBtnSetting.setVisibility(View.VISIBLE);
		ArmsUtils.configRecycleView(mRecycleView, new LinearLayoutManager(getContext(),
				LinearLayoutManager.VERTICAL, false));
		mRecycleView.addItemDecoration(itemDecoration);
		mRecycleView.setAdapter(adapter);
		// With this activity as the empty layout's listener, a tap on the empty view calls
		// setEmptyLayout, which reloads the detectors.
		mEmptyLayout.setEventListener(this);
		mRecycleView.setEmptyView(mEmptyLayout);
		adapter.setOnItemClickListener(this);
	}

	@OnClick({R.id.iv_toolbar_right_btn})
	void onSettingClick() {
		// Uses the same keys, "extra.DATA" and "extra.URL", that GatewaySettingActivity.initData
		// reads.
		Intent settingIntent = new Intent(this, GatewaySettingActivity.class);
		settingIntent.putExtra("extra.DATA", deviceInfo);
		settingIntent.putExtra("extra.URL", deviceInfo.getDeviceCover());
		startActivity(settingIntent);
	}

	@OnClick({R.id.layout_one_key_security})
	void onOnKeySecurityClick() {
		// Acts on the gateway as a whole: only its serial is handed to removeDetector, and no list
		// item is involved.
		mPresenter.removeDetector(deviceInfo.getDeviceSerial());
	}

	/**
	 * List items are OblatixDetector entities. They are copied field by field into the SDK's
	 * EZDetectorInfo, which is the type DetectorSettingActivity also receives from the device list
	 * page.
	 */
	@Override
	public void onItemClick(View view, int itemType, Object data, int position) {
		// A null item or any other item type is ignored, so a tap does nothing unless the row
		// holds an OblatixDetector.
		if (data != null && data instanceof OblatixDetectorData.OblatixDetector) {  //设备项点击
			OblatixDetectorData.OblatixDetector detector = (OblatixDetectorData.OblatixDetector) data;
			Intent detectorIntent = new Intent(this, DetectorSettingActivity.class);

			EZDetectorInfo detectorInfo = new EZDetectorInfo();
			detectorInfo.setDetectorSerial(detector.detectorSerial);
			detectorInfo.setDetectorState(detector.detectorState);
			detectorInfo.setDetectorType(detector.detectorType);
			detectorInfo.setDetectorTypeName(detector.detectorTypeName);
			detectorInfo.setOfflineStatus(detector.olStatus);
			detectorInfo.setAtHomeEnable(detector.atHomeEnable);
			detectorInfo.setOuterEnable(detector.outerEnable);
			detectorInfo.setSleepEnable(detector.sleepEnable);
			detectorInfo.setFaultZoneStatus(detector.zfStatus);
			detectorInfo.setUnderVoltageStatus(detector.uvStatus);
			detectorInfo.setWirelessInterferenceStatus(detector.iwcStatus);
			detectorIntent.putExtra("extra.DATA", detectorInfo);

			// The detector goes under "extra.DATA" and the gateway parcel travels with it under
			// "gateway".
			detectorIntent.putExtra("gateway", deviceInfo);
			startActivity(detectorIntent);
		}
	}

	@Override
	public void setEmptyLayout(EmptyLayout EmptyLayout) {
		// Despite its name, this is the empty view's click callback. It reloads detectors for the
		// same serial that onResume uses.
		mPresenter.loadDetectors(deviceInfo.getDeviceSerial());
	}

	@Override
	public int getDefence() {
		// Read from the parcel received in initData, so this screen does not refresh it.
		return deviceInfo.getDefence();
	}

	@Override
	public EmptyLayout getEmptyLayout() {
		return mEmptyLayout;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume refreshes the list after the user returns from a detector or
		// gateway settings page.
		mPresenter.loadDetectors(deviceInfo.getDeviceSerial());
	}

	@Override
	public Context getContext() {
		// Returns the application context, not the activity, so callers get a context that is not
		// tied to this screen.
		return getApplicationContext();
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
