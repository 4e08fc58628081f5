/*
 * Drives the home screen: it shows indoor readings, environment charts, the current scene and the
 * current work mode, and lets the user pick a scene or a work mode in dialogs. hideLoading, run
 * from initData and from pull-to-refresh, asks the injected presenter for home page data, scenes
 * and online status; the view callbacks (showHomePage, showSceneInfo, showSceneList, setLoading,
 * finishRequest) then write the results into the views. showHomePage records currentWorkMode and
 * isPowerOff, which the work mode dialog later reads to preselect an item and to build its
 * command. initChartPager must run before hideLoading, because hideLoading reads chartFragments at
 * the pager's current index.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.littlejie.circleprogress.CircleProgress;
import com.zenrinex.indicator.PagerSlidingTabStrip;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.AppState;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.IntentUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.decoration.GridSpacingItemDecoration;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.component.DaggerWFragmentComponent;
import com.zenrinex.whome.di.WModule;
import com.zenrinex.whome.mvp.contract.SceneContract;
import com.zenrinex.whome.mvp.model.entity.EnvChartListData;
import com.zenrinex.whome.mvp.model.entity.HomePageData;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.presenter.WPresenter;
import com.zenrinex.whome.mvp.ui.adapter.SceneAdapter;
import com.zenrinex.whome.mvp.ui.adapter.TabFragmentAdapter;
import com.zenrinex.whome.mvp.ui.widget.GradationScrollView;
import com.zenrinex.whome.mvp.ui.widget.NoScrollViewPager;
import com.zenrinex.whome.mvp.ui.widget.SceneItem;
import com.zenrinex.whome.mvp.ui.widget.ScrollViewContainer;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Besides the view contract, this class also listens for chart page changes, pull-to-refresh and
 * the scroll container's offset, which fades a cover view.
 */
public class WFragment extends com.jess.arms.base.BaseFragment<WPresenter> implements ViewPager.OnPageChangeListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, SceneContract.View2, ScrollViewContainer.OnScrollChangeListener {

    /**
     * Lowest temperature on the dial; the reading minus this value becomes the progress, so with a
     * max progress of 14 the dial spans 16 to 30 degrees.
     */
    private final static int MIN_TEMPERATURE = 16;
    private final static int MAX_PROGRESS_SCALE = 30;

    /**
     * Holds the three LineChartBarFragment pages in tab order; other methods cast entries back to
     * that type.
     */
    private final List<Fragment> chartFragments = new ArrayList<>();
    private TabFragmentAdapter chartPagerAdapter;

    private SceneAdapter sceneListAdapter;
    /**
     * Backing list for the scene adapter; it is cleared and refilled in place, so the adapter
     * keeps seeing the same list object.
     */
    private final List<SceneData.SceneInfo> sceneList = new ArrayList<>();
    private RichDialog sceneDialog;
    /**
     * Index into sceneList of the highlighted scene; starts at 0 and keeps its old value when a
     * new list has no selected entry.
     */
    private int selectedSceneIndex;

    /**
     * Starts true, so no offline banner shows before the first status result; re-applied when the
     * account changes.
     */
    private boolean isDeviceOnline = true;
    /**
     * Set only from EcIotId home page results; when true a work mode command also switches the
     * power on.
     */
    private boolean isPowerOff = false;

    private int currentWorkMode; //当前工作模式
    private int selectedWorkMode; //选中工作模式
    /**
     * Built lazily on first use and then reused; the five items below belong to its content view.
     */
    private RichDialog workModeDialog;
    private SceneItem coldModeItem;
    private SceneItem hotModeItem;
    private SceneItem dehumiModeItem;
    private SceneItem windModeItem;
    private SceneItem powerOffModeItem;

    /**
     * Returns null while the fragment is not attached to an activity.
     */
    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    @BindView(R.id.sv_container)
    ScrollViewContainer mContainer;

    @BindView(R.id.view_cover)
    View mViewCover;

    @BindView(R.id.scrollview)
    GradationScrollView mScrollView;

    @BindView(R.id.rl_w_refresh)
    BGARefreshLayout mRefreshLayout;

    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;

    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPageIndicator;

    /**
     * Opens the QR scanner for the stored house; an empty house id is passed as -1, and a
     * non-empty id must be a decimal integer for parseInt.
     */
    @OnClick(R.id.qr_code)
    void onQrCodeClick() {
        AccountDao accountDao = new AccountDao(WHomeApplication.instance);
        AccountBean accountBean = accountDao.getBean();
        int houseId = TextUtils.isEmpty(accountBean.getHouseId()) ? -1 :
                Integer.parseInt(accountBean.getHouseId());
        IntentUtils.startQrScanWithPermission(getActivity(), houseId);
    }

