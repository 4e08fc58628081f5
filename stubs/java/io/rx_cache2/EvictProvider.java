// Stand-in for RxCache (io.rx_cache2) EvictProvider: when true, drops every entry of the provider before loading.
package io.rx_cache2;

public class EvictProvider {
    private final boolean evict;

    public EvictProvider(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
