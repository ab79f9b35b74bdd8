/*
 * Holds the integer identifiers that Android layouts and code use to tag views and look them up,
 * one public constant per name, inside a final class that cannot be instantiated. Each value is a
 * 32-bit resource id in the platform's package, type and entry layout. All of them share the top
 * byte 0x7f and the next byte 0x0a, so only the low 16 bits tell them apart. Values rise with the
 * constant names sorted in case-sensitive ordinal order, so uppercase letters and digits sort
 * ahead of lowercase ones. The class has no methods and no mutable state; its only members are
 * these constants and an empty private constructor.
 */
package com.netease.lottery;

/**
 * Being final with a private constructor, the class works only as a namespace: it can be neither
 * subclassed nor instantiated, and its members are reached statically, as in R$id.vBack. Every
 * field is a static final int set from a literal, so Java treats it as a constant variable. Other
 * classes copy the number in at compile time, and the values can serve as switch case labels. A
 * changed value here reaches already compiled callers only after they are rebuilt. With the top
 * byte 0x7f, every value is positive and none is zero.
 */
public final class R$id {
  /**
   * This is the only name that starts with an uppercase letter, and 'P' (0x50) sorts before every
   * lowercase letter, so it gets the lowest entry, 0x0014. It is a separate id from
   * vDegreePrizeTime at 0x7f0a0666. A view tagged with one is not found by a lookup that uses the
   * other.
   */
  public static final int PrizeTime = 0x7f0a0014;

  /**
   * The numbering is not contiguous. Between PrizeTime at entry 0x0014 and this entry 0x0050, the
   * 59 values 0x0015 to 0x004f have no constant in this class. So no id can be worked out by
   * adding an offset to another; refer to each field by its name.
   */
  public static final int action_container = 0x7f0a0050;

  /**
   * The three action_host_to_ constants take the adjacent entries 0x0057, 0x0058 and 0x0059
   * because basketball, football and motion sort in that order. Inserting a name between them in
   * sorted order would shift the later numbers.
   */
  public static final int action_host_to_basketball_live = 0x7f0a0057;

  public static final int action_host_to_football_live = 0x7f0a0058;

  public static final int action_host_to_motion_live = 0x7f0a0059;

  public static final int activity_img = 0x7f0a0074;

  public static final int activity_layout = 0x7f0a0075;

  public static final int activity_title = 0x7f0a0076;

  public static final int add_img = 0x7f0a0079;

  /**
   * attach at 0x008a and vAttach at 0x054c are unrelated numbers, even though their names share a
   * stem. Code that uses one cannot reach a view tagged with the other.
   */
  public static final int attach = 0x7f0a008a;

  public static final int avatar = 0x7f0a0091;

  public static final int back = 0x7f0a0092;

  public static final int back_button = 0x7f0a0093;

  /**
   * barrier and vBarrier (0x7f0a056a) are two different ids; the shared stem gives them no shared
   * value.
   */
  public static final int barrier = 0x7f0a0096;

  public static final int baseline = 0x7f0a0098;

  /**
   * The bb-prefixed settings ids here and the ss-prefixed ones further down are kept apart. For
   * example, bbShowRanking is 0x7f0a009d and ssShowRanking is 0x7f0a0450, so each can tag its own
   * view in the same layout without a clash.
   */
  public static final int bbGoalSound = 0x7f0a0099;

  public static final int bbGoalVibration = 0x7f0a009a;

  public static final int bbMatchFollowStartRemind = 0x7f0a009b;

  public static final int bbRemindRangeType = 0x7f0a009c;

  public static final int bbShowRanking = 0x7f0a009d;

  /**
   * bg (0x00a1), vBG (0x055b) and vBg (0x0586) differ only in prefix or letter case, yet each is
   * its own id. Picking the wrong spelling finds a different view or none.
   */
  public static final int bg = 0x7f0a00a1;

  public static final int bottom = 0x7f0a00a3;

  public static final int button = 0x7f0a00b1;

  /**
   * cancel at 0x00b8 sorts ahead of cancel_btn at 0x00ba because a string sorts before any longer
   * string it prefixes. The value 0x00b9 between them belongs to no constant here.
   */
  public static final int cancel = 0x7f0a00b8;

  public static final int cancel_btn = 0x7f0a00ba;

  public static final int card_main_layout = 0x7f0a00bc;

  /**
   * An underscore (0x5F) sorts after uppercase letters and digits but before lowercase letters.
   * That ordering shapes where names such as cb_isShow, content_text and network_view fall among
   * their neighbours.
   */
  public static final int cb_isShow = 0x7f0a00be;

  public static final int celebrity_bg = 0x7f0a00c0;

  public static final int celebrity_time = 0x7f0a00c1;

  /**
   * checkbox (0x00ca) and vCheckBox (0x05fa) are distinct ids despite the similar names.
   */
  public static final int checkbox = 0x7f0a00ca;

  public static final int choose_pay_type = 0x7f0a00cd;

  public static final int circle = 0x7f0a00cf;

  public static final int clear = 0x7f0a00d1;

  public static final int clearInviteCode = 0x7f0a00d2;

  public static final int clip_image = 0x7f0a00d5;

  public static final int close = 0x7f0a00d8;

  public static final int company_name_RG = 0x7f0a00dc;

  public static final int competitionHeaderBasketballFragment = 0x7f0a00dd;

  public static final int competitionHeaderFootballFragment = 0x7f0a00de;

  public static final int competitionHeaderHostFragment = 0x7f0a00df;

  public static final int competitionHeaderWebView = 0x7f0a00e0;

  public static final int confirm = 0x7f0a00e3;

  public static final int confirm_buy = 0x7f0a00e5;

  public static final int constraintLayout2 = 0x7f0a00e7;

  /**
   * content (0x00ec), content1 (0x00ed) and content2 (0x00ee) are adjacent. content_text comes
   * after them at 0x00f0 because '_' (0x5F) sorts above the digits. The value 0x00ef has no
   * constant.
   */
  public static final int content = 0x7f0a00ec;

  public static final int content1 = 0x7f0a00ed;

  public static final int content2 = 0x7f0a00ee;

  public static final int content_text = 0x7f0a00f0;

  public static final int countdownTv = 0x7f0a00f6;

  public static final int coupon_count = 0x7f0a00f8;

  public static final int coupon_date = 0x7f0a00f9;

  public static final int coupon_price_text = 0x7f0a00fa;

  public static final int coupon_source = 0x7f0a00fb;

  public static final int coupon_type_text = 0x7f0a00fc;

  public static final int currentOdds = 0x7f0a00fe;

  /**
   * day_picker (0x0105), month_picker (0x02fe) and year_picker (0x0b12) are far apart, since the
   * numbers come from the sorted names and not from any grouping by screen.
   */
  public static final int day_picker = 0x7f0a0105;

  public static final int des = 0x7f0a010e;

  public static final int desc = 0x7f0a010f;

  public static final int device_info = 0x7f0a0115;

  public static final int dialog_title = 0x7f0a011d;

  public static final int div1 = 0x7f0a0126;

  public static final int div_line = 0x7f0a0127;

  public static final int div_view = 0x7f0a0128;

  public static final int divider = 0x7f0a0129;

  public static final int divider1 = 0x7f0a012a;

  public static final int divider2 = 0x7f0a012b;

  public static final int divider3 = 0x7f0a012c;

  public static final int divider_click = 0x7f0a012d;

  public static final int divider_text = 0x7f0a012e;

  public static final int divider_text_2 = 0x7f0a012f;

  public static final int divider_title = 0x7f0a0130;

  public static final int email = 0x7f0a0145;

  public static final int emailLoginLayout = 0x7f0a0146;

  public static final int emailPasswordErrorTv = 0x7f0a0147;

  public static final int empty_error = 0x7f0a014f;

  public static final int enable = 0x7f0a0155;

  public static final int error = 0x7f0a015c;

  public static final int errorView = 0x7f0a015d;

  public static final int error_load_layout = 0x7f0a015f;

  public static final int error_text = 0x7f0a0161;

  public static final int etInviteCode = 0x7f0a0162;

  public static final int etName = 0x7f0a0163;

  public static final int etPw = 0x7f0a0164;

  public static final int et_msg = 0x7f0a0165;

  public static final int expAvatar = 0x7f0a0167;

  public static final int expName = 0x7f0a0168;

  public static final int fans = 0x7f0a016c;

  public static final int feedback_btn = 0x7f0a016d;

  public static final int feedback_content = 0x7f0a016e;

  public static final int feedback_list = 0x7f0a016f;

  public static final int feedback_time = 0x7f0a0170;

  public static final int feedback_title = 0x7f0a0171;

  /**
   * The entries from follow through follow_expert_open_push run 0x0181 to 0x0185 without a break.
   */
  public static final int follow = 0x7f0a0181;

  public static final int follow_expert_avatar = 0x7f0a0182;

  public static final int follow_expert_nickname = 0x7f0a0183;

  public static final int follow_expert_open = 0x7f0a0184;

  public static final int follow_expert_open_push = 0x7f0a0185;

  /**
   * After follow_expert_open_push at 0x0185, the 61 values 0x0186 to 0x01c2 have no constant here.
   * This is another reason never to derive an id by arithmetic.
   */
  public static final int gone = 0x7f0a01c3;

  public static final int guide_button = 0x7f0a01d2;

  public static final int guide_img = 0x7f0a01d3;

  public static final int half_score_tv = 0x7f0a01d4;

  public static final int hasNewReply = 0x7f0a01d6;

  public static final int ic_groupon = 0x7f0a01e0;

  public static final int icon = 0x7f0a01e1;

  public static final int id_dot_indicator = 0x7f0a01e3;

  public static final int id_picture_viewpager = 0x7f0a01e4;

  /**
   * id_refresh_layout (0x01e5) is one of six refresh-layout ids in this class. The others are
   * mRefreshLayout 0x029c, refreshLayout 0x03c6, refresh_layout 0x03c7, vRefreshLayout 0x097b and
   * vSmartRefreshLayout 0x09ed. Each must match the id in the layout it is used with.
   */
  public static final int id_refresh_layout = 0x7f0a01e5;

  public static final int image = 0x7f0a01ea;

  /**
   * imageView through imageView9 fill the seven adjacent entries 0x01eb to 0x01f1, even though the
   * names skip 4 and 5. The numbers follow sort position, not the digits inside the names.
   */
  public static final int imageView = 0x7f0a01eb;

  public static final int imageView2 = 0x7f0a01ec;

  public static final int imageView3 = 0x7f0a01ed;

  public static final int imageView6 = 0x7f0a01ee;

  public static final int imageView7 = 0x7f0a01ef;

  public static final int imageView8 = 0x7f0a01f0;

  public static final int imageView9 = 0x7f0a01f1;

  public static final int image_pager = 0x7f0a01f3;

  public static final int image_position = 0x7f0a01f4;

  public static final int imageview = 0x7f0a01f5;

  public static final int indexBar = 0x7f0a01fc;

  public static final int indicator_container = 0x7f0a01fd;

  public static final int indicator_layout = 0x7f0a01fe;

  public static final int indicator_main = 0x7f0a01ff;

  /**
   * invisible (0x0202), gone (0x01c3) and visible (0x0afc) are plain id constants like any other.
   * Their values have no link to the visibility states of the same names.
   */
  public static final int invisible = 0x7f0a0202;

  public static final int isAgree = 0x7f0a0204;

  public static final int isAgreeClause = 0x7f0a0205;

  public static final int isAnyNine = 0x7f0a0206;

  public static final int is_follow = 0x7f0a0207;

  public static final int is_select = 0x7f0a0209;

  public static final int item_picker = 0x7f0a020b;

  public static final int ivReturningCustomer = 0x7f0a0211;

  public static final int iv_arrow = 0x7f0a0212;

  public static final int iv_close = 0x7f0a0213;

  public static final int iv_head = 0x7f0a0215;

  public static final int iv_loading = 0x7f0a0216;

  public static final int iv_question = 0x7f0a021b;

  public static final int labels = 0x7f0a0223;

  public static final int layoutInviteCode = 0x7f0a0226;

  public static final int layout_top = 0x7f0a022b;

  public static final int leagueName = 0x7f0a022e;

  public static final int left_corner_kick = 0x7f0a0232;

  public static final int left_red_counts = 0x7f0a0235;

  public static final int left_yellow_counts = 0x7f0a0236;

  public static final int line_odd1 = 0x7f0a023a;

  public static final int linearLayout2 = 0x7f0a023c;

  public static final int linearLayout7 = 0x7f0a023d;

  public static final int llCanle = 0x7f0a0240;

  public static final int llLater = 0x7f0a0241;

  public static final int llNow = 0x7f0a0242;

  public static final int ll_btn = 0x7f0a0243;

  public static final int ll_coupon_cost = 0x7f0a0245;

  public static final int ll_hit = 0x7f0a0247;

  public static final int ll_league_count = 0x7f0a0248;

  public static final int ll_odd1 = 0x7f0a024e;

  public static final int ll_odd2_parent = 0x7f0a024f;

  public static final int ll_rule_content = 0x7f0a0251;

  public static final int load_anim = 0x7f0a0255;

  public static final int load_layout = 0x7f0a0256;

  public static final int load_text = 0x7f0a025b;

  public static final int login = 0x7f0a0262;

  public static final int loginQQ = 0x7f0a0263;

  public static final int loginWeibo = 0x7f0a0264;

  public static final int loginWeixin = 0x7f0a0265;

  public static final int login_tip_layout = 0x7f0a0266;

  public static final int look = 0x7f0a0267;

  public static final int lookPassword = 0x7f0a0268;

  public static final int lotteryName = 0x7f0a0269;

  /**
   * The m-prefixed names with an uppercase second letter run from mAllOptions at 0x026d to
   * mViewPager at 0x02b5. They sort ahead of lowercase continuations such as
   * matchFollowStartRemind at 0x02ba.
   */
  public static final int mAllOptions = 0x7f0a026d;

  public static final int mAreaCode = 0x7f0a026e;

  public static final int mBack = 0x7f0a026f;

  public static final int mBindPhone = 0x7f0a0270;

  public static final int mBindText = 0x7f0a0271;

  public static final int mCardVipLevelDesc = 0x7f0a0272;

  public static final int mCompetitionFlag = 0x7f0a0273;

  public static final int mConcedeTv = 0x7f0a0274;

  public static final int mConfirm = 0x7f0a0275;

  public static final int mContent = 0x7f0a0276;

  public static final int mError = 0x7f0a0277;

  public static final int mFollow = 0x7f0a0278;

  public static final int mFragmentContainer = 0x7f0a0279;

  public static final int mGetCode = 0x7f0a027a;

  public static final int mGuestName = 0x7f0a027b;

  public static final int mGuestRedCard = 0x7f0a027c;

  public static final int mGuestScore = 0x7f0a027d;

  public static final int mGuestYellowCard = 0x7f0a027e;

  public static final int mHalfScoreAndCornerKick = 0x7f0a027f;

  public static final int mHomeName = 0x7f0a0280;

  public static final int mHomeRedCard = 0x7f0a0281;

  public static final int mHomeScore = 0x7f0a0282;

  public static final int mHomeYellowCard = 0x7f0a0283;

