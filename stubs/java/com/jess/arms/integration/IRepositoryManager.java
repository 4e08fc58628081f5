// Stand-in for MVPArms (me.jessyan:arms) IRepositoryManager: hands out the Retrofit and RxCache services.
package com.jess.arms.integration;

import android.content.Context;

public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);

    <T> T obtainCacheService(Class<T> cache);

    void clearAllCache();

    Context getContext();
}
