/*
 * Runs model requests for home page data, the scene list of the stored account's house, scene info
 * by id, a scene rename and a status string for a house, and passes the results to the view. Every
 * request subscribes on the io scheduler, delivers on the main thread and is bound to the view's
 * lifecycle. Each subscriber calls finishRequest on both success and error, after
 * ErrorHandleSubscriber has routed errors to the injected RxErrorHandler. After a successful
 * rename, a runnable posted with a delay on the presenter's Handler hides loading; onDestroy
 * cancels it and drops the injected references.
 */
package com.zenrinex.whome.mvp.presenter;

import android.app.Application;
import android.os.Handler;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.contract.SceneContract;
import com.zenrinex.whome.mvp.model.entity.BaseJson;
import com.zenrinex.whome.mvp.model.entity.HomePageData;
import com.zenrinex.whome.mvp.model.entity.SceneData;
import com.zenrinex.whome.mvp.model.entity.StringData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@com.jess.arms.di.scope.ActivityScope
public class WPresenter extends BasePresenter<SceneContract.Model, SceneContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds the presenter, which must have one; posted work runs on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Hides the view's loading state; it is posted one second after a successful rename and
     * removed in onDestroy so it cannot run after teardown.
     */
    private final Runnable finishRunnable = () -> {
        mRootView.hideLoading();
    };

    @Inject
    public WPresenter(SceneContract.Model model, SceneContract.View2 rootView, RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first; the pending finishRunnable is then cancelled so it cannot call
        // into the view after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
        handler.removeCallbacks(finishRunnable);
    }

    /**
     * showLoading is passed to the model, which decides what it means; showLight is only forwarded
     * to showHomePage.
     */
    public void loadHomePage(String houseId, boolean showLoading, boolean showLight) {
        mModel.fetchHomePage(houseId, showLoading)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomePageData>(errorHandler) {
                    @Override
                    public void onNext(HomePageData homePageData) {
                        handleHomePage(homePageData);
                    }

                    public void handleHomePage(HomePageData homePageData) {
                        // finishRequest runs before the success check, so the view ends its
                        // request state even for a null or failed response; showHomePage runs only
                        // on success.
                        mRootView.finishRequest();
                        if (homePageData != null && homePageData.isSuccess()) {
                            mRootView.showHomePage(homePageData.data, showLight);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets the RxErrorHandler process the error first, then ends the request
                        // state just as the success path does.
                        super.onError(e);
                        mRootView.finishRequest();
                    }
                });
    }

    /**
     * 加载场景列表
     */
    public void loadScenes(boolean refresh) {
        // Same as loadSceneList with showScene forced to true, so both the full list and the
        // selected entry are shown.
        loadSceneList(true, refresh);
    }

    /**
     * 获取列表
     */
    public void loadSceneList(final boolean showScene, boolean refresh) {
        // Reads the stored account on every call to get the house id; getBean must return non-null
        // here, because getHouseId is called on it directly.
        AccountBean user = new AccountDao(application).getBean();
        mModel.fetchSceneList(user.getHouseId(), refresh).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<SceneData>(errorHandler) {
                    @Override
                    public void onNext(SceneData sceneData) {
                        handleSceneData(sceneData);
                    }

                    public void handleSceneData(SceneData sceneData) {
                        mRootView.finishRequest();
                        if (sceneData != null && sceneData.isSuccess()) {
                            // With showScene false, only the selected entry below is refreshed and
                            // the list on screen is left as is.
                            if (showScene) {
                                mRootView.showSceneList(sceneData.list); //显示全部列表
                            }

                            //显示选中信息
                            if (sceneData.list != null) {
                                SceneData.SceneInfo info = null;
                                // Picks the first non-null entry flagged isSelected. For [A
                                // unselected, B selected, C selected] only B is shown; if no entry
                                // is flagged, showSceneInfo is not called.
                                for (SceneData.SceneInfo i: sceneData.list) {
                                    if (i != null && i.isSelected) {
                                        info = i;
                                        break;
                                    }
                                }
                                if (info != null) {
                                    mRootView.showSceneInfo(info);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRequest();
                    }
                });
    }

    public void deleteItem(String sceneId) {
        mModel.fetchSceneInfo(sceneId).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson baseJson) {
                        mRootView.finishRequest();
                        if (baseJson != null) {
                            // The server message is toasted whether or not the call succeeded;
                            // loading is hidden here only on success.
                            ToastUtils.showToast(baseJson.getMessage());
                            if (baseJson.isSuccess()) {
                                mRootView.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRequest();
                    }
                });
    }

    /**
     * The signature matches RxJava's Consumer of Disposable, so it can be passed to doOnSubscribe
     * as a method reference; the disposable itself is unused.
     */
    private void showLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    public void updateAndExit(String sceneId, String newName) {
        mModel.updateScene(sceneId, newName).subscribeOn(Schedulers.io())
                .doOnSubscribe(this::showUpdateLoading)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        handleResult(baseJson);
                    }

                    public void handleResult(BaseJson baseJson) {
                        mRootView.finishRequest();
                        if (baseJson != null) {
                            ToastUtils.showToast(baseJson.getMessage());
                            if (baseJson.isSuccess()) {
                                // Hiding is delayed by 1000 ms instead of done at once; on failure
                                // nothing is posted.
                                handler.postDelayed(finishRunnable, 1000);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRequest();
                    }
                });
    }

    private void showUpdateLoading(Disposable d) throws Exception {
        mRootView.showLoading();
    }

    public void loadOnlineStatus(String houseId) {
        mModel.fetchSceneDetail(houseId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<StringData>(errorHandler) {
                    @Override
                    public void onNext(StringData stringData) {
                        handleStatus(stringData);
                    }

                    public void handleStatus(StringData stringData) {
                        mRootView.finishRequest();
                        if (stringData != null && stringData.isSuccess()) {
                            // The view gets true only when the data is exactly "ONLINE",
                            // case-sensitive. Any other value, including null, gives false,
                            // because equals is called on the constant.
                            mRootView.setLoading("ONLINE".equals(stringData.data));
                        }
                    }


                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.finishRequest();
                    }
                });
    }
}
