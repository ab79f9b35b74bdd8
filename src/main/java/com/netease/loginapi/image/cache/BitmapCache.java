package com.netease.loginapi.image.cache;

import java.util.Collection;

/** A keyed store of cached images. put returns true when the key was new. */
public interface BitmapCache<K, V> {
	long cacheSize();

	void clear();

	int count();

	V get(Object key);

	Collection<K> keys();

	boolean put(K key, V value);

	V remove(Object key);
}
