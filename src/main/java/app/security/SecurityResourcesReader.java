/*
 * StringLookup that reads through a ReaderStrategy and caches non-null results in a
 * ConcurrentHashMap.
 */
package app.security;

import android.content.Context;

import app.config.StringLookup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SecurityResourcesReader implements StringLookup {
  private final Map<String, String> cache = new ConcurrentHashMap<>();

  private final ReaderStrategy reader;

  SecurityResourcesReader(Context context, String packageName) {
    reader = new ReaderStrategy(context, packageName);
  }

  /**
   * Null results aren't cached, so the default is returned and the reader is asked again next
   * time. A cached value wins even when a different default is passed.
   */
  @Override
  public String getString(String key, String defaultValue) {
    final String cachedValue = cache.get(key);
    if (cachedValue != null) {
      return cachedValue;
    }

    final String value = reader.lookup(key, defaultValue);
    if (value == null) {
      return defaultValue;
    } else {
      cache.put(key, value);
      return value;
    }
  }

  @Override
  public String toString() {
    return "SecurityResourcesReader{mKey=, encrypt=true}";
  }
}