  public static final int mIndexBar = 0x7f0a0284;

  public static final int mJcNum = 0x7f0a0285;

  public static final int mLeagueName = 0x7f0a0286;

  public static final int mLeftLayout = 0x7f0a0287;

  public static final int mLeftName = 0x7f0a0288;

  /**
   * mListView (0x0289) and mlistView (0x02f5) differ only in the case of one letter. They get
   * different ids because the lowercase form sorts after message at 0x02d5.
   */
  public static final int mListView = 0x7f0a0289;

  public static final int mMatch1BottomScore = 0x7f0a028a;

  public static final int mMatch1TopScore = 0x7f0a028b;

  public static final int mMatch2BottomScore = 0x7f0a028c;

  public static final int mMatch2TopScore = 0x7f0a028d;

  public static final int mMatchExplain = 0x7f0a028e;

  public static final int mMatchStatus = 0x7f0a028f;

  public static final int mMatchTime = 0x7f0a0290;

  public static final int mMoreText = 0x7f0a0291;

  public static final int mName = 0x7f0a0292;

  /**
   * mNetWorkView (0x0293) precedes mNetworkErrorView (0x0294) because 'W' (0x57) sorts below 'w'
   * (0x77). The same holds for vNetWorkView 0x0884 and vNetworkView 0x0885.
   */
  public static final int mNetWorkView = 0x7f0a0293;

  public static final int mNetworkErrorView = 0x7f0a0294;

  public static final int mNewerIV = 0x7f0a0295;

  public static final int mPhoneCode = 0x7f0a0296;

  public static final int mPhoneNumberEdit = 0x7f0a0297;

  public static final int mPlayLayout = 0x7f0a0298;

  public static final int mPlayListLayout = 0x7f0a0299;

  public static final int mPushBtn = 0x7f0a029a;

  /**
   * mRecyclerView (0x029b), recyclerView (0x03c2), recycler_view (0x03c3) and vRecyclerView
   * (0x096b) are four separate ids. A findViewById call with the wrong one returns a different
   * view or no view.
   */
  public static final int mRecyclerView = 0x7f0a029b;

  public static final int mRefreshLayout = 0x7f0a029c;

  public static final int mRemainingTime = 0x7f0a029d;

  public static final int mRightLayout = 0x7f0a029e;

  public static final int mRightName = 0x7f0a029f;

  public static final int mScore = 0x7f0a02a0;

  public static final int mScoreLayout = 0x7f0a02a1;

  public static final int mScrollView = 0x7f0a02a2;

  public static final int mStatus = 0x7f0a02a3;

  /**
   * The mTB constants from mTBLeftName 0x02a4 to mTBTB 0x02ac mirror the vTB constants from
   * vTBLeftName 0x0a17 to vTBTB 0x0a1f. The two sets match name for name but share no values.
   */
  public static final int mTBLeftName = 0x7f0a02a4;

  public static final int mTBLeftSource = 0x7f0a02a5;

  public static final int mTBRightLayout = 0x7f0a02a6;

  public static final int mTBRightName = 0x7f0a02a7;

  public static final int mTBRightSource = 0x7f0a02a8;

  public static final int mTBSource = 0x7f0a02a9;

  public static final int mTBSourceLayout = 0x7f0a02aa;

  public static final int mTBStatus = 0x7f0a02ab;

  public static final int mTBTB = 0x7f0a02ac;

  public static final int mTabLayout = 0x7f0a02ad;

  public static final int mText1 = 0x7f0a02ae;

  public static final int mText2 = 0x7f0a02af;

  public static final int mText3 = 0x7f0a02b0;

  public static final int mThreadCount = 0x7f0a02b1;

  /**
   * mTitleToolBar (0x02b2), titleToolBar (0x04aa), titleToolBar1 (0x04ab), titleToolBar3 (0x04ac)
   * and vTitleToolBar (0x0a52) are all different ids.
   */
  public static final int mTitleToolBar = 0x7f0a02b2;

  public static final int mTvSideBarHint = 0x7f0a02b3;

  public static final int mViewCount = 0x7f0a02b4;

  public static final int mViewPager = 0x7f0a02b5;

  public static final int matchFollowStartRemind = 0x7f0a02ba;

  public static final int match_time_league_name = 0x7f0a02bd;

  public static final int message = 0x7f0a02d5;

  public static final int mlistView = 0x7f0a02f5;

  public static final int money = 0x7f0a02f6;

  public static final int money_number = 0x7f0a02f7;

  public static final int money_text = 0x7f0a02f8;

  public static final int month_picker = 0x7f0a02fe;

  public static final int msg_content = 0x7f0a0302;

  public static final int msg_img = 0x7f0a0303;

  public static final int msg_list = 0x7f0a0304;

  public static final int msg_time = 0x7f0a0305;

  public static final int multiply = 0x7f0a031f;

  public static final int myWish = 0x7f0a0321;

  public static final int name = 0x7f0a0322;

  public static final int negative = 0x7f0a032c;

  /**
   * networkView (0x032d) and network_view (0x032e) are adjacent but unequal ids, so the spelling
   * chosen in a layout must match the one used in code.
   */
  public static final int networkView = 0x7f0a032d;

  public static final int network_view = 0x7f0a032e;

  public static final int new_flag = 0x7f0a0332;

  public static final int newlyFollowerNum_tv = 0x7f0a0335;

  public static final int nickname = 0x7f0a0336;

  public static final int noLoginTips = 0x7f0a033b;

  public static final int no_data_text = 0x7f0a033e;

  public static final int note = 0x7f0a0342;

  public static final int odds_tv = 0x7f0a0346;

  public static final int optional_nine_num = 0x7f0a034c;

  public static final int originOdds = 0x7f0a034d;

  public static final int pay = 0x7f0a035b;

  public static final int pb = 0x7f0a035c;

  public static final int phoneNumClear = 0x7f0a035f;

  public static final int phoneNumEt = 0x7f0a0360;

  public static final int phoneNumLoginLayout = 0x7f0a0361;

  public static final int phoneNumPasswordErrorTv = 0x7f0a0362;

  public static final int phonePwEt = 0x7f0a0363;

  public static final int placeView = 0x7f0a037c;

  public static final int plockText = 0x7f0a0380;

  public static final int popularity = 0x7f0a0383;

  public static final int positive = 0x7f0a0385;

  public static final int privacyTextEntrance = 0x7f0a0389;

  public static final int privilegeTextShowDesc = 0x7f0a038a;

  public static final int qq_btn = 0x7f0a03b5;

  public static final int rVote = 0x7f0a03b7;

  public static final int rate = 0x7f0a03b9;

  public static final int recyclerView = 0x7f0a03c2;

  public static final int recycler_view = 0x7f0a03c3;

  public static final int red_number = 0x7f0a03c4;

  /**
   * refreshLayout (0x03c6) and refresh_layout (0x03c7) follow the same camel-case versus
   * underscore split as networkView and network_view.
   */
  public static final int refreshLayout = 0x7f0a03c6;

  public static final int refresh_layout = 0x7f0a03c7;

  public static final int remindMatch = 0x7f0a03c9;

  public static final int return_count = 0x7f0a03cc;

  public static final int return_count_unit = 0x7f0a03cd;

  public static final int return_name = 0x7f0a03ce;

  public static final int right_corner_kick = 0x7f0a03d3;

  public static final int right_red_counts = 0x7f0a03d8;

  public static final int right_yellow_counts = 0x7f0a03da;

  public static final int rl_coupon_parent = 0x7f0a03dd;

  public static final int round = 0x7f0a03e2;

  public static final int rvGoodList = 0x7f0a03e8;

  public static final int rvList = 0x7f0a03e9;

  public static final int score = 0x7f0a03ee;

  public static final int score_tv = 0x7f0a03ef;

  public static final int scroll_view = 0x7f0a03f7;

  public static final int scrollable_content = 0x7f0a03f9;

  public static final int section_title = 0x7f0a0412;

  public static final int select = 0x7f0a0413;

  public static final int sex_arrow = 0x7f0a0419;

  public static final int share_view = 0x7f0a041a;

  public static final int slogan = 0x7f0a0428;

  public static final int source = 0x7f0a042e;

  /**
   * The ss settings ids fill 0x0445 to 0x0450 with no gaps, in the sorted order of their suffixes.
   */
  public static final int ssGoalSound = 0x7f0a0445;

  public static final int ssGoalVibration = 0x7f0a0446;

  public static final int ssGuestSoundType = 0x7f0a0447;

  public static final int ssHomeSoundType = 0x7f0a0448;

  public static final int ssIsPushFollow = 0x7f0a0449;

  public static final int ssIsPushFollowChildLayout = 0x7f0a044a;

  public static final int ssMatchBeforeFiveMinutes = 0x7f0a044b;

  public static final int ssMatchInSeventyFiveMinutes = 0x7f0a044c;

  public static final int ssRedCardSound = 0x7f0a044d;

  public static final int ssRedCardVibration = 0x7f0a044e;

  public static final int ssRemindRangeType = 0x7f0a044f;

  public static final int ssShowRanking = 0x7f0a0450;

  public static final int stakeText = 0x7f0a0451;

  public static final int surpriseMatch = 0x7f0a0462;

  public static final int surpriseMatchDesc = 0x7f0a0463;

  public static final int surpriseMatchLayout = 0x7f0a0464;

  public static final int sv_rule_content = 0x7f0a0465;

  public static final int switchEmailLoginTypeTv = 0x7f0a0467;

  public static final int switchLoginTypeLayout = 0x7f0a0469;

  public static final int switchPhoneNumLoginTypeTv = 0x7f0a046a;

  public static final int switch_rec_exp = 0x7f0a046c;

  public static final int text = 0x7f0a047c;

  public static final int text2 = 0x7f0a047d;

  /**
   * The textView names sort as strings, not as numbers. textView10 (0x0485) comes first,
   * textView24 (0x048f) comes before textView3 (0x0490), and textView9 (0x0496) comes last.
   */
  public static final int textView10 = 0x7f0a0485;

  public static final int textView12 = 0x7f0a0486;

  public static final int textView13 = 0x7f0a0487;

  public static final int textView14 = 0x7f0a0488;

  public static final int textView15 = 0x7f0a0489;

  public static final int textView16 = 0x7f0a048a;

  public static final int textView17 = 0x7f0a048b;

  public static final int textView18 = 0x7f0a048c;

  public static final int textView19 = 0x7f0a048d;

  public static final int textView21 = 0x7f0a048e;

  public static final int textView24 = 0x7f0a048f;

  public static final int textView3 = 0x7f0a0490;

  public static final int textView4 = 0x7f0a0491;

  public static final int textView5 = 0x7f0a0492;

  public static final int textView6 = 0x7f0a0493;

  public static final int textView7 = 0x7f0a0494;

  public static final int textView8 = 0x7f0a0495;

  public static final int textView9 = 0x7f0a0496;

  public static final int text_layout = 0x7f0a049b;

  public static final int text_tv = 0x7f0a049e;

  public static final int time = 0x7f0a04a5;

  public static final int tips = 0x7f0a04a7;

  public static final int title = 0x7f0a04a8;

  public static final int titleToolBar = 0x7f0a04aa;

  public static final int titleToolBar1 = 0x7f0a04ab;

  public static final int titleToolBar3 = 0x7f0a04ac;

  public static final int title_bar = 0x7f0a04ae;

  public static final int title_container = 0x7f0a04b0;

  public static final int title_layout = 0x7f0a04b1;

  public static final int toAgree = 0x7f0a04b3;

  public static final int toLogin = 0x7f0a04b4;

  public static final int toLook = 0x7f0a04b5;

  public static final int toUpgrade = 0x7f0a04b6;

  public static final int toast_compose_layer = 0x7f0a04b7;

  public static final int toolbar = 0x7f0a04be;

  public static final int top_background = 0x7f0a04c1;

  public static final int tvActivityDate = 0x7f0a04ce;

  public static final int tvContent = 0x7f0a04d1;

  public static final int tvForgetPsd = 0x7f0a04d2;

  public static final int tvMail = 0x7f0a04d3;

  public static final int tvPhoneReg = 0x7f0a04d4;

  public static final int tvReturningCustomer = 0x7f0a04d5;

  public static final int tvSideBarHint = 0x7f0a04d6;

  public static final int tvSignupDate = 0x7f0a04d7;

  public static final int tvTel = 0x7f0a04d8;

  public static final int tvTime = 0x7f0a04d9;

  public static final int tv_currentConcedeScore = 0x7f0a04df;

  public static final int tv_exp_label = 0x7f0a04e6;

  public static final int tv_exp_name = 0x7f0a04e7;

  public static final int tv_hit = 0x7f0a04eb;

  public static final int tv_league_count = 0x7f0a04ec;

  public static final int tv_leg_count = 0x7f0a04ee;

  public static final int tv_leg_hit = 0x7f0a04ef;

  public static final int tv_leg_name = 0x7f0a04f0;

  public static final int tv_odds = 0x7f0a04f7;

  public static final int tv_originConcedeScore = 0x7f0a04f8;

  public static final int tv_reg_content = 0x7f0a04fa;

  public static final int tv_reg_success = 0x7f0a04fb;

  public static final int tv_rule_title = 0x7f0a04fc;

  public static final int tv_sign = 0x7f0a04ff;

  public static final int tv_text = 0x7f0a0502;

  public static final int tv_time = 0x7f0a0503;

  /**
   * up_img at 0x0513 is followed by vAbout at 0x0516, so 0x0514 and 0x0515 have no constant in
   * this class.
   */
  public static final int up_img = 0x7f0a0513;

  /**
   * The v-prefixed block runs from vAbout at 0x0516 to vZoomClose at 0x0ae3. That range spans 1486
   * values and there are 1486 fields in it, so every entry has a constant with no gaps. Adding a v
   * name in the middle would shift every later value in the block.
   */
  public static final int vAbout = 0x7f0a0516;

  public static final int vAccusation = 0x7f0a0517;

  public static final int vAdImage = 0x7f0a0518;

  public static final int vAdImageLayout = 0x7f0a0519;

  public static final int vAdVip = 0x7f0a051a;

  public static final int vAdd22Widget = 0x7f0a051b;

  public static final int vAdd24Widget = 0x7f0a051c;

  public static final int vAgree = 0x7f0a051d;

  public static final int vAgreeEndGuideline = 0x7f0a051e;

  public static final int vAgreeStartGuideline = 0x7f0a051f;

  public static final int vAgreement = 0x7f0a0520;

  public static final int vAiBg = 0x7f0a0521;

  public static final int vAiCardEnter = 0x7f0a0522;

  public static final int vAiCardTopBg = 0x7f0a0523;

  public static final int vAiDot = 0x7f0a0524;

  public static final int vAiFree = 0x7f0a0525;

  public static final int vAiService = 0x7f0a0526;

  public static final int vAiServiceIcon = 0x7f0a0527;

  public static final int vAiServiceLayout = 0x7f0a0528;

  public static final int vAiServiceTitle = 0x7f0a0529;

  public static final int vAiText = 0x7f0a052a;

  public static final int vAiTips = 0x7f0a052b;

  public static final int vAiUpdate = 0x7f0a052c;

