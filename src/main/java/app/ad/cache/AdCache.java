/*
 * Key-value store contract for cached data, keyed by string.
 */
package app.ad.cache;

public interface AdCache<D> {

    void put(String key, D data);

    D get(String key);

    void remove(String key);
}
