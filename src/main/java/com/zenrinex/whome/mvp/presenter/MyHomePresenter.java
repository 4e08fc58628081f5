/*
 * Shows the user's homes: it loads them into an injected list and adapter, deletes a home by
 * position and then reloads, and opens the edit screen for homes the user owns. Each load replaces
 * the whole list. A delete shows a loading view, posts ACCOUNT_UPDATE on the EventBus and reloads
 * with forceRefresh set, and the reload's handlers hide that loading view. The getHomeItem lookup,
 * with its bounds check, serves both delete and edit, so a position outside the list does nothing.
 * Requests run on the io scheduler, results are handled on the main thread and the chain is bound
 * to the view's lifecycle.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.HomeListContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomeListData;
import com.zenrinex.whome.mvp.ui.activity.HomeAddActivity;
import com.zenrinex.whome.mvp.ui.adapter.HomeItemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Description:  我的家庭 Presenter
 **/
@ActivityScope
public class MyHomePresenter extends BasePresenter<HomeListContract.Model, HomeListContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Injected adapter and list; loadHomes rewrites the list in place and then notifies the
     * adapter.
     */
    private HomeItemAdapter adapter;
    private List<HomeListData.HomeItem> homeItems;

    @Inject
    public MyHomePresenter(HomeListContract.Model model, HomeListContract.View2 rootView,
            RxErrorHandler errorHandler, Application application, ImageLoader imageLoader, AppManager appManager,
            HomeItemAdapter adapter, List<HomeListData.HomeItem> homeItems) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.adapter = adapter;
        this.homeItems = homeItems;
    }

    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.adapter = null;
        this.homeItems = null;
    }

    public void loadHomes(boolean forceRefresh){
        // The forceRefresh flag is handed to the model; deleteHome passes true so the reload
        // reflects the deletion.
        mModel.fetchHomeList(forceRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingIfEmpty(disposable);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeListData>(errorHandler) {
                    @Override
                    public void onNext(HomeListData homeListData) {
                        handleHomeList(homeListData);
                    }

                    public void handleHomeList(HomeListData data){
                        mRootView.hideLoading();
                        // The list is cleared before the reply is checked, so a reply with null
                        // data leaves it empty and the empty state appears.
                        homeItems.clear();
                        if (data != null && data.data != null){
                            homeItems.addAll(data.data);
                        }
                        adapter.notifyDataSetChanged();
                        mRootView.getEmptyLayout().showEmptyState(homeItems.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        // On error the current homes stay, and the empty state with its error flag
                        // appears only if the list is already empty.
                        mRootView.getEmptyLayout().showEmptyState(homeItems.size() == 0, true, false);
                    }
                });
    }

    private void showLoadingIfEmpty(Disposable disposable) throws Exception {
        // The loading view is shown only while no homes are listed, so a reload after a delete
        // does not show a second one over the list.
        if (homeItems.size() == 0) {
            mRootView.showLoading();
        }
    }

    public void deleteHome(int position){
        HomeListData.HomeItem item = getHomeItem(position);
        if (item != null){
            // The delete request sends only the home's id.
            mModel.fetchHomeDetail(item.id)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> {
                        showDeleteLoading(disposable);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                        @Override
                        public void onNext(BaseJson response) {
                            handleResponse(response);
                        }

                        public void handleResponse(BaseJson data){
                            // The reply's success flag is not checked: any non-null reply shows
                            // the server message, posts the event and reloads. The loading view
                            // from the delete stays up until the reload's handler or onError hides
                            // it.
                            if (data != null){
                                mRootView.showMessage(data.getMessage());
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                                loadHomes(true);
                            } else {
                                mRootView.hideLoading();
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

    /**
     * 删除家庭时显示等待框
     */
    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * 编辑家庭信息
     */
    public void editHome(int position) {
        HomeListData.HomeItem item = getHomeItem(position);
        if (item != null) {
            // Only the owner can open the edit screen; anyone else sees a toast.
            if (item.isOwner()) {
                Intent intent = new Intent(mRootView.getContext(), HomeAddActivity.class);
                // The home item travels to HomeAddActivity under the key "extra.DATA".
                intent.putExtra("extra.DATA", item);
                mRootView.getActivity().startActivity(intent);
                // The slide animation must follow startActivity to apply to that transition.
                mRootView.getActivity().overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
            } else {
                ToastUtils.showToast(application, R.string.not_owner);
            }
        }
    }

    /**
     * Returns null for any position at or beyond the list size; deleteHome and editHome then do
     * nothing.
     */
    public HomeListData.HomeItem getHomeItem(int position) {
        if (position < homeItems.size()) {
            return homeItems.get(position);
        }
        return null;
    }

}