  public static final int vAiView = 0x7f0a052d;

  public static final int vAliPay = 0x7f0a052e;

  public static final int vAliPayDiv = 0x7f0a052f;

  public static final int vAllArrow = 0x7f0a0530;

  public static final int vAllChecked = 0x7f0a0531;

  public static final int vAllLayout = 0x7f0a0532;

  public static final int vAllPAG = 0x7f0a0533;

  public static final int vAllRate1 = 0x7f0a0534;

  public static final int vAllRate2 = 0x7f0a0535;

  public static final int vAllRateLayout = 0x7f0a0536;

  public static final int vAllTitle = 0x7f0a0537;

  public static final int vAnalyze = 0x7f0a0538;

  public static final int vAnimationGrabRedPackage = 0x7f0a0539;

  public static final int vAppBarLayout = 0x7f0a053a;

  public static final int vAppName = 0x7f0a053b;

  public static final int vApplyExpert = 0x7f0a053c;

  public static final int vAreaCode = 0x7f0a053d;

  public static final int vAreaCodeLayout = 0x7f0a053e;

  public static final int vArrow = 0x7f0a053f;

  public static final int vArrowDown = 0x7f0a0540;

  public static final int vArrowUp = 0x7f0a0541;

  public static final int vArticleIntroView = 0x7f0a0542;

  public static final int vArticleResult = 0x7f0a0543;

  public static final int vArticleResultLayout = 0x7f0a0544;

  public static final int vArticleReward = 0x7f0a0545;

  public static final int vArticleStatus = 0x7f0a0546;

  public static final int vArticleStatusView = 0x7f0a0547;

  public static final int vAsk = 0x7f0a0548;

  public static final int vAskBtn = 0x7f0a0549;

  public static final int vAskDot = 0x7f0a054a;

  public static final int vAtMeCompetition = 0x7f0a054b;

  public static final int vAttach = 0x7f0a054c;

  public static final int vAudioFocus = 0x7f0a054d;

  public static final int vAvatar = 0x7f0a054e;

  public static final int vAvatar1 = 0x7f0a054f;

  public static final int vAvatar2 = 0x7f0a0550;

  public static final int vAvatarBack = 0x7f0a0551;

  public static final int vAvatarLL = 0x7f0a0552;

  public static final int vAvatarLayout = 0x7f0a0553;

  public static final int vAvatarPAG = 0x7f0a0554;

  public static final int vAvgOddsTv = 0x7f0a0555;

  public static final int vAwardTip = 0x7f0a0556;

  public static final int vAwardTitle = 0x7f0a0557;

  public static final int vAwardsIcon = 0x7f0a0558;

  public static final int vAway = 0x7f0a0559;

  public static final int vAwayRatingScore = 0x7f0a055a;

  /**
   * vBG (0x055b) sorts before vBack (0x055c) because 'G' (0x47) is below 'a' (0x61), and upper and
   * lower case are not folded together.
   */
  public static final int vBG = 0x7f0a055b;

  public static final int vBack = 0x7f0a055c;

  /**
   * vBackGround (0x055d) and vBackground (0x055f) differ only in the case of 'g', so they are two
   * ids. vBackToTop at 0x055e falls between them because 'T' sits between 'G' and 'g'.
   */
  public static final int vBackGround = 0x7f0a055d;

  public static final int vBackToTop = 0x7f0a055e;

  public static final int vBackground = 0x7f0a055f;

  public static final int vBackgroundClick = 0x7f0a0560;

  public static final int vBackgroundWeb = 0x7f0a0561;

  public static final int vBadge = 0x7f0a0562;

  public static final int vBalance = 0x7f0a0563;

  public static final int vBalanceLayout = 0x7f0a0564;

  public static final int vBalanceTip = 0x7f0a0565;

  public static final int vBalanceTips = 0x7f0a0566;

  public static final int vBalanceWalletTips = 0x7f0a0567;

  public static final int vBanner = 0x7f0a0568;

  public static final int vBannerImage = 0x7f0a0569;

  public static final int vBarrier = 0x7f0a056a;

  public static final int vBarrierBottom = 0x7f0a056b;

  public static final int vBarrierBottom2 = 0x7f0a056c;

  public static final int vBarrierEnd = 0x7f0a056d;

  public static final int vBarrierStart = 0x7f0a056e;

  public static final int vBasketball = 0x7f0a056f;

  public static final int vBasketballArrow = 0x7f0a0570;

  public static final int vBasketballLayout = 0x7f0a0571;

  public static final int vBasketballTitle = 0x7f0a0572;

  public static final int vBeAboutToScheme = 0x7f0a0573;

  public static final int vBeabouttotext = 0x7f0a0574;

  public static final int vBeforeFrameLayout = 0x7f0a0575;

  public static final int vBet = 0x7f0a0576;

  public static final int vBetGoodTimeImg = 0x7f0a0577;

  public static final int vBetGoodTimeText = 0x7f0a0578;

  public static final int vBetHot = 0x7f0a0579;

  public static final int vBetLayout = 0x7f0a057a;

  public static final int vBetName = 0x7f0a057b;

  public static final int vBetOdd = 0x7f0a057c;

  public static final int vBetRecommendCount = 0x7f0a057d;

  public static final int vBetResult = 0x7f0a057e;

  public static final int vBetTips = 0x7f0a057f;

  public static final int vBetTitle = 0x7f0a0580;

  public static final int vBetViewHolders = 0x7f0a0581;

  public static final int vBettingAssistantDot = 0x7f0a0582;

  public static final int vBettingAssistantText = 0x7f0a0583;

  public static final int vBettingAssistantView = 0x7f0a0584;

  public static final int vBetview = 0x7f0a0585;

  public static final int vBg = 0x7f0a0586;

  public static final int vBgImage = 0x7f0a0587;

  public static final int vBiaoqing = 0x7f0a0588;

  public static final int vBigLogo = 0x7f0a0589;

  public static final int vBind = 0x7f0a058a;

  public static final int vBindPhoneNumber = 0x7f0a058b;

  public static final int vBirthday = 0x7f0a058c;

  public static final int vBirthdayLayout = 0x7f0a058d;

  public static final int vBirthdayText = 0x7f0a058e;

  public static final int vBlueBall = 0x7f0a058f;

  public static final int vBottom = 0x7f0a0590;

  public static final int vBottomLayout = 0x7f0a0591;

  public static final int vBottomMask = 0x7f0a0592;

  public static final int vBottomName = 0x7f0a0593;

  public static final int vBottomNewUserGiftsTipsLayout = 0x7f0a0594;

  public static final int vBottomScore = 0x7f0a0595;

  public static final int vBottomScroll = 0x7f0a0596;

  public static final int vBottomScrollClose = 0x7f0a0597;

  public static final int vBottomTeamIcon = 0x7f0a0598;

  public static final int vBottomTeamName = 0x7f0a0599;

  public static final int vBottomTeamScore = 0x7f0a059a;

  public static final int vBottomText1 = 0x7f0a059b;

  public static final int vBottomText2 = 0x7f0a059c;

  public static final int vBottomTopFiveLeaguesOneYuanTipsClose = 0x7f0a059d;

  public static final int vBottomTopFiveLeaguesOneYuanTipsImage = 0x7f0a059e;

  public static final int vBottomTopFiveLeaguesOneYuanTipsImageStart = 0x7f0a059f;

  public static final int vBottomTopFiveLeaguesOneYuanTipsLayout = 0x7f0a05a0;

  public static final int vBtn = 0x7f0a05a1;

  public static final int vBtn1 = 0x7f0a05a2;

  public static final int vBtn1Tips = 0x7f0a05a3;

  public static final int vBtn1Title = 0x7f0a05a4;

  public static final int vBtn2 = 0x7f0a05a5;

  public static final int vBtn2Tips = 0x7f0a05a6;

  public static final int vBtn2Title = 0x7f0a05a7;

  public static final int vBtn3 = 0x7f0a05a8;

  public static final int vBtn3Tips = 0x7f0a05a9;

  public static final int vBtn3Title = 0x7f0a05aa;

  public static final int vBtn4 = 0x7f0a05ab;

  public static final int vBtnBg = 0x7f0a05ac;

  public static final int vBtnBottomGuideline = 0x7f0a05ad;

  public static final int vBtnBuy = 0x7f0a05ae;

  public static final int vBtnLayout = 0x7f0a05af;

  public static final int vBtnName = 0x7f0a05b0;

  public static final int vBtnOdds = 0x7f0a05b1;

  public static final int vBtnSure = 0x7f0a05b2;

  public static final int vBtnText = 0x7f0a05b3;

  public static final int vBtnTips = 0x7f0a05b4;

  public static final int vButton = 0x7f0a05b5;

  public static final int vButtonLayout = 0x7f0a05b6;

  public static final int vBuy = 0x7f0a05b7;

  public static final int vBuyBtn = 0x7f0a05b8;

  public static final int vBuyBtnText = 0x7f0a05b9;

  public static final int vBuyConfirm = 0x7f0a05ba;

  public static final int vBuyLayout = 0x7f0a05bb;

  public static final int vBuyOriginalPrice = 0x7f0a05bc;

  public static final int vBuyOther = 0x7f0a05bd;

  public static final int vBuyPrice = 0x7f0a05be;

  public static final int vBuyReason = 0x7f0a05bf;

  public static final int vBuyTips = 0x7f0a05c0;

  public static final int vBuyTipsLayout = 0x7f0a05c1;

  public static final int vBuyTipsRules = 0x7f0a05c2;

  public static final int vCalendar = 0x7f0a05c3;

  public static final int vCalendarTips = 0x7f0a05c4;

  public static final int vCalendarTitle = 0x7f0a05c5;

  public static final int vCallTa = 0x7f0a05c6;

  public static final int vCamera = 0x7f0a05c7;

  public static final int vCanBuyTips = 0x7f0a05c8;

  public static final int vCancel = 0x7f0a05c9;

  public static final int vCannotBuy = 0x7f0a05ca;

  public static final int vCard = 0x7f0a05cb;

  public static final int vCardContent = 0x7f0a05cc;

  public static final int vCardContentNoCard = 0x7f0a05cd;

  public static final int vCardContentNoCardLayout = 0x7f0a05ce;

  public static final int vCardCurrency = 0x7f0a05cf;

  public static final int vCardDescription = 0x7f0a05d0;

  public static final int vCardDiscountPrice = 0x7f0a05d1;

  public static final int vCardExpire = 0x7f0a05d2;

  public static final int vCardLabel = 0x7f0a05d3;

  public static final int vCardName = 0x7f0a05d4;

  public static final int vCardOriginalPrice = 0x7f0a05d5;

  public static final int vCardStatus = 0x7f0a05d6;

  public static final int vCardValue = 0x7f0a05d7;

  public static final int vCardVipLevelDesc = 0x7f0a05d8;

  public static final int vCards = 0x7f0a05d9;

  public static final int vCardsLayout = 0x7f0a05da;

  public static final int vCardsTips = 0x7f0a05db;

  public static final int vCategory = 0x7f0a05dc;

  public static final int vCategoryBg = 0x7f0a05dd;

  public static final int vCategoryRV = 0x7f0a05de;

  public static final int vCategoryText = 0x7f0a05df;

  public static final int vCenter = 0x7f0a05e0;

  public static final int vCenterLayout = 0x7f0a05e1;

  public static final int vChange = 0x7f0a05e2;

  public static final int vChannelLogo = 0x7f0a05e3;

  public static final int vChart = 0x7f0a05e4;

  public static final int vChartNoData = 0x7f0a05e5;

  public static final int vChartPAG = 0x7f0a05e6;

  public static final int vChartRG = 0x7f0a05e7;

  public static final int vChatBg = 0x7f0a05e8;

  public static final int vChatCompetitionResult = 0x7f0a05e9;

  public static final int vChatCompetitionResultClose = 0x7f0a05ea;

  public static final int vChatContent = 0x7f0a05eb;

  public static final int vChatImg = 0x7f0a05ec;

  public static final int vChatLayout = 0x7f0a05ed;

  public static final int vChatMainLayout = 0x7f0a05ee;

  public static final int vChatOpenDes = 0x7f0a05ef;

  public static final int vChatPourLevelIcon = 0x7f0a05f0;

  public static final int vChatPourLevelLayout = 0x7f0a05f1;

  public static final int vChatPourLevelName = 0x7f0a05f2;

  public static final int vChatPourLevelProgress = 0x7f0a05f3;

  public static final int vChatShare = 0x7f0a05f4;

  public static final int vChatShareIcon = 0x7f0a05f5;

  public static final int vChatShareTip = 0x7f0a05f6;

  public static final int vChatTips1 = 0x7f0a05f7;

  public static final int vChatTips2 = 0x7f0a05f8;

  public static final int vCheck = 0x7f0a05f9;

  public static final int vCheckBox = 0x7f0a05fa;

  public static final int vCheckDesc = 0x7f0a05fb;

  public static final int vCheckMatchNum = 0x7f0a05fc;

  public static final int vCheckMatchNumLayout = 0x7f0a05fd;

  public static final int vChooseImg = 0x7f0a05fe;

  public static final int vChooseTeamTitle = 0x7f0a05ff;

  public static final int vClear = 0x7f0a0600;

  public static final int vClose = 0x7f0a0601;

  public static final int vCloseFilter = 0x7f0a0602;

  public static final int vCloseLive = 0x7f0a0603;

  public static final int vClosePushSetting = 0x7f0a0604;

  public static final int vCoast = 0x7f0a0605;

  public static final int vCodeOfConductText = 0x7f0a0606;

  public static final int vCollectPermissionList = 0x7f0a0607;

  public static final int vCommunityPostAgreementText = 0x7f0a0608;

  public static final int vCompetitionArrow = 0x7f0a0609;

  public static final int vCompetitionFlag = 0x7f0a060a;

  public static final int vCompetitionGuest = 0x7f0a060b;

  public static final int vCompetitionHost = 0x7f0a060c;

  public static final int vCompetitionItem = 0x7f0a060d;

  public static final int vCompetitionLayout = 0x7f0a060e;

  public static final int vCompetitionMore = 0x7f0a060f;

  public static final int vCompetitionName = 0x7f0a0610;

  public static final int vCompetitionNameType = 0x7f0a0611;

  public static final int vCompetitionRV = 0x7f0a0612;

  public static final int vCompetitionScore = 0x7f0a0613;

  public static final int vCompetitionScoreHalf = 0x7f0a0614;

  public static final int vCompetitionStatus = 0x7f0a0615;

  public static final int vCompetitionTime = 0x7f0a0616;

  public static final int vCompetitionVS = 0x7f0a0617;

  public static final int vComposeView = 0x7f0a0618;

  public static final int vConcede = 0x7f0a0619;

  public static final int vConcedeTv = 0x7f0a061a;

  public static final int vConfirm = 0x7f0a061b;

  public static final int vConfirmBuy = 0x7f0a061c;

  public static final int vContactUs = 0x7f0a061d;

  public static final int vContainer = 0x7f0a061e;

  public static final int vContent = 0x7f0a061f;

  public static final int vContent1 = 0x7f0a0620;

  public static final int vContent2 = 0x7f0a0621;

  public static final int vContentDiv = 0x7f0a0622;

