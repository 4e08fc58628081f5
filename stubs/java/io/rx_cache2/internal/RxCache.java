// Stand-in for RxCache (io.rx_cache2) RxCache: implements a provider interface, caching in memory what its source emits.
package io.rx_cache2.internal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.Reply;
import io.rx_cache2.Source;

/**
 * Each provider method takes the source Observable, optionally a DynamicKey and an EvictProvider.
 * The source is always asked; what it emits is kept under method name + key and used when the
 * source fails. An evicting EvictProvider drops the method's entries (EvictDynamicKey: only the
 * key's) first. Methods returning Observable&lt;Reply&lt;T&gt;&gt; wrap each item in a Reply.
 */
public final class RxCache {
    /**
     * Entries live only in memory, keyed by method name then dynamic key; RxCache itself also
     * persists them to disk.
     */
    private final Map<String, Map<Object, Object>> mEntries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return call(method, args);
            }
        });
    }

    public void evictAll() {
        mEntries.clear();
    }

    private Observable<Object> call(Method method, Object[] args) {
        Observable<Object> source = null;
        Object key = "";
        EvictProvider evictProvider = null;
        for (Object arg : args) {
            if (arg instanceof Observable && source == null) {
                source = castObservable(arg);
            } else if (arg instanceof DynamicKey) {
                key = ((DynamicKey) arg).getDynamicKey();
            } else if (arg instanceof EvictProvider) {
                evictProvider = (EvictProvider) arg;
            }
        }
        if (source == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable argument");
        }
        final Map<Object, Object> entries = mEntries.computeIfAbsent(method.getName(), name -> new ConcurrentHashMap<>());
        final Object entryKey = key;
        if (evictProvider != null && evictProvider.evict()) {
            if (evictProvider instanceof EvictDynamicKey) {
                entries.remove(entryKey);
            } else {
                entries.clear();
            }
        }
        final boolean reply = returnsReply(method);
        // This stub subscribes to the source on every call and falls back to the kept item only on
        // error, whereas RxCache answers from an unevicted, unexpired entry without subscribing to
        // the loader.
        return source
                .map(item -> {
                    entries.put(entryKey, item);
                    return reply ? new Reply<>(item, Source.CLOUD, false) : item;
                })
                .onErrorResumeNext((Throwable error) -> {
                    Object cached = entries.get(entryKey);
                    if (cached == null) {
                        return Observable.error(error);
                    }
                    return Observable.just(reply ? new Reply<>(cached, Source.MEMORY, false) : cached);
                });
    }

    @SuppressWarnings("unchecked")
    private static Observable<Object> castObservable(Object observable) {
        return (Observable<Object>) observable;
    }

    private static boolean returnsReply(Method method) {
        Type type = method.getGenericReturnType();
        if (type instanceof ParameterizedType) {
            Type item = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (item instanceof ParameterizedType) {
                return ((ParameterizedType) item).getRawType() == Reply.class;
            }
            return item == Reply.class;
        }
        return false;
    }
}
