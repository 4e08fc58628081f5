/*
 * Sets up the app's HTTP client and error handling. applyOptions adds two interceptors and an
 * error listener. authorize adds the stored token to requests for the own server and, after a 401,
 * refreshes the token once and repeats the request. redirect then swaps the scheme, host and port
 * when the system property is set. replyCode reads the code in a failed reply's body, and that
 * code decides whether the bind screen opens. injectActivityLifecycle fills in the shared toolbar
 * on every activity start.
 */
package com.zenrinex.whome.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.utils.ArmsUtils;
import com.zenrinex.whome.AppConfig;
import com.zenrinex.whome.R;
import com.zenrinex.whome.db.AccountDao;
import com.zenrinex.whome.db.bean.AccountBean;
import com.zenrinex.whome.mvp.model.endpoints.ApiUrls;
import com.zenrinex.whome.mvp.model.endpoints.api.MainApi;
import com.zenrinex.whome.mvp.model.entity.TokenInfo;
import com.zenrinex.whome.mvp.ui.activity.BindThirdActivity;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.HttpException;
import timber.log.Timber;

/**
 * The app's MVPArms configuration: base URL, the Authorization header with the 401 token refresh,
 * the error listener (a reply with the continue code opens the bind screen) and the shared toolbar.
 * When the system property whome.baseUrl is set, every request goes to that host, keeping its path
 * and query.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // authorize is added before redirect and OkHttp runs application interceptors in the order
        // they were added. authorize therefore compares the host of the request before redirect
        // rewrites it.
        builder.baseurl(AppConfig.baseUrl)
                .addInterceptor(chain -> authorize(context, chain))
                .addInterceptor(GlobalConfiguration::redirect)
                .responseErrorListener((ctx, t) -> {
                    Timber.w(t, "request failed");
                    if (replyCode(t) == ApiUrls.continueCode) {
                        // A third-party account that no member holds: binding a phone continues the sign-in.
                        ctx.startActivity(new Intent(ctx, BindThirdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        // Some exceptions carry no message, so their toString is shown instead of
                        // a blank toast.
                        ArmsUtils.makeText(ctx, t.getMessage() == null ? t.toString() : t.getMessage());
                    }
                });
    }

    /** The "code" of a refused reply's JSON body, or -1. */
    private static int replyCode(Throwable t) {
        if (!(t instanceof HttpException) || ((HttpException) t).response().errorBody() == null) {
            return -1;
        }
        try {
            // Reads the error body's stream to its end, so this read consumes it. A body with no
            // "code" field, or one that is not JSON, yields -1, which never opens the bind screen
            // unless continueCode is itself -1.
            return new JSONObject(((HttpException) t).response().errorBody().string()).optInt("code", -1);
        } catch (IOException | JSONException e) {
            return -1;
        }
    }

    private static Response redirect(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String baseUrl = System.getProperty("whome.baseUrl");
        if (baseUrl != null && !baseUrl.isEmpty()) {
            HttpUrl target = HttpUrl.get(baseUrl);
            // Only the scheme, host and port change. For example, a request path /api/x?y=1 is
            // kept as it is on the new host.
            request = request.newBuilder().url(request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
        }
        return chain.proceed(request);
    }

    /**
     * Own-server requests without their own Authorization header get the stored token; a 401
     * refreshes it once through MainApi.refreshToken and repeats the request.
     */
    private static Response authorize(Context context, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Requests that already carry a token, and any host other than the base URL's, pass
        // through untouched.
        if (request.header("Authorization") != null
                || !request.url().host().equals(HttpUrl.get(AppConfig.baseUrl).host())) {
            return chain.proceed(request);
        }
        AccountDao dao = new AccountDao(context);
        AccountBean bean = dao.getBean();
        Response response = chain.proceed(withToken(request, bean));
        // Only a 401 with a stored refresh token is retried. Any other status, or no refresh
        // token, returns the first response unchanged.
        if (response.code() != ApiUrls.unauthorizedCode || bean.getRefreshToken() == null) {
            return response;
        }
        Call<TokenInfo> call = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(MainApi.class).refreshToken(ApiUrls.refreshTokenGrantType, bean.getRefreshToken());
        retrofit2.Response<TokenInfo> refreshed;
        try {
            // The refresh runs synchronously on this interceptor's thread, through the same
            // Retrofit service, so it also passes through these interceptors.
            refreshed = call.execute();
        } catch (IOException e) {
            // The 401 response is closed before the error is rethrown, so its connection is not
            // leaked.
            response.close();
            throw e;
        }
        TokenInfo tokenInfo = refreshed.body();
        if (tokenInfo == null || !tokenInfo.isSuccess()) {
            // A failed or empty refresh hands back the original 401, still open, to the caller.
            return response;
        }
        // The old response is closed before the chain proceeds again. The new tokens are saved
        // before the retry, so later requests use them too.
        response.close();
        bean.setToken(tokenInfo.getAccess_token());
        bean.setRefreshToken(tokenInfo.getRefresh_token());
        bean.setTokenType(tokenInfo.getToken_type());
        dao.updateBean(bean);
        // The retried response is returned as is; a second 401 does not trigger another refresh.
        return chain.proceed(withToken(request, bean));
    }

    private static Request withToken(Request request, AccountBean bean) {
        if (bean.getToken() == null) {
            return request;
        }
        // The header value is the token type, a space and the token, for example "Bearer abc".
        // Without a token the request is sent with no header.
        return request.newBuilder().header("Authorization", bean.getTokenType() + " " + bean.getToken()).build();
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    /**
     * Screens with the shared toolbar get its title from the activity's title when they set none,
     * and its left button goes back.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // This runs on every start. The title is filled only while it is empty and the
                // back action only while the button has none, so values the screen set itself are
                // kept.
                TextView title = activity.findViewById(R.id.toolbar_title);
                if (title != null && title.getText().length() == 0) {
                    title.setText(activity.getTitle());
                }
                View back = activity.findViewById(R.id.iv_toolbar_left_btn);
                if (back != null && !back.hasOnClickListeners()) {
                    back.setOnClickListener(v -> activity.onBackPressed());
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
