package com.netease.lottery;

/**
 * Describes custom view attributes for Android TypedArray lookups, in pairs. Each int[] lists the
 * attribute ids a view reads, and each int constant named Array_attribute gives the position of
 * that attribute inside its array. A view passes the array to obtainStyledAttributes and then
 * reads values with the matching index, for example
 * getDimension(R$styleable.AppWidgetAttrs_appWidgetRadius, fallback). The index constants are
 * inlined into callers as compile-time constants, while the arrays are static fields read at run
 * time.
 */
public final class R$styleable {
  /**
   * Index 0 of the one-entry AlignTextView array. Every group here with a single attribute uses
   * index 0.
   */
  public static final int AlignTextView_alignOnlyOneLine = 0;

  public static final int[] AlignTextView = { 0x7f040040 };
  public static final int AppWidgetAttrs_appWidgetInnerRadius = 0;
  public static final int AppWidgetAttrs_appWidgetPadding = 1;
  public static final int AppWidgetAttrs_appWidgetRadius = 2;

  /**
   * Worked example: AppWidgetAttrs_appWidgetRadius is 2, which selects 0x7f040051, the third
   * entry. Indexes run from 0 to the array length minus 1, so a new entry needs its own index
   * while the existing ones stay aligned with their positions.
   */
  public static final int[] AppWidgetAttrs = { 0x7f04004f, 0x7f040050, 0x7f040051 };
  public static final int AwesomeRadioButton_awesome_text = 0;

  public static final int[] AwesomeRadioButton = { 0x7f040063 };
  public static final int CountDownView_countdownview_item_background = 0;
  public static final int CountDownView_countdownview_item_dot_background = 1;
  public static final int CountDownView_countdownview_item_text_size = 2;
  public static final int CountDownView_countdownview_item_width = 3;

  public static final int[] CountDownView = { 0x7f04017d, 0x7f04017e, 0x7f04017f, 0x7f040180 };
  public static final int DotIndicatorView_dot_color = 0;
  public static final int DotIndicatorView_dot_padding = 1;
  public static final int DotIndicatorView_dot_radius = 2;
  public static final int DotIndicatorView_dot_selected_radius = 3;

  /**
   * Each array lists its ids in ascending order, and the indexes above follow that order.
   * Reordering an array without renumbering its constants makes views read the wrong attribute.
   */
  public static final int[] DotIndicatorView = { 0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf };
  public static final int EmojiBoard_deleteIcon = 0;
  public static final int EmojiBoard_emojiIndicator = 1;
  public static final int EmojiBoard_emojiIndicatorHover = 2;

  public static final int[] EmojiBoard = { 0x7f0401a9, 0x7f0401e1, 0x7f0401e2 };
  public static final int Emojicon_emojiconAlignment = 0;
  public static final int Emojicon_emojiconSize = 1;
  public static final int Emojicon_emojiconTextLength = 2;
  public static final int Emojicon_emojiconTextStart = 3;
  public static final int Emojicon_emojiconUseSystemDefault = 4;

  public static final int[] Emojicon = { 0x7f0401e3, 0x7f0401e4, 0x7f0401e5, 0x7f0401e6, 0x7f0401e7 };
  public static final int GridRadioGroup_horizontalSpacing = 0;
  public static final int GridRadioGroup_numColumns = 1;
  public static final int GridRadioGroup_verticalSpacing = 2;

  public static final int[] GridRadioGroup = { 0x7f040276, 0x7f0403e7, 0x7f0407de };
  public static final int HCCircleImageView_civ_border_color = 0;
  public static final int HCCircleImageView_civ_border_overlay = 1;
  public static final int HCCircleImageView_civ_border_width = 2;
  public static final int HCCircleImageView_civ_circle_background_color = 3;

  /**
   * Indexes 0 to 3 map to 0x7f040108 through 0x7f04010b in order; for example,
   * HCCircleImageView_civ_border_width = 2 reads 0x7f04010a.
   */
  public static final int[] HCCircleImageView = { 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b };
  public static final int IndexBar_indexBarPressBackground = 0;
  public static final int IndexBar_indexBarTextSize = 1;

