// Stand-in for MVPArms (me.jessyan:arms) RepositoryManager: caches one Retrofit / RxCache service per interface.
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {
    private final Application mApplication;
    private final Retrofit mRetrofit;
    private final RxCache mRxCache;
    private final Cache<String, Object> mRetrofitServiceCache;
    private final Cache<String, Object> mCacheServiceCache;

    @SuppressWarnings("unchecked")
    public RepositoryManager(Application application, Retrofit retrofit, RxCache rxCache, Cache.Factory cacheFactory) {
        this.mApplication = application;
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
        this.mRetrofitServiceCache = cacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE);
        this.mCacheServiceCache = cacheFactory.build(CacheType.CACHE_SERVICE_CACHE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            retrofitService = mRetrofit.create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainCacheService(Class<T> cache) {
        T cacheService = (T) mCacheServiceCache.get(cache.getCanonicalName());
        if (cacheService == null) {
            cacheService = mRxCache.using(cache);
            mCacheServiceCache.put(cache.getCanonicalName(), cacheService);
        }
        return cacheService;
    }

    @Override
    public void clearAllCache() {
        mRxCache.evictAll();
    }

    @Override
    public Context getContext() {
        return mApplication;
    }
}
