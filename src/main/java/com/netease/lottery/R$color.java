/*
 * Holds a fixed table of int handles, one per color name, as public static final fields of a class
 * that cannot be instantiated or subclassed. Callers only read the fields by name, so there is no
 * shared mutable state and no call order to keep. Each value is a constant expression, so the Java
 * compiler copies it into every class that refers to it, and can use it as a switch case label. If
 * a value here changes, classes compiled against the old value keep using it until they are
 * rebuilt. Every value begins with 0x7f06, and the low 16 bits rise strictly from each field to
 * the next.
 */
package com.netease.lottery;

/**
 * Declared final with a private constructor, so the fields can only be reached statically, as in
 * R$color.text1. No field can be reassigned, because each is final.
 */
public final class R$color {
    /**
     * This name starts with a letter, so it needs no leading underscore. Names such as 000000
     * would begin with a digit, which a Java identifier cannot do. It sorts first in this hex-like
     * group because 'F' (0x46) comes before '_' (0x5F), and it holds the lowest value, low half
     * 0x0000.
     */
    public static final int FF9600 = 0x7f060000;
    /**
     * From here to _ffffff the low halves step by exactly one with no gaps. That covers 66 fields,
     * from 0x0000 to 0x0041, counting FF9600 above.
     */
    public static final int _000000 = 0x7f060001;
    public static final int _0D666666 = 0x7f060002;
    public static final int _0Dff2222 = 0x7f060003;
    public static final int _333333 = 0x7f060004;
    public static final int _4A4A4A = 0x7f060005;
    public static final int _4D78B9FF = 0x7f060006;
    public static final int _55FF2222 = 0x7f060007;
    public static final int _575E8B = 0x7f060008;
    public static final int _66000000 = 0x7f060009;
    public static final int _666666 = 0x7f06000a;
    public static final int _66FFFFFF = 0x7f06000b;
    public static final int _78B9FF = 0x7f06000c;
    public static final int _803C3C43 = 0x7f06000d;
    public static final int _80FFFFFF = 0x7f06000e;
    public static final int _888888 = 0x7f06000f;
    public static final int _99000000 = 0x7f060010;
    public static final int _993A4153 = 0x7f060011;
    public static final int _99726046 = 0x7f060012;
    public static final int _999999 = 0x7f060013;
    public static final int _A0EBEBEB = 0x7f060014;
    public static final int _A5333333 = 0x7f060015;
    public static final int _B3000000 = 0x7f060016;
    public static final int _B33C3C43 = 0x7f060017;
    public static final int _BBBBBB = 0x7f060018;
    public static final int _C19454 = 0x7f060019;
    public static final int _CC000000 = 0x7f06001a;
    public static final int _CC3C3C43 = 0x7f06001b;
    public static final int _CCFFFFFF = 0x7f06001c;
    public static final int _D2D2D2 = 0x7f06001d;
    /**
     * _D9000000 (low half 0x001e) and _d9000000 further down (0x003e) are two separate fields,
     * because Java identifiers are case-sensitive. Using one never yields the other's value.
     */
    public static final int _D9000000 = 0x7f06001e;
    public static final int _EDC58A = 0x7f06001f;
    public static final int _F3F5F7 = 0x7f060020;
    public static final int _F5F5F5 = 0x7f060021;
    public static final int _F6F7F8 = 0x7f060022;
    /**
     * _FF333333 (0x0023) and _333333 (0x0004) are distinct handles with different values. Code
     * must name exactly the field it means.
     */
    public static final int _FF333333 = 0x7f060023;
    public static final int _FF3A4153 = 0x7f060024;
    public static final int _FF498DFE = 0x7f060025;
    public static final int _FF4F64FF = 0x7f060026;
    public static final int _FF574937 = 0x7f060027;
    public static final int _FF575E8B = 0x7f060028;
    public static final int _FF5A4A42 = 0x7f060029;
    public static final int _FF65AFFF = 0x7f06002a;
    public static final int _FF6618 = 0x7f06002b;
    public static final int _FF6E25 = 0x7f06002c;
    public static final int _FF885A5A = 0x7f06002d;
    public static final int _FF888888 = 0x7f06002e;
    public static final int _FF9330 = 0x7f06002f;
    public static final int _FF999999 = 0x7f060030;
    public static final int _FFA0A0A0 = 0x7f060031;
    public static final int _FFAAAAAA = 0x7f060032;
    public static final int _FFD12C1D = 0x7f060033;
    public static final int _FFD1D1D2 = 0x7f060034;
    public static final int _FFDDDDDD = 0x7f060035;
    public static final int _FFE5E5E5 = 0x7f060036;
    public static final int _FFEFD699 = 0x7f060037;
    public static final int _FFF5F8FF = 0x7f060038;
    public static final int _FFF9F2 = 0x7f060039;
    public static final int _FFFB9A00 = 0x7f06003a;
    public static final int _FFFCF0DE = 0x7f06003b;
    public static final int _FFFE4144 = 0x7f06003c;
    public static final int _FFFE820D = 0x7f06003d;
    /**
     * The lowercase names come after every uppercase one in this group because 'd' (0x64) sorts
     * after 'F' (0x46). That is why _d9000000 follows _FFFE820D and gets a higher low half.
     */
    public static final int _d9000000 = 0x7f06003e;
    public static final int _ebebeb = 0x7f06003f;
    public static final int _eeeeee = 0x7f060040;
    public static final int _ffffff = 0x7f060041;
    /**
     * The values jump from 0x0041 to 0x005d here, leaving 27 low halves (0x0042 through 0x005c)
     * that no field in this class uses. Nothing can assume the handles are contiguous or fill a
     * simple array by offset.
     */
    public static final int ai_bg0 = 0x7f06005d;
    public static final int ai_bg1 = 0x7f06005e;
    public static final int ai_bg2 = 0x7f06005f;
    public static final int ai_blue = 0x7f060060;
    public static final int ai_brand = 0x7f060061;
    public static final int ai_brown = 0x7f060062;
    public static final int ai_green = 0x7f060063;
    public static final int ai_grey2 = 0x7f060064;
    public static final int ai_grey_blue1 = 0x7f060065;
    public static final int ai_icon0 = 0x7f060066;
    public static final int ai_icon1 = 0x7f060067;
    public static final int ai_orange = 0x7f060068;
    public static final int ai_red1 = 0x7f060069;
    public static final int ai_red2 = 0x7f06006a;
    public static final int ai_red3 = 0x7f06006b;
    /**
     * The five numbered bg fields take consecutive values 0x006c through 0x0070. Adding 1 to the
     * _1 handle does give the _2 handle here, but that holds only because no other name sorts
     * between them.
     */
    public static final int ai_scheme_ad_vh_bg_1 = 0x7f06006c;
    public static final int ai_scheme_ad_vh_bg_2 = 0x7f06006d;
    public static final int ai_scheme_ad_vh_bg_3 = 0x7f06006e;
    public static final int ai_scheme_ad_vh_bg_4 = 0x7f06006f;
    public static final int ai_scheme_ad_vh_bg_5 = 0x7f060070;
    public static final int ai_scheme_ad_vh_text = 0x7f060071;
    public static final int ai_scheme_match_card_ripple = 0x7f060072;
    public static final int ai_scheme_title_image_tint_end = 0x7f060073;
    public static final int ai_scheme_title_image_tint_start = 0x7f060074;
    public static final int ai_text1 = 0x7f060075;
    public static final int ai_text2 = 0x7f060076;
    public static final int ai_text3 = 0x7f060077;
    public static final int ai_text4 = 0x7f060078;
    public static final int ai_text5 = 0x7f060079;
    public static final int ai_text6 = 0x7f06007a;
    public static final int ai_text7 = 0x7f06007b;
    public static final int ai_text_blue = 0x7f06007c;
    public static final int ai_text_green = 0x7f06007d;
    public static final int ai_text_orange = 0x7f06007e;
    public static final int ai_text_red1 = 0x7f06007f;
    public static final int ai_transverse_line = 0x7f060080;
    public static final int ai_vertical_line = 0x7f060081;
    /**
     * The values skip 0x0082 and 0x0083 after ai_vertical_line (0x0081).
     */
    public static final int animator_color_bg_start = 0x7f060084;
    public static final int animator_color_text_end = 0x7f060085;
    public static final int animator_color_text_start = 0x7f060086;
    public static final int arrow_circle_bg = 0x7f060087;
    public static final int arrow_circle_black = 0x7f060088;
    public static final int arrow_circle_blue = 0x7f060089;
    public static final int arrow_circle_red = 0x7f06008a;
    /**
     * The values skip eight low halves (0x008b through 0x0092) between arrow_circle_red and this
     * field.
     */
    public static final int be_about_ad_vh_bg_1 = 0x7f060093;
    public static final int be_about_ad_vh_bg_2 = 0x7f060094;
    public static final int be_about_ad_vh_bg_3 = 0x7f060095;
    public static final int be_about_ad_vh_bg_4 = 0x7f060096;
    public static final int be_about_ad_vh_more = 0x7f060097;
    public static final int be_about_ad_vh_title = 0x7f060098;
    public static final int be_about_scheme_title_image_tint = 0x7f060099;
    public static final int bet_color_blue = 0x7f06009a;
    public static final int bet_color_green = 0x7f06009b;
    public static final int bet_color_green_dark = 0x7f06009c;
    public static final int bet_color_grey = 0x7f06009d;
    public static final int bet_color_orange = 0x7f06009e;
    public static final int bet_color_red = 0x7f06009f;
    public static final int bet_color_white = 0x7f0600a0;
    public static final int bet_true = 0x7f0600a1;
    public static final int bet_true_1 = 0x7f0600a2;
    public static final int bg0 = 0x7f0600a3;
    public static final int bg_home_bottom_tips_end = 0x7f0600a7;
    public static final int bg_home_bottom_tips_start = 0x7f0600a8;
    public static final int bg_orange = 0x7f0600ab;
    public static final int bg_page_overlay = 0x7f0600ac;
    public static final int bg_yellow = 0x7f0600af;
    public static final int black = 0x7f0600b1;
    public static final int blue = 0x7f0600b2;
    public static final int blue1 = 0x7f0600b3;
    public static final int brown = 0x7f0600ba;
    public static final int brown2 = 0x7f0600bb;
    public static final int btn_bg_gray = 0x7f0600bc;
    public static final int btn_bg_gray_line = 0x7f0600bd;
    public static final int btn_bg_red = 0x7f0600be;
    /**
     * This name starts with a letter, so it has no underscore and sorts with the other 'c' names
     * rather than the hex-like group at the top. Eleven values (0x00bf through 0x00c9) are skipped
     * before it.
     */
    public static final int c6c6c6 = 0x7f0600ca;
    public static final int card_activity_button_bg_false = 0x7f0600cb;
    public static final int card_activity_button_bg_ture = 0x7f0600cc;
    public static final int card_activity_button_text_color = 0x7f0600cd;
    public static final int card_bg1 = 0x7f0600ce;
    public static final int card_bg2 = 0x7f0600cf;
    public static final int card_bg3 = 0x7f0600d0;
    public static final int card_bg4 = 0x7f0600d1;
    public static final int card_wish_reply_bg_1 = 0x7f0600d2;
    public static final int chat_room_grab_dot = 0x7f0600d7;
    public static final int chat_room_red_pocket_bg = 0x7f0600d8;
    public static final int chat_room_welcome_center = 0x7f0600d9;
    public static final int chat_room_welcome_end = 0x7f0600da;
    public static final int chat_room_welcome_start = 0x7f0600db;
    public static final int checkbox_ai = 0x7f0600dc;
    public static final int civ_border_color = 0x7f0600dd;
    /**
     * The camelCase name sorts before color_account_think_background (0x00e1) because 'A' (0x41)
     * comes before '_' (0x5F). So colorAccent gets the lower value, 0x00de.
     */
    public static final int colorAccent = 0x7f0600de;
    public static final int color_account_think_background = 0x7f0600e1;
    public static final int color_account_think_text = 0x7f0600e2;
    public static final int color_article_status_3 = 0x7f0600e3;
    /**
     * Numeric suffixes sort as text, not as numbers. color_background_10 (0x00e4) therefore comes
     * before color_background_2 (0x00e7). The same holds for color_text_15, which precedes
     * color_text_2 below. The suffix number cannot be used to compute a handle.
     */
    public static final int color_background_10 = 0x7f0600e4;
    public static final int color_background_11 = 0x7f0600e5;
    public static final int color_background_12 = 0x7f0600e6;
    public static final int color_background_2 = 0x7f0600e7;
    public static final int color_background_6 = 0x7f0600e8;
    public static final int color_background_8 = 0x7f0600e9;
    public static final int color_competition_detail_toolbar = 0x7f0600ea;
    public static final int color_five_star_bg_choose = 0x7f0600ec;
    public static final int color_five_star_bg_normal = 0x7f0600ed;
    public static final int color_five_star_not_re = 0x7f0600ee;
    public static final int color_gray = 0x7f0600ef;
    public static final int color_green = 0x7f0600f0;
    public static final int color_match_category_bg = 0x7f0600f2;
    public static final int color_match_category_title = 0x7f0600f3;
    /**
     * The three odd fields (down, normal, up) hold consecutive values 0x00f4 to 0x00f6 only
     * because their names sort together alphabetically.
     */
    public static final int color_match_odd_down = 0x7f0600f4;
    public static final int color_match_odd_normal = 0x7f0600f5;
    public static final int color_match_odd_up = 0x7f0600f6;
    public static final int color_red_dot = 0x7f0600f9;
    public static final int color_stroke = 0x7f0600fb;
    public static final int color_text_1 = 0x7f0600fc;
    public static final int color_text_15 = 0x7f0600fd;
    public static final int color_text_17 = 0x7f0600fe;
    public static final int color_text_18 = 0x7f0600ff;
    public static final int color_text_2 = 0x7f060100;
    public static final int color_text_4 = 0x7f060101;
    public static final int color_text_6 = 0x7f060102;
    public static final int color_text_8 = 0x7f060103;
    public static final int color_text_9 = 0x7f060104;
    public static final int color_text_countdown = 0x7f060105;
    public static final int color_text_shape_exp_head_follow_false = 0x7f060106;
    public static final int color_text_shape_exp_head_follow_true = 0x7f060107;
    public static final int color_title_toolbar = 0x7f06010a;
    public static final int color_webview_progress = 0x7f06010c;
    /**
     * After color_webview_progress (0x010c), nineteen values (0x010d through 0x011f) go unused
     * before this field.
     */
    public static final int community_card_bg1 = 0x7f060120;
    public static final int community_card_bg2 = 0x7f060121;
    public static final int community_notice_text = 0x7f060122;
    public static final int community_selector_bg = 0x7f060123;
    public static final int delete_enable_text = 0x7f06012c;
    /**
     * The gap here is wider: 0x015b minus 0x012c is 47, so 46 low halves between
     * delete_enable_text and this field belong to no field of this class.
     */
    public static final int discount_price_text = 0x7f06015b;
    public static final int exp_head_service_tips_text = 0x7f060164;
    public static final int expert_blue_label_bg = 0x7f060165;
    public static final int expert_blue_label_text = 0x7f060166;
    public static final int expert_btn_bg_follow_true = 0x7f060167;
    public static final int expert_btn_border_follow_true = 0x7f060168;
    public static final int expert_btn_text_follow_true = 0x7f060169;
    public static final int expert_chat_label_end = 0x7f06016a;
    public static final int expert_chat_label_start = 0x7f06016b;
    public static final int expert_chat_shadow_end = 0x7f06016c;
    public static final int expert_chat_shadow_start = 0x7f06016d;
    public static final int expert_index_bar_tips_bg = 0x7f06016e;
    public static final int expert_league_select_false_bg = 0x7f06016f;
    public static final int expert_league_select_true_bg = 0x7f060170;
    public static final int expert_red_label_bg = 0x7f060171;
    public static final int font_black_2 = 0x7f060172;
    public static final int font_black_3 = 0x7f060173;
    public static final int font_black_6 = 0x7f060174;
    public static final int fragment_competition_filter = 0x7f060177;
    public static final int free_scheme_ad_vh_bg_1 = 0x7f060178;
    public static final int free_scheme_ad_vh_bg_2 = 0x7f060179;
    public static final int free_scheme_ad_vh_bg_3 = 0x7f06017a;
    public static final int free_scheme_ad_vh_bg_4 = 0x7f06017b;
    public static final int free_scheme_ad_vh_more = 0x7f06017c;
    public static final int free_scheme_ad_vh_title = 0x7f06017d;
    public static final int free_scheme_title_image_tint = 0x7f06017e;
    public static final int green = 0x7f060184;
    public static final int green1 = 0x7f060185;
    public static final int grey0 = 0x7f060186;
    public static final int grey1 = 0x7f060187;
    public static final int grey2 = 0x7f060188;
    public static final int grey_blue1 = 0x7f060189;
    public static final int grey_blue2 = 0x7f06018a;
    public static final int group_buy_vh_title_image_tint = 0x7f06018b;
    public static final int hc_transparent = 0x7f06018c;
    public static final int home_card_recommend_bg_1_end = 0x7f060190;
    public static final int home_card_recommend_bg_1_start = 0x7f060191;
    public static final int home_service_image_tint = 0x7f060192;
    public static final int icon1 = 0x7f060194;
    public static final int icon2 = 0x7f060195;
    public static final int icon3 = 0x7f060196;
    public static final int image_tint_10 = 0x7f060197;
    public static final int image_tint_20 = 0x7f060198;
    public static final int item_competition_red_card_bg = 0x7f060199;
    public static final int item_competition_tab_football_list_corner_kick_icon_fillColor = 0x7f06019a;
    public static final int item_competition_tab_football_list_corner_kick_icon_strokeColor = 0x7f06019b;
    public static final int item_competition_yellow_card_bg = 0x7f06019c;
    public static final int item_exp_chart_layout_radio_button_text_color = 0x7f06019d;
    public static final int label_blue_text = 0x7f0601bb;
    public static final int label_red_text = 0x7f0601bc;
    public static final int lottery_next_date = 0x7f0601c8;
    public static final int lottery_reward_pool_border = 0x7f0601c9;
    public static final int lottery_reward_pool_end = 0x7f0601ca;
    public static final int lottery_reward_pool_start = 0x7f0601cb;
    public static final int lottery_shop_border = 0x7f0601cc;
    /**
     * The largest jump in the table: 0x031c minus 0x01cc is 336 (0x150). A handle's position among
     * these fields says nothing about its distance from its neighbours.
     */
    public static final int main_background = 0x7f06031c;
    public static final int main_background1 = 0x7f06031d;
    public static final int main_div = 0x7f06031e;
    public static final int main_red = 0x7f06031f;
    public static final int match_data_segment_bg = 0x7f060320;
    public static final int match_data_segment_selected_bg = 0x7f060321;
    /**
     * Another gap: 0x03aa minus 0x0321 is 137, so 136 values are skipped after
     * match_data_segment_selected_bg.
     */
    public static final int module_title_color = 0x7f0603aa;
    public static final int my_text_color_blue = 0x7f0603e2;
    public static final int my_text_color_brown = 0x7f0603e3;
    public static final int my_text_color_grey = 0x7f0603e4;
    public static final int my_text_color_white = 0x7f0603e5;
    public static final int neweb_sdk_default_red = 0x7f0603e6;
    public static final int neweb_sdk_error_message_text_color = 0x7f0603e7;
    /**
     * The neweb_sdk_ fields are not one consecutive run. After 0x03e7 the next is 0x03ef, skipping
     * seven values.
     */
    public static final int neweb_sdk_retry_text_color = 0x7f0603ef;
    public static final int neweb_sdk_title_text_color = 0x7f0603f0;
    public static final int neweb_sdk_toolbar_color = 0x7f0603f1;
    public static final int neweb_sdk_white = 0x7f0603f2;
    public static final int not_bet_good_time_text_layout_bg = 0x7f0603f3;
    public static final int optimization_deep_analyze_text = 0x7f0603f7;
    public static final int optimization_vip_bg_end = 0x7f0603f8;
    public static final int optimization_vip_bg_start = 0x7f0603f9;
    public static final int optimization_vip_text = 0x7f0603fa;
    public static final int orange = 0x7f0603fb;
    public static final int phone_number_button_false = 0x7f06040c;
    public static final int phone_number_get_code_text_color = 0x7f06040d;
    public static final int phone_number_get_code_text_color_1 = 0x7f06040e;
    public static final int pink = 0x7f06040f;
    public static final int pre_expert_bg0 = 0x7f060411;
    /**
     * 0x0470 minus 0x0411 is 95, so 94 values are skipped after pre_expert_bg0.
     */
    public static final int radio_button_selected_color = 0x7f060470;
    public static final int radio_button_unselected_color = 0x7f060471;
    /**
     * red1 through red6 run consecutively from 0x0473 to 0x0478.
     */
    public static final int red1 = 0x7f060473;
    public static final int red2 = 0x7f060474;
    public static final int red3 = 0x7f060475;
    public static final int red4 = 0x7f060476;
    public static final int red5 = 0x7f060477;
    public static final int red6 = 0x7f060478;
    public static final int scheme_ai_end = 0x7f060482;
    public static final int scheme_ai_start = 0x7f060483;
    public static final int scheme_analyze_end = 0x7f060484;
    public static final int scheme_analyze_start = 0x7f060485;
    public static final int scheme_coupon_bg = 0x7f060486;
    public static final int scheme_free_before_text_dark = 0x7f060487;
    public static final int scheme_group_buy_vh_bg_1 = 0x7f060488;
    public static final int scheme_group_buy_vh_bg_2 = 0x7f060489;
    public static final int scheme_group_buy_vh_bg_3 = 0x7f06048a;
    public static final int scheme_group_buy_vh_bg_4 = 0x7f06048b;
    public static final int scheme_group_buy_vh_more = 0x7f06048c;
    public static final int scheme_group_buy_vh_title_1 = 0x7f06048d;
    public static final int scheme_group_buy_vh_title_2 = 0x7f06048e;
    public static final int scheme_match_card_ripple = 0x7f06048f;
    public static final int scheme_share_background = 0x7f060490;
    public static final int scheme_share_text_item = 0x7f060491;
    public static final int scheme_upgrade = 0x7f060492;
    public static final int scheme_video_grey = 0x7f060493;
    public static final int scheme_video_text_deadline = 0x7f060494;
    public static final int scheme_video_text_tips = 0x7f060495;
    public static final int scheme_vote_blue = 0x7f060496;
    public static final int scheme_vote_grey = 0x7f060497;
    public static final int scheme_vote_red = 0x7f060498;
    public static final int shadow_cover = 0x7f06049f;
    public static final int status_text_cancle = 0x7f0604a3;
    public static final int status_text_delay = 0x7f0604a4;
    public static final int status_text_finish = 0x7f0604a5;
    public static final int status_text_in_process = 0x7f0604a6;
    /**
     * The name with the _1 suffix sorts right after status_text_in_process (0x04a6), because a
     * string that is a prefix of another sorts first. It then comes before status_text_no_start
     * (0x04a8).
     */
    public static final int status_text_in_process_1 = 0x7f0604a7;
    public static final int status_text_no_start = 0x7f0604a8;
    public static final int tag_bg_blue = 0x7f0604b4;
    public static final int tag_bg_grey = 0x7f0604b5;
    public static final int tag_bg_orange = 0x7f0604b6;
    public static final int tag_bg_red = 0x7f0604b7;
    public static final int tag_text_blue = 0x7f0604b8;
    public static final int tag_text_grey = 0x7f0604b9;
    public static final int tag_text_orange = 0x7f0604ba;
    public static final int tag_text_red = 0x7f0604bb;
    public static final int text1 = 0x7f0604bd;
    public static final int text2 = 0x7f0604be;
    public static final int text3 = 0x7f0604bf;
    public static final int text4 = 0x7f0604c0;
    public static final int text5 = 0x7f0604c1;
    public static final int text_blue = 0x7f0604c2;
    public static final int text_brown = 0x7f0604c3;
    public static final int text_green = 0x7f0604c7;
    public static final int text_grey0 = 0x7f0604c8;
    public static final int text_grey1 = 0x7f0604c9;
    public static final int text_grey2 = 0x7f0604ca;
    public static final int text_grey_blue1 = 0x7f0604cb;
    public static final int text_orange = 0x7f0604cd;
    public static final int text_orange2 = 0x7f0604ce;
    public static final int text_red1 = 0x7f0604cf;
    public static final int text_select_project_viewholder_1 = 0x7f0604d0;
    public static final int text_select_project_viewholder_2 = 0x7f0604d1;
    public static final int text_white1 = 0x7f0604d2;
    public static final int text_yellow = 0x7f0604d3;
    public static final int toast_match_highlight = 0x7f0604d6;
    public static final int toolbar_title = 0x7f0604d7;
    /**
     * transparent (0x04da), transparent_black (0x04dc) and transparent_white (0x04e1) are not
     * adjacent values, even though no name between them appears in this class.
     */
    public static final int transparent = 0x7f0604da;
    public static final int transparent_black = 0x7f0604dc;
    public static final int transparent_white = 0x7f0604e1;
    public static final int transverse_line = 0x7f0604e3;
    public static final int vertical_line = 0x7f060500;
    /**
     * The digit suffix sorts before the letter suffixes because '1' (0x31) comes before 'c'
     * (0x63). So vest_status_100 gets 0x0501, ahead of vest_status_cancel at 0x0502.
     */
    public static final int vest_status_100 = 0x7f060501;
    public static final int vest_status_cancel = 0x7f060502;
    public static final int vest_status_delay = 0x7f060503;
    public static final int vest_status_finish = 0x7f060504;
    public static final int vest_status_in_process = 0x7f060505;
    public static final int vest_status_no_start = 0x7f060506;
    public static final int water_mark = 0x7f06050b;
    public static final int white = 0x7f06050e;
    public static final int wordcup_reg_progress_track = 0x7f06050f;
    public static final int yellow = 0x7f060511;
    public static final int yellow1 = 0x7f060512;
    /**
     * This holds the highest value in the class, 0x7f060513. Any new name sorting after it would
     * need a higher value to keep the strictly rising order.
     */
    public static final int yellow2 = 0x7f060513;

    /**
     * Being private, this constructor blocks new R$color() from outside the class. Every member is
     * static, so no instance is needed.
     */
    private R$color() {
    }
}