  public static final int[] IndexBar = { 0x7f04028c, 0x7f04028d };
  public static final int RedAndBlueLayout_n_blue_background = 0;
  public static final int RedAndBlueLayout_n_blue_string = 1;
  public static final int RedAndBlueLayout_n_blue_text_color = 2;
  public static final int RedAndBlueLayout_n_item_column_counts = 3;
  public static final int RedAndBlueLayout_n_item_padding = 4;
  public static final int RedAndBlueLayout_n_item_text_size = 5;
  public static final int RedAndBlueLayout_n_red_background = 6;
  public static final int RedAndBlueLayout_n_red_string = 7;
  public static final int RedAndBlueLayout_n_red_text_color = 8;
  public static final int RedAndBlueLayout_n_spacing = 9;

  /**
   * The largest group: ten ids matched by indexes 0 through 9, so RedAndBlueLayout_n_spacing = 9
   * reads 0x7f0403d8, the last entry.
   */
  public static final int[] RedAndBlueLayout = { 0x7f0403cf, 0x7f0403d0, 0x7f0403d1, 0x7f0403d2, 0x7f0403d3, 0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8 };
  public static final int RedTipTextView_redTipsVisibility = 0;

  public static final int[] RedTipTextView = { 0x7f0405e0 };
  public static final int RoundImageView_radius = 0;
  public static final int RoundImageView_type = 1;

  public static final int[] RoundImageView = { 0x7f0405d6, 0x7f0407d4 };
  public static final int RulerPopSeekBar_img = 0;
  public static final int RulerPopSeekBar_textcolor = 1;
  public static final int RulerPopSeekBar_textsize = 2;

  public static final int[] RulerPopSeekBar = { 0x7f040288, 0x7f040757, 0x7f040758 };
  public static final int SegmentedGroup_sc_border_unchecked_color = 0;
  public static final int SegmentedGroup_sc_border_width = 1;
  public static final int SegmentedGroup_sc_checked_text_color = 2;
  public static final int SegmentedGroup_sc_corner_radius = 3;
  public static final int SegmentedGroup_sc_tint_color = 4;
  public static final int SegmentedGroup_sc_unchecked_tint_color = 5;

  public static final int[] SegmentedGroup = { 0x7f0405fd, 0x7f0405fe, 0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602 };
  public static final int TwinklingRefreshLayout_tr_bottomView = 0;
  public static final int TwinklingRefreshLayout_tr_bottom_height = 1;
  public static final int TwinklingRefreshLayout_tr_enable_loadmore = 2;
  public static final int TwinklingRefreshLayout_tr_head_height = 3;
  public static final int TwinklingRefreshLayout_tr_headerView = 4;
  public static final int TwinklingRefreshLayout_tr_overscroll_height = 5;
  public static final int TwinklingRefreshLayout_tr_pureScrollMode_on = 6;
  public static final int TwinklingRefreshLayout_tr_show_overlay_refreshview = 7;
  public static final int TwinklingRefreshLayout_tr_wave_height = 8;

  /**
   * Nine ids for indexes 0 to 8. TwinklingRefreshLayout_tr_wave_height = 8 is the last valid
   * position, and any index of 9 or more would fall outside the array.
   */
  public static final int[] TwinklingRefreshLayout = { 0x7f0407b5, 0x7f0407b6, 0x7f0407b7, 0x7f0407b8, 0x7f0407b9, 0x7f0407ba, 0x7f0407bb, 0x7f0407bc, 0x7f0407bd };
  /**
   * Group names here start in lower case, but bubble and the two groups after it follow the same
   * array-plus-index pattern as the rest.
   */
  public static final int bubble_bcornerRadius = 0;
  public static final int bubble_bhalfBaseOfLeg = 1;
  public static final int bubble_bpadding = 2;
  public static final int bubble_bshadowColor = 3;
  public static final int bubble_bstrokeWidth = 4;

  public static final int[] bubble = { 0x7f04008f, 0x7f04009c, 0x7f0400b5, 0x7f0400b7, 0x7f0400b8 };
  public static final int maxHeight_RecyclerView_maxHeight = 0;

  public static final int[] maxHeight_RecyclerView = { 0x7f040383 };
  public static final int recycler_swipe_SwipeMenuLayout_contentViewId = 0;
  public static final int recycler_swipe_SwipeMenuLayout_leftViewId = 1;
  public static final int recycler_swipe_SwipeMenuLayout_rightViewId = 2;

  /**
   * recycler_swipe_SwipeMenuLayout_rightViewId = 2 picks 0x7f0405e9, the last of three entries.
   */
  public static final int[] recycler_swipe_SwipeMenuLayout = { 0x7f04016c, 0x7f040315, 0x7f0405e9 };

  /**
   * The private constructor leaves the class as a holder of static fields only.
   */
  private R$styleable() {
  }
}
