// Stand-in for MVPArms (me.jessyan:arms) DaggerAppComponent: hand-written, builds the framework objects from GlobalConfigModule.
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;

import java.io.File;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
    private final Application application;
    private final AppManager appManager;
    private final Gson gson;
    private final File cacheFile;
    private final Cache.Factory cacheFactory;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;
    private final IRepositoryManager repositoryManager;

    public DaggerAppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.appManager = AppManager.getAppManager();
        appManager.init(application);
        this.gson = new GsonBuilder().create();
        this.cacheFile = config.provideCacheFile(application);
        // This factory ignores any cache factory given through GlobalConfigModule and sizes each
        // LruCache by CacheType.maxSize; in MVPArms the factory comes from GlobalConfigModule, so
        // an app can supply its own.
        this.cacheFactory = new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                return new LruCache(type.maxSize);
            }
        };
        this.rxErrorHandler = RxErrorHandler.builder()
                .with(application)
                .responseErrorListener(config.provideResponseErrorListener())
                .build();
        this.imageLoader = new ImageLoader();

        // Only the interceptors from GlobalConfigModule go into this client; MVPArms' ClientModule
        // also sets timeouts, adds its own request interceptor and applies any OkHttp and Retrofit
        // configuration given through GlobalConfigModule.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        for (Interceptor interceptor : config.provideInterceptors()) {
            clientBuilder.addInterceptor(interceptor);
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(config.provideBaseUrl())
                .client(clientBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
        this.repositoryManager = new RepositoryManager(application, retrofit, new RxCache(), cacheFactory);
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public AppManager appManager() {
        return appManager;
    }

    @Override
    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    @Override
    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    @Override
    public ImageLoader imageLoader() {
        return imageLoader;
    }

    @Override
    public Gson gson() {
        return gson;
    }

    @Override
    public File cacheFile() {
        return cacheFile;
    }

    @Override
    public Cache.Factory cacheFactory() {
        return cacheFactory;
    }
}