  public static final int vContentLayout = 0x7f0a0623;

  public static final int vContentScrolling = 0x7f0a0624;

  public static final int vControl = 0x7f0a0625;

  public static final int vControlView = 0x7f0a0626;

  public static final int vCoolLayout = 0x7f0a0627;

  public static final int vCoolText = 0x7f0a0628;

  public static final int vCopy = 0x7f0a0629;

  public static final int vCopyRight = 0x7f0a062a;

  public static final int vCornerKick = 0x7f0a062b;

  public static final int vCount = 0x7f0a062c;

  public static final int vCountDown = 0x7f0a062d;

  public static final int vCountSeekBar = 0x7f0a062e;

  public static final int vCounts = 0x7f0a062f;

  public static final int vCoupon = 0x7f0a0630;

  public static final int vCouponChoosed = 0x7f0a0631;

  public static final int vCouponCost = 0x7f0a0632;

  public static final int vCouponCount = 0x7f0a0633;

  public static final int vCouponDate = 0x7f0a0634;

  public static final int vCouponDes = 0x7f0a0635;

  public static final int vCouponIcon = 0x7f0a0636;

  public static final int vCouponListLayout = 0x7f0a0637;

  public static final int vCouponPriceText = 0x7f0a0638;

  public static final int vCouponSize = 0x7f0a0639;

  public static final int vCouponSource = 0x7f0a063a;

  public static final int vCouponStyle = 0x7f0a063b;

  public static final int vCouponTitle = 0x7f0a063c;

  public static final int vCouponTypeText = 0x7f0a063d;

  public static final int vCourse = 0x7f0a063e;

  public static final int vCourseDot = 0x7f0a063f;

  public static final int vCover = 0x7f0a0640;

  public static final int vCoverView = 0x7f0a0641;

  public static final int vCoverViewShadow = 0x7f0a0642;

  public static final int vCreateScheme = 0x7f0a0643;

  public static final int vCurrent = 0x7f0a0644;

  public static final int vCurrent1 = 0x7f0a0645;

  public static final int vCurrent2 = 0x7f0a0646;

  public static final int vCurrent3 = 0x7f0a0647;

  public static final int vCurrentCounts = 0x7f0a0648;

  public static final int vCurrentDrag = 0x7f0a0649;

  public static final int vCurrentPrice = 0x7f0a064a;

  public static final int vCurrentVersion = 0x7f0a064b;

  public static final int vCustom = 0x7f0a064c;

  public static final int vCustomEnter = 0x7f0a064d;

  public static final int vCustomerService = 0x7f0a064e;

  public static final int vCustomerServiceIcon = 0x7f0a064f;

  public static final int vCustomerServiceText = 0x7f0a0650;

  public static final int vDataBtn = 0x7f0a0651;

  public static final int vDataCost1 = 0x7f0a0652;

  public static final int vDataCostDate = 0x7f0a0653;

  public static final int vDataCostNum = 0x7f0a0654;

  public static final int vDataHitContent = 0x7f0a0655;

  public static final int vDataServiceDescription = 0x7f0a0656;

  public static final int vDataServiceFeedback = 0x7f0a0657;

  public static final int vDate = 0x7f0a0658;

  public static final int vDateTime = 0x7f0a0659;

  public static final int vDay = 0x7f0a065a;

  public static final int vDayMatchAnalyzeList = 0x7f0a065b;

  public static final int vDayMatchAnalyzeListLayout = 0x7f0a065c;

  public static final int vDayMatchAnalyzeNum = 0x7f0a065d;

  public static final int vDeadLineTo = 0x7f0a065e;

  public static final int vDeductProgress = 0x7f0a065f;

  public static final int vDeductStatus = 0x7f0a0660;

  public static final int vDeductText = 0x7f0a0661;

  public static final int vDeepAnalyze = 0x7f0a0662;

  public static final int vDefault = 0x7f0a0663;

  public static final int vDefaultWebView = 0x7f0a0664;

  public static final int vDegree = 0x7f0a0665;

  public static final int vDegreePrizeTime = 0x7f0a0666;

  public static final int vDelete = 0x7f0a0667;

  public static final int vDeleteLayout = 0x7f0a0668;

  public static final int vDes = 0x7f0a0669;

  public static final int vDesc = 0x7f0a066a;

  public static final int vDescription = 0x7f0a066b;

  public static final int vDetailRules = 0x7f0a066c;

  public static final int vDialogChoosePayType = 0x7f0a066d;

  public static final int vDiscountPrice = 0x7f0a066e;

  public static final int vDiscounts = 0x7f0a066f;

  public static final int vDishRoadBeyondHistory = 0x7f0a0670;

  public static final int vDishRoadBreakPossibility = 0x7f0a0671;

  public static final int vDishRoadBreakPossibilityPercent = 0x7f0a0672;

  public static final int vDishRoadContinuousSpieltag = 0x7f0a0673;

  public static final int vDishRoadContinuousSpieltagNum = 0x7f0a0674;

  public static final int vDishRoadGuestTeam = 0x7f0a0675;

  public static final int vDishRoadHistory = 0x7f0a0676;

  public static final int vDishRoadHistoryNum = 0x7f0a0677;

  public static final int vDishRoadHomeTeam = 0x7f0a0678;

  public static final int vDishRoadLeagueName = 0x7f0a0679;

  public static final int vDishRoadMatchTime = 0x7f0a067a;

  public static final int vDishRoadTeamName = 0x7f0a067b;

  public static final int vDishRoadTeamNameLayout = 0x7f0a067c;

  public static final int vDiv = 0x7f0a067d;

  public static final int vDiv1 = 0x7f0a067e;

  public static final int vDiv2 = 0x7f0a067f;

  public static final int vDivLine = 0x7f0a0680;

  public static final int vDivView = 0x7f0a0681;

  public static final int vDivView1 = 0x7f0a0682;

  public static final int vDivView2 = 0x7f0a0683;

  public static final int vDivView7 = 0x7f0a0684;

  /**
   * vDivid (0x0685), vDivide (0x0686), vDivider (0x0687) and vDivider2 (0x0688) run in prefix
   * order: each shorter name sorts just ahead of the names that extend it.
   */
  public static final int vDivid = 0x7f0a0685;

  public static final int vDivide = 0x7f0a0686;

  public static final int vDivider = 0x7f0a0687;

  public static final int vDivider2 = 0x7f0a0688;

  public static final int vDividerBuyReason = 0x7f0a0689;

  public static final int vDividerClick = 0x7f0a068a;

  public static final int vDividerText = 0x7f0a068b;

  public static final int vDividerText2 = 0x7f0a068c;

  public static final int vDividerTitle = 0x7f0a068d;

  public static final int vDividerTop = 0x7f0a068e;

  public static final int vDot = 0x7f0a068f;

  public static final int vDoubleItemVoList = 0x7f0a0690;

  public static final int vDrawProbability = 0x7f0a0691;

  public static final int vDuration = 0x7f0a0692;

  public static final int vDurationDrag = 0x7f0a0693;

  public static final int vDurationText = 0x7f0a0694;

  public static final int vEarning = 0x7f0a0695;

  public static final int vEarningName = 0x7f0a0696;

  public static final int vEarningView = 0x7f0a0697;

  public static final int vEditLayout = 0x7f0a0698;

  public static final int vEloInstruction = 0x7f0a0699;

  public static final int vEloInstructionButton = 0x7f0a069a;

  public static final int vEloInstructionText = 0x7f0a069b;

  public static final int vEmojiView = 0x7f0a069c;

  public static final int vEmptyText1 = 0x7f0a069d;

  public static final int vEmptyText2 = 0x7f0a069e;

  public static final int vEmptyView1 = 0x7f0a069f;

  public static final int vEmptyView2 = 0x7f0a06a0;

  public static final int vEndHeader = 0x7f0a06a1;

  public static final int vEnterLive = 0x7f0a06a2;

  public static final int vEntranceNoticeTips = 0x7f0a06a3;

  public static final int vError = 0x7f0a06a4;

  public static final int vErrorIcon = 0x7f0a06a5;

  public static final int vErrorLayout = 0x7f0a06a6;

  public static final int vErrorText = 0x7f0a06a7;

  public static final int vErrorTip1 = 0x7f0a06a8;

  public static final int vErrorTip2 = 0x7f0a06a9;

  public static final int vErrorView = 0x7f0a06aa;

  public static final int vEvaluate = 0x7f0a06ab;

  public static final int vExitAccount = 0x7f0a06ac;

  public static final int vExp1 = 0x7f0a06ad;

  public static final int vExp2 = 0x7f0a06ae;

  public static final int vExp3 = 0x7f0a06af;

  public static final int vExpAvatar1 = 0x7f0a06b0;

  public static final int vExpBallLeagueLayout = 0x7f0a06b1;

  public static final int vExpDesIcon = 0x7f0a06b2;

  public static final int vExpHeaderBg = 0x7f0a06b3;

  public static final int vExpInfoLayout = 0x7f0a06b4;

  public static final int vExpIntroduce = 0x7f0a06b5;

  public static final int vExpLiveTitle = 0x7f0a06b6;

  public static final int vExpName = 0x7f0a06b7;

  public static final int vExpName1 = 0x7f0a06b8;

  public static final int vExpNameLayout = 0x7f0a06b9;

  public static final int vExpSchemeTip = 0x7f0a06ba;

  public static final int vExpStatus = 0x7f0a06bb;

  public static final int vExpStatusGif = 0x7f0a06bc;

  public static final int vExpStatusLayout = 0x7f0a06bd;

  public static final int vExpTrendGif = 0x7f0a06be;

  public static final int vExpTrendList = 0x7f0a06bf;

  public static final int vExpand = 0x7f0a06c0;

  public static final int vExpandFilter = 0x7f0a06c1;

  public static final int vExpandText = 0x7f0a06c2;

  public static final int vExpend = 0x7f0a06c3;

  public static final int vExpert = 0x7f0a06c4;

  public static final int vExpertAvatar = 0x7f0a06c5;

  public static final int vExpertBarrier = 0x7f0a06c6;

  public static final int vExpertDesc = 0x7f0a06c7;

  public static final int vExpertFollow = 0x7f0a06c8;

  public static final int vExpertHit = 0x7f0a06c9;

  public static final int vExpertIcon = 0x7f0a06ca;

  public static final int vExpertInfoHomeView = 0x7f0a06cb;

  public static final int vExpertInfoView = 0x7f0a06cc;

  public static final int vExpertLabel = 0x7f0a06cd;

  public static final int vExpertLabelTitle = 0x7f0a06ce;

  public static final int vExpertLayout = 0x7f0a06cf;

  public static final int vExpertLeagueLayout = 0x7f0a06d0;

  public static final int vExpertList = 0x7f0a06d1;

  public static final int vExpertName = 0x7f0a06d2;

  public static final int vExpertPackList = 0x7f0a06d3;

  public static final int vExpertRegion = 0x7f0a06d4;

  public static final int vExpertRv = 0x7f0a06d5;

  public static final int vExpertSlogen = 0x7f0a06d6;

  public static final int vExpirationButton = 0x7f0a06d7;

  public static final int vExpirationDate = 0x7f0a06d8;

  public static final int vExpirationDateLayout = 0x7f0a06d9;

  public static final int vExtraBet = 0x7f0a06da;

  public static final int vFail = 0x7f0a06db;

  public static final int vFavor = 0x7f0a06dc;

  public static final int vFilter = 0x7f0a06dd;

  public static final int vFilterScroll = 0x7f0a06de;

  public static final int vFilterShadow = 0x7f0a06df;

  public static final int vFinish = 0x7f0a06e0;

  public static final int vFirstOrderRefund = 0x7f0a06e1;

  public static final int vFiveStartPush = 0x7f0a06e2;

  public static final int vFiveStartPushOpenImg = 0x7f0a06e3;

  public static final int vFiveStartPushTime = 0x7f0a06e4;

  public static final int vFiveStartPushTips = 0x7f0a06e5;

  public static final int vFlat = 0x7f0a06e6;

  public static final int vFold = 0x7f0a06e7;

  public static final int vFoldImg = 0x7f0a06e8;

  public static final int vFoldText = 0x7f0a06e9;

  public static final int vFollow = 0x7f0a06ea;

  public static final int vFollowCounts = 0x7f0a06eb;

  public static final int vFollowExpertLayout = 0x7f0a06ec;

  public static final int vFollowExpertText = 0x7f0a06ed;

  public static final int vFollowLayout = 0x7f0a06ee;

  public static final int vFollowNum = 0x7f0a06ef;

  public static final int vFollowText = 0x7f0a06f0;

  public static final int vFollowTipsBtn = 0x7f0a06f1;

  public static final int vFollowTipsClose = 0x7f0a06f2;

  public static final int vFollowTipsLayout = 0x7f0a06f3;

  public static final int vFollowTipsText = 0x7f0a06f4;

  public static final int vFootball = 0x7f0a06f5;

  public static final int vFootballArrow = 0x7f0a06f6;

  public static final int vFootballLayout = 0x7f0a06f7;

  public static final int vFootballTitle = 0x7f0a06f8;

  public static final int vFragment = 0x7f0a06f9;

  public static final int vFrameLayout = 0x7f0a06fa;

  public static final int vFree = 0x7f0a06fb;

  public static final int vFreeCounts = 0x7f0a06fc;

  public static final int vFreeDot = 0x7f0a06fd;

  public static final int vFreeText = 0x7f0a06fe;

  public static final int vFreeText1 = 0x7f0a06ff;

  public static final int vFreeTips = 0x7f0a0700;

  public static final int vFreeTrail = 0x7f0a0701;

  public static final int vFreeView = 0x7f0a0702;

  public static final int vFullScreen = 0x7f0a0703;

  public static final int vGallery = 0x7f0a0704;

  public static final int vGame = 0x7f0a0705;

  public static final int vGameList = 0x7f0a0706;

  public static final int vGameName = 0x7f0a0707;

  public static final int vGameNumber = 0x7f0a0708;

  public static final int vGameProgress = 0x7f0a0709;

  public static final int vGameQuestion = 0x7f0a070a;

  public static final int vGameSelection = 0x7f0a070b;

  public static final int vGameSplit = 0x7f0a070c;

  public static final int vGameSplitBefore = 0x7f0a070d;

  public static final int vGameSplitBtnLayout = 0x7f0a070e;

  public static final int vGameSplitClear = 0x7f0a070f;

  public static final int vGameSplitDeadLine = 0x7f0a0710;

  public static final int vGameSplitJackpot = 0x7f0a0711;

  public static final int vGameSplitTips = 0x7f0a0712;

  public static final int vGameSplitTop = 0x7f0a0713;

  public static final int vGameSplitTopText = 0x7f0a0714;

  public static final int vGameState = 0x7f0a0715;

  public static final int vGameTitle = 0x7f0a0716;

  public static final int vGameTop = 0x7f0a0717;

  public static final int vGender = 0x7f0a0718;

  public static final int vGenderLayout = 0x7f0a0719;

  public static final int vGenderText = 0x7f0a071a;

  public static final int vGif = 0x7f0a071b;

  public static final int vGiftComboTipsLayout = 0x7f0a071c;

  public static final int vGiftIcon = 0x7f0a071d;

