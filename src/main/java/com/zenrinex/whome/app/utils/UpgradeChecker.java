/*
 * Asks the update server for the latest app version and compares it with the installed version
 * code. On the main thread it then opens a fatal-error web page, the upgrade screen or a toast,
 * and reports the result to an optional callback. check() gates the request on the in-flight flag,
 * the network and airplane mode; requestUpgrade() runs the Retrofit call on an io thread. The
 * instance keeps state between calls: the context from the latest check(), the in-flight and
 * checked flags, and one reusable progress dialog.
 */
package com.zenrinex.whome.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.jess.arms.integration.AppManager;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.log.LogUtils;
import com.zenrinex.whome.db.UpgradeDao;
import com.zenrinex.whome.db.bean.UpgradeBean;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.UpgradeData;
import com.zenrinex.whome.mvp.ui.activity.UpgradeActivity;
import com.zenrinex.whome.mvp.ui.activity.WebActivity;
import com.zenrinex.whome.mvp.ui.widget.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UpgradeChecker {

    /**
     * Called on the main thread with whether the server reports a higher version code; a failed
     * request reports false.
     */
    public interface UpgradeCallback {
        void onUpgradeChecked(UpgradeChecker checker, boolean needUpgrade);
    }

    private static final long DISMISS_DELAY_MS = 300L;
    private static final long ALERT_INTERVAL_MS = 3 * 24 * 60 * 60 * 1000L; // 3 days

    /**
     * Set from the start of a request until its response or error is handled; check() skips new
     * requests while it is set unless the check is forced.
     */
    private boolean requesting = false;
    /**
     * Set after any successful response, even one with no data; an error leaves it unchanged.
     */
    private boolean checked = false;
    /**
     * Replaced on every check() and used by all later steps, including the dialog and the intents.
     */
    private Context context = null;

    private LoadingDialog progressDialog = null;

    public void check(Context context, boolean forceCheck, boolean selfCalled,
                      UpgradeCallback callback) {
        this.context = context;
        final com.jess.arms.di.component.AppComponent component =
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        // A forced check may start a second request while one is in flight. If any condition here
        // fails, no request is made and the callback is never called.
        final boolean requestEnabled = !requesting || forceCheck;
        if (requestEnabled
                && NetworkUtils.isNetworkAvailable(context, forceCheck)
                && PhoneUtils.isReady(context)) {
            requestUpgrade(forceCheck, selfCalled, callback);
        }
    }

    public boolean isChecked() {
        return this.checked;
    }

    private void requestUpgrade(boolean forceCheck, boolean selfCalled, UpgradeCallback cb) {
        this.requesting = true;
        if (forceCheck) {
            showCheckingDialog();
        }

        // get current version code
        final int currentVersionCode = ApkInstallUtils.getVersionCode(context);

        final com.jess.arms.di.component.AppComponent component =
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(context);
        final AppManager loader = component.appManager();

        // request upgrade
        Observable.just(component.repositoryManager()
                .obtainRetrofitService(MainApi.class)
                .getUpgrade("https://updates.example/version/android/app"))
                .flatMap(new Function<Observable<UpgradeData>, ObservableSource<UpgradeData>>() {
                    // just() wraps the Observable returned by the service, and this flatMap
                    // returns it unchanged so subscribers receive its UpgradeData. The
                    // subscribeOn/observeOn pair then keeps the request off the UI thread and
                    // brings the results back to it.
                    @Override
                    public ObservableSource<UpgradeData> apply(@NonNull
                                                               Observable<UpgradeData> upgradeDataObservable)
                            throws Exception {
                        return upgradeDataObservable;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UpgradeData>(component.rxErrorHandler()) {
                    @Override
                    public void onNext(UpgradeData data) {
                        handleData(data);
                    }

                    public void handleData(UpgradeData data) {
                        if (data != null && data.data != null) {
                            // For example, installed 12 against server 13 gives true; an equal or
                            // lower server code gives false.
                            final boolean hasNewVersion = currentVersionCode < data.data.versionCode;
                            dismissCheckingDialog();
                            // A fatal error takes precedence over upgrade handling and applies
                            // even when selfCalled is true. It closes all activities before
                            // opening the web page with the server's page URL.
                            if (data.data.fatalError) {
                                // show fatal error page
                                loader.killAll();
                                Intent fatalIntent = new Intent(context, WebActivity.class);
                                fatalIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                fatalIntent.putExtra("extra.PAGE_URL", data.data.fatalPageUrl);
                                fatalIntent.putExtra("extra.TITLE",
                                        context.getResources().getString(R.string.upgrade_fatal));
                                context.startActivity(fatalIntent);
                            } else if(!selfCalled) {
                                // selfCalled suppresses this branch. The upgrade screen opens when
                                // the server forces the update, the check is forced, or
                                // shouldShowAlert allows it; otherwise a newer version passes
                                // silently.
                                if (hasNewVersion) {
                                    // check whether if alert
                                    if (data.data.forceUpdate || forceCheck || shouldShowAlert(data.data.versionCode)) {
                                        // show upgrade screen
                                        Intent upgradeIntent = new Intent(context, UpgradeActivity.class);
                                        upgradeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        upgradeIntent.putExtra("extra.CODE", data.data.versionCode);
                                        upgradeIntent.putExtra("extra.FORCE", data.data.forceUpdate);
                                        upgradeIntent.putExtra("extra.URL", data.data.downloadUrl);
                                        upgradeIntent.putExtra("extra.INTRO", data.data.upgradeIntro);
                                        context.startActivity(upgradeIntent);
                                    }
                                } else if (forceCheck) {
                                    //no upgrade, show toast
                                    ToastUtils.showToast(context, R.string.upgrade_already_newest);
                                }
                            }
                            // The callback and the dialog dismissal happen only when the response
                            // carried data; a null body still clears requesting below.
                            if (cb != null) {
                                cb.onUpgradeChecked(UpgradeChecker.this, hasNewVersion);
                            }
                        }
                        checked = true;
                        requesting = false;
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the error to the shared rxErrorHandler before the
                        // local cleanup.
                        super.onError(t);

                        LogUtils.logDebug("Request upgrade data failed. Exception: " +
                                t.getMessage());

                        dismissCheckingDialog();
                        // A failed forced check shows the same already-newest message as a
                        // successful check that finds no update.
                        if (!selfCalled && forceCheck) {
                            //request failed, show toast
                            ToastUtils.showToast(context, R.string.upgrade_already_newest);
                        }
                        if (cb != null) {
                            cb.onUpgradeChecked(UpgradeChecker.this, false);
                        }
                        requesting = false;
                    }
                });
    }

    private void showCheckingDialog() {
        // Created once with the context current at that time and reused by later checks, even if
        // check() later gets another context.
        if (progressDialog == null) {
            final String message = context.getString(R.string.upgrade_checking);
            progressDialog = LoadingDialog.create(context, message, true);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    private void dismissCheckingDialog() {
        // new Handler() binds to the calling thread's looper, which here is the main thread
        // because results are observed on it. The dismissal runs 300 ms later and does nothing if
        // the dialog is absent or hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, DISMISS_DELAY_MS);
    }

    /**
     * check conditions: 1. versionCode > last versionCode, show dialog;
     * 2. versionCode <= last versionCode and 3 days from last show, show dialog;
     * 3. else not show
     */
    private boolean shouldShowAlert(int versionCode) {
        final UpgradeDao dao = new UpgradeDao(this.context);
        final UpgradeBean bean = dao.getBean();
        // For example, server 15 after last alerting 14 shows the screen. Server 15 after last
        // alerting 15 shows it only once more than 259,200,000 ms have passed, so 4 days yes and 1
        // day no.
        final int lastVersionCode = bean.getLastAlertVersion();
        final long lastAlertTime = bean.getLastAlertTime();
        final long timeDiff = System.currentTimeMillis() - lastAlertTime;
        return (versionCode > lastVersionCode) || timeDiff > ALERT_INTERVAL_MS;
    }
}
