/*
 * Drives a home-details screen: it switches the current home, loads that home's members into the
 * injected members list, and deletes a member. Every request is subscribed on the IO scheduler,
 * observed on the main thread, bound to the view lifecycle and routed through the injected
 * RxErrorHandler. A successful delete chains into loadHomeInfo with reset true. loadHomeInfo
 * passes the response to updateMembers, which refills members in place, notifies the injected
 * adapter and hands the owner to the view separately.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.AppEvents;
import com.zenrinex.whome.app.WHomeApplication;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.mvp.contract.HomeInfoContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomeInfoData;
import com.zenrinex.whome.mvp.ui.adapter.HomeMemberAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class HomeInfoPresenter extends BasePresenter<HomeInfoContract.Model, HomeInfoContract.View2> {
    private RxErrorHandler rxErrorHandler;

    private Application application;

    private ImageLoader imageLoader;

    private AppManager appManager;

    private List<HomeInfoData.HomeMember> members;

    private HomeMemberAdapter memberAdapter;

    /**
     * All collaborators come from injection; members and memberAdapter are kept as given, and
     * updateMembers later mutates the one and notifies the other.
     */
    @Inject
    public HomeInfoPresenter(HomeInfoContract.Model model, HomeInfoContract.View2 rootView
            , RxErrorHandler handler, Application application
            , ImageLoader imageLoader, AppManager appManager, HomeMemberAdapter memberAdapter, List<HomeInfoData.HomeMember> members) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
        this.memberAdapter = memberAdapter;
        this.members = members;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the fields are cleared; members is null afterwards,
        // so nothing that reads it may run after this.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        this.memberAdapter = null;
        this.members = null;
    }

    public void changeHome(int homeId) {
        // No subscribeOn follows doOnSubscribe, so showLoading runs on the thread that calls
        // changeHome, before the request starts on IO.
        mModel.fetchHomeInfo(homeId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson >(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson value) {
                        onSuccess(value);
                    }


                    public void onSuccess(BaseJson json) {
                        mRootView.hideLoading();
                        // A null body only hides the indicator; a body whose isSuccess is false
                        // shows its server message instead of the success text.
                        if (json != null) {
                            if (json.isSuccess()) {
                                ToastUtils.showToast(WHomeApplication.instance, R.string.tip_change_home_success);
                                // ACCOUNT_UPDATE is posted before HOME_SYNC, and only then is
                                // disableSetCurrent called on the view.
                                EventBus.getDefault().post(AppEvents.Event.ACCOUNT_UPDATE);
                                EventBus.getDefault().post(AppEvents.Event.HOME_SYNC);
                                mRootView.disableSetCurrent();
                            } else {
                                ToastUtils.showToast(json.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the RxErrorHandler; the error path
                        // never reaches onSuccess, so loading must be hidden here too.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    public void loadHomeInfo(int homeId, boolean reset) {
        mModel.fetchHomeMembers(homeId, reset)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingIfEmpty(disposable))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeInfoData>(rxErrorHandler) {
                    @Override
                    public void onNext(HomeInfoData value) {
                        onSuccess(value);
                    }

                    public void onSuccess(HomeInfoData infoData) {
                        mRootView.hideLoading();
                        if (infoData != null){
                            // The server message is shown for every non-null response; members is
                            // replaced only on success, so a failed reload keeps the previous
                            // rows.
                            ToastUtils.showToast(infoData.getMessage());
                            if (infoData.isSuccess()) {
                                updateMembers(infoData.data);
                            }
                        }
                        // The empty state is judged after any update, so an empty result shows it;
                        // its second flag is false here and true on the error path.
                        mRootView.getEmptyLayout().showEmptyState(members.size() == 0, false, false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                        mRootView.getEmptyLayout().showEmptyState(members.size() == 0, true, false);
                    }
                });

    }

    private void showLoadingIfEmpty(Disposable disposable) throws Exception {
        if (members.size() == 0) {
            mRootView.showLoading();
        }
    }

    public void deleteMember(int homeId, int pos) {
        // With three members, pos 0 to 2 picks a member; pos 3 or more yields null, shows
        // delete_fail and sends no request.
        HomeInfoData.HomeMember member = pos < members.size() ? members.get(pos) : null;
        if (member == null) {
            ToastUtils.showToast(mRootView.getContext(), R.string.delete_fail);
            return;
        }
        mModel.updateMember(homeId, member.id)
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showDeleteLoading(disposable))
        .observeOn(AndroidSchedulers.mainThread())
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .subscribe(new ErrorHandleSubscriber<BaseJson >(rxErrorHandler) {
            @Override
            public void onNext(BaseJson value) {
                onSuccess(value);
            }

            public void onSuccess(BaseJson json) {
                if (json != null){
                    ToastUtils.showToast(json.getMessage());
                    if (json.isSuccess()) {
                        // On success the delete's loading indicator stays up; the reload hides it
                        // from its own callbacks, and showLoadingIfEmpty adds no second spinner
                        // while members is non-empty.
                        loadHomeInfo(homeId, true);
                    } else {
                        mRootView.hideLoading();
                    }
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

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Example: [A, B(owner), C] leaves members as [A, C] and passes B to showMember. A null list
     * empties members and passes null. The scan stops at the first owner, so a later owner stays
     * in members, and null entries are copied through.
     */
    private void updateMembers(List<HomeInfoData.HomeMember> list){
        members.clear();
        HomeInfoData.HomeMember owner = null;
        if (list != null) {
            int pos = -1;
            for (int i = 0; i < list.size(); i++) {
                HomeInfoData.HomeMember member = list.get(i);
                if (member != null && member.isOwner()) {
                    pos = i;
                    owner = member;
                    break;
                }
            }
            // the owner is shown separately, not in the member list
            if (pos != -1) {
                // This removes the owner from the response's own list before it is copied into
                // members.
                list.remove(pos);
            }
            members.addAll(list);
        }
        memberAdapter.notifyDataSetChanged();
        mRootView.showMember(owner);
    }
}