  public static final int vGiftIcon1 = 0x7f0a071e;

  public static final int vGiftIcon2 = 0x7f0a071f;

  public static final int vGiftIcon3 = 0x7f0a0720;

  public static final int vGiftMask = 0x7f0a0721;

  public static final int vGiftNum = 0x7f0a0722;

  public static final int vGiftNumLayout = 0x7f0a0723;

  public static final int vGiftTips = 0x7f0a0724;

  public static final int vGive = 0x7f0a0725;

  public static final int vGoPushSetting = 0x7f0a0726;

  public static final int vGoSetting = 0x7f0a0727;

  public static final int vGoodAtLayout = 0x7f0a0728;

  public static final int vGoodLayout = 0x7f0a0729;

  public static final int vGoodLeagueLayout = 0x7f0a072a;

  public static final int vGoodLeagueTitle = 0x7f0a072b;

  public static final int vGoodatLeagueText = 0x7f0a072c;

  public static final int vGrabLayout = 0x7f0a072d;

  public static final int vGrabRedPackage = 0x7f0a072e;

  public static final int vGrabResult = 0x7f0a072f;

  public static final int vGrabText = 0x7f0a0730;

  public static final int vGroupBuyDescribe = 0x7f0a0731;

  public static final int vGroupon = 0x7f0a0732;

  public static final int vGrouponEnter = 0x7f0a0733;

  public static final int vGrouponJoin = 0x7f0a0734;

  public static final int vGrouponRules = 0x7f0a0735;

  public static final int vGrouponRulesTips = 0x7f0a0736;

  public static final int vGrouponTips = 0x7f0a0737;

  public static final int vGuest = 0x7f0a0738;

  public static final int vGuest1 = 0x7f0a0739;

  public static final int vGuest2 = 0x7f0a073a;

  public static final int vGuestCornerKick = 0x7f0a073b;

  public static final int vGuestHalfScore = 0x7f0a073c;

  public static final int vGuestIcon = 0x7f0a073d;

  public static final int vGuestLayout = 0x7f0a073e;

  public static final int vGuestLogo = 0x7f0a073f;

  public static final int vGuestName = 0x7f0a0740;

  public static final int vGuestNum = 0x7f0a0741;

  public static final int vGuestRedCard = 0x7f0a0742;

  public static final int vGuestScore = 0x7f0a0743;

  public static final int vGuestYellowCard = 0x7f0a0744;

  public static final int vGuideline = 0x7f0a0745;

  public static final int vHalfScoreAndCornerKick = 0x7f0a0746;

  public static final int vHalfScoreLayout = 0x7f0a0747;

  public static final int vHandicap = 0x7f0a0748;

  public static final int vHappy8Option = 0x7f0a0749;

  public static final int vHasInfo = 0x7f0a074a;

  public static final int vHasNewMsg = 0x7f0a074b;

  public static final int vHasSurprise = 0x7f0a074c;

  public static final int vHasSurpriseTips = 0x7f0a074d;

  public static final int vHeadContent = 0x7f0a074e;

  public static final int vHeadContentLayout = 0x7f0a074f;

  public static final int vHeadLayout = 0x7f0a0750;

  public static final int vHeader = 0x7f0a0751;

  public static final int vHeaderTips = 0x7f0a0752;

  public static final int vHelp = 0x7f0a0753;

  public static final int vHelpDot = 0x7f0a0754;

  public static final int vHhda = 0x7f0a0755;

  public static final int vHilo = 0x7f0a0756;

  public static final int vHisPrizeView = 0x7f0a0757;

  public static final int vHistory = 0x7f0a0758;

  public static final int vHistoryMatchTips = 0x7f0a0759;

  public static final int vHit = 0x7f0a075a;

  public static final int vHitFlag = 0x7f0a075b;

  public static final int vHitRadioDesc = 0x7f0a075c;

  public static final int vHitRadioNumber = 0x7f0a075d;

  public static final int vHitRadioNumberUnit = 0x7f0a075e;

  public static final int vHitTip = 0x7f0a075f;

  public static final int vHitTop = 0x7f0a0760;

  public static final int vHome = 0x7f0a0761;

  public static final int vHome1 = 0x7f0a0762;

  public static final int vHome2 = 0x7f0a0763;

  public static final int vHomeCornerKick = 0x7f0a0764;

  public static final int vHomeHalfScore = 0x7f0a0765;

  public static final int vHomeIcon = 0x7f0a0766;

  public static final int vHomeLayout = 0x7f0a0767;

  public static final int vHomeLeft = 0x7f0a0768;

  public static final int vHomeLogo = 0x7f0a0769;

  public static final int vHomeName = 0x7f0a076a;

  public static final int vHomeNum = 0x7f0a076b;

  public static final int vHomePagerFilterView = 0x7f0a076c;

  public static final int vHomeRatingScore = 0x7f0a076d;

  public static final int vHomeRedCard = 0x7f0a076e;

  public static final int vHomeRight = 0x7f0a076f;

  public static final int vHomeScore = 0x7f0a0770;

  public static final int vHomeServiceTipsImage = 0x7f0a0771;

  public static final int vHomeYellowCard = 0x7f0a0772;

  public static final int vHotLayout = 0x7f0a0773;

  public static final int vHotText = 0x7f0a0774;

  public static final int vHour = 0x7f0a0775;

  public static final int vHowToGet = 0x7f0a0776;

  /**
   * vICP (0x0777) and vICPImg (0x0778) sort ahead of vIcTips (0x0779) and vIcon (0x077a) because
   * 'C' sorts below 'c'.
   */
  public static final int vICP = 0x7f0a0777;

  public static final int vICPImg = 0x7f0a0778;

  public static final int vIcTips = 0x7f0a0779;

  public static final int vIcon = 0x7f0a077a;

  public static final int vIconBg = 0x7f0a077b;

  public static final int vIdListview = 0x7f0a077c;

  public static final int vIdentity = 0x7f0a077d;

  public static final int vIdentityIcon = 0x7f0a077e;

  public static final int vIdentitySmallIcon = 0x7f0a077f;

  public static final int vIdentityText = 0x7f0a0780;

  public static final int vInProgress = 0x7f0a0781;

  public static final int vInSaleThreadSize = 0x7f0a0782;

  public static final int vIncludeCompetitionToolBar = 0x7f0a0783;

  public static final int vIncludeLayoutCompetitionToolBarBefore = 0x7f0a0784;

  public static final int vIncludeLayoutCompetitionVsBefore = 0x7f0a0785;

  public static final int vIncludeMagicIndicator = 0x7f0a0786;

  public static final int vIncludeSlidingTabLayout = 0x7f0a0787;

  public static final int vIncludeTabLayoutMagicIndicator = 0x7f0a0788;

  public static final int vIncludeTitle = 0x7f0a0789;

  public static final int vIncludeTitleTips = 0x7f0a078a;

  public static final int vIndicator = 0x7f0a078b;

  public static final int vInfo = 0x7f0a078c;

  public static final int vInfo1 = 0x7f0a078d;

  public static final int vInfo2 = 0x7f0a078e;

  public static final int vInfo3 = 0x7f0a078f;

  public static final int vInfo3Title = 0x7f0a0790;

  public static final int vInfoCounts = 0x7f0a0791;

  public static final int vInfoDot = 0x7f0a0792;

  public static final int vInformationArrow = 0x7f0a0793;

  public static final int vInformationError = 0x7f0a0794;

  public static final int vInformationLayout = 0x7f0a0795;

  public static final int vInformationLoading = 0x7f0a0796;

  public static final int vInformationTitle = 0x7f0a0797;

  public static final int vInformationWebView = 0x7f0a0798;

  public static final int vInit = 0x7f0a0799;

  public static final int vInit1 = 0x7f0a079a;

  public static final int vInit2 = 0x7f0a079b;

  public static final int vInit3 = 0x7f0a079c;

  public static final int vInitAsia = 0x7f0a079d;

  public static final int vInitAverD = 0x7f0a079e;

  public static final int vInitAverL = 0x7f0a079f;

  public static final int vInitAverW = 0x7f0a07a0;

  public static final int vInitEu = 0x7f0a07a1;

  public static final int vInitLayout = 0x7f0a07a2;

  public static final int vInitPredictTime = 0x7f0a07a3;

  public static final int vInitTheoryD = 0x7f0a07a4;

  public static final int vInitTheoryL = 0x7f0a07a5;

  public static final int vInitTheoryW = 0x7f0a07a6;

  public static final int vInitTips = 0x7f0a07a7;

  public static final int vInputLayout = 0x7f0a07a8;

  public static final int vInputNumberTip = 0x7f0a07a9;

  public static final int vInputPayNumber = 0x7f0a07aa;

  public static final int vInstructions = 0x7f0a07ab;

  public static final int vIsAgree = 0x7f0a07ac;

  public static final int vIsAgreeClause = 0x7f0a07ad;

  public static final int vIsAgreeIcon = 0x7f0a07ae;

  public static final int vIsAgreeLayout = 0x7f0a07af;

  public static final int vIsAgreeText = 0x7f0a07b0;

  public static final int vIsBetGoodTime = 0x7f0a07b1;

  public static final int vIsWinStatus = 0x7f0a07b2;

  public static final int vItemChatContent = 0x7f0a07b3;

  public static final int vItemFilterView = 0x7f0a07b4;

  public static final int vItemListName = 0x7f0a07b5;

  public static final int vItemPrizeContent = 0x7f0a07b6;

  public static final int vItemPrizeImg = 0x7f0a07b7;

  public static final int vItemVoList = 0x7f0a07b8;

  public static final int vItemWelcomeContent = 0x7f0a07b9;

  public static final int vJackpot = 0x7f0a07ba;

  public static final int vJcNum = 0x7f0a07bb;

  public static final int vJcNumDividers = 0x7f0a07bc;

  public static final int vJcNumLayout = 0x7f0a07bd;

  public static final int vJcTip = 0x7f0a07be;

  public static final int vJdDialog = 0x7f0a07bf;

  public static final int vJingdongPay = 0x7f0a07c0;

  public static final int vJingdongPayLayout = 0x7f0a07c1;

  public static final int vJingdongPayTips = 0x7f0a07c2;

  public static final int vKnow = 0x7f0a07c3;

  public static final int vLabel = 0x7f0a07c4;

  public static final int vLabel1 = 0x7f0a07c5;

  public static final int vLabel2 = 0x7f0a07c6;

  public static final int vLabelLayout = 0x7f0a07c7;

  public static final int vLabelList = 0x7f0a07c8;

  public static final int vLabelText1 = 0x7f0a07c9;

  public static final int vLabelText2 = 0x7f0a07ca;

  public static final int vLabels = 0x7f0a07cb;

  public static final int vLastMatch = 0x7f0a07cc;

  public static final int vLastMatchCell = 0x7f0a07cd;

  public static final int vLastMatchLeftName = 0x7f0a07ce;

  public static final int vLastMatchLeftScore = 0x7f0a07cf;

  public static final int vLastMatchRightName = 0x7f0a07d0;

  public static final int vLastMatchRightScore = 0x7f0a07d1;

  public static final int vLastMatchScore = 0x7f0a07d2;

  public static final int vLastMatchState = 0x7f0a07d3;

  public static final int vLayout = 0x7f0a07d4;

  public static final int vLayout1 = 0x7f0a07d5;

  public static final int vLayout2 = 0x7f0a07d6;

  public static final int vLayout3 = 0x7f0a07d7;

  public static final int vLayout4 = 0x7f0a07d8;

  public static final int vLayoutTop = 0x7f0a07d9;

  public static final int vLeague = 0x7f0a07da;

  public static final int vLeagueCell = 0x7f0a07db;

  public static final int vLeagueCount = 0x7f0a07dc;

  public static final int vLeagueCountUnit = 0x7f0a07dd;

  public static final int vLeagueErrorView = 0x7f0a07de;

  public static final int vLeagueFilter1 = 0x7f0a07df;

  public static final int vLeagueFilter1Rv = 0x7f0a07e0;

  public static final int vLeagueFilter2 = 0x7f0a07e1;

  public static final int vLeagueFilter2Rv = 0x7f0a07e2;

  public static final int vLeagueFlag = 0x7f0a07e3;

  public static final int vLeagueGrid = 0x7f0a07e4;

  public static final int vLeagueHonorsLabel = 0x7f0a07e5;

  public static final int vLeagueLable = 0x7f0a07e6;

  public static final int vLeagueLayout = 0x7f0a07e7;

  public static final int vLeagueListLayout = 0x7f0a07e8;

  public static final int vLeagueMatchName = 0x7f0a07e9;

  public static final int vLeagueName = 0x7f0a07ea;

  public static final int vLeagueRV = 0x7f0a07eb;

  public static final int vLeftCompetitionScore = 0x7f0a07ec;

  public static final int vLeftCornerCard = 0x7f0a07ed;

  public static final int vLeftIcon = 0x7f0a07ee;

  public static final int vLeftLayout = 0x7f0a07ef;

  public static final int vLeftLogo = 0x7f0a07f0;

  public static final int vLeftName = 0x7f0a07f1;

  public static final int vLeftPAG = 0x7f0a07f2;

  public static final int vLeftRank = 0x7f0a07f3;

  public static final int vLeftRedCard = 0x7f0a07f4;

  public static final int vLeftScore = 0x7f0a07f5;

  public static final int vLeftTeam = 0x7f0a07f6;

  public static final int vLeftTeamLayout = 0x7f0a07f7;

  public static final int vLeftTips = 0x7f0a07f8;

  public static final int vLeftYellowCard = 0x7f0a07f9;

  public static final int vLegCount = 0x7f0a07fa;

  public static final int vLegCountDesc = 0x7f0a07fb;

  public static final int vLegHit = 0x7f0a07fc;

  public static final int vLegName = 0x7f0a07fd;

  public static final int vLessCounts = 0x7f0a07fe;

  public static final int vLessServiceTime = 0x7f0a07ff;

  public static final int vLessUnit = 0x7f0a0800;

  public static final int vLevelCurveChatView = 0x7f0a0801;

  public static final int vLevelCurveView = 0x7f0a0802;

  public static final int vLevelText = 0x7f0a0803;

  public static final int vLike = 0x7f0a0804;

  public static final int vLine = 0x7f0a0805;

  public static final int vLine1 = 0x7f0a0806;

  public static final int vLine2 = 0x7f0a0807;

  public static final int vLine3 = 0x7f0a0808;

  public static final int vLine4 = 0x7f0a0809;

  public static final int vLine6 = 0x7f0a080a;

  public static final int vLinearLayout = 0x7f0a080b;

  public static final int vLinearLayout4 = 0x7f0a080c;

  public static final int vLinearLayout5 = 0x7f0a080d;

  public static final int vList = 0x7f0a080e;

  public static final int vListName = 0x7f0a080f;

  public static final int vListTime = 0x7f0a0810;

  public static final int vListView = 0x7f0a0811;

  public static final int vLiveBtn = 0x7f0a0812;

  public static final int vLiveEnter = 0x7f0a0813;

  public static final int vLivePlayerView = 0x7f0a0814;

  public static final int vLiveRemindSetting = 0x7f0a0815;

  public static final int vLiveStatus = 0x7f0a0816;

