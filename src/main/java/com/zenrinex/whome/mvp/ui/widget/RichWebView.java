/*
 * Extends WebView so that link navigation, image taps and page progress go through hooks the app
 * sets. LinkWebViewClient sends each navigation to shouldLoadUrl, whose two flags choose between
 * loading the URL here, dropping it, or leaving it to the WebView. Click and long-click handlers
 * hit-test the touch and pass image URLs to the OnEventListener, while ProgressChromeClient drives
 * an optional ProgressBar. For scroll state, syncScrollPosition runs script that calls back into
 * ScrollJsInterface, which updates atTop later, so atTop reflects the last completed check rather
 * than the moment of the call.
 */
package com.zenrinex.whome.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zenrinex.whome.R;
import com.zenrinex.whome.app.utils.ScreenUtils;
import com.zenrinex.whome.app.utils.WebViewCache;

public class RichWebView extends WebView implements View.OnClickListener, View.OnLongClickListener {

    public static final String GEO_SCHEME = "geo:";
    public static final String MAILTO_SCHEME = "mailto:";
    public static final String TEL_SCHEME = "tel:";
    private final LinkWebViewClient linkClient = new LinkWebViewClient();
    private final ProgressChromeClient chromeClient = new ProgressChromeClient();
    private WebView.HitTestResult hitTestResult = null;
    private OnEventListener eventListener = null;
    // If true, the link is active.
    private boolean hyperlinkEnabled = true;
    private boolean overrideUrlLoadingEnabled = true;
    /**
     * Written from the JavaScript bridge thread in ScrollJsInterface.run and read elsewhere;
     * volatile makes the new value visible across threads. It is true only when the last check
     * found both scroll offsets at zero.
     */
    public volatile boolean atTop;

    public RichWebView(Context context) {
        this(context, null);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor's preview the clients, settings and listeners are skipped, so
        // JavaScript stays off there.
        if (!isInEditMode()) {
            this.setWebViewClient(linkClient);
            this.setWebChromeClient(chromeClient);
            configureSettings();
            this.setOnClickListener(this);
            this.setOnLongClickListener(this);
        }
        // The name "zenrinex" must match the window.zenrinex object that the script in
        // syncScrollPosition calls.
        addJavascriptInterface(new ScrollJsInterface(), "zenrinex");
    }

    @Override
    public void onClick(View v) {
        // The result is kept in hitTestResult so getHitImageUrl can return the image URL of the
        // latest click or long press.
        hitTestResult = getHitTestResult();
        if (isImageHit(hitTestResult)) {
            if (eventListener != null) {
                eventListener.onHitClick(this, hitTestResult.getExtra());
            }
        }

    }

    @Override
    public boolean onLongClick(View v) {
        hitTestResult = getHitTestResult();
        if (isImageHit(hitTestResult)) {
            if (eventListener != null) {
                eventListener.onHitLongClick(this, hitTestResult.getExtra());
            }
        }
        // True is returned even when no image was hit, so every long press counts as handled.
        return true;
    }

    public void setOnEventListener(OnEventListener listener) {
        eventListener = listener;
    }

    public void setProgressBar(ProgressBar progressBar) {
        chromeClient.setProgressBar2(progressBar);
    }

    public void setHyperlinkEnabled(boolean isEnabled) {
        hyperlinkEnabled = isEnabled;
    }

    public void setOverrideUrlLoadingEnabled(boolean enabled) {
        this.overrideUrlLoadingEnabled = enabled;
    }

    /**
     * Returns true when the WebView must not navigate by itself. With links disabled every URL is
     * dropped. With both flags on, URLs are loaded into this view, except geo:, tel: and mailto:,
     * which are dropped. With overriding off, false hands the URL back to the WebView.
     */
    public boolean shouldLoadUrl(String url) {
        if (hyperlinkEnabled) {
            if (overrideUrlLoadingEnabled) {
                if (!url.startsWith(GEO_SCHEME) && !url.startsWith(TEL_SCHEME) && !url.startsWith(MAILTO_SCHEME)) {
                    RichWebView.this.loadUrl(url);
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public void loadHtml(String html) {
        this.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    public String getHitImageUrl() {
        if (isImageHit(this.hitTestResult)) {
            return this.hitTestResult.getExtra();
        } else {
            return null;
        }
    }

    public void applyWebViewFix() {
        WebViewCache.setupWebView(this, getContext());
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings() {
        WebSettings set = getSettings();
        if (set != null) {
            int dp = ScreenUtils.getDensityInt(getContext());
            // The dp > 0 check avoids dividing by zero; for example, a 48 px dimension with a
            // value of 3 from getDensityInt gives a default font size of 16.
            if (dp > 0) {
                set.setDefaultFontSize(getResources().getDimensionPixelSize(R.dimen.sky_web_text_size) / dp);
            }
            set.setDefaultTextEncodingName("UTF-8");
            set.setJavaScriptEnabled(true);
        }
    }

    private boolean isImageHit(final WebView.HitTestResult target) {
        if (target != null) {
            int type = hitTestResult.getType();
            return type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE || type == HitTestResult.SRC_IMAGE_ANCHOR_TYPE;
        }
        return false;
    }

    public interface OnEventListener {
        void onHitClick(RichWebView view, String url);

        void onHitLongClick(RichWebView view, String url);
    }

    public static class ProgressChromeClient extends WebChromeClient {
        private ProgressBar progressBar = null;

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            if (progressBar != null) {
                progressBar.setProgress(progress);
                // WebView reports progress from 0 to 100, so the bar hides only if its max is 100
                // and the page reaches it.
                if (progress == progressBar.getMax()) {
                    progressBar.setVisibility(GONE);
                } else {
                    progressBar.setVisibility(VISIBLE);
                }
            }
        }

        public void setProgressBar2(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

    }

    public static class LinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String targetUrl) {
            RichWebView rwv = (RichWebView) view;
            if (rwv != null) {
                if (rwv.shouldLoadUrl(targetUrl)) {
                    return true;
                }
            }
            // Reached when shouldLoadUrl returned false; the default WebViewClient result then
            // lets the WebView load the URL.
            return super.shouldOverrideUrlLoading(view, targetUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    private class ScrollJsInterface {
        @JavascriptInterface
        // 在js中调用window.zenrinex.run()，会触发此方法
        public void run(String top, String top2) {
            try {
                float t = Float.parseFloat(top);
                float t2 = Float.parseFloat(top2);
                // Both offsets must be exactly zero; if either string fails to parse, atTop keeps
                // its previous value.
                atTop = t == 0 && t2 == 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void syncScrollPosition() {
        // The second value is the scrollTop of the element with id vux_view_box_body, or 0 when
        // the page has no such element, so such pages depend on the body offset alone.
        String javascript = "javascript:window.zenrinex.run(document.body.scrollTop,document.getElementById(\"vux_view_box_body\")==null?0:document.getElementById(\"vux_view_box_body\").scrollTop)";
        this.loadUrl(javascript);
    }
}
