package com.netease.loginapi.image.cache.disc;

/** Maps cached images to their local paths; a LocalCacheConfig names its default one. */
public interface LocalPathTranslator {
}
