/*
 * Hosts the three main pages behind a radio-button tab bar and routes intent extras and bus
 * events. initData first lets handleIntent decide about logout; only if no logout was requested
 * does it build the pages, bind the tabs and load the user info. Later intents go through
 * onNewIntent to the same handleIntent. Bus events either reload the account or open the add-home
 * dialog, and onPermissionDenied closes it again.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerMainComponent;
import com.zenrinex.whome.di.MainModule;
import com.zenrinex.whome.mvp.contract.ProfileContract;
import com.zenrinex.whome.mvp.presenter.MainPresenter;
import com.zenrinex.whome.mvp.ui.adapter.FragmentListPagerAdapter;
import com.zenrinex.whome.mvp.ui.fragment.DFragment;
import com.zenrinex.whome.mvp.ui.fragment.MineFragment;
import com.zenrinex.whome.mvp.ui.fragment.WFragment;
import com.zenrinex.whome.mvp.ui.widget.NoScrollViewPager;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;
import com.zenrinex.whome.receiver.JPushReceiver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Main screen: the Home, Devices and Mine tabs over a pager that does not swipe. It reloads the
 * account on ACCOUNT_UPDATE, asks to add a home when the account has none, goes back to login when
 * started with "extra.TYPE" = "logout", and clears the notification a push intent came from.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements ProfileContract.View2 {

    /**
     * Filled by the Dagger component in setupActivityComponent and handed out through
     * getRxPermissions.
     */
    @Inject
    RxPermissions rxPermissions;

    private NoScrollViewPager mViewPager;
    /**
     * The list order is the page index: 0 home, 1 devices, 2 mine, matching the tab listener
     * below.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept so a repeat request does not stack a second dialog, and so the dialog can be dismissed
     * later.
     */
    private RichDialog addHomeDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On logout the screen is already finishing, so no pages are built and no user info is
        // loaded.
        if (handleIntent(getIntent())) {
            return;
        }
        fragments.add(WFragment.newInstance());
        fragments.add(DFragment.newInstance());
        fragments.add(MineFragment.newInstance());

        mViewPager = findViewById(R.id.main_viewpager);
        // With three pages the limit is 2, so every page stays alive and switching tabs does not
        // recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        mViewPager.setAdapter(new FragmentListPagerAdapter<Fragment>(getSupportFragmentManager(), fragments));
        RadioGroup tabs = findViewById(R.id.main_tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.main_tab_home) {
                mViewPager.setCurrentItem(0, false);
            } else if (checkedId == R.id.main_tab_devices) {
                mViewPager.setCurrentItem(1, false);
            } else if (checkedId == R.id.main_tab_mine) {
                mViewPager.setCurrentItem(2, false);
            }
        });

        // The stored account is refreshed on every start; a user without a house is asked to add one.
        mPresenter.loadUserInfo(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so that later getIntent calls see it rather than the one that
        // started the screen.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Returns true when the intent asked for logout: login is started and this screen finishes.
     */
    private boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        // Checked before the push extra, so a logout intent returns without clearing a
        // notification.
        if ("logout".equals(intent.getStringExtra("extra.TYPE"))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return true;
        }
        if (intent.getBooleanExtra("extra.PUSH_MESSAGE", false)) {
            // Cancels the notification this intent came from; if the id extra is missing, 0 is
            // used.
            JPushReceiver.cancelNotification(this, intent.getIntExtra("extra.NOTIFY_ID", 0));
        }
        return false;
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Events are compared by identity with the enum constants; any other event that reaches
        // this method is ignored.
        if (event == AppEvents.Event.ACCOUNT_UPDATE) {
            mPresenter.loadUserInfo(false);
        } else if (event == AppEvents.Event.SHOW_ADD_HOME_DIALOG) {
            showPermissionRationale();
        }
    }

    /**
     * Asks the user, who has no house yet, to add one.
     */
    @Override
    public void showPermissionRationale() {
        // A repeat event while the dialog is showing does nothing.
        if (addHomeDialog != null && addHomeDialog.isShowing()) {
            return;
        }
        addHomeDialog = RichDialog.showConfirm(this, getString(R.string.tip_no_home),
                getString(R.string.main_add_home_ask), true);
        addHomeDialog.setPositiveListener(dialog -> {
            startActivity(new Intent(this, HomeAddActivity.class));
            return false;
        });
    }

    /**
     * Called after the account update succeeded: the add-home question is no longer needed.
     */
    @Override
    public void onPermissionDenied() {
        // Does nothing when the dialog was never created or is already closed.
        if (addHomeDialog != null && addHomeDialog.isShowing()) {
            addHomeDialog.dismiss();
        }
    }

    @Override
    public FragmentActivity getFragmentActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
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
        ToastUtils.showToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
