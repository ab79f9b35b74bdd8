/*
 * Picks how string values are read for a package. The Modern reader is used only when a decoded
 * plugin string is present and the device runs API 26 or later; otherwise the Legacy reader is
 * used. Any decode failure yields null and so selects the Legacy reader.
 */
package app.security;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.config.ResourceReader;

import java.io.UnsupportedEncodingException;

public class ReaderStrategy {
  private final ResourceReader reader;

  public ReaderStrategy(Context context, String packageName) {
    final String plugin = this.readDecryptedPlugin(context, packageName);
    if (TextUtils.isEmpty(plugin) || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      this.reader = new LegacyResourceReader(context, packageName);
    } else {
      this.reader = new ModernResourceReader(context, packageName);
    }
  }

  private String readDecryptedPlugin(Context context, String packageName) {
    final String encoded = ResourcesUtils.getHashedStringResource(context, packageName,
        "agc_plugin_", "crypto");
    if (encoded != null) {
      try {
        byte[] bytes = ByteCodec.decode(encoded);
        return new String(bytes, "utf-8");
      } catch (UnsupportedEncodingException | IllegalArgumentException e) {
        Log.e("ReaderStrategy", "UnsupportedEncodingException" + e.getMessage());
      }
    }

    return null;
  }

  /**
   * The reader chosen in the constructor stays fixed for the life of this object.
   */
  public String lookup(String key, String defaultValue) {
    return this.reader.read(key, defaultValue);
  }
}
