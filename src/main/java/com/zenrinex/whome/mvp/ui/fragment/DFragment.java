/*
 * Hosts a pager with one DeviceListFragment per room and a voice dialog, and acts as the view for
 * DPresenter. initData sets up the empty view, the page listener and the dialog, then calls
 * refreshData. refreshData asks the presenter for rooms only while no page exists. showRooms
 * rebuilds rooms and fragments in the same order, so a pager index, a list index and a room-picker
 * position all name the same room. currentFragment follows the visible page. Presenter updates to
 * the voice dialog are posted to the UI thread and dropped while the dialog is closed.
 */
package com.zenrinex.whome.mvp.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.component.DFragmentComponentImpl;
import com.zenrinex.whome.di.DModule;
import com.zenrinex.whome.mvp.contract.RoomMenuContract;
import com.zenrinex.whome.mvp.model.entity.RoomMenuData;
import com.zenrinex.whome.mvp.presenter.DPresenter;
import com.zenrinex.whome.mvp.ui.adapter.FragmentStateListPagerAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.dialog.ActionDialog;
import com.zenrinex.whome.mvp.ui.widget.dialog.AimeeDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DFragment extends com.jess.arms.base.BaseFragment<DPresenter> implements RoomMenuContract.View2, EmptyLayout.OnEmptyClickListener {
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * Voice dialog, created once in initData; every method that touches it checks first that it
     * exists or is showing.
     */
    private AimeeDialog aimeeDialog;
    /**
     * Room picker, created on first use and refilled from rooms each time it opens.
     */
    private ActionDialog roomSelectDialog;
    /**
     * Page now shown; null until showRooms builds pages or a page is selected.
     */
    private DeviceListFragment currentFragment;

    private FragmentStateListPagerAdapter roomAdapter;
    /**
     * Passed to each page's setRefreshing and returned by isEmpty; changed only through
     * setGuestMode.
     */
    private boolean guestMode = false;

    /**
     * Parallel to rooms: index i in both lists holds the page and the room for pager position i.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<RoomMenuData.Room> rooms = new ArrayList<>();

    /**
     * Picker items are added in rooms order, so the selected position is also the pager index:
     * picking the third name jumps to page 2.
     */
    private final ActionDialog.ActionListener roomSelectListener = new ActionDialog.ActionListener() {
        @Override
        public void onItemSelected(ActionDialog dialog, ActionDialog.ActionItem item, int position) {
            mViewPager.setCurrentItem(position);
        }

        @Override
        public void onDialogCancel(ActionDialog dialog) {
            //nothing
        }
    };

    /**
     * One listener shared by every room page. The voice icon requests record permission through
     * the presenter, and the room name opens the room picker.
     */
    private final OnRoomListener deviceListListener = new OnRoomListener() {
        @Override
        public void onAimeeClick() {
            mPresenter.requestRecordPermission();
        }

        @Override
        public void onRoomChangeClick() {
            showRoomSelectDialog();
        }
    };

    @Nullable
    @Override
    public Activity getHostActivity() {
        return super.getActivity();
    }

    public static DFragment newInstance() {
        DFragment fragment = new DFragment();
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DFragmentComponentImpl
                .builder()
                .appComponent(appComponent)
                .dModule(new DModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_d, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mEmptyLayout.setEmptyTextId(R.string.tip_room_empty);
        mEmptyLayout.setEventListener(this);
        mEmptyLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        mEmptyLayout.setEmptyTextColor(getResources().getColor(R.color.white));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //nothing to do
            }

            @Override
            public void onPageSelected(int position) {
                // Skips a selection reported before fragments holds that index. The cast holds
                // because showRooms adds only DeviceListFragment pages.
                if (position < fragments.size()) {
                    currentFragment = (DeviceListFragment) fragments.get(position);
                    if (currentFragment != null) {
                        // Brings the newly visible page up to date with the current guest flag and
                        // its room data on each page change.
                        currentFragment.setRefreshing(guestMode);
                        currentFragment.refreshRoom();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //nothing to do
            }
        });

        aimeeDialog = new AimeeDialog(getActivity());
        // Each close of the voice dialog runs these three presenter calls in this order, whether
        // the user closed it or showEmpty did, including the call made from onPause.
        aimeeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPresenter.sendWakeUp();
                mPresenter.stopSpeaking();
                mPresenter.startVoiceInput();
            }
        });

        refreshData();
    }

    /**
     * Does nothing until the presenter is injected. After the first room load has built pages,
     * later calls only run syncAiuiEntity and refresh the visible page.
     */
    public void refreshData() {
        if (mPresenter != null) {
            if (fragments.size() == 0) {
                mPresenter.loadRooms(true);
            }
            mPresenter.syncAiuiEntity();
            if (currentFragment != null) {
                currentFragment.setRefreshing(guestMode);
                currentFragment.refreshRoom();
            }
        }
    }

    @Override
    public void finishLoading() {
        if (aimeeDialog != null && !aimeeDialog.isShowing()) {
            aimeeDialog.show();
            aimeeDialog.setTryVisible(true);
            aimeeDialog.setMessage("开启客厅会客模式");
        }
    }

    @Override
    public void showEmpty() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismiss runs only on an open dialog.
                if (isVoiceDialogShowing()) {
                    aimeeDialog.dismiss();
                }
            }
        });

    }

    @Override
    public boolean isVoiceDialogShowing() {
        if (aimeeDialog != null) {
            return  aimeeDialog.isShowing();
        }
        return false;
    }

    @Override
    public void showTip(String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVoiceDialogShowing()) {
                    aimeeDialog.setMessage(message);
                }
            }
        });
    }

    @Override
    public void setLoading(boolean value) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isVoiceDialogShowing()) {
                    aimeeDialog.setTryVisible(value);
                }
            }
        });
    }

    @Override
    public void showRooms(List<RoomMenuData.Room> rooms) {
        this.rooms.clear();
        this.rooms.addAll(rooms);
        this.fragments.clear();

        for (RoomMenuData.Room room : this.rooms) {
            DeviceListFragment deviceListFragment = DeviceListFragment.newInstance(room);
            deviceListFragment.setListener(deviceListListener);
            fragments.add(deviceListFragment);
        }

        roomAdapter = new FragmentStateListPagerAdapter(
                getChildFragmentManager(),
                fragments);
        mViewPager.setAdapter(roomAdapter);

        if (fragments.size() > 0) {
            // Takes whatever page the pager reports as current once the new adapter is set.
            currentFragment = (DeviceListFragment) fragments.get(mViewPager.getCurrentItem());
        }
    }

    private void showRoomSelectDialog() {
        // Item names are rebuilt on every open so they match the latest showRooms. The checked
        // item is set after show to the page now visible.
        if (roomSelectDialog == null) {
            roomSelectDialog = new ActionDialog(getActivity());
            roomSelectDialog.setListener(roomSelectListener);
        }

        roomSelectDialog.clearItems();
        for (RoomMenuData.Room item : rooms) {
            roomSelectDialog.addItem(item.name);
        }

        roomSelectDialog.show();
        roomSelectDialog.setCheckedItem(mViewPager.getCurrentItem());
    }

    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        refreshData();
    }

    @Override
    public void showResult(boolean showLayout, boolean showEmpty, String emptyMessage) {
        if (showLayout) {
            mViewPager.setVisibility(View.GONE);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
        }

        mEmptyLayout.showEmptyState(showLayout, showEmpty, false);
        mEmptyLayout.setEmptyImage(R.drawable.ic_emptyview_white);
    }

    @Override
    public RxPermissions getRxPermissions() {
        return new RxPermissions(getActivity());
    }

    @Override
    public boolean isEmpty() {
        return guestMode;
    }

    public void setGuestMode(boolean guestMode) {
        this.guestMode = guestMode;
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoading() {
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

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event == AppEvents.Event.ACCOUNT_UPDATE_DONE
                || event == AppEvents.Event.DEVICE_UPDATE) {
            mPresenter.loadRooms(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the voice dialog when the fragment leaves the foreground, which also runs the
        // dismiss listener's presenter calls.
        showEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mPresenter != null) {
            mPresenter.destroyAgent();
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void killMyself() {
        //nothing
    }

    /**
     * Callbacks a room page raises; deviceListListener implements them for every page.
     */
    public interface OnRoomListener {
        void onAimeeClick();
        void onRoomChangeClick();
    }
}
