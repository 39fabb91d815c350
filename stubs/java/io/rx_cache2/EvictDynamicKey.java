// Stand-in for RxCache's EvictDynamicKey (io.rx_cache2): evicts the entry of the DynamicKey passed with it.
package io.rx_cache2;

public class EvictDynamicKey extends EvictProvider {
    public EvictDynamicKey(boolean evict) {
        super(evict);
    }
}