  public static final int vLiveStatusIcon = 0x7f0a0817;

  public static final int vLiveStatusLayout = 0x7f0a0818;

  public static final int vLiveText = 0x7f0a0819;

  public static final int vLiveTips = 0x7f0a081a;

  public static final int vLiving = 0x7f0a081b;

  public static final int vLoadLayout = 0x7f0a081c;

  public static final int vLoading = 0x7f0a081d;

  public static final int vLock = 0x7f0a081e;

  public static final int vLogin = 0x7f0a081f;

  public static final int vLoginLayout = 0x7f0a0820;

  public static final int vLogo = 0x7f0a0821;

  public static final int vLogout = 0x7f0a0822;

  public static final int vLogoutLayout = 0x7f0a0823;

  public static final int vLookLuck = 0x7f0a0824;

  public static final int vLookRredidentExp = 0x7f0a0825;

  public static final int vLossProbability = 0x7f0a0826;

  public static final int vLottie = 0x7f0a0827;

  public static final int vLottieIcon = 0x7f0a0828;

  public static final int vMacauStar = 0x7f0a0829;

  public static final int vMacauStarContinusRed = 0x7f0a082a;

  public static final int vMacauStarDesc = 0x7f0a082b;

  public static final int vMacauStarHitDesc = 0x7f0a082c;

  public static final int vMacauStarHitRate = 0x7f0a082d;

  public static final int vMacauStarHitRateDesc = 0x7f0a082e;

  public static final int vMacauStarHitRateUnit = 0x7f0a082f;

  public static final int vMacauStarInstruction = 0x7f0a0830;

  public static final int vMacauStarInstructionButton = 0x7f0a0831;

  public static final int vMacauStarInstructionText = 0x7f0a0832;

  public static final int vMacauStarSpelter = 0x7f0a0833;

  public static final int vMacauStarSpelterChangDesc = 0x7f0a0834;

  public static final int vMacauStarSpelterDesc = 0x7f0a0835;

  public static final int vMacauStarSpelterUnit = 0x7f0a0836;

  public static final int vMagicIndicator = 0x7f0a0837;

  public static final int vMagnitude = 0x7f0a0838;

  public static final int vMainFrameLayout = 0x7f0a0839;

  public static final int vMainRec = 0x7f0a083a;

  public static final int vManIcon = 0x7f0a083b;

  public static final int vManLayout = 0x7f0a083c;

  public static final int vMarginTop = 0x7f0a083d;

  public static final int vMask = 0x7f0a083e;

  public static final int vMaskBG = 0x7f0a083f;

  public static final int vMatch1 = 0x7f0a0840;

  public static final int vMatch1BottomTeamIcon = 0x7f0a0841;

  public static final int vMatch1BottomTeamName = 0x7f0a0842;

  public static final int vMatch1Guideline = 0x7f0a0843;

  public static final int vMatch1League = 0x7f0a0844;

  public static final int vMatch1Thread = 0x7f0a0845;

  public static final int vMatch1Time = 0x7f0a0846;

  public static final int vMatch1TopTeamIcon = 0x7f0a0847;

  public static final int vMatch1TopTeamName = 0x7f0a0848;

  public static final int vMatch1VS = 0x7f0a0849;

  public static final int vMatch2 = 0x7f0a084a;

  public static final int vMatch2BottomTeamIcon = 0x7f0a084b;

  public static final int vMatch2BottomTeamName = 0x7f0a084c;

  public static final int vMatch2Guideline = 0x7f0a084d;

  public static final int vMatch2League = 0x7f0a084e;

  public static final int vMatch2Thread = 0x7f0a084f;

  public static final int vMatch2Time = 0x7f0a0850;

  public static final int vMatch2TopTeamIcon = 0x7f0a0851;

  public static final int vMatch2TopTeamName = 0x7f0a0852;

  public static final int vMatch2VS = 0x7f0a0853;

  public static final int vMatchData = 0x7f0a0854;

  public static final int vMatchDate = 0x7f0a0855;

  public static final int vMatchEnter = 0x7f0a0856;

  public static final int vMatchHalfScore = 0x7f0a0857;

  public static final int vMatchInfo = 0x7f0a0858;

  public static final int vMatchInfoCounts = 0x7f0a0859;

  public static final int vMatchLayout = 0x7f0a085a;

  public static final int vMatchLeague = 0x7f0a085b;

  public static final int vMatchListLayout = 0x7f0a085c;

  public static final int vMatchListPlayLayout = 0x7f0a085d;

  public static final int vMatchScore = 0x7f0a085e;

  public static final int vMatchStatus = 0x7f0a085f;

  public static final int vMatchTime = 0x7f0a0860;

  public static final int vMatchType = 0x7f0a0861;

  public static final int vMaxRed = 0x7f0a0862;

  public static final int vMedalBg = 0x7f0a0863;

  public static final int vMedalDesc = 0x7f0a0864;

  public static final int vMessage = 0x7f0a0865;

  public static final int vMessageDot = 0x7f0a0866;

  public static final int vMessageReply = 0x7f0a0867;

  public static final int vMessageReplyDot = 0x7f0a0868;

  public static final int vMin = 0x7f0a0869;

  public static final int vModel = 0x7f0a086a;

  public static final int vModelBtn = 0x7f0a086b;

  public static final int vMoney = 0x7f0a086c;

  public static final int vMonthAveOdds = 0x7f0a086d;

  public static final int vMore = 0x7f0a086e;

  public static final int vMoreArrow = 0x7f0a086f;

  public static final int vMoreDes = 0x7f0a0870;

  public static final int vMoreExpert = 0x7f0a0871;

  public static final int vMoreExpertArrow = 0x7f0a0872;

  public static final int vMoreExpertText = 0x7f0a0873;

  public static final int vMoreFeatures = 0x7f0a0874;

  public static final int vMoreFeaturesIcon = 0x7f0a0875;

  public static final int vMoreFeaturesTips = 0x7f0a0876;

  public static final int vMoreLayout = 0x7f0a0877;

  public static final int vMoreLeague = 0x7f0a0878;

  public static final int vMoreText = 0x7f0a0879;

  public static final int vMyFollowExpertLayout = 0x7f0a087a;

  public static final int vMyFollowExpertTitle = 0x7f0a087b;

  public static final int vName = 0x7f0a087c;

  public static final int vName1 = 0x7f0a087d;

  public static final int vName2 = 0x7f0a087e;

  public static final int vNameLL = 0x7f0a087f;

  public static final int vNavHost = 0x7f0a0880;

  public static final int vNavHostFragment = 0x7f0a0881;

  public static final int vNegative = 0x7f0a0882;

  public static final int vNegativeButton = 0x7f0a0883;

  public static final int vNetWorkView = 0x7f0a0884;

  public static final int vNetworkView = 0x7f0a0885;

  public static final int vNeutral = 0x7f0a0886;

  public static final int vNewUserGiftsTips = 0x7f0a0887;

  public static final int vNewerTips = 0x7f0a0888;

  public static final int vNextPrizeText = 0x7f0a0889;

  public static final int vNextPrizeTime = 0x7f0a088a;

  public static final int vNickName = 0x7f0a088b;

  public static final int vNicknameArrow = 0x7f0a088c;

  public static final int vNicknameEdit = 0x7f0a088d;

  public static final int vNicknameLayout = 0x7f0a088e;

  public static final int vNicknameText = 0x7f0a088f;

  public static final int vNoData = 0x7f0a0890;

  public static final int vNoEditLayout = 0x7f0a0891;

  public static final int vNoEditTips = 0x7f0a0892;

  public static final int vNoLogin = 0x7f0a0893;

  public static final int vNoMore = 0x7f0a0894;

  public static final int vNoPointCardGuidTv = 0x7f0a0895;

  public static final int vNormalButton = 0x7f0a0896;

  public static final int vNormalLayout = 0x7f0a0897;

  public static final int vNormalMode = 0x7f0a0898;

  public static final int vNormalName = 0x7f0a0899;

  public static final int vNotBetGoodTimeText = 0x7f0a089a;

  public static final int vNotBetGoodTimeTextLayout = 0x7f0a089b;

  public static final int vNotHit = 0x7f0a089c;

  public static final int vNotHitTip = 0x7f0a089d;

  public static final int vNotStartMatchTips = 0x7f0a089e;

  public static final int vNotStartMatchTipsLayout = 0x7f0a089f;

  public static final int vNotice = 0x7f0a08a0;

  public static final int vNotice1 = 0x7f0a08a1;

  public static final int vNoticeText = 0x7f0a08a2;

  public static final int vNowAsia = 0x7f0a08a3;

  public static final int vNowAverD = 0x7f0a08a4;

  public static final int vNowAverL = 0x7f0a08a5;

  public static final int vNowAverW = 0x7f0a08a6;

  public static final int vNowEu = 0x7f0a08a7;

  public static final int vNowLayout = 0x7f0a08a8;

  public static final int vNowPredictTime = 0x7f0a08a9;

  public static final int vNowTheoryD = 0x7f0a08aa;

  public static final int vNowTheoryL = 0x7f0a08ab;

  public static final int vNowTheoryW = 0x7f0a08ac;

  public static final int vNowTips = 0x7f0a08ad;

  public static final int vNullLeagueTv = 0x7f0a08ae;

  public static final int vNumGameAwardLayout = 0x7f0a08af;

  public static final int vNumIcon = 0x7f0a08b0;

  public static final int vNumLayout = 0x7f0a08b1;

  public static final int vNumLottery = 0x7f0a08b2;

  public static final int vNumLotteryDetail0 = 0x7f0a08b3;

  public static final int vNumLotteryDetail1 = 0x7f0a08b4;

  public static final int vNumLotteryDetail2 = 0x7f0a08b5;

  public static final int vNumLotteryDetail3 = 0x7f0a08b6;

  public static final int vNumLotteryDetail4 = 0x7f0a08b7;

  public static final int vNumLotteryDetail5 = 0x7f0a08b8;

  public static final int vNumLotteryLayout = 0x7f0a08b9;

  public static final int vNumLotterySetting = 0x7f0a08ba;

  public static final int vNumText = 0x7f0a08bb;

  public static final int vNumber = 0x7f0a08bc;

  public static final int vOddChat = 0x7f0a08bd;

  public static final int vOddCount = 0x7f0a08be;

  public static final int vOddCurrent = 0x7f0a08bf;

  public static final int vOddCurrentLeft = 0x7f0a08c0;

  public static final int vOddCurrentMiddle = 0x7f0a08c1;

  public static final int vOddCurrentRight = 0x7f0a08c2;

  public static final int vOddInitial = 0x7f0a08c3;

  public static final int vOddInitialLeft = 0x7f0a08c4;

  public static final int vOddInitialMiddle = 0x7f0a08c5;

  public static final int vOddInitialRight = 0x7f0a08c6;

  public static final int vOddLayout = 0x7f0a08c7;

  public static final int vOddName = 0x7f0a08c8;

  public static final int vOddTime = 0x7f0a08c9;

  public static final int vOddWave = 0x7f0a08ca;

  public static final int vOddWaveText = 0x7f0a08cb;

  public static final int vOdds = 0x7f0a08cc;

  public static final int vOddsProgress = 0x7f0a08cd;

  public static final int vOddsTitle = 0x7f0a08ce;

  public static final int vOpenPush = 0x7f0a08cf;

  public static final int vOpenSourceText = 0x7f0a08d0;

  public static final int vOpenTrouble = 0x7f0a08d1;

  public static final int vOpenTroubleText = 0x7f0a08d2;

  public static final int vOpenVIP = 0x7f0a08d3;

  public static final int vOperationLabel = 0x7f0a08d4;

  public static final int vOrder = 0x7f0a08d5;

  public static final int vOrderStat = 0x7f0a08d6;

  public static final int vOrderStatList = 0x7f0a08d7;

  public static final int vOrderStatText = 0x7f0a08d8;

  public static final int vOtherMaps = 0x7f0a08d9;

  public static final int vOtherPay = 0x7f0a08da;

  public static final int vOtherScheme = 0x7f0a08db;

  public static final int vOval = 0x7f0a08dc;

  public static final int vOwnerName = 0x7f0a08dd;

  /**
   * vPAG (0x08de), vPAGView (0x08df) and vPAGViewBG (0x08e0) precede vPackService (0x08e1) because
   * 'A' sorts below 'a'.
   */
  public static final int vPAG = 0x7f0a08de;

  public static final int vPAGView = 0x7f0a08df;

  public static final int vPAGViewBG = 0x7f0a08e0;

  public static final int vPackService = 0x7f0a08e1;

  public static final int vPackService2Bg = 0x7f0a08e2;

  public static final int vPackService2BtnLayout = 0x7f0a08e3;

  public static final int vPackService2Gift = 0x7f0a08e4;

  public static final int vPackService2Layout = 0x7f0a08e5;

  public static final int vPackService2Price = 0x7f0a08e6;

  public static final int vPackService2Progress = 0x7f0a08e7;

  public static final int vPackService2Sub = 0x7f0a08e8;

  public static final int vPackService2Tips = 0x7f0a08e9;

  public static final int vPackService2Title = 0x7f0a08ea;

  public static final int vPackService2UnLock = 0x7f0a08eb;

  public static final int vPackServiceBtn = 0x7f0a08ec;

  public static final int vPackServiceIcon = 0x7f0a08ed;

  public static final int vPackServiceLayout = 0x7f0a08ee;

  public static final int vPackServiceSub = 0x7f0a08ef;

  public static final int vPackServiceTips = 0x7f0a08f0;

  public static final int vPackServiceTips2 = 0x7f0a08f1;

  public static final int vPackServiceTitle = 0x7f0a08f2;

  public static final int vPag1 = 0x7f0a08f3;

  public static final int vPag2 = 0x7f0a08f4;

  public static final int vPanlu = 0x7f0a08f5;

  public static final int vParity = 0x7f0a08f6;

  public static final int vPause = 0x7f0a08f7;

  public static final int vPay = 0x7f0a08f8;

  public static final int vPayNow = 0x7f0a08f9;

  public static final int vPayPanel = 0x7f0a08fa;

  public static final int vPayTitle = 0x7f0a08fb;

  public static final int vPayType = 0x7f0a08fc;

  public static final int vPermissionApplicationAndUsageInstructions = 0x7f0a08fd;

  public static final int vPersonalInfoTipsDivider = 0x7f0a08fe;

  public static final int vPersonalInfoTipsIcon = 0x7f0a08ff;

  public static final int vPersonalInfoTipsName = 0x7f0a0900;

  public static final int vPersonalSetting = 0x7f0a0901;

  public static final int vPhone = 0x7f0a0902;

  public static final int vPhoneArrow = 0x7f0a0903;

  public static final int vPhoneCodeEdit = 0x7f0a0904;

  public static final int vPhoneCodeText = 0x7f0a0905;

  public static final int vPhoneLayout = 0x7f0a0906;

  public static final int vPhoneLogin = 0x7f0a0907;

  public static final int vPhoneNumberEdit = 0x7f0a0908;

  public static final int vPhoneNumberErrorMsg = 0x7f0a0909;

  public static final int vPhoneNumberGetCode = 0x7f0a090a;