    @BindView(R.id.circle_progress)
    CircleProgress mCircleProgress;

    @BindView(R.id.tv_temp)
    TextView mTvTemp;

    @BindView(R.id.tv_humi)
    TextView mTvHumi;

    @BindView(R.id.tv_w_co2)
    TextView mTvCo2;

    @BindView(R.id.tv_w_pm25)
    TextView mTvPm25;

    @BindView(R.id.tv_w_voc)
    TextView mTvVoc;

    @BindView(R.id.tv_housename)
    TextView mTvHouseName;

    @BindView(R.id.tv_device_error)
    TextView mTvDeviceError;

    //mode
    @BindView(R.id.iv_scene_mode)
    ImageView mIvSceneMode;

    @BindView(R.id.tv_scene_mode)
    TextView mTvSceneMode;

    /**
     * Passes false to the presenter's scene loading; the scene picker itself is built in
     * showSceneList.
     */
    @OnClick(R.id.layout_scene_mode)
    void onSceneModeClick() {
        mPresenter.loadScenes(false);
    }

    @BindView(R.id.iv_work_mode)
    ImageView mIvWorkMode;

    /**
     * Bound to both the layout and its icon so either tap opens the dialog; nothing happens while
     * the account has no EcIotId device.
     */
    @OnClick({R.id.layout_work_mode, R.id.iv_work_mode})
    void onWorkModeClick() {
        AccountDao accountDao = new AccountDao(WHomeApplication.instance);
        AccountBean accountBean = accountDao.getBean();
        if (!TextUtils.isEmpty(accountBean.getEcIotId())) {
            showWorkModeDialog();
        }
    }

    @BindView(R.id.layout_co2)
    LinearLayout mLayoutCo2;
    @BindView(R.id.layout_voc)
    LinearLayout mLayoutVoc;

    /**
     * Touch-down point for the chart pager, used to tell a vertical drag from a horizontal swipe.
     */
    private float touchDownX = 0.0f;
    private float touchDownY = 0.0f;

    public static WFragment newInstance() {
        WFragment fragment = new WFragment();
        return fragment;
    }

