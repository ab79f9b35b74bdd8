/*
 * Holds Android string resource identifiers as public int constants, one per named string, for
 * calls such as Context.getString. The class only carries values, and its private constructor
 * blocks instances. Each field is a compile-time constant, so Java copies the number into every
 * class that reads it. A changed value therefore reaches callers only when they are rebuilt too.
 */
package com.netease.lottery;

public final class R$string {
  /**
   * WX_NOT_INSTALLED and wx_not_installed differ only in case, yet Java treats them as separate
   * fields with separate values: 2131951616 here and 2131952175 further down. Picking the wrong
   * spelling reads a different resource.
   */
  public static final int WX_NOT_INSTALLED = 2131951616;
  /**
   * Values are not contiguous: this one is 2131951645 while the field above is 2131951616. An id
   * can't be worked out by adding an offset to another, so always refer to the field by name.
   */
  public static final int about = 2131951645;
  public static final int ali_pay = 2131951648;
  public static final int alpha_20 = 2131951649;
  public static final int app_name = 2131951651;
  public static final int app_widget_description = 2131951652;
  public static final int avatar = 2131951654;
  public static final int basketball_expert = 2131951666;
  public static final int behavior_sample_header = 2131951667;
  public static final int bind_phone_number = 2131951668;
  public static final int buy_record_text = 2131951686;
  public static final int buy_red_dot = 2131951687;
  public static final int call_ta = 2131951688;
  /**
   * cancel and confirm are distinct ids. Passing one where a resource id is expected, such as
   * TextView.setText(int), resolves the string. Concatenating the int into text would show the raw
   * number instead.
   */
  public static final int cancel = 2131951689;
  public static final int cannot_open_link = 2131951690;
  public static final int card_coupon_center = 2131951691;
  public static final int common_phone_number = 2131951701;
  public static final int community = 2131951702;
  public static final int competition = 2131951703;
  public static final int competition_filter_empty_text = 2131951704;
  public static final int competition_filter_no_data = 2131951705;
  public static final int competition_list_empty_text = 2131951706;
  public static final int confirm = 2131951707;
  public static final int continue_buy = 2131951708;
  public static final int copyright = 2131951709;
  public static final int coupon = 2131951710;
  public static final int current_version = 2131951713;
  public static final int database = 2131951714;
  public static final int default_click_load = 2131951746;
  public static final int default_empty_text = 2131951747;
  public static final int default_network_error = 2131951749;
  public static final int default_network_error_retry = 2131951750;
  public static final int discover = 2131951756;
  public static final int dont_trouble = 2131951757;
  public static final int dont_trouble_tip = 2131951758;
  public static final int exit_account = 2131951763;
  public static final int exit_app = 2131951764;
  public static final int expert = 2131951766;
  public static final int expert_program_push = 2131951767;
  public static final int expert_program_push_tip = 2131951768;
  public static final int five_start_push = 2131951798;
  public static final int football_expert = 2131951800;
  public static final int free = 2131951801;
  public static final int free_area = 2131951802;
  public static final int free_cash = 2131951803;
  public static final int go_to_charge = 2131951804;
  public static final int hide_user_tips = 2131951807;
  public static final int home_pager = 2131951815;
  public static final int item_message_chat_gift_send = 2131951820;
  public static final int jingdong_pay = 2131951822;
  public static final int leave_money = 2131951825;
  public static final int leave_money_dot = 2131951826;
  public static final int live_basketball_all = 2131951827;
  public static final int live_follow = 2131951828;
  public static final int live_football_all = 2131951829;
  public static final int live_remind_setting = 2131951830;
  /**
   * live_sound_1 and live_sound_2 are separate constants, and the digit is part of the field name
   * only. Choosing one by a number known at run time needs an explicit mapping in code.
   */
  public static final int live_sound_1 = 2131951831;
  public static final int live_sound_2 = 2131951832;
  public static final int loading_more = 2131951833;
  public static final int login = 2131951834;
  public static final int login_click = 2131951835;
  public static final int look = 2131951836;
  public static final int man = 2131951849;
  public static final int message_center = 2131951872;
  public static final int my = 2131951950;
  public static final int my_favor = 2131951951;
  public static final int my_medal = 2131951952;
  public static final int netease_pay = 2131951960;
  public static final int news = 2131951963;
  public static final int news_basketball = 2131951964;
  public static final int news_football = 2131951965;
  public static final int nickname = 2131951966;
  public static final int no_consume_tip = 2131951968;
  public static final int no_longer_prompt = 2131951969;
  public static final int no_more_data = 2131951970;
  public static final int num_lottery = 2131951972;
  public static final int num_lottery_setting = 2131951973;
  public static final int open_push = 2131951977;
  public static final int open_service = 2131951978;
  public static final int order_stat_text = 2131951979;
  public static final int other_money = 2131951980;
  public static final int pay_number = 2131951987;
  public static final int personal_setting = 2131951988;
  public static final int pick_image_intent_text = 2131951989;
  public static final int points_record = 2131951990;
  public static final int private_free = 2131951991;
  public static final int pure_free = 2131952068;
  public static final int push_setting = 2131952071;
  public static final int push_tip = 2131952072;
  public static final int qq_not_installed = 2131952075;
  public static final int receive_messages = 2131952078;
  public static final int red_dot = 2131952079;
  public static final int remind_match_all = 2131952080;
  public static final int remind_match_five = 2131952081;
  public static final int remind_match_major = 2131952082;
  public static final int scheme_buy = 2131952085;
  public static final int scheme_cannot_buy = 2131952086;
  public static final int scheme_disclaimer_title = 2131952087;
  public static final int scheme_matching_buy_tip = 2131952088;
  public static final int scheme_price = 2131952089;
  public static final int scheme_title = 2131952090;
  /**
   * scheme_title_anyNine mixes case inside the name, and Java names are case-sensitive, so callers
   * must spell it exactly so.
   */
  public static final int scheme_title_anyNine = 2131952091;
  public static final int scheme_title_sfc = 2131952092;
  public static final int select_pay_channel = 2131952099;
  public static final int setting = 2131952102;
  public static final int sex = 2131952103;
  public static final int share_cancel = 2131952104;
  public static final int share_fail = 2131952105;
  public static final int share_success = 2131952106;
  public static final int share_weibo_exp_content = 2131952107;
  public static final int share_wx_exp_title = 2131952108;
  public static final int share_wx_scheme_groupon_title = 2131952109;
  public static final int share_wx_scheme_title = 2131952110;
  public static final int share_wx_time_line_exp_content = 2131952111;
  public static final int share_wx_time_line_scheme_content = 2131952112;
  /**
   * shot_precent keeps this exact spelling, and any reference must use it verbatim.
   */
  public static final int shot_precent = 2131952113;
  public static final int tell_we = 2131952143;
  public static final int third_sdk_text = 2131952148;
  public static final int tip_red_dot = 2131952161;
  /**
   * tip_red_dot, tip_red_dot_one and tip_red_dot_two are three independent resources. Choosing
   * among them is left to the code that reads them.
   */
  public static final int tip_red_dot_one = 2131952162;
  public static final int tip_red_dot_two = 2131952163;
  public static final int turn_on_storage_permission = 2131952166;
  public static final int union_pay = 2131952167;
  public static final int user_cancel = 2131952168;
  public static final int verification_code = 2131952169;
  public static final int warm_prompt = 2131952170;
  public static final int wechat_pay = 2131952172;
  public static final int winning_colours_expert_project = 2131952173;
  public static final int woman = 2131952174;
  public static final int wx_not_installed = 2131952175;
  public static final int wx_timeline_not_supported = 2131952176;
  /**
   * yuan is the last field listed and holds 2131952647, well apart from the 2131952176 just above
   * it.
   */
  public static final int yuan = 2131952647;

  /**
   * The private constructor means the class is never instantiated; all access goes through the
   * static fields, as in R$string.name.
   */
  private R$string() {
  }
}
