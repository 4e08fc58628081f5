/*
 * Opens a page in a RichWebView. The toolbar title and the URL come from the start intent. The web
 * view is handed a progress bar and set up by WebViewCache, and only then is the URL loaded.
 */
package com.zenrinex.whome.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ToastUtils;
import com.zenrinex.whome.app.utils.WebViewCache;
import com.zenrinex.whome.base.BaseActivity;
import com.zenrinex.whome.component.DaggerWebComponent;
import com.zenrinex.whome.di.WebModule;
import com.zenrinex.whome.mvp.contract.RoomContract;
import com.zenrinex.whome.mvp.presenter.WebPresenter;
import com.zenrinex.whome.mvp.ui.widget.RichWebView;

/**
 * Shows the page at extra.PAGE_URL under the title extra.TITLE.
 */
public class WebActivity extends BaseActivity<WebPresenter> implements RoomContract.View2 {
    private RichWebView mWebView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWebComponent.builder()
                .appComponent(appComponent)
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.toolbar_title);
        // A missing title extra leaves the toolbar text empty.
        title.setText(getIntent().getStringExtra("extra.TITLE"));
        mWebView = findViewById(R.id.web_view);
        // The progress bar is handed to the web view before loading begins.
        mWebView.setProgressBar((ProgressBar) findViewById(R.id.progress_bar));
        // Configuration happens before loadUrl so that it applies to the first load.
        WebViewCache.setupWebView(mWebView, this);
        mWebView.loadUrl(getIntent().getStringExtra("extra.PAGE_URL"));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ToastUtils.showToast(message);
    }
}
