/*
 * Holds a single int constant; the private constructor stops instances.
 */
package com.netease.cm.core;

public final class R$string {

  public static final int app_name = 2131951651;

  private R$string() {}
}
