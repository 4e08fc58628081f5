// Stand-in for MVPArms (me.jessyan:arms) Cache: a small key/value store handed out by Cache.Factory.
package com.jess.arms.integration.cache;

public interface Cache<K, V> {
    interface Factory {
        Cache build(CacheType type);
    }

    int size();

    V get(K key);

    V put(K key, V value);

    V remove(K key);

    boolean containsKey(K key);

    void clear();
}