  public static final int vPhoneNumberText = 0x7f0a090b;

  public static final int vPhoneNumberTitle = 0x7f0a090c;

  public static final int vPhoneText = 0x7f0a090d;

  public static final int vPlanDistribution = 0x7f0a090e;

  public static final int vPlay = 0x7f0a090f;

  public static final int vPlayAndPause = 0x7f0a0910;

  public static final int vPlayConcede = 0x7f0a0911;

  public static final int vPlayIcon = 0x7f0a0912;

  public static final int vPlayItem = 0x7f0a0913;

  public static final int vPlayLayout = 0x7f0a0914;

  public static final int vPlayListLayout = 0x7f0a0915;

  public static final int vPlayName = 0x7f0a0916;

  public static final int vPlayer = 0x7f0a0917;

  public static final int vPlayerView = 0x7f0a0918;

  public static final int vPocketBack = 0x7f0a0919;

  public static final int vPocketPrice = 0x7f0a091a;

  public static final int vPocketUnit = 0x7f0a091b;

  public static final int vPointLabel = 0x7f0a091c;

  public static final int vPointValue = 0x7f0a091d;

  public static final int vPoints = 0x7f0a091e;

  public static final int vPointsLayout = 0x7f0a091f;

  public static final int vPointsTips = 0x7f0a0920;

  public static final int vPoolMoney = 0x7f0a0921;

  public static final int vPoolMoneyLayout = 0x7f0a0922;

  public static final int vPoolMoneyNum = 0x7f0a0923;

  public static final int vPoolMoneyText = 0x7f0a0924;

  public static final int vPoolMoneyUnit = 0x7f0a0925;

  public static final int vPopWindow = 0x7f0a0926;

  public static final int vPosition = 0x7f0a0927;

  public static final int vPositionTitle = 0x7f0a0928;

  public static final int vPositive = 0x7f0a0929;

  public static final int vPositiveButton = 0x7f0a092a;

  public static final int vPostArticle = 0x7f0a092b;

  public static final int vPredictPlanEntrance = 0x7f0a092c;

  public static final int vPrice = 0x7f0a092d;

  public static final int vPriceLayout = 0x7f0a092e;

  public static final int vPriceLine = 0x7f0a092f;

  public static final int vPriceUnit = 0x7f0a0930;

  public static final int vPrimeComposite = 0x7f0a0931;

  public static final int vPrivacyText = 0x7f0a0932;

  public static final int vPrivacyTextEntrance = 0x7f0a0933;

  public static final int vPrivacyTextLine1 = 0x7f0a0934;

  public static final int vPrivacyTextLine2 = 0x7f0a0935;

  public static final int vPrivate = 0x7f0a0936;

  public static final int vPrivateFree = 0x7f0a0937;

  public static final int vPrizeNum = 0x7f0a0938;

  public static final int vPrizePrice = 0x7f0a0939;

  public static final int vPrizeRank = 0x7f0a093a;

  public static final int vPrizeResult = 0x7f0a093b;

  public static final int vProductShowTips = 0x7f0a093c;

  public static final int vProgress = 0x7f0a093d;

  public static final int vProgressBar = 0x7f0a093e;

  public static final int vProgressBottom = 0x7f0a093f;

  public static final int vProgressText = 0x7f0a0940;

  public static final int vProtectionPlanContent = 0x7f0a0941;

  public static final int vProtectionPlanCountText = 0x7f0a0942;

  public static final int vProtectionPlanProgress = 0x7f0a0943;

  public static final int vProtectionPlanProgressText = 0x7f0a0944;

  public static final int vProtectionPlanReachText = 0x7f0a0945;

  public static final int vProtectionPlanTitle = 0x7f0a0946;

  public static final int vPublishTime = 0x7f0a0947;

  public static final int vPurchased = 0x7f0a0948;

  public static final int vPureFree = 0x7f0a0949;

  public static final int vPush = 0x7f0a094a;

  public static final int vPushSetting = 0x7f0a094b;

  public static final int vQQLogin = 0x7f0a094c;

  public static final int vQuestion = 0x7f0a094d;

  public static final int vQuideBuy = 0x7f0a094e;

  public static final int vRank = 0x7f0a094f;

  public static final int vRankScore = 0x7f0a0950;

  public static final int vRankTile = 0x7f0a0951;

  public static final int vRatingBar = 0x7f0a0952;

  public static final int vRePlay = 0x7f0a0953;

  public static final int vRePlayButton = 0x7f0a0954;

  public static final int vReadMore = 0x7f0a0955;

  public static final int vReadMore1 = 0x7f0a0956;

  public static final int vReadMore2 = 0x7f0a0957;

  public static final int vRealNameAuthenticationArrow = 0x7f0a0958;

  public static final int vRealNameAuthenticationLayout = 0x7f0a0959;

  public static final int vRealNameAuthenticationText = 0x7f0a095a;

  public static final int vRec = 0x7f0a095b;

  public static final int vRecentHit = 0x7f0a095c;

  public static final int vRecentLegHit = 0x7f0a095d;

  public static final int vRecentRit = 0x7f0a095e;

  public static final int vRecentThreadWinLayout = 0x7f0a095f;

  public static final int vRecentThreadWinLayoutScroll = 0x7f0a0960;

  public static final int vRecentThreadWinLayoutTitle = 0x7f0a0961;

  public static final int vRecentThreadWinTitle = 0x7f0a0962;

  public static final int vRechargeProgress = 0x7f0a0963;

  public static final int vRechargeStatus = 0x7f0a0964;

  public static final int vRechargeText = 0x7f0a0965;

  public static final int vRecommend = 0x7f0a0966;

  public static final int vRecommendAll = 0x7f0a0967;

  public static final int vRecommendBg1 = 0x7f0a0968;

  public static final int vRecommendBg2 = 0x7f0a0969;

  public static final int vRecommendExpertRV = 0x7f0a096a;

  public static final int vRecyclerView = 0x7f0a096b;

  public static final int vRedAndBlueLayout = 0x7f0a096c;

  public static final int vRedCost = 0x7f0a096d;

  public static final int vRedCount = 0x7f0a096e;

  public static final int vRedCountEdit = 0x7f0a096f;

  public static final int vRedCountView = 0x7f0a0970;

  public static final int vRedList = 0x7f0a0971;

  public static final int vRedPackageBg = 0x7f0a0972;

  public static final int vRedPackageIcon = 0x7f0a0973;

  public static final int vRedPackageText = 0x7f0a0974;

  public static final int vRedPrice = 0x7f0a0975;

  public static final int vRedPriceCustomView = 0x7f0a0976;

  public static final int vRedRecord = 0x7f0a0977;

  public static final int vRedSend = 0x7f0a0978;

  public static final int vRedTotal = 0x7f0a0979;

  public static final int vRefresh = 0x7f0a097a;

  public static final int vRefreshLayout = 0x7f0a097b;

  public static final int vRefreshText = 0x7f0a097c;

  public static final int vRefreshTime = 0x7f0a097d;

  public static final int vRefund = 0x7f0a097e;

  public static final int vRefundDescription = 0x7f0a097f;

  public static final int vRelotteryIndex = 0x7f0a0980;

  public static final int vRelotteryIndexLayout = 0x7f0a0981;

  public static final int vRelotteryIndexLayoutTips = 0x7f0a0982;

  public static final int vRelotteryIndexTime = 0x7f0a0983;

  public static final int vRemainingTime = 0x7f0a0984;

  public static final int vRemove = 0x7f0a0985;

  public static final int vResidentExpertsView = 0x7f0a0986;

  public static final int vResult = 0x7f0a0987;

  public static final int vReward = 0x7f0a0988;

  public static final int vRewardAgreementText = 0x7f0a0989;

  public static final int vRewardText = 0x7f0a098a;

  public static final int vRewardTitle = 0x7f0a098b;

  public static final int vRight = 0x7f0a098c;

  public static final int vRightArrow = 0x7f0a098d;

  public static final int vRightCompetitionScore = 0x7f0a098e;

  public static final int vRightCornerCard = 0x7f0a098f;

  public static final int vRightIcon = 0x7f0a0990;

  public static final int vRightLayout = 0x7f0a0991;

  public static final int vRightLogo = 0x7f0a0992;

  public static final int vRightName = 0x7f0a0993;

  public static final int vRightPAG = 0x7f0a0994;

  public static final int vRightRank = 0x7f0a0995;

  public static final int vRightRedCard = 0x7f0a0996;

  public static final int vRightScore = 0x7f0a0997;

  public static final int vRightTeam = 0x7f0a0998;

  public static final int vRightTeamLayout = 0x7f0a0999;

  public static final int vRightTips = 0x7f0a099a;

  public static final int vRightYellowCard = 0x7f0a099b;

  public static final int vRoot = 0x7f0a099c;

  public static final int vRootView = 0x7f0a099d;

  public static final int vRule = 0x7f0a099e;

  public static final int vRulesDiv = 0x7f0a099f;

  public static final int vRunChatUrl = 0x7f0a09a0;

  public static final int vSalesLayout = 0x7f0a09a1;

  public static final int vSalesNum = 0x7f0a09a2;

  public static final int vSalesText = 0x7f0a09a3;

  public static final int vSalesUnit = 0x7f0a09a4;

  public static final int vScaleScreen = 0x7f0a09a5;

  public static final int vSchemeAiBtnLayout = 0x7f0a09a6;

  public static final int vSchemeAiText = 0x7f0a09a7;

  public static final int vSchemeAiTips = 0x7f0a09a8;

  public static final int vSchemeAnalyze = 0x7f0a09a9;

  public static final int vSchemeAnalyzeBtnLayout = 0x7f0a09aa;

  public static final int vSchemeAnalyzeData = 0x7f0a09ab;

  public static final int vSchemeGroupBuyBottomBar = 0x7f0a09ac;

  public static final int vSchemeItemFreeAdBottomView = 0x7f0a09ad;

  public static final int vSchemeItemLayout = 0x7f0a09ae;

  public static final int vSchemeItemTitleView = 0x7f0a09af;

  public static final int vSchemeItemView = 0x7f0a09b0;

  public static final int vSchemeMore = 0x7f0a09b1;

  public static final int vSchemeMoreRV = 0x7f0a09b2;

  public static final int vSchemeNum = 0x7f0a09b3;

  public static final int vSchemeState = 0x7f0a09b4;

  public static final int vSchemeStateDivider = 0x7f0a09b5;

  public static final int vSchemeTime = 0x7f0a09b6;

  public static final int vSchemeTipsCloseImg = 0x7f0a09b7;

  public static final int vSchemeTipsLayout = 0x7f0a09b8;

  public static final int vSchemeTipsTv = 0x7f0a09b9;

  public static final int vSchemeTitle = 0x7f0a09ba;

  public static final int vScore = 0x7f0a09bb;

  public static final int vScoreExplain = 0x7f0a09bc;

  public static final int vScoreIcon = 0x7f0a09bd;

  public static final int vScoreLabel = 0x7f0a09be;

  public static final int vScoreLayout = 0x7f0a09bf;

  public static final int vScoreValue = 0x7f0a09c0;

  public static final int vScribe = 0x7f0a09c1;

  public static final int vScroll = 0x7f0a09c2;

  public static final int vScrollText = 0x7f0a09c3;

  public static final int vSearch = 0x7f0a09c4;

  public static final int vSearchIcon = 0x7f0a09c5;

  public static final int vSearchNum = 0x7f0a09c6;

  public static final int vSearchText = 0x7f0a09c7;

  public static final int vSec = 0x7f0a09c8;

  public static final int vSecretInfoCounts = 0x7f0a09c9;

  public static final int vSee = 0x7f0a09ca;

  public static final int vSeek = 0x7f0a09cb;

  public static final int vSeekBar = 0x7f0a09cc;

  public static final int vSelect = 0x7f0a09cd;

  public static final int vSelectCB = 0x7f0a09ce;

  public static final int vSelectTag = 0x7f0a09cf;

  public static final int vSelected = 0x7f0a09d0;

  public static final int vSelectedText = 0x7f0a09d1;

  public static final int vSend = 0x7f0a09d2;

  public static final int vSendGift = 0x7f0a09d3;

  public static final int vSendGiftIcon = 0x7f0a09d4;

  public static final int vSendMessageLayout = 0x7f0a09d5;

  public static final int vSendProgress = 0x7f0a09d6;

  public static final int vSendRedPackage = 0x7f0a09d7;

  public static final int vSendText = 0x7f0a09d8;

  public static final int vSeqNum = 0x7f0a09d9;

  public static final int vServiceTip = 0x7f0a09da;

  public static final int vSessionMoneyTips = 0x7f0a09db;

  public static final int vSetting = 0x7f0a09dc;

  public static final int vShare = 0x7f0a09dd;

  public static final int vShareView = 0x7f0a09de;

  public static final int vShied = 0x7f0a09df;

  public static final int vShot = 0x7f0a09e0;

  public static final int vShotLayout = 0x7f0a09e1;

  public static final int vShotName = 0x7f0a09e2;

  public static final int vShotNameIcon = 0x7f0a09e3;

  public static final int vShotRate = 0x7f0a09e4;

  public static final int vShotRateText = 0x7f0a09e5;

  public static final int vShotRateUnit = 0x7f0a09e6;

  public static final int vShotSymbol = 0x7f0a09e7;

  public static final int vShowDemo = 0x7f0a09e8;

  public static final int vSinaLogin = 0x7f0a09e9;

  public static final int vSingle = 0x7f0a09ea;

  public static final int vSkip = 0x7f0a09eb;

  public static final int vSlogan = 0x7f0a09ec;

  public static final int vSmartRefreshLayout = 0x7f0a09ed;

  public static final int vSort = 0x7f0a09ee;

  public static final int vSource = 0x7f0a09ef;

  public static final int vSourceLayout = 0x7f0a09f0;

  public static final int vStarPoints = 0x7f0a09f1;

  public static final int vStarPointsIcon = 0x7f0a09f2;

  public static final int vStarPointsText = 0x7f0a09f3;

  public static final int vStartHeader = 0x7f0a09f4;

  public static final int vStarting = 0x7f0a09f5;

  public static final int vStartingErrorBtn = 0x7f0a09f6;

  public static final int vStartingErrorLayout = 0x7f0a09f7;

  public static final int vStartingErrorText = 0x7f0a09f8;

  public static final int vStartingLayout = 0x7f0a09f9;

  public static final int vStartingList = 0x7f0a09fa;

  public static final int vStartingNoMatchLayout = 0x7f0a09fb;

  public static final int vState = 0x7f0a09fc;

  public static final int vStateTips = 0x7f0a09fd;

  public static final int vStatus = 0x7f0a09fe;

  public static final int vStatusLayout = 0x7f0a09ff;

  public static final int vSub2Layout = 0x7f0a0a00;

  public static final int vSubDesc = 0x7f0a0a01;

  public static final int vSubLayout = 0x7f0a0a02;

  public static final int vSubTab0 = 0x7f0a0a03;

  public static final int vSubTab1 = 0x7f0a0a04;

  public static final int vSubTabLayout = 0x7f0a0a05;

  public static final int vSubTitle = 0x7f0a0a06;

  public static final int vSubmit = 0x7f0a0a07;

