/*
 * Holds a single int constant; the private constructor stops instances.
 */
package com.netease.cm.core;

public final class R$id {

  public static final int glide_view_target_tag = 2131362242;

  private R$id() {}
}