    /**
     * Builds the Dagger component with a module wrapping this view and injects the presenter;
     * until this runs, mPresenter is null and hideLoading does nothing.
     */
    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerWFragmentComponent.builder()
                .appComponent(appComponent)
                .wModule(new WModule(this))
                .build()
                .inject(this);
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_w, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 14 steps match MIN_TEMPERATURE up to 30 degrees; a reading of 25 gives progress 9.
        mCircleProgress.setMaxProgress(14.0F);
        mContainer.setScrollChangeListener(this);
        // Must precede hideLoading below, which indexes chartFragments by the pager's current
        // item.
        initChartPager();

        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, false,
                getResources().getColor(R.color.white));
        // Despite its name, this call starts the first data load.
        hideLoading();

        updateHouseName();
    }

    @Override
    public void setData(Object obj) {

    }

    /**
     * Returning false means the layout starts no load-more; only pull-down refresh is used.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Reloads all screen data, then asks for a fresh account; the home-binding prompt is posted
     * first when no house id is stored.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        hideLoading();

        AccountDao dao = new AccountDao(getContext());
        if( TextUtils.isEmpty(dao.getBean().getHouseId()) ) {
            //未绑定家庭，则发送事件，弹出绑定家庭对话框
            EventBus.getDefault().post(AppEvents.Event.SHOW_ADD_HOME_DIALOG);
        }
        //重新刷新，更新账号最新信息
        EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
    }

    @Override
    public void killMyself() {
    }

    /**
     * Builds the three chart tabs (temperature, humidity, PM2.5) whose titles and fragments must
     * stay in the same order.
     */
    private void initChartPager() {
        List<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.charts_tab_temp));
        titles.add(getResources().getString(R.string.charts_tab_humi));
        titles.add(getResources().getString(R.string.charts_tab_pm25));

        chartFragments.clear();
        chartFragments.add(LineChartBarFragment.newInstance("temp"));
        chartFragments.add(LineChartBarFragment.newInstance("humi"));
        chartFragments.add(LineChartBarFragment.newInstance("pm25"));

        mViewPager.setScrollEnable(true);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A limit of size minus one, here 2, keeps every chart page alive so switching tabs does
        // not recreate charts.
        mViewPager.setOffscreenPageLimit(chartFragments.size()-1);
        chartPagerAdapter = new TabFragmentAdapter(getChildFragmentManager(),
                titles, chartFragments);
        mViewPager.setAdapter(chartPagerAdapter);
        mPageIndicator.setViewPager(mViewPager);
        mPageIndicator.setOnPageChangeListener(this);

        // Decides which view owns a drag: the pager claims touches on down, and hands them back to
        // the parent scroll view only when the vertical distance exceeds the horizontal one by
        // more than 100 pixels, e.g. dx 20 and dy 130.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = motionEvent.getX();
                        touchDownY = motionEvent.getY();
                        // Without this the surrounding scroll view could steal the gesture before
                        // the pager sees a horizontal swipe.
                        mViewPager.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        float dx = Math.abs(motionEvent.getX() - touchDownX);
                        float dy = Math.abs(motionEvent.getY() - touchDownY);

                        if( dy-dx > 100 )
                            mViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        // Up, cancel and other actions release the claim so the parent can
                        // intercept again.
                        mViewPager.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Returning false lets the pager still handle the event and page normally.
                return false;
            }
        });
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Redraws the chart of the newly selected tab; the range check ignores positions outside the
     * three pages.
     */
    @Override
    public void onPageSelected(int position) {
        if( position >= 0 && position < chartFragments.size()) {
            LineChartBarFragment chartFragment = (LineChartBarFragment) chartFragments.get(position);
            chartFragment.refreshChart();
        }
    }

    /**
     * Fades the cover from transparent to alpha 229 as the content scrolls by one scroll view
     * height, and allows pull-down refresh only at offset 0; e.g. height 1000 and offset 500 give
     * alpha 114.
     */
    @Override
    public void onOffsetChanged(float offset) {
        offset = Math.abs(offset);
        if( offset <= 0 ) {
            mViewCover.setBackgroundColor(Color.argb(0, 0x1f, 0x2e, 0x38));
            mRefreshLayout.setPullDownRefreshEnable(true);
        } else if( offset > 0 && offset <= mScrollView.getHeight() ) {
            float alpha = offset/mScrollView.getHeight()*229;
            mViewCover.setBackgroundColor(Color.argb((int)alpha, 0x1f, 0x2e, 0x38));
            mRefreshLayout.setPullDownRefreshEnable(false);
        } else {
            mViewCover.setBackgroundColor(Color.argb(229, 0x1f, 0x2e, 0x38));
            mRefreshLayout.setPullDownRefreshEnable(false);
        }
    }

    /**
     * Reloads every data source rather than hiding anything: home page data for the EcIotId device
     * and for the EnvIotId device, the scene list and the EcIotId online status, then redraws the
     * visible chart.
     */
    @Override
    public void hideLoading() {
        // Skipped until injection has set the presenter.
        if((mPresenter != null)) {
            AccountDao accountDao = new AccountDao(getActivity().getApplicationContext());
            AccountBean account = accountDao.getBean();

            mPresenter.loadHomePage(account.getEcIotId(), true, false);
            mPresenter.loadHomePage(account.getEnvIotId(), true,true);
            mPresenter.loadSceneList(false, true);
            mPresenter.loadOnlineStatus(account.getEcIotId());

            //刷新图表状态
            LineChartBarFragment chartFragment = (LineChartBarFragment) chartFragments.get(mViewPager.getCurrentItem());
            chartFragment.refreshChart();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void showHomePage(HomePageData.HomePageParams params, boolean isEnvironment) {
        if( params != null ) {
            // This flag is taken only from climate unit home page results, and the power-on
            // prefix of the work mode command depends on it.
            if (!isEnvironment)
                isPowerOff = "0".equals(params.PowerSwitch);
            if (!TextUtils.isEmpty(params.IndoorHumidity))
                mTvHumi.setText(String.format(getString(R.string.humi_symbol2), params.IndoorHumidity));
            if (!TextUtils.isEmpty(params.IndoorTemperature)) {
                mTvTemp.setText(params.IndoorTemperature);
                // Expects a numeric string; the fraction is dropped before subtracting, so "25.7"
                // gives 25 minus 16, progress 9, and "14" gives a negative that is raised to 0.
                float progress = Float.valueOf(params.IndoorTemperature).intValue() - MIN_TEMPERATURE;
                if( progress < 0 ) progress = 0;
                mCircleProgress.setProgress(progress);
            }
            // CO2 and VOC rows are shown or hidden only from EnvIotId results, so an EcIotId
            // result never hides them.
            if( isEnvironment ) {
                if (!TextUtils.isEmpty(params.CO2)) {
                    mLayoutCo2.setVisibility(View.VISIBLE);
                    mTvCo2.setText(params.CO2);
                } else {
                    mLayoutCo2.setVisibility(View.GONE);
                }
            }
            if (!TextUtils.isEmpty(params.PM25))
                mTvPm25.setText(params.PM25);
            if( isEnvironment ) {
                if (!TextUtils.isEmpty(params.TVOC)) {
                    mLayoutVoc.setVisibility(View.VISIBLE);
                    mTvVoc.setText(String.format(getString(R.string.voc_symbol), params.TVOC));
                } else {
                    mLayoutVoc.setVisibility(View.GONE);
                }
            }

            //update mode UI
            //0：制冷,1：制热,2：送风,3：除湿
            if( !TextUtils.isEmpty(params.PowerSwitch) && "0".equals(params.PowerSwitch) ) {
                // Power-off takes precedence over WorkMode and is stored as mode 4, matching the
                // power-off item in the work mode dialog.
                currentWorkMode = 4;
                mIvWorkMode.setImageResource(R.drawable.ic_main_mode_power_off);
            } else if( !TextUtils.isEmpty(params.WorkMode)) {
                // A WorkMode outside 0 to 3 leaves the icon and currentWorkMode unchanged, but is
                // still passed to AppState.
                switch (params.WorkMode) {
                    case "0": mIvWorkMode.setImageResource(R.drawable.ic_main_mode_cold); currentWorkMode = 0; break;
                    case "1": mIvWorkMode.setImageResource(R.drawable.ic_main_mode_hot); currentWorkMode = 1; break;
                    case "2": mIvWorkMode.setImageResource(R.drawable.ic_main_mode_wind); currentWorkMode = 2; break;
                    case "3": mIvWorkMode.setImageResource(R.drawable.ic_main_mode_dehumi); currentWorkMode = 3; break;
                }
                AppState.setUserType(params.WorkMode);
            }
        }
    }

    @Override
    public void showSceneInfo(SceneData.SceneInfo params) {
        if ( params != null ) {
            mTvSceneMode.setText(params.name);
            if ("home".equals(params.icon)) {
                mIvSceneMode.setImageResource(R.drawable.btn_main_scene_at_home);
            } else if ("leave".equals(params.icon)) {
                mIvSceneMode.setImageResource(R.drawable.btn_main_scene_leave_home);
            } else if ("rest".equals(params.icon)) {
                mIvSceneMode.setImageResource(R.drawable.btn_main_scene_rest);
            } else {
                mIvSceneMode.setImageResource(R.drawable.btn_main_scene_other);
            }
        } else {
            mTvSceneMode.setText(R.string.empty_data);
            mIvSceneMode.setImageResource(R.drawable.btn_main_scene_other);
        }
    }

    @Override
    public void finishRequest() {
        mRefreshLayout.endRefreshing();
        LoadingDialogUtils.dismissLoadingDialog();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    /**
     * Stores the online flag and updates the device banner; a missing EcIotId shows the unbound
     * message before offline status is considered.
     */
    @Override
    public void setLoading(boolean isOnline) {
        isDeviceOnline = isOnline;
        AccountDao accountDao1 = new AccountDao(getContext());
        if(TextUtils.isEmpty(accountDao1.getBean().getEcIotId())) {
            mTvDeviceError.setText(R.string.tip_main_device_ubind);
            mTvDeviceError.setVisibility(View.VISIBLE);
        } else if(!isDeviceOnline) {
            mTvDeviceError.setText(R.string.tip_main_device_offline);
            mTvDeviceError.setVisibility(View.VISIBLE);
        } else {
            mTvDeviceError.setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to the app name when the account has no house name.
     */
    private void updateHouseName() {
        AccountDao accountDao = new AccountDao(WHomeApplication.instance);
        AccountBean accountBean = accountDao.getBean();
        mTvHouseName.setText(TextUtils.isEmpty(accountBean.getHouseName()) ?
                getString(R.string.app_name) : accountBean.getHouseName());
    }

    /**
     * Runs on the main thread because it touches views; events are compared by identity, so only
     * the ACCOUNT_UPDATE_DONE constant itself triggers the update.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        //update house name
        if( event == AppEvents.Event.ACCOUNT_UPDATE_DONE) {
            updateHouseName();

            //根据最新的House更新data
            AccountDao accountDao = new AccountDao(getContext());
            AccountBean account = accountDao.getBean();
            // With no EcIotId device, the mode icon is reset to power-off.
            if(TextUtils.isEmpty(account.getEcIotId()))
                mIvWorkMode.setImageResource(R.drawable.ic_main_mode_power_off);
            // With no EnvIotId device, every reading, the dial and all three charts are cleared
            // instead of keeping the previous house's data.
            if(TextUtils.isEmpty(account.getEnvIotId())) {
                mTvTemp.setText(R.string.empty_data);
                mTvHumi.setText(R.string.empty_data);
                mTvCo2.setText(R.string.empty_data);
                mTvPm25.setText(R.string.empty_data);
                mTvVoc.setText(R.string.empty_data);
                mCircleProgress.setProgress(0);

                for(Fragment fragment : chartFragments) {
                    LineChartBarFragment chartFragment = (LineChartBarFragment) fragment;
                    chartFragment.showEnvChart((EnvChartListData) null);
                }
            }
            // Re-applies the stored online flag so the banner reflects whether the new account has
            // an EcIotId device.
            setLoading(isDeviceOnline);
        }
    }

    @Override
    public void showSceneList(List<SceneData.SceneInfo> sceneList) {
        // Closes an open picker first so it is shown afresh below.
        dismissSceneDialog();

        if( sceneList != null ) {
            this.sceneList.clear();
            this.sceneList.addAll(sceneList);
            // Takes the first scene flagged as selected as the highlighted index.
            for(int i=0; i<this.sceneList.size(); i++) {
                SceneData.SceneInfo scene = this.sceneList.get(i);
                if( scene != null && scene.isSelected) {
                    selectedSceneIndex = i;
                    break;
                }
            }
        }

        // The dialog, its RecyclerView and adapter are created only once; later calls reuse them
        // and just refresh the adapter.
        if( sceneDialog == null ) {
            View contentView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.dialog_scene, null, false);
            sceneDialog = RichDialog.showCustom(getActivity(), null, null, contentView, false);
            RecyclerView mRecyclerView = contentView.findViewById(R.id.recycler_view);
            com.jess.arms.utils.ArmsUtils.configRecyclerView(mRecyclerView, new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                    ScreenUtils.dpToPx(getActivity().getApplicationContext(), 31),
                    ScreenUtils.dpToPx(getActivity().getApplicationContext(), 13),
                    3
            ));
            sceneDialog.setCustomView(contentView);
            sceneDialog.setNegativeButton((String) null, null);
            sceneDialog.setPositiveListener(new RichDialog.PositiveListener() {
                @Override
                public boolean onPositiveEvent(final RichDialog dialog) {
                    // The bound check covers a list that has shrunk since the index was set; the
                    // chosen scene's id is handed to the presenter.
                    if(selectedSceneIndex < WFragment.this.sceneList.size())
                        mPresenter.deleteItem(WFragment.this.sceneList.get(selectedSceneIndex).id);
                    return false;
                }
            });
            sceneListAdapter = new SceneAdapter(this.sceneList);
            mRecyclerView.setAdapter(sceneListAdapter);
            sceneListAdapter.setOnItemClickListener(new com.jess.arms.base.DefaultAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View v, int viewType, Object data, int position) {
                    selectedSceneIndex = position;
                    for(int i=0; i<WFragment.this.sceneList.size(); i++) {
                        SceneData.SceneInfo scene = WFragment.this.sceneList.get(i);
                        if( scene != null ) scene.isSelected = i == position;
                    }

                    sceneListAdapter.notifyDataSetChanged();
                }
            });

            sceneDialog.show();
        } else {
            sceneDialog.show();
            sceneListAdapter.notifyDataSetChanged();
        }
    }

    private void dismissSceneDialog() {
        if( sceneDialog != null && sceneDialog.isShowing() )
            sceneDialog.dismiss();
    }

    /**
     * Opens the work mode picker, preselecting the item for currentWorkMode; each opening resets
     * selectedWorkMode, so a choice that was not confirmed is dropped.
     */
    public void showWorkModeDialog() {
        if( workModeDialog == null ) {
            View contentView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.dialog_work_mode, null, false);
            workModeDialog = RichDialog.showCustom(getActivity(), null, null, contentView, false);

            coldModeItem = contentView.findViewById(R.id.work_mode_cold);
            hotModeItem = contentView.findViewById(R.id.work_mode_hot);
            dehumiModeItem = contentView.findViewById(R.id.work_mode_dehumi);
            windModeItem = contentView.findViewById(R.id.work_mode_wind);
            powerOffModeItem = contentView.findViewById(R.id.work_mode_power_off);

            coldModeItem.setItem(R.drawable.ic_dialog_mode_cold, getString(R.string.device_mode_cold));
            hotModeItem.setItem(R.drawable.ic_dialog_mode_hot, getString(R.string.device_mode_hot));
            dehumiModeItem.setItem(R.drawable.ic_dialog_mode_dehumi, getString(R.string.device_mode_dehumi));
            windModeItem.setItem(R.drawable.ic_dialog_mode_wind, getString(R.string.device_mode_wind));
            powerOffModeItem.setItem(R.drawable.ic_dialog_mode_power_off, getString(R.string.device_mode_power_off));

            coldModeItem.setOnClickListener(workModeClickListener);
            hotModeItem.setOnClickListener(workModeClickListener);
            dehumiModeItem.setOnClickListener(workModeClickListener);
            windModeItem.setOnClickListener(workModeClickListener);
            powerOffModeItem.setOnClickListener(workModeClickListener);

            workModeDialog.setCustomView(contentView);
            workModeDialog.setNegativeButton((String) null, null);
            // Sends the chosen mode to the EcIotId device as a JSON string built by hand.
            workModeDialog.setPositiveListener(new RichDialog.PositiveListener() {
                @Override
                public boolean onPositiveEvent(final RichDialog dialog) {
                    AccountDao accountDao = new AccountDao(getActivity().getApplicationContext());
                    AccountBean accountBean = accountDao.getBean();

                    StringBuffer modeJson = new StringBuffer();
                    modeJson.append("{");
                    // Power-off sends only {"PowerSwitch": 0}, and only this branch closes the
                    // dialog here.
                    if (selectedWorkMode == 4) {
                        modeJson.append(String.format("\"PowerSwitch\": %d", 0));
                        workModeDialog.dismiss();
                    } else {
                        // When the last EcIotId result was powered off and AppState.getEnabled()
                        // is true, the power-on key is prefixed; e.g. hot mode then sends
                        // {"PowerSwitch": 1, "WorkMode": 1}, otherwise {"WorkMode": 1}.
                        if (isPowerOff && AppState.getEnabled())
                            modeJson.append(String.format("\"PowerSwitch\": %d, ", 1));
                        modeJson.append(String.format("\"WorkMode\": %d", selectedWorkMode));
                    }
                    modeJson.append("}");

                    mPresenter.updateAndExit(accountBean.getEcIotId(), modeJson.toString());

                    return false;
                }
            });
        }

        workModeDialog.show();

        // Every item is cleared first so only the current mode stays highlighted after earlier
        // taps.
        coldModeItem.setSelected(false);
        hotModeItem.setSelected(false);
        dehumiModeItem.setSelected(false);
        windModeItem.setSelected(false);
        powerOffModeItem.setSelected(false);
        switch (currentWorkMode) {
            case 0: coldModeItem.setSelected(true); break;
            case 1: hotModeItem.setSelected(true); break;
            case 2: windModeItem.setSelected(true); break;
            case 3: dehumiModeItem.setSelected(true); break;
            case 4: powerOffModeItem.setSelected(true); break;
        }
        selectedWorkMode = currentWorkMode;
    }

    private void dismissWorkModeDialog() {
        if( workModeDialog != null && workModeDialog.isShowing() )
            workModeDialog.dismiss();
    }

    /**
     * Shared by all five mode items: it clears every highlight, then marks the tapped item and
     * records its mode number, using the same 0 to 4 codes as currentWorkMode.
     */
    private final View.OnClickListener workModeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            coldModeItem.setSelected(false);
            hotModeItem.setSelected(false);
            dehumiModeItem.setSelected(false);
            windModeItem.setSelected(false);
            powerOffModeItem.setSelected(false);

            switch (v.getId()) {
                case R.id.work_mode_cold: selectedWorkMode = 0; coldModeItem.setSelected(true); break;
                case R.id.work_mode_hot: selectedWorkMode = 1; hotModeItem.setSelected(true); break;
                case R.id.work_mode_wind: selectedWorkMode = 2; windModeItem.setSelected(true); break;
                case R.id.work_mode_dehumi: selectedWorkMode = 3; dehumiModeItem.setSelected(true); break;
                case R.id.work_mode_power_off: selectedWorkMode = 4; powerOffModeItem.setSelected(true); break;
            }
        }
    };
}
