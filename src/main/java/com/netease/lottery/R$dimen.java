/*
 * Holds a fixed table of int handles for named sizes, read as constants by name. Every value
 * begins with 0x7f07, and the values rise strictly with field order. As with any constant
 * expression, callers compile the value in and must be rebuilt if it changes.
 */
package com.netease.lottery;

public final class R$dimen {

    /**
     * card_radio has the lowest value, 0x005b. The next field jumps to 0x00c4, leaving 104 values
     * unused.
     */
    public static final int card_radio = 0x7f07005b;
    public static final int dimen_exp_parent_height = 0x7f0700c4;
    public static final int dimen_exp_profile_head = 0x7f0700c5;
    public static final int dimen_extra_odds_bg_height = 0x7f0700c6;
    public static final int dimen_extra_odds_bg_width = 0x7f0700c7;
    public static final int dimen_odd_comp_name = 0x7f0700c8;
    public static final int dimen_odd_up_down_div = 0x7f0700c9;
    public static final int dimen_one_odd_width = 0x7f0700ca;
    public static final int dimen_show_coupon_height = 0x7f0700cb;
    public static final int dimen_show_coupon_height_3 = 0x7f0700cc;
    public static final int dimen_toolbar_height = 0x7f0700cd;
    /**
     * ds0_33 sorts before ds1 because '0' comes before '1'. The ds names are in text order, not
     * numeric, so ds120 (0x00dd) falls between ds12 and ds13.
     */
    public static final int ds0_33 = 0x7f0700d8;
    public static final int ds1 = 0x7f0700d9;
    public static final int ds10 = 0x7f0700da;
    public static final int ds11 = 0x7f0700db;
    public static final int ds12 = 0x7f0700dc;
    public static final int ds120 = 0x7f0700dd;
    public static final int ds13 = 0x7f0700de;
    public static final int ds14 = 0x7f0700df;
    public static final int ds15 = 0x7f0700e0;
    public static final int ds16 = 0x7f0700e1;
    public static final int ds17 = 0x7f0700e2;
    public static final int ds18 = 0x7f0700e3;
    public static final int ds19 = 0x7f0700e4;
    public static final int ds2 = 0x7f0700e5;
    public static final int ds20 = 0x7f0700e6;
    public static final int ds21 = 0x7f0700e7;
    public static final int ds22 = 0x7f0700e8;
    public static final int ds23 = 0x7f0700e9;
    public static final int ds24 = 0x7f0700ea;
    public static final int ds25 = 0x7f0700eb;
    public static final int ds26 = 0x7f0700ec;
    public static final int ds27 = 0x7f0700ed;
    public static final int ds28 = 0x7f0700ee;
    public static final int ds29 = 0x7f0700ef;
    public static final int ds3 = 0x7f0700f0;
    public static final int ds30 = 0x7f0700f1;
    public static final int ds35 = 0x7f0700f2;
    public static final int ds4 = 0x7f0700f3;
    public static final int ds40 = 0x7f0700f4;
    public static final int ds42 = 0x7f0700f5;
    public static final int ds43 = 0x7f0700f6;
    public static final int ds45 = 0x7f0700f7;
    public static final int ds48 = 0x7f0700f8;
    public static final int ds5 = 0x7f0700f9;
    public static final int ds50 = 0x7f0700fa;
    public static final int ds6 = 0x7f0700fb;
    public static final int ds63 = 0x7f0700fc;
    public static final int ds7 = 0x7f0700fd;
    public static final int ds70 = 0x7f0700fe;
    public static final int ds8 = 0x7f0700ff;
    public static final int ds9 = 0x7f070100;
    /**
     * After ds9 (0x0100), the values jump to 0x0288, a gap of 391 unused values.
     */
    public static final int match_live_bottom_height = 0x7f070288;
    public static final int radio_button_conner_radius = 0x7f0703b2;
    public static final int radio_button_stroke_border = 0x7f0703b3;
    public static final int scheme_card_left_padding = 0x7f0703b7;
    public static final int scheme_card_right_padding = 0x7f0703b8;
    /**
     * ts11 through ts16 take consecutive values, 0x03fc to 0x0401.
     */
    public static final int ts11 = 0x7f0703fc;
    public static final int ts12 = 0x7f0703fd;
    public static final int ts13 = 0x7f0703fe;
    public static final int ts14 = 0x7f0703ff;
    public static final int ts15 = 0x7f070400;
    public static final int ts16 = 0x7f070401;

    /**
     * A private constructor, so the class is only used through its static fields.
     */
    private R$dimen() {
    }
}
