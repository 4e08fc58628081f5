/*
 * Lists the user's homes with pull-to-refresh, gives each row a swipe menu to edit or delete the
 * home, and uses a toolbar button to open the add-home screen. Injection supplies the adapter and
 * the presenter. initData wires the list, the empty layout and the refresh layout, then loads the
 * homes. The first load, the empty-layout callback, pull-to-refresh and the HOME_SYNC event all
 * call loadHomes(true), and hideLoading stops both the dialog and the refresh header. The swipe
 * menu comes from create(), whose item order decides the index that mMenuClickListener switches
 * on.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.RefreshLayoutUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.MyHomeComponentImpl;
import com.zenrinex.whome.di.MyHomeModule;
import com.zenrinex.whome.mvp.contract.HomeListContract;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.presenter.MyHomePresenter;
import com.zenrinex.whome.mvp.ui.adapter.HomeItemAdapter;
import com.zenrinex.whome.mvp.ui.widget.EmptyLayout;
import com.zenrinex.whome.mvp.ui.widget.EmptySwapRecyclerView;
import com.zenrinex.whome.mvp.ui.widget.dialog.RichDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import javax.inject.Inject;

public class MyHomeActivity extends BaseActivity<MyHomePresenter>
        implements BGARefreshLayout.BGARefreshLayoutDelegate,
        com.gxz.library.SwipeMenuBuilder, DefaultAdapter.OnRecyclerViewItemClickListener, HomeListContract.View2, EmptyLayout.OnEmptyClickListener {

    /**
     * Filled in by MyHomeActivity_ViewBinding, which also routes the button's clicks to
     * onAddClick.
     */
    @BindView(R.id.iv_toolbar_right_btn)
    ImageView mBtnAdd;
    @BindView(R.id.rv_home_list)
    EmptySwapRecyclerView mRecycleView;
    @BindView(R.id.rl_home_refresh)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    /**
     * Injected in setupActivityComponent before initData attaches it to the list.
     */
    @Inject
    HomeItemAdapter mAdapter;

    /**
     * Every menu view that create() returns shares this listener. The index it receives follows
     * the order in which create() added the items.
     */
    private final com.gxz.library.view.SwipeMenuView.OnMenuItemClickListener mMenuClickListener = new com.gxz.library.view.SwipeMenuView.OnMenuItemClickListener() {
        @Override
        public void onMenuItemClick(int position, com.gxz.library.bean.SwipeMenu swapMenu, int direction) {
            // Closes the row's menu before acting, so the row is no longer swiped open while the
            // edit screen or the dialog is shown.
            mRecycleView.closeMenu(position);
            switch (direction) {
                // edit menu item
                case 0:
                    // The presenter receives only the row position and has to resolve the home
                    // from it.
                    mPresenter.editHome(position);
                    break;
                // delete menu item
                case 1:
                    // A delete only proceeds once it is confirmed; nothing happens until the
                    // positive button fires.
                    RichDialog alertDialog = RichDialog.showAlert(MyHomeActivity.this,
                            getString(R.string.warn_title),
                            getString(R.string.family_unbind_prompt), true
                    );
                    alertDialog
                            .setPositiveListener(new RichDialog.PositiveListener() {
                                @Override
                                public boolean onPositiveEvent(RichDialog richDialog) {
                                    // Uses the position captured when the menu item was tapped.
                                    mPresenter.deleteHome(position);
                                    return false;
                                }
                            });
                    alertDialog
                            .setNegativeButton(getString(R.string.cancel),
                                    new RichDialog.NegativeListener() {
                                        @Override
                                        public boolean onNegativeEvent(RichDialog richDialog) {
                                            // Cancel adds no behaviour of its own.
                                            return false;
                                        }
                                    }
                            );
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injection fills mAdapter and mPresenter, which initData and the menu listener depend on.
        MyHomeComponentImpl
                .builder()
                .setAppComponent(appComponent)
                .setMyHomeModule(new MyHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_my_home;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mEmptyLayout.setEmptyTextId(R.string.tip_home_empty);
        // The toolbar's right button becomes the add button in code: its icon and its visibility
        // are both set here.
        mBtnAdd.setImageResource(R.drawable.btn_home_add_selector);
        mBtnAdd.setVisibility(View.VISIBLE);
        ArmsUtils.configRecyclerView(mRecycleView, new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.setAdapter(mAdapter);

        // The empty layout gets this activity as its listener before it is attached as the list's
        // empty view.
        mEmptyLayout.setEventListener(this);
        mRecycleView.setEmptyView(mEmptyLayout);

        mAdapter.setOnItemClickListener(this);
        // Makes this activity the refresh delegate; the false flag is passed through unchanged.
        RefreshLayoutUtils.setupRefreshLayout(mRefreshLayout, this, false);

        // This first load passes true, the same flag every reload path uses.
        mPresenter.loadHomes(true);
    }

    @OnClick(R.id.iv_toolbar_right_btn)
    void onAddClick() {
        // overridePendingTransition must follow startActivity so that the slide animation applies
        // to this transition.
        startActivity(new Intent(this, HomeAddActivity.class));
        overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
    }

    @Override
    public void setEmptyLayout(EmptyLayout emptyLayout) {
        // Called back by the empty layout; it reloads the homes and ignores the argument.
        mPresenter.loadHomes(true);
    }

    @Override
    public void onItemClick(View view, int position, Object obj, int viewType) {
        // A null item or one that is not a HomeItem is ignored, so only home rows open
        // HomeInfoActivity.
        if (obj == null || !(obj instanceof HomeListData.HomeItem)) {
            return;
        }
        HomeListData.HomeItem itemBean = (HomeListData.HomeItem) obj;
        Intent intent = new Intent(this, HomeInfoActivity.class);
        // HomeInfoActivity has to read the home under this same "extra.DATA" key.
        intent.putExtra("extra.DATA", itemBean);
        startActivity(intent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads everything; the header stops when hideLoading runs.
        mPresenter.loadHomes(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loading more is not supported; this starts nothing and returns false.
        return false;
    }

    @Override
    public Activity getActivity() {
        // Unlike the two message screens, both getActivity and getContext here return the activity
        // itself.
        return MyHomeActivity.this;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyLayout;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        LoadingDialogUtils.showLoadingDialog(this);
    }

    @Override
    public void hideLoading() {
        // Ending the refresh here lets a pull-to-refresh load stop its header through the same
        // callback that closes the dialog.
        mRefreshLayout.endRefreshing();
        LoadingDialogUtils.dismissLoadingDialog();

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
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

    /**
     * Builds a new two-item menu on each call, with edit at index 0 and delete at index 1 to match
     * the cases in mMenuClickListener. Reordering the addMenuItem calls would swap what those
     * cases do.
     */
    @Override
    public com.gxz.library.view.SwipeMenuView create() {
        com.gxz.library.bean.SwipeMenu swapMenu = new com.gxz.library.bean.SwipeMenu(this);

        com.gxz.library.bean.SwipeMenuItem editItem = new com.gxz.library.bean.SwipeMenuItem(getContext());
        // Both items are 50 dp wide, converted to pixels, and use white titles at size 12 on
        // different background colours.
        editItem
                .setTitle(getResources().getString(R.string.edit))
                .setTitleColor(Color.WHITE)
                .setBackground(new ColorDrawable(getResources().getColor(R.color.swap_menu_gray)))
                .setWidth(ScreenUtils.dpToPx(getApplicationContext(), 50.0F))
                .setTitleSize(12);

        swapMenu.addMenuItem(editItem);

        com.gxz.library.bean.SwipeMenuItem deleteItem = new com.gxz.library.bean.SwipeMenuItem(getContext());
        deleteItem
                .setTitle(getResources().getString(R.string.delete))
                .setTitleColor(Color.WHITE)
                .setBackground(new ColorDrawable(getResources().getColor(R.color.swap_menu_red)))
                .setWidth(ScreenUtils.dpToPx(getApplicationContext(), 50.0F))
                .setTitleSize(12);

        swapMenu.addMenuItem(deleteItem);

        com.gxz.library.view.SwipeMenuView menuView = new com.gxz.library.view.SwipeMenuView(swapMenu);
        menuView.setOnMenuItemClickListener(mMenuClickListener);
        return menuView;
    }

    /**
     * Runs on the main thread. Posted objects of any type arrive here, but only the HOME_SYNC
     * constant, compared by identity, triggers a reload.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if(event == AppEvents.Event.HOME_SYNC) {
            mPresenter.loadHomes(true);
        }
    }


}
