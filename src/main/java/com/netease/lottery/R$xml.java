/*
 * Identifiers of XML resources, one int constant per named file, for APIs taking an XML resource
 * id.
 */
package com.netease.lottery;

public final class R$xml {
  public static final int file_paths = 2132148224;
  public static final int network_security_config = 2132148226;
  public static final int one_match_app_widget_info = 2132148227;
  public static final int three_matches_app_widget_info = 2132148229;

  private R$xml() {
  }
}
