// Stand-in for MVPArms (me.jessyan:arms) CacheType: which framework cache is built, with its maximum entry count.
package com.jess.arms.integration.cache;

public enum CacheType {
    RETROFIT_SERVICE_CACHE(150),
    CACHE_SERVICE_CACHE(150),
    ACTIVITY_CACHE(80),
    FRAGMENT_CACHE(80);

    public final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }
}
