/*
 * Shows a detector beside the device it is bound to, and lets the user bind it to a device from a
 * list or unbind it. initData reads the image resource, the id and the detector from the intent
 * and finishes if the detector is missing. It wires the injected adapter and decoration into the
 * list, then sets the starting state from whether a "bind_info" extra was passed. In the unbound
 * state, showBindState asks the presenter for selectable devices and an item click hands its
 * position to the presenter. showBindDevice is where the chosen serial is stored. Both buttons
 * call bindDetector with that serial and the displayed name.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.decoration.SpaceItemDecoration;
import com.zenrinex.whome.di.component.DaggerEzBindDeviceComponent;
import com.zenrinex.whome.di.module.BindDeviceModule;
import com.zenrinex.whome.mvp.contract.BindDeviceContract;
import com.zenrinex.whome.mvp.model.entity.OblatixDeviceInfoData;
import com.zenrinex.whome.mvp.presenter.EzBindDevicePresenter;
import com.zenrinex.whome.mvp.ui.adapter.EzBindDeviceAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptyRecyclerView;
import com.zenrinex.whome.mvp.ui.widget.RoundImageView;
import com.videogo.openapi.bean.EZDetectorInfo;

import javax.inject.Inject;

public class EzBindDeviceActivity extends BaseActivity<EzBindDevicePresenter> implements DefaultAdapter.OnRecyclerViewItemClickListener,BindDeviceContract.View,EmptyLayout.OnEmptyClickListener{

    @Inject
    EzBindDeviceAdapter adapter;

    @Inject
    SpaceItemDecoration itemDecoration;

    @BindView(R.id.rv_device_list)
    EmptyRecyclerView mRecycleView;

    @BindView(R.id.iv_device)
    RoundImageView mIvDevice;

    @BindView(R.id.iv_bind_device)
    RoundImageView mIvBindDevice;

    @BindView(R.id.tv_toolbar_right_btn)
    TextView mTvOkBtn;

    @BindView(R.id.tv_device_name)
    TextView mTvDeviceName;

    @BindView(R.id.tv_bind_device_name)
    TextView mTvBindDeviceName;

    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    @BindView(R.id.layout_unbind_btn)
    RelativeLayout mLayoutUnBindBtn;

    @BindView(R.id.layout_select_view)
    FrameLayout mLayoutSelectView;

    /**
     * Drawable for the detector image; it falls back to the generic device icon when
     * "extra.RES_ID" is absent.
     */
    private int resId;
    /**
     * Id passed to every presenter call; it is not checked, so it is null if the intent lacks
     * "extra.ID".
     */
    private String deviceId;
    private EZDetectorInfo detectorInfo;
    /**
     * Serial of the bound or chosen device; it stays null until showBindDevice receives one, and
     * onOkBtnClick refuses to bind while it is empty.
     */
    private String selectedSerial;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEzBindDeviceComponent.builder()
                .appComponent(appComponent)
                .ezBindDeviceModule(new BindDeviceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        resId = getIntent().getIntExtra("extra.RES_ID", R.drawable.ic_device_default_144);
        deviceId = getIntent().getStringExtra("extra.ID");
        detectorInfo = getIntent().getParcelableExtra("extra.DATA");
        // Only the detector is required here: without it there is no name to show and no detector
        // serial to send.
        if (detectorInfo == null) {
            ArmsUtils.makeText(getApplicationContext(),R.string.device_info_empty);
            finish();
            return;
        }

        // The presence of this extra decides the starting state: present means already bound,
        // absent means the picker is shown.
        OblatixDeviceInfoData.OblatixDeviceInfo bindDeviceInfo = getIntent().getParcelableExtra("bind_info");

        mTvOkBtn.setText(R.string.ok);

        ArmsUtils.configRecycleView(mRecycleView,new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        mRecycleView.addItemDecoration(itemDecoration);
        mRecycleView.setAdapter(adapter);
        // The EmptyLayout is both the list's empty view and a click source whose events come back
        // to setEmptyLayout, which retries the load.
        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);
        adapter.setOnItemClickListener(this);

        mIvDevice.setImageResource(resId);
        mTvDeviceName.setText(detectorInfo.getDetectorTypeName());

        if (bindDeviceInfo != null) {
            showBindDevice(bindDeviceInfo.getDeviceSerial(),bindDeviceInfo.getDeviceName());
            showBindState(true);
        }else {
            // The nulls clear selectedSerial and show "--", so OK stays blocked until a device is
            // chosen.
            showBindDevice(null, null);
            showBindState(false);
        }
    }

    @Override
    public void showBindDevice(String sn, String deviceName) {
        selectedSerial = sn;
        // Null or empty names show "--". That label text is later sent as the name, so a serial
        // with an empty name is bound under "--".
        mTvBindDeviceName.setText(TextUtils.isEmpty(deviceName) ? "--" : deviceName);
    }

    @Override
    public void showBindState(boolean isBinding) {
        // Bound hides OK and the picker and shows only unbind; unbound shows the reverse.
        if (isBinding) {
            mTvOkBtn.setVisibility(View.GONE);
            mLayoutSelectView.setVisibility(View.GONE);
            mLayoutUnBindBtn.setVisibility(View.VISIBLE);
        }else {
            // The load below runs on every switch into the unbound state, so each switch back
            // refetches the list.
            mTvOkBtn.setVisibility(View.VISIBLE);
            mLayoutSelectView.setVisibility(View.VISIBLE);
            mLayoutUnBindBtn.setVisibility(View.GONE);

            // Not bound yet: load the devices that can be chosen
            mPresenter.loadBindableDevices(deviceId);
        }
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onOkBtnClick() {
        if (TextUtils.isEmpty(selectedSerial)) {
            ArmsUtils.makeText(getApplicationContext(), R.string.oblatix_please_choose_bind_item);
            return;
        }
        // The name is read back from the label, so it is whatever showBindDevice last displayed.
        // The last argument is 1 here and 0 in onUnBindBtnClick.
        mPresenter.bindDetector(deviceId,detectorInfo.getDetectorSerial(),selectedSerial,mTvBindDeviceName.getText().toString(), 1);
    }

    @OnClick(R.id.layout_unbind_btn)
    void onUnBindBtnClick() {
        // Same arguments as OK, but with 0 as the last value and no empty-serial check.
        mPresenter.bindDetector(deviceId,detectorInfo.getDetectorSerial(),selectedSerial,mTvBindDeviceName.getText().toString(), 0);
    }

    @Override
    public void onItemClick(View view, int viewType, Object data, int position) {
        // Only the position is passed on; view, type and data are ignored, so the presenter
        // resolves the item from its own list.
        mPresenter.selectDevice(position);
    }

    @Override
    public void setEmptyLayout(EmptyLayout view) {
        // Reached through the EmptyLayout listener registered in initData; it retries loading with
        // the same id.
        mPresenter.loadBindableDevices(deviceId);
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public Context getContext() {
        // Returns the application context rather than this activity, so anything built from it is
        // not tied to this screen's lifecycle.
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
    public void showMessage(String message) {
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


    @Override
    public int initView(Bundle savedInstanceState) {

        return R.layout.activity_bind_device;
    }
}
