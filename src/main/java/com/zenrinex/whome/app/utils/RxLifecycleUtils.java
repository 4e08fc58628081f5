/*
 * Provides Rx transformers that tie an Observable to an MVP view: work runs off the main thread,
 * the view's loading indicator shows while the stream is active, results arrive on the main
 * thread, and the subscription ends with the view's lifecycle.
 */
package com.zenrinex.whome.app.utils;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * ================================================
 *
 * 作用:
 * Rx生命周期管理,自动管理订阅
 * ===============================================
 */

public class RxLifecycleUtils {

    /**
     * Static helpers only; no instances.
     */
    private RxLifecycleUtils() {
    }

    /**
     * Delegates to the MVP library's bindToLifecycle with no scheduling or loading changes.
     */
    @Deprecated
    public static <T> LifecycleTransformer<T> bindToLifecycle(IView presenter) {
        return com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(presenter);
    }

    public static <T> ObservableTransformer<T, T> bindLifecycleSchedulers(IView presenter) {

        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource apply(Observable observable) {
                return transform(observable);
            }

            public Observable<T> transform(Observable<T> upstream) {

                // The subscribeOn nearest the source decides where the upstream runs, so the
                // source subscribes on the io scheduler, while the later subscribeOn(mainThread)
                // makes the doOnSubscribe callback, and so showLoading, run on the main thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                onSubscribeStart(disposable);
                            }

                            public void onSubscribeStart(@NonNull Disposable disposable) throws Exception {
                                presenter.showLoading();
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                // doFinally runs after completion, error or disposal, including
                                // disposal by the lifecycle binding composed below, so the loading
                                // indicator is hidden however the stream ends.
                                presenter.hideLoading();
                            }
                        })
                        .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(presenter));

            }
        };
    }

}
