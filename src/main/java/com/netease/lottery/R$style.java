/*
 * Android style and theme resource identifiers, one public int constant per named style, used
 * wherever a style or theme id is required. As compile-time constants, their values are copied
 * into reading classes when those are built.
 */
package com.netease.lottery;

public final class R$style {
  public static final int AlertDialog = 2132017152;
  public static final int Anim = 2132017155;
  public static final int AnimTheme = 2132017156;
  public static final int AppTheme = 2132017167;
  public static final int AppThemeBase = 2132017170;
  /**
   * Fields are listed by name, not by value. AppTheme_AppWidgetContainer is 2132017168, below the
   * 2132017170 of AppThemeBase listed above it, so the order here says nothing about numeric
   * order.
   */
  public static final int AppTheme_AppWidgetContainer = 2132017168;
  public static final int AppTheme_AppWidgetContainerParent = 2132017169;
  public static final int AutoSpinnerStyle = 2132017173;
  public static final int CustomRadioBtn = 2132017456;
  public static final int MainTheme = 2132017485;
  public static final int MyDialog = 2132017506;
  public static final int MyDialogA = 2132017507;
  public static final int NewGifTheme = 2132017508;
  public static final int NormalDialog = 2132017509;
  public static final int Scheme_Ai = 2132017607;
  public static final int Scheme_Normal = 2132017608;
  public static final int SpinnerStyle = 2132017663;
  public static final int TabLayout_Text = 2132017665;
  public static final int Widget_RelotteryAndroid_AppWidget_Container = 2132018396;
  public static final int bottom_menu_animation = 2132018399;
  public static final int checkbox_free_dialog = 2132018400;
  public static final int checkbox_login = 2132018401;
  public static final int checkbox_pay = 2132018402;
  public static final int checkbox_style_red = 2132018403;
  public static final int macau_bigstar_rating_bar = 2132018404;
  public static final int macau_star_rating_bar = 2132018405;
  public static final int mypopwindow_anim_style = 2132018406;
  public static final int negativeBtnStyle = 2132018407;
  public static final int positiveBtnStyle = 2132018408;
  public static final int theme_transparent = 2132018409;
  public static final int tv_tips_background = 2132018410;
  public static final int viewPagerDialog = 2132018411;

  /**
   * The private constructor keeps this holder of static ids from being instantiated.
   */
  private R$style() {
  }
}
