/*
 * Looks up string resources by name at runtime, including names built from a prefix plus the
 * hex-encoded SHA-256 of a seed string.
 */
package app.security;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ResourcesUtils {

  /**
   * Returns null for an empty name, for a name getIdentifier can't resolve (id 0), or when the
   * resource can't be read, so callers only need a null check.
   */
  private static String getStringByName(Context context, String packageName, String name) {
    if (TextUtils.isEmpty(name)) {
      return null;
    } else {
      final int id = context.getResources().getIdentifier(name, "string", packageName);
      if (id == 0) {
        return null;
      } else {
        try {
          return context.getResources().getString(id);
        } catch (Resources.NotFoundException e) {
          return null;
        }
      }
    }
  }

  /**
   * The resource name is prefix followed by encodeHex of the SHA-256 over the UTF-8 bytes of
   * hashFrom. A null hashFrom throws NullPointerException, which isn't caught here.
   */
  public static String getHashedStringResource(Context context, String packageName,
      String prefix, String hashFrom) {
    try {
      return getStringByName(context, packageName, prefix + ByteCodec.encodeHex(sha256(hashFrom.getBytes("utf-8"))));
    } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
      Log.e("ResourcesUtils", "getResources exception:" + e.getMessage());
      return null;
    }
  }

  public static byte[] sha256(byte[] bytes) throws NoSuchAlgorithmException {
    return MessageDigest.getInstance("SHA-256").digest(bytes);
  }
}
