/*
 * Settings screen that shows the app version and the current cache size. Taps on its rows open
 * other screens, open the app's market page, clear caches, or ask the presenter to log out. Cache
 * clearing runs in ClearCacheTask off the main thread; when it finishes, getCacheSize recomputes
 * the size on the main thread. The remaining public methods serve the view contract: they show or
 * hide the loading dialog, toast messages, start intents and finish the activity.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ApkInstallUtils;
import com.zenrinex.whome.app.utils.AppCaches;
import com.zenrinex.whome.app.utils.FileUtils;
import com.zenrinex.whome.app.utils.LoadingDialogUtils;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerSettingsComponent;
import com.zenrinex.whome.di.SettingsModule;
import com.zenrinex.whome.mvp.contract.ActivityContract;
import com.zenrinex.whome.mvp.presenter.SettingsPresenter;
import com.zenrinex.whome.mvp.ui.widget.dialog.LoadingDialog;

import java.io.File;
import java.util.List;

public class SettingsActivity extends BaseActivity<SettingsPresenter> implements ActivityContract.View2 {

    @BindView(R.id.tv_settings_version)
    TextView mTvVersion;
    @BindView(R.id.tv_settings_clean_cache_size)
    TextView mTvCacheSize;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The component is built with this activity in its module and fills mPresenter, which
        // onLogoutClick uses.
        DaggerSettingsComponent.builder().setAppComponent(appComponent)
                .setModule(new SettingsModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Both text views must already be bound here, and the cache size is measured synchronously
        // on the main thread.
        mTvVersion.setText(ApkInstallUtils.getVersionName(getApplicationContext()));
        mTvCacheSize.setText(getCacheSize());
    }

    @OnClick(R.id.layout_settings_msg_notify)
    void onMsgNotifyClick() {
        ArmsUtils.startActivity(MessageSettingActivity.class);
    }

    @OnClick(R.id.layout_settings_evaluate)
    void onEvaluateClick() {
        // Without a market app only a toast is shown; otherwise an ACTION_VIEW market link for
        // this package is started.
        if (isMarketInstalled(getApplicationContext())){
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Starts the market app in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            ToastUtils.showToast(getApplicationContext(), R.string.settings_grade_not_install_app_market);
        }
    }

    @OnClick(R.id.layout_settings_feedback)
    void onFeedbackClick() {
        ArmsUtils.startActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.layout_settings_clean_cache)
    void onCleanCacheClick() {
        // A new task object is created on each tap, because an AsyncTask instance can be executed
        // only once.
        new ClearCacheTask().execute();
    }

    @OnClick(R.id.layout_settings_about)
    void onAboutClick() {
        ArmsUtils.startActivity(AboutActivity.class);
    }

    @OnClick(R.id.layout_settings_logout)
    void onLogoutClick() {
        mPresenter.logout();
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
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    // Any installed app that can handle a market:// link counts as an app market.
    private boolean isMarketInstalled(Context context) {
        // The query uses a fixed details link, not this app's own package; only whether any
        // activity matches is used.
        Intent auth = new Intent();
        auth.setData(Uri.parse("market://details?id=android.browser"));
        List<ResolveInfo> resolveInfo = context
                .getPackageManager()
                .queryIntentActivities(auth, PackageManager.MATCH_DEFAULT_ONLY);
        // An empty result means no installed activity handles market links.
        return resolveInfo.size() != 0;
    }

    private class ClearCacheTask extends AsyncTask<Void, Void, Void> {
        private LoadingDialog loadingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is created before the background work starts and is cancelled in
            // onPostExecute.
            loadingDialog = LoadingDialogUtils.createDialog(SettingsActivity.this, R.string.settings_clean_cache);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // One try block covers every step, so an exception skips all later steps and is only
            // printed; onPostExecute still runs afterwards.
            try {
                Glide.get(getApplicationContext()).clearDiskCache();
                AppCaches.clearCache(getApplicationContext());
                AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
                appComponent.repositoryManager().clearAllCache();
                // After the repository caches are cleared, this ensures the RxCache folder under
                // the app's cache file exists again.
                FileUtils.ensureDirectory(new File(appComponent.cacheFile().getPath(), "RxCache"), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            loadingDialog.cancel();
            loadingDialog = null;
            // Runs on the main thread, so the size text can be set directly; the value reflects
            // whatever is left on disk.
            mTvCacheSize.setText(getCacheSize());
            super.onPostExecute(result);
        }
    }

    public String getCacheSize() {
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(getApplicationContext());
        // Each size stays at 0 if its measurement throws, and an exception in the first
        // measurement also skips the second.
        double cacheSize = 0.0F;
        double dataSize = 0.0F;
        try {
            cacheSize = FileUtils.getFolderSize(getCacheDir());
            dataSize = FileUtils.getFolderSize(appComponent.cacheFile());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The sum is truncated to a whole number before formatting; for example, 1500.7 plus
        // 2048.0 becomes 3548.
        return FileUtils.formatFileSize((long) (cacheSize + dataSize));
    }
}