  public static final int vSuccess = 0x7f0a0a08;

  public static final int vSupportLayout = 0x7f0a0a09;

  public static final int vSupportTop = 0x7f0a0a0a;

  public static final int vSupportTopNoData = 0x7f0a0a0b;

  public static final int vSurprise = 0x7f0a0a0c;

  public static final int vSurpriseDesc = 0x7f0a0a0d;

  public static final int vSurpriseDescLayout = 0x7f0a0a0e;

  public static final int vSurpriseErrorBtn = 0x7f0a0a0f;

  public static final int vSurpriseErrorLayout = 0x7f0a0a10;

  public static final int vSurpriseErrorText = 0x7f0a0a11;

  public static final int vSurpriseLayout = 0x7f0a0a12;

  public static final int vSurpriseList = 0x7f0a0a13;

  public static final int vSurpriseNoMatchLayout = 0x7f0a0a14;

  public static final int vSurpriseRecover = 0x7f0a0a15;

  public static final int vSwitcher = 0x7f0a0a16;

  public static final int vTBLeftName = 0x7f0a0a17;

  public static final int vTBLeftSource = 0x7f0a0a18;

  public static final int vTBRightLayout = 0x7f0a0a19;

  public static final int vTBRightName = 0x7f0a0a1a;

  public static final int vTBRightSource = 0x7f0a0a1b;

  public static final int vTBSource = 0x7f0a0a1c;

  public static final int vTBSourceLayout = 0x7f0a0a1d;

  public static final int vTBStatus = 0x7f0a0a1e;

  public static final int vTBTB = 0x7f0a0a1f;

  public static final int vTab0 = 0x7f0a0a20;

  public static final int vTab1 = 0x7f0a0a21;

  public static final int vTabLayout = 0x7f0a0a22;

  public static final int vTabText = 0x7f0a0a23;

  public static final int vTabTipPop = 0x7f0a0a24;

  public static final int vTacticStat = 0x7f0a0a25;

  public static final int vTaskDesc = 0x7f0a0a26;

  public static final int vTeamDetailMatchAway = 0x7f0a0a27;

  public static final int vTeamDetailMatchHome = 0x7f0a0a28;

  public static final int vTeamDetailMatchIsWinStatus = 0x7f0a0a29;

  public static final int vTeamDetailMatchTime = 0x7f0a0a2a;

  public static final int vTeamDetailMatchVsScore = 0x7f0a0a2b;

  public static final int vTeamName = 0x7f0a0a2c;

  public static final int vTellWe = 0x7f0a0a2d;

  public static final int vTestNum = 0x7f0a0a2e;

  public static final int vText = 0x7f0a0a2f;

  public static final int vText1 = 0x7f0a0a30;

  public static final int vTextDesc = 0x7f0a0a31;

  public static final int vTextView = 0x7f0a0a32;

  public static final int vThemeSetting = 0x7f0a0a33;

  public static final int vThirdSDK = 0x7f0a0a34;

  public static final int vThumb = 0x7f0a0a35;

  public static final int vTime = 0x7f0a0a36;

  public static final int vTimeBg = 0x7f0a0a37;

  public static final int vTimeIcon = 0x7f0a0a38;

  public static final int vTimeLayout = 0x7f0a0a39;

  public static final int vTimer = 0x7f0a0a3a;

  public static final int vTip = 0x7f0a0a3b;

  public static final int vTipText = 0x7f0a0a3c;

  public static final int vTipTitle = 0x7f0a0a3d;

  public static final int vTips = 0x7f0a0a3e;

  public static final int vTips1 = 0x7f0a0a3f;

  public static final int vTips2 = 0x7f0a0a40;

  public static final int vTips3 = 0x7f0a0a41;

  public static final int vTips4 = 0x7f0a0a42;

  public static final int vTipsLayout = 0x7f0a0a43;

  public static final int vTitle = 0x7f0a0a44;

  public static final int vTitle1 = 0x7f0a0a45;

  public static final int vTitle2 = 0x7f0a0a46;

  public static final int vTitle3 = 0x7f0a0a47;

  public static final int vTitle4 = 0x7f0a0a48;

  public static final int vTitle5 = 0x7f0a0a49;

  public static final int vTitle6 = 0x7f0a0a4a;

  public static final int vTitleBar = 0x7f0a0a4b;

  public static final int vTitleBarBg = 0x7f0a0a4c;

  public static final int vTitleBarDivider = 0x7f0a0a4d;

  public static final int vTitleCounts = 0x7f0a0a4e;

  public static final int vTitleExtra = 0x7f0a0a4f;

  public static final int vTitleIcon = 0x7f0a0a50;

  public static final int vTitleInfo = 0x7f0a0a51;

  public static final int vTitleToolBar = 0x7f0a0a52;

  public static final int vToMatchInfo = 0x7f0a0a53;

  public static final int vToSchemeOrVipInfo = 0x7f0a0a54;

  public static final int vToolbar = 0x7f0a0a55;

  public static final int vTop = 0x7f0a0a56;

  public static final int vTopBackBG = 0x7f0a0a57;

  public static final int vTopBg = 0x7f0a0a58;

  public static final int vTopFiveLeaguesOneYuanCountdown = 0x7f0a0a59;

  public static final int vTopFiveLeaguesOneYuanTipsEnd = 0x7f0a0a5a;

  public static final int vTopFiveLeaguesOneYuanTipsPrefix = 0x7f0a0a5b;

  public static final int vTopLayout = 0x7f0a0a5c;

  public static final int vTopLoading = 0x7f0a0a5d;

  public static final int vTopLogin = 0x7f0a0a5e;

  public static final int vTopName = 0x7f0a0a5f;

  public static final int vTopRightTip = 0x7f0a0a60;

  public static final int vTopScore = 0x7f0a0a61;

  public static final int vTopSurprise = 0x7f0a0a62;

  public static final int vTopSurpriseTips = 0x7f0a0a63;

  public static final int vTopTeamIcon = 0x7f0a0a64;

  public static final int vTopTeamName = 0x7f0a0a65;

  public static final int vTopTeamScore = 0x7f0a0a66;

  public static final int vTopView = 0x7f0a0a67;

  public static final int vTrack = 0x7f0a0a68;

  public static final int vTrendDes = 0x7f0a0a69;

  public static final int vTrendName = 0x7f0a0a6a;

  public static final int vTrustTips = 0x7f0a0a6b;

  public static final int vUnLoginLayout = 0x7f0a0a6c;

  public static final int vUnPurchase = 0x7f0a0a6d;

  public static final int vUnStart = 0x7f0a0a6e;

  public static final int vUnSub2Label1 = 0x7f0a0a6f;

  public static final int vUnSub2Label2 = 0x7f0a0a70;

  public static final int vUnSub2Label3 = 0x7f0a0a71;

  public static final int vUnSub2Layout = 0x7f0a0a72;

  public static final int vUnSub2Value1 = 0x7f0a0a73;

  public static final int vUnSub2Value2 = 0x7f0a0a74;

  public static final int vUnSub2Value3 = 0x7f0a0a75;

  public static final int vUnSubLayout = 0x7f0a0a76;

  public static final int vUnSubText1 = 0x7f0a0a77;

  public static final int vUnSubText2 = 0x7f0a0a78;

  public static final int vUnSubText3 = 0x7f0a0a79;

  public static final int vUnderReview = 0x7f0a0a7a;

  public static final int vUnionPay = 0x7f0a0a7b;

  public static final int vUnit = 0x7f0a0a7c;

  public static final int vUnlockProgress = 0x7f0a0a7d;

  public static final int vUnlockStatus = 0x7f0a0a7e;

  public static final int vUnlockText = 0x7f0a0a7f;

  public static final int vUnlockTips = 0x7f0a0a80;

  public static final int vUpPointLabel = 0x7f0a0a81;

  public static final int vUpPointValue = 0x7f0a0a82;

  public static final int vUpdateAvatar = 0x7f0a0a83;

  public static final int vUpdateNameTips = 0x7f0a0a84;

  public static final int vUserAwards = 0x7f0a0a85;

  public static final int vUserInfo = 0x7f0a0a86;

  public static final int vUserInfoLayout = 0x7f0a0a87;

  public static final int vUserLogout = 0x7f0a0a88;

  public static final int vUserMore = 0x7f0a0a89;

  public static final int vUserName = 0x7f0a0a8a;

  public static final int vUserPackAnswerTips = 0x7f0a0a8b;

  public static final int vUserPackList = 0x7f0a0a8c;

  public static final int vUserPackListDot = 0x7f0a0a8d;

  public static final int vUserRewards = 0x7f0a0a8e;

  public static final int vUserVipCardDesc = 0x7f0a0a8f;

  public static final int vVIPIcon = 0x7f0a0a90;

  public static final int vVIPLayout = 0x7f0a0a91;

  public static final int vVIPText = 0x7f0a0a92;

  public static final int vVS = 0x7f0a0a93;

  public static final int vVS1 = 0x7f0a0a94;

  public static final int vVS2 = 0x7f0a0a95;

  public static final int vVShopBuy = 0x7f0a0a96;

  public static final int vVShopBuyBg = 0x7f0a0a97;

  public static final int vVShopBuyTips = 0x7f0a0a98;

  public static final int vVShopContent = 0x7f0a0a99;

  public static final int vVShopInfoLock = 0x7f0a0a9a;

  public static final int vVShopInfoLockContent = 0x7f0a0a9b;

  public static final int vVShopInfoLockImage = 0x7f0a0a9c;

  public static final int vVShopInfoType = 0x7f0a0a9d;

  public static final int vVShopInfoUnlock = 0x7f0a0a9e;

  public static final int vVShopTeam = 0x7f0a0a9f;

  public static final int vVShopTime = 0x7f0a0aa0;

  public static final int vVShopTitle = 0x7f0a0aa1;

  public static final int vVShopView = 0x7f0a0aa2;

  public static final int vValue1 = 0x7f0a0aa3;

  public static final int vValue2 = 0x7f0a0aa4;

  public static final int vValue3 = 0x7f0a0aa5;

  public static final int vValue4 = 0x7f0a0aa6;

  public static final int vValue5 = 0x7f0a0aa7;

  public static final int vValue6 = 0x7f0a0aa8;

  public static final int vVersionDot = 0x7f0a0aa9;

  public static final int vVersionText = 0x7f0a0aaa;

  public static final int vViewCount = 0x7f0a0aab;

  public static final int vViewHide = 0x7f0a0aac;

  public static final int vViewMessage = 0x7f0a0aad;

  public static final int vViewMessageDot = 0x7f0a0aae;

  /**
   * vViewPager (0x0aaf), vViewpager (0x0ab2), mViewPager (0x02b5) and viewpager (0x0afb) are four
   * unrelated ids, even though the names nearly match.
   */
  public static final int vViewPager = 0x7f0a0aaf;

  public static final int vViewProfile = 0x7f0a0ab0;

  public static final int vViewRoot = 0x7f0a0ab1;

  public static final int vViewpager = 0x7f0a0ab2;

  public static final int vVipButton = 0x7f0a0ab3;

  public static final int vVipCardArrow = 0x7f0a0ab4;

  public static final int vVipCardBG = 0x7f0a0ab5;

  public static final int vVipCardCheck = 0x7f0a0ab6;

  public static final int vVipCardDesc = 0x7f0a0ab7;

  public static final int vVipCardDot = 0x7f0a0ab8;

  public static final int vVipCardList = 0x7f0a0ab9;

  public static final int vVipIcon = 0x7f0a0aba;

  public static final int vVipMode = 0x7f0a0abb;

  public static final int vVipName = 0x7f0a0abc;

  public static final int vVipNormalBiaoqingLock = 0x7f0a0abd;

  public static final int vVipNormalLayout = 0x7f0a0abe;

  public static final int vVote = 0x7f0a0abf;

  public static final int vVoteImage = 0x7f0a0ac0;

  public static final int vVoteImageTemp = 0x7f0a0ac1;

  public static final int vVoteLL = 0x7f0a0ac2;

  public static final int vVoteName = 0x7f0a0ac3;

  public static final int vVoteNumber = 0x7f0a0ac4;

  public static final int vVotePlusOne = 0x7f0a0ac5;

  public static final int vVoteRLTemp = 0x7f0a0ac6;

  public static final int vWatchAllCard = 0x7f0a0ac7;

  public static final int vWatchOrderstat = 0x7f0a0ac8;

  public static final int vWaterMark = 0x7f0a0ac9;

  public static final int vWebLayout = 0x7f0a0aca;

  public static final int vWebView = 0x7f0a0acb;

  public static final int vWechatPay = 0x7f0a0acc;

  public static final int vWechatPayDiv = 0x7f0a0acd;

  public static final int vWechatShare = 0x7f0a0ace;

  public static final int vWechatShareIcon = 0x7f0a0acf;

  public static final int vWeixinLogin = 0x7f0a0ad0;

  public static final int vWelfareRedemption = 0x7f0a0ad1;

  public static final int vWidget = 0x7f0a0ad2;

  public static final int vWidgetDot = 0x7f0a0ad3;

  public static final int vWidgetText = 0x7f0a0ad4;

  public static final int vWin = 0x7f0a0ad5;

  public static final int vWinProbability = 0x7f0a0ad6;

  public static final int vWinResult = 0x7f0a0ad7;

  public static final int vWinningColours = 0x7f0a0ad8;

  public static final int vWinningColoursLayout = 0x7f0a0ad9;

  public static final int vWinningColoursNum = 0x7f0a0ada;

  public static final int vWinningColoursTips1 = 0x7f0a0adb;

  public static final int vWinningColoursTips2 = 0x7f0a0adc;

  public static final int vWinningColoursTitle = 0x7f0a0add;

  public static final int vWishcardNum = 0x7f0a0ade;

  public static final int vWishcardNumDiv = 0x7f0a0adf;

  public static final int vWomanIcon = 0x7f0a0ae0;

  public static final int vWomanLayout = 0x7f0a0ae1;

  public static final int vZoom = 0x7f0a0ae2;

  /**
   * vZoomClose at 0x0ae3 ends the v block. version_name follows at 0x0ae5, since 'Z' sorts below
   * 'e'; 0x0ae4 has no constant.
   */
  public static final int vZoomClose = 0x7f0a0ae3;

  public static final int version_name = 0x7f0a0ae5;

  public static final int view2 = 0x7f0a0aee;

  public static final int viewpager = 0x7f0a0afb;

  public static final int visible = 0x7f0a0afc;

  public static final int webView = 0x7f0a0aff;

  public static final int weibo_btn = 0x7f0a0b03;

  public static final int weixin_btn = 0x7f0a0b04;

  public static final int weixin_cof_btn = 0x7f0a0b05;

  public static final int win_result_tv = 0x7f0a0b07;

  public static final int winning_colours_num = 0x7f0a0b08;

  /**
   * year_picker holds the largest value in the class, 0x7f0a0b12. That is still below
   * Integer.MAX_VALUE 0x7fffffff, so every id is a positive int.
   */
  public static final int year_picker = 0x7f0a0b12;

  /**
   * The constructor is empty and private, so no code outside this class can create an instance.
   * Nothing inside the class calls it either.
   */
  private R$id() {
  }
}
