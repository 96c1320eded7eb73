package com.miririo.mod_main;

public final class R {
  private R() {}

  public static final class attr {
    public static int astv_autoText = 0x7f040044;

    public static int astv_outerBorderWidth = 0x7f040045;

    public static int astv_strokeColor = 0x7f040046;

    public static int astv_switchInterval = 0x7f040047;

    public static int btv_colorBlink = 0x7f040085;

    public static int btv_isMirror = 0x7f040086;

    public static int btv_scrollDirection = 0x7f040087;

    public static int btv_scrollSpeedLevel = 0x7f040088;

    public static int btv_text = 0x7f040089;

    public static int btv_textBold = 0x7f04008a;

    public static int btv_textColor = 0x7f04008b;

    public static int btv_textFont = 0x7f04008c;

    public static int btv_textSize = 0x7f04008d;

    public static int csbv_barHeight = 0x7f04014b;

    public static int csbv_thumbColor = 0x7f04014c;

    public static int csbv_thumbRadius = 0x7f04014d;

    public static int dragEdge = 0x7f04017a;

    public static int enableInput = 0x7f040194;

    public static int flingVelocity = 0x7f0401c6;

    public static int hintStr = 0x7f0401fe;

    public static int in_circle_color = 0x7f040224;

    public static int itemType = 0x7f04024a;

    public static int minDistRequestDisallowParent = 0x7f04036c;

    public static int mine_iconRes = 0x7f040372;

    public static int mine_titleStr = 0x7f040373;

    public static int mode = 0x7f04037a;

    public static int ngtv_enableMirror = 0x7f04039b;

    public static int ngtv_flashInterval = 0x7f04039c;

    public static int ngtv_flashMode = 0x7f04039d;

    public static int ngtv_glowColor = 0x7f04039e;

    public static int ngtv_glowRadius = 0x7f04039f;

    public static int ngtv_screenDirection = 0x7f0403a0;

    public static int ntv_enableFlash = 0x7f0403a1;

    public static int ntv_flashInterval = 0x7f0403a2;

    public static int ntv_flashMode = 0x7f0403a3;

    public static int ntv_glowRadius = 0x7f0403a4;

    public static int ntv_isGradient = 0x7f0403a5;

    public static int ntv_isMirror = 0x7f0403a6;

    public static int ntv_textDirection = 0x7f0403a7;

    public static int scv_imageSrc = 0x7f040426;

    public static int scv_leftText = 0x7f040427;

    public static int scv_mainColor = 0x7f040428;

    public static int scv_max = 0x7f040429;

    public static int scv_progress = 0x7f04042a;

    public static int scv_rightText = 0x7f04042b;

    public static int scv_selected = 0x7f04042c;

    public static int scv_selectedRingColor = 0x7f04042d;

    public static int scv_unselectedRingColor = 0x7f04042e;

    public static int scv_useImage = 0x7f04042f;

    public static int stv_backgroundColor = 0x7f0404bf;

    public static int stv_mirrorHorizontal = 0x7f0404c0;

    public static int stv_orientation = 0x7f0404c1;

    public static int stv_scrollSpeed = 0x7f0404c2;

    public static int stv_text = 0x7f0404c3;

    public static int stv_textColor = 0x7f0404c4;

    public static int stv_textFont = 0x7f0404c5;

    public static int stv_textSize = 0x7f0404c6;

    public static int titleStr = 0x7f04054f;

    public static int twtv_loop = 0x7f040571;

    public static int twtv_speed = 0x7f040572;

    private attr() {}
  }

  public static final class color {
    public static int color_enable_login_text = 0x7f060055;

    public static int color_main_tab_text = 0x7f060056;

    private color() {}
  }

  public static final class drawable {
    public static int add_phone_confirm_logo = 0x7f080055;

    public static int avatar_default = 0x7f080056;

    public static int control_back = 0x7f080064;

    public static int control_banner = 0x7f080065;

    public static int control_close_close = 0x7f080066;

    public static int control_close_good = 0x7f080067;

    public static int control_close_head = 0x7f080068;

    public static int control_id_bg = 0x7f080069;

    public static int control_id_copy = 0x7f08006a;

    public static int control_id_head = 0x7f08006b;

    public static int control_more_fun = 0x7f08006c;

    public static int control_receive_bg = 0x7f08006d;

    public static int control_receive_start = 0x7f08006e;

    public static int control_send_bg = 0x7f08006f;

    public static int control_send_stop = 0x7f080070;

    public static int control_sound_close = 0x7f080071;

    public static int control_sound_open = 0x7f080072;

    public static int control_stop = 0x7f080073;

    public static int control_time_hide = 0x7f080074;

    public static int control_to_background = 0x7f080075;

    public static int control_to_home = 0x7f080076;

    public static int danmu_edit_send = 0x7f080077;

    public static int device_control = 0x7f08007e;

    public static int device_delete = 0x7f08007f;

    public static int device_remark_edit = 0x7f080080;

    public static int dialog_get_free_minute_bg = 0x7f080081;

    public static int dialog_get_free_minute_close = 0x7f080082;

    public static int dialog_get_free_minute_content = 0x7f080083;

    public static int dialog_gg_bg = 0x7f080084;

    public static int dialog_gg_confirm_bg = 0x7f080085;

    public static int dialog_gg_title = 0x7f080086;

    public static int dialog_head = 0x7f080087;

    public static int edit_clear = 0x7f080088;

    public static int home_add = 0x7f0800dc;

    public static int home_item_phone = 0x7f0800dd;

    public static int home_phone_add = 0x7f0800de;

    public static int home_phone_list_empty = 0x7f0800df;

    public static int home_phone_title = 0x7f0800e0;

    public static int home_qa = 0x7f0800e1;

    public static int home_title_left = 0x7f0800e2;

    public static int ic_add_img = 0x7f0800e3;

    public static int ic_agree_device = 0x7f0800e4;

    public static int ic_agree_storage = 0x7f0800e5;

    public static int ic_agree_top = 0x7f0800e6;

    public static int ic_bottom_btn_bg3 = 0x7f0800ea;

    public static int ic_close = 0x7f0800ec;

    public static int ic_color_mul = 0x7f0800ed;

    public static int ic_customer_avatar = 0x7f0800ee;

    public static int ic_danmu_start = 0x7f0800ef;

    public static int ic_danmu_stop = 0x7f0800f0;

    public static int ic_dialog_notice = 0x7f0800f2;

    public static int ic_export_video = 0x7f0800f3;

    public static int ic_image_delete = 0x7f0800f4;

    public static int ic_kf_online = 0x7f0800f6;

    public static int ic_main_item_vip = 0x7f0800f8;

    public static int ic_main_more = 0x7f0800f9;

    public static int ic_main_top = 0x7f0800fa;

    public static int ic_main_top_vip = 0x7f0800fb;

    public static int ic_message_delete = 0x7f0800fc;

    public static int ic_message_icon = 0x7f0800fd;

    public static int ic_no_vip = 0x7f080103;

    public static int ic_open = 0x7f080104;

    public static int ic_small_select_tag = 0x7f080105;

    public static int ic_stick_blue = 0x7f080106;

    public static int ic_stick_blue_small = 0x7f080107;

    public static int ic_stick_green = 0x7f080108;

    public static int ic_stick_green_small = 0x7f080109;

    public static int ic_stick_off = 0x7f08010a;

    public static int ic_stick_pink = 0x7f08010b;

    public static int ic_stick_pink_small = 0x7f08010c;

    public static int ic_stick_purple = 0x7f08010d;

    public static int ic_stick_purple_small = 0x7f08010e;

    public static int ic_stick_red = 0x7f08010f;

    public static int ic_stick_red_small = 0x7f080110;

    public static int ic_stick_start = 0x7f080111;

    public static int ic_stick_stop = 0x7f080112;

    public static int ic_stick_white = 0x7f080113;

    public static int ic_stick_white_small = 0x7f080114;

    public static int ic_stick_yellow = 0x7f080115;

    public static int ic_stick_yellow_small = 0x7f080116;

    public static int ic_tab1_default = 0x7f080117;

    public static int ic_tab1_select = 0x7f080118;

    public static int ic_tab2_closed = 0x7f080119;

    public static int ic_tab2_default = 0x7f08011a;

    public static int ic_tab2_select = 0x7f08011b;

    public static int ic_tab3_default = 0x7f08011c;

    public static int ic_tab3_more = 0x7f08011d;

    public static int ic_tab3_select = 0x7f08011e;

    public static int ic_text_bold_default = 0x7f080120;

    public static int ic_text_bold_select = 0x7f080121;

    public static int ic_text_flash_default = 0x7f080122;

    public static int ic_text_flash_select = 0x7f080123;

    public static int ic_text_horizonta_default = 0x7f080124;

    public static int ic_text_horizonta_select = 0x7f080125;

    public static int ic_text_mirror_default = 0x7f080126;

    public static int ic_text_mirror_select = 0x7f080127;

    public static int ic_text_stop_default = 0x7f080128;

    public static int ic_text_stop_select = 0x7f080129;

    public static int ic_text_vertical_default = 0x7f08012a;

    public static int ic_text_vertical_select = 0x7f08012b;

    public static int ic_yes_vip = 0x7f080136;

    public static int img = 0x7f08013b;

    public static int login_agreement_selected = 0x7f080261;

    public static int login_agreement_unselect = 0x7f080262;

    public static int login_bg = 0x7f080263;

    public static int login_code = 0x7f080264;

    public static int login_logo = 0x7f080265;

    public static int login_phone = 0x7f080266;

    public static int long_permission_title_left = 0x7f080267;

    public static int main_tab1_image = 0x7f080268;

    public static int main_tab2_image = 0x7f080269;

    public static int main_tab3_image = 0x7f08026a;

    public static int main_tab_control_default = 0x7f08026b;

    public static int main_tab_control_selected = 0x7f08026c;

    public static int main_tab_home_default = 0x7f08026d;

    public static int main_tab_home_selected = 0x7f08026e;

    public static int main_tab_mine_default = 0x7f08026f;

    public static int mine_feedback = 0x7f080286;

    public static int mine_message = 0x7f080287;

    public static int mine_more = 0x7f080288;

    public static int mine_setting = 0x7f080289;

    public static int mine_tab_mine_selected = 0x7f08028a;

    public static int mine_vip_continue = 0x7f08028b;

    public static int mine_vip_open = 0x7f08028c;

    public static int mine_vip_shadow = 0x7f08028d;

    public static int must_permission_title_left = 0x7f080297;

    public static int online_customer = 0x7f0802a5;

    public static int reward_dialog_bg = 0x7f0802a8;

    public static int reward_dialog_close = 0x7f0802a9;

    public static int reward_dialog_confirm_bg = 0x7f0802aa;

    public static int reward_dialog_step = 0x7f0802ab;

    public static int reward_dialog_tips = 0x7f0802ac;

    public static int reward_dialog_title_logo = 0x7f0802ad;

    public static int scrollbar_thumb = 0x7f0802ae;

    public static int see_control_id_head = 0x7f0802af;

    public static int seek_bar_progress = 0x7f0802b0;

    public static int seek_bar_thumb = 0x7f0802b1;

    public static int select_text_bold = 0x7f0802b2;

    public static int select_text_flash = 0x7f0802b3;

    public static int select_text_horizontal = 0x7f0802b4;

    public static int select_text_mirror = 0x7f0802b5;

    public static int select_text_stop = 0x7f0802b6;

    public static int select_text_vertical = 0x7f0802b7;

    public static int selector_btn_confirm_bg = 0x7f0802b8;

    public static int selector_control_sound = 0x7f0802b9;

    public static int selector_login_agreement = 0x7f0802ba;

    public static int selector_login_confirm_bg = 0x7f0802bb;

    public static int selector_main_tab_control = 0x7f0802bc;

    public static int selector_main_tab_home = 0x7f0802bd;

    public static int selector_main_tab_mine = 0x7f0802be;

    public static int selector_switch = 0x7f0802bf;

    public static int setting_more = 0x7f0802c2;

    public static int shape_agree_circle = 0x7f0802c3;

    public static int shape_bg_trans_primary = 0x7f0802c5;

    public static int shape_btn_vip_button1 = 0x7f0802c6;

    public static int shape_chat_customer = 0x7f0802c7;

    public static int shape_chat_user = 0x7f0802c8;

    public static int shape_common_circle = 0x7f0802ca;

    public static int shape_common_dialog_bg = 0x7f0802cc;

    public static int shape_control_timecount_bg = 0x7f0802ce;

    public static int shape_dialog_edit_bg = 0x7f0802cf;

    public static int shape_edit_bg = 0x7f0802d1;

    public static int shape_feedback_et_bg = 0x7f0802d2;

    public static int shape_font_default_bg = 0x7f0802d3;

    public static int shape_font_select_bg = 0x7f0802d4;

    public static int shape_home_head_bg = 0x7f0802d5;

    public static int shape_home_phone_control_bg = 0x7f0802d6;

    public static int shape_home_remote_phone_bg = 0x7f0802d7;

    public static int shape_login_confirm_bg = 0x7f0802d8;

    public static int shape_login_edit_bg = 0x7f0802d9;

    public static int shape_main_item_bg = 0x7f0802da;

    public static int shape_message_delete_bg = 0x7f0802db;

    public static int shape_neon_item_default_bg = 0x7f0802dc;

    public static int shape_neon_item_select_bg = 0x7f0802dd;

    public static int shape_normal_delete_bg = 0x7f0802de;

    public static int shape_normal_radius_50_confrim_bg = 0x7f0802df;

    public static int shape_primary_circle = 0x7f0802e0;

    public static int shape_primary_round = 0x7f0802e1;

    public static int shape_setting_logout_bg = 0x7f0802e2;

    public static int shape_tab3_item_bg = 0x7f0802e3;

    public static int shape_white_round = 0x7f0802e6;

    public static int shapec_control_close_bg = 0x7f0802e7;

    public static int stroke_circle = 0x7f0802e9;

    public static int stroke_color_picker_circle = 0x7f0802ea;

    public static int switch_off = 0x7f0802eb;

    public static int switch_on = 0x7f0802ec;

    public static int title_back = 0x7f0802ee;

    private drawable() {}
  }

  public static final class id {
    public static int action_lock = 0x7f0a0048;

    public static int action_screen_on = 0x7f0a004e;

    public static int action_screenshot = 0x7f0a004f;

    public static int action_unlock = 0x7f0a0051;

    public static int alpha = 0x7f0a0059;

    public static int bottomView = 0x7f0a0074;

    public static int btnStartReceiver = 0x7f0a007c;

    public static int btnStartSender = 0x7f0a007d;

    public static int btnStop = 0x7f0a007e;

    public static int clClearCache = 0x7f0a0094;

    public static int clCustomer = 0x7f0a0095;

    public static int clDownload = 0x7f0a0096;

    public static int clMain = 0x7f0a0097;

    public static int clUser = 0x7f0a0098;

    public static int cl_root = 0x7f0a0099;

    public static int csvBackground = 0x7f0a00ac;

    public static int csvBgColor = 0x7f0a00ad;

    public static int csvTextColor = 0x7f0a00ae;

    public static int cvAvatar = 0x7f0a00b4;

    public static int cvCustomerAvatar = 0x7f0a00b5;

    public static int cvEmpty = 0x7f0a00b6;

    public static int cvProgress = 0x7f0a00b7;

    public static int etContact = 0x7f0a00e7;

    public static int etContent = 0x7f0a00e8;

    public static int etMessage = 0x7f0a00e9;

    public static int etRoomId = 0x7f0a00ea;

    public static int etSelfId = 0x7f0a00eb;

    public static int etSignalUrl = 0x7f0a00ec;

    public static int etTextContent = 0x7f0a00ed;

    public static int et_code = 0x7f0a00ee;

    public static int et_content = 0x7f0a00ef;

    public static int et_phone = 0x7f0a00f0;

    public static int flContainer = 0x7f0a012d;

    public static int flDelete = 0x7f0a012e;

    public static int fontRecycler = 0x7f0a0133;

    public static int horizontal = 0x7f0a0148;

    public static int ivAdd = 0x7f0a015a;

    public static int ivAutoAcceptSwitch = 0x7f0a015b;

    public static int ivAvatar = 0x7f0a015c;

    public static int ivBack = 0x7f0a015d;

    public static int ivBold = 0x7f0a015e;

    public static int ivClear = 0x7f0a015f;

    public static int ivClose = 0x7f0a0160;

    public static int ivCustomerAvatar = 0x7f0a0161;

    public static int ivDelete = 0x7f0a0162;

    public static int ivDownloadImage = 0x7f0a0163;

    public static int ivFlash = 0x7f0a0164;

    public static int ivHome = 0x7f0a0165;

    public static int ivHorizontal = 0x7f0a0166;

    public static int ivImage = 0x7f0a0167;

    public static int ivKeepScreenOnSwitch = 0x7f0a0168;

    public static int ivMirror = 0x7f0a0169;

    public static int ivMore = 0x7f0a016a;

    public static int ivNavBack = 0x7f0a016b;

    public static int ivSelectTag = 0x7f0a016c;

    public static int ivSend = 0x7f0a016d;

    public static int ivSoundControl = 0x7f0a016e;

    public static int ivStart = 0x7f0a016f;

    public static int ivStop = 0x7f0a0170;

    public static int ivStopControl = 0x7f0a0171;

    public static int ivToBackground = 0x7f0a0173;

    public static int ivToggleVisibility = 0x7f0a0174;

    public static int ivTop = 0x7f0a0175;

    public static int ivVertical = 0x7f0a0176;

    public static int ivVipOpen = 0x7f0a0178;

    public static int iv_agreement = 0x7f0a017a;

    public static int iv_avatar = 0x7f0a017c;

    public static int iv_close = 0x7f0a017e;

    public static int iv_control_stop = 0x7f0a017f;

    public static int iv_control_time_hide = 0x7f0a0180;

    public static int jz_video = 0x7f0a0188;

    public static int ll1 = 0x7f0a042e;

    public static int llBottom = 0x7f0a042f;

    public static int llContent = 0x7f0a0430;

    public static int llControl = 0x7f0a0431;

    public static int llControllerView = 0x7f0a0432;

    public static int llDownload = 0x7f0a0433;

    public static int llEdit = 0x7f0a0434;

    public static int llFeedback = 0x7f0a0435;

    public static int llLogin = 0x7f0a0437;

    public static int llMessage = 0x7f0a0438;

    public static int llParent = 0x7f0a0439;

    public static int llRemarkEdit = 0x7f0a043a;

    public static int llRemoteControlView = 0x7f0a043b;

    public static int llSetting = 0x7f0a043c;

    public static int ll_tab_1 = 0x7f0a0440;

    public static int ll_tab_2 = 0x7f0a0441;

    public static int ll_tab_3 = 0x7f0a0442;

    public static int main = 0x7f0a044e;

    public static int multiColor = 0x7f0a0499;

    public static int nestedScroll = 0x7f0a049e;

    public static int none = 0x7f0a04a4;

    public static int normal = 0x7f0a04a5;

    public static int oneKeyCheckIn = 0x7f0a04b0;

    public static int permissionMask = 0x7f0a04bf;

    public static int recycler = 0x7f0a04d1;

    public static int refresh = 0x7f0a04d3;

    public static int remoteControlView = 0x7f0a04d4;

    public static int remoteRenderer = 0x7f0a04d5;

    public static int rowA11y = 0x7f0a04e7;

    public static int rowOverlay = 0x7f0a04e8;

    public static int rowScreen = 0x7f0a04e9;

    public static int rvPhoneList = 0x7f0a04ed;

    public static int same_level = 0x7f0a04ee;

    public static int scvTextSize = 0x7f0a04fb;

    public static int scvTextSpeed = 0x7f0a04fc;

    public static int seekbar = 0x7f0a0507;

    public static int srlList = 0x7f0a0531;

    public static int svNoticeContent = 0x7f0a0548;

    public static int swipeRevealLayout = 0x7f0a0549;

    public static int title_bar = 0x7f0a0572;

    public static int tvAccessibilityAction = 0x7f0a059c;

    public static int tvAddControlPhone = 0x7f0a059d;

    public static int tvAddPhone = 0x7f0a059e;

    public static int tvAgree = 0x7f0a059f;

    public static int tvAutoChangeColor = 0x7f0a05a0;

    public static int tvAutoControlContent = 0x7f0a05a1;

    public static int tvAutoStartAction = 0x7f0a05a2;

    public static int tvAutoSwitchText = 0x7f0a05a3;

    public static int tvAuxiliaryPermissionContent = 0x7f0a05a4;

    public static int tvBarrageText = 0x7f0a05a5;

    public static int tvBatteryAction = 0x7f0a05a6;

    public static int tvCacheInfo = 0x7f0a05a8;

    public static int tvCacheText1 = 0x7f0a05a9;

    public static int tvCacheText2 = 0x7f0a05aa;

    public static int tvClose = 0x7f0a05ab;

    public static int tvCommit = 0x7f0a05ac;

    public static int tvContent = 0x7f0a05ae;

    public static int tvControlId = 0x7f0a05af;

    public static int tvCopy = 0x7f0a05b0;

    public static int tvCount = 0x7f0a05b2;

    public static int tvCustomerMessage = 0x7f0a05b3;

    public static int tvDate = 0x7f0a05b4;

    public static int tvDelete = 0x7f0a05b5;

    public static int tvDeviceId = 0x7f0a05b6;

    public static int tvDisplaySetContent = 0x7f0a05b7;

    public static int tvDownCancel = 0x7f0a05b8;

    public static int tvFont = 0x7f0a05b9;

    public static int tvGood = 0x7f0a05ba;

    public static int tvKfOnline = 0x7f0a05bc;

    public static int tvLeftText = 0x7f0a05bd;

    public static int tvLongPermissionTitle = 0x7f0a05be;

    public static int tvMessageContent = 0x7f0a05bf;

    public static int tvMessageTitle = 0x7f0a05c0;

    public static int tvName = 0x7f0a05c1;

    public static int tvNavMenu = 0x7f0a05c2;

    public static int tvNickName = 0x7f0a05c3;

    public static int tvNoticeContent = 0x7f0a05c4;

    public static int tvNoticeTitle = 0x7f0a05c5;

    public static int tvOverlayAction = 0x7f0a05c6;

    public static int tvPhone = 0x7f0a05c9;

    public static int tvPrivate = 0x7f0a05cb;

    public static int tvQa = 0x7f0a05cc;

    public static int tvRemark = 0x7f0a05cd;

    public static int tvRemoteControl = 0x7f0a05ce;

    public static int tvRemotePhoneCount = 0x7f0a05cf;

    public static int tvResolution = 0x7f0a05d0;

    public static int tvRightText = 0x7f0a05d1;

    public static int tvScreenAction = 0x7f0a05d2;

    public static int tvScreenPermissionContent = 0x7f0a05d3;

    public static int tvSeeControlId = 0x7f0a05d4;

    public static int tvSend = 0x7f0a05d5;

    public static int tvStart = 0x7f0a05d6;

    public static int tvStatus = 0x7f0a05d7;

    public static int tvStop = 0x7f0a05d8;

    public static int tvText1 = 0x7f0a05da;

    public static int tvText2 = 0x7f0a05db;

    public static int tvText3 = 0x7f0a05dc;

    public static int tvText4 = 0x7f0a05dd;

    public static int tvTextCount = 0x7f0a05de;

    public static int tvTime = 0x7f0a05df;

    public static int tvTips = 0x7f0a05e0;

    public static int tvTitle = 0x7f0a05e1;

    public static int tvUnAgree = 0x7f0a05e2;

    public static int tvUser = 0x7f0a05e3;

    public static int tvUserInfo = 0x7f0a05e4;

    public static int tvUserMessage = 0x7f0a05e5;

    public static int tvVersion = 0x7f0a05e6;

    public static int tvWallpaperAction = 0x7f0a05e8;

    public static int tvWebRtcState = 0x7f0a05e9;

    public static int tv_add = 0x7f0a05ea;

    public static int tv_cancel = 0x7f0a05f1;

    public static int tv_code = 0x7f0a05f3;

    public static int tv_confirm = 0x7f0a05f4;

    public static int tv_content = 0x7f0a05f5;

    public static int tv_destroy_account = 0x7f0a05f7;

    public static int tv_export = 0x7f0a05fa;

    public static int tv_know = 0x7f0a05fc;

    public static int tv_login = 0x7f0a05fd;

    public static int tv_logout = 0x7f0a05fe;

    public static int tv_minute = 0x7f0a05ff;

    public static int tv_mobile = 0x7f0a0600;

    public static int tv_name = 0x7f0a0602;

    public static int tv_nickname = 0x7f0a0605;

    public static int tv_privacy = 0x7f0a0609;

    public static int tv_see = 0x7f0a060b;

    public static int tv_tab_1 = 0x7f0a060c;

    public static int tv_tab_2 = 0x7f0a060d;

    public static int tv_tab_3 = 0x7f0a060e;

    public static int tv_time = 0x7f0a060f;

    public static int tv_time_count = 0x7f0a0610;

    public static int tv_title = 0x7f0a0612;

    public static int tv_to_vip = 0x7f0a0613;

    public static int tv_user_agreement = 0x7f0a0615;

    public static int vertical = 0x7f0a061e;

    public static int viewPager2 = 0x7f0a0625;

    private id() {}
  }

  public static final class layout {
    public static int activity_add_phone_confirm = 0x7f0d001c;

    public static int activity_auto_switch = 0x7f0d001d;

    public static int activity_barrage = 0x7f0d001e;

    public static int activity_control_receive = 0x7f0d001f;

    public static int activity_control_send = 0x7f0d0020;

    public static int activity_control_view = 0x7f0d0021;

    public static int activity_device_info = 0x7f0d0022;

    public static int activity_export_user_info = 0x7f0d0023;

    public static int activity_feedback = 0x7f0d0024;

    public static int activity_login_by_phone = 0x7f0d0026;

    public static int activity_main = 0x7f0d0027;

    public static int activity_message = 0x7f0d0028;

    public static int activity_message_detail = 0x7f0d0029;

    public static int activity_online_customer = 0x7f0d002a;

    public static int activity_setting = 0x7f0d002b;

    public static int activity_splash = 0x7f0d002c;

    public static int activity_teacher = 0x7f0d002d;

    public static int custom_color_select = 0x7f0d0030;

    public static int custom_layout_main_bottom_tab = 0x7f0d0032;

    public static int custom_seekbar_controller = 0x7f0d0033;

    public static int dialog_agree = 0x7f0d0043;

    public static int dialog_bind_phone = 0x7f0d0044;

    public static int dialog_control_close_time = 0x7f0d0046;

    public static int dialog_edit_remark = 0x7f0d0047;

    public static int dialog_export_user_info = 0x7f0d0048;

    public static int dialog_get_free_minute = 0x7f0d0049;

    public static int dialog_gg = 0x7f0d004a;

    public static int dialog_progress = 0x7f0d004d;

    public static int dialog_reward_video = 0x7f0d004e;

    public static int dialog_see_control_id = 0x7f0d004f;

    public static int dialog_see_control_id_confirm = 0x7f0d0050;

    public static int fragment_control = 0x7f0d005c;

    public static int fragment_controled = 0x7f0d005d;

    public static int fragment_home = 0x7f0d005e;

    public static int fragment_mine = 0x7f0d005f;

    public static int item_chat = 0x7f0d0063;

    public static int item_font = 0x7f0d0064;

    public static int item_home_remote_phone = 0x7f0d0065;

    public static int item_image = 0x7f0d0066;

    public static int item_message = 0x7f0d0067;

    public static int item_stick_small = 0x7f0d0068;

    public static int layout_control_time = 0x7f0d0120;

    public static int layout_screen_control_view = 0x7f0d0121;

    public static int layout_title_bar = 0x7f0d0122;

    private layout() {}
  }

  public static final class menu {
    public static int menu_control_more = 0x7f0e0000;

    private menu() {}
  }

  public static final class string {
    public static int add = 0x7f12001b;

    public static int add_phone_confirm = 0x7f12001c;

    public static int add_phone_confirm_notify = 0x7f12001d;

    public static int add_phone_success = 0x7f12001e;

    public static int agree = 0x7f12001f;

    public static int agree_info = 0x7f120020;

    public static int app_not_good = 0x7f120023;

    public static int auto_control_switch_title = 0x7f120025;

    public static int auto_cotrol_switch_content = 0x7f120026;

    public static int auto_cotrol_switch_content_toutiao = 0x7f120027;

    public static int auto_start_app_content = 0x7f120028;

    public static int auto_start_app_title = 0x7f120029;

    public static int auxiliary_permission_content = 0x7f12002a;

    public static int auxiliary_permission_content_toutiao = 0x7f12002b;

    public static int auxiliary_permission_title = 0x7f12002c;

    public static int background_run_content = 0x7f12002d;

    public static int background_run_title = 0x7f12002e;

    public static int bind_phone_edit_hint = 0x7f12002f;

    public static int bind_phone_title = 0x7f120030;

    public static int cancel = 0x7f120038;

    public static int clear_cache_notify = 0x7f12003d;

    public static int click_copy = 0x7f12003f;

    public static int confirm_edit = 0x7f120042;

    public static int confrim_see = 0x7f120043;

    public static int control_id_code = 0x7f120044;

    public static int control_id_confirm = 0x7f120045;

    public static int control_receive_content = 0x7f120046;

    public static int control_receive_title = 0x7f120047;

    public static int control_receive_title_toutiao = 0x7f120048;

    public static int control_send_content = 0x7f120049;

    public static int control_send_title = 0x7f12004a;

    public static int control_view_title = 0x7f12004b;

    public static int controled_id_click_see = 0x7f12004c;

    public static int controled_title = 0x7f12004d;

    public static int customer_name = 0x7f12004f;

    public static int delete_device = 0x7f120050;

    public static int delete_device_confirm_content = 0x7f120051;

    public static int delete_device_confirm_content_toutiao = 0x7f120052;

    public static int delete_success = 0x7f120053;

    public static int desc_control_stop = 0x7f120054;

    public static int desc_control_time_hide = 0x7f120055;

    public static int destroy_account_confirm_notify = 0x7f120056;

    public static int destroy_account_notify = 0x7f120057;

    public static int destroy_account_success = 0x7f120058;

    public static int device_id = 0x7f120059;

    public static int device_info_title = 0x7f12005a;

    public static int device_remark_edit = 0x7f12005b;

    public static int disagree_notice_text = 0x7f120063;

    public static int display_set_content = 0x7f120064;

    public static int display_set_content_toutiao = 0x7f120065;

    public static int display_set_title = 0x7f120066;

    public static int feedback_hide = 0x7f1200a1;

    public static int feedback_submit = 0x7f1200a2;

    public static int feedback_success = 0x7f1200a3;

    public static int feedback_tips = 0x7f1200a4;

    public static int float_permission_content = 0x7f1200a5;

    public static int float_permission_title = 0x7f1200a6;

    public static int has_copy = 0x7f1200a7;

    public static int has_logout = 0x7f1200a8;

    public static int hello_blank_fragment = 0x7f1200a9;

    public static int home_add_control_phone = 0x7f1200ab;

    public static int home_add_phone = 0x7f1200ac;

    public static int home_control_title = 0x7f1200ad;

    public static int home_control_title_toutiao = 0x7f1200ae;

    public static int home_remote_phone_count = 0x7f1200af;

    public static int home_remote_phone_title = 0x7f1200b0;

    public static int home_use_qa = 0x7f1200b1;

    public static int link_hide = 0x7f1200de;

    public static int link_type = 0x7f1200df;

    public static int logout_notify = 0x7f1200e5;

    public static int long_permission_title = 0x7f1200e6;

    public static int long_permission_title_toutiao = 0x7f1200e7;

    public static int mine_click_login = 0x7f1200f7;

    public static int mine_feedback = 0x7f1200f8;

    public static int mine_message = 0x7f1200f9;

    public static int mine_setting = 0x7f1200fa;

    public static int model_adatper_title = 0x7f1200fb;

    public static int must_permission_title = 0x7f120121;

    public static int online_customer = 0x7f12012b;

    public static int permission_has_open = 0x7f120131;

    public static int permission_no_open = 0x7f120132;

    public static int permission_overlay_denied = 0x7f120133;

    public static int quick_setting = 0x7f120135;

    public static int remark_edit = 0x7f120136;

    public static int remark_edit_hint = 0x7f120137;

    public static int remote_control = 0x7f120138;

    public static int remote_control_stop = 0x7f120139;

    public static int remote_control_stop_toutiao = 0x7f12013a;

    public static int remote_control_toutiao = 0x7f12013b;

    public static int resolution_biaoqing = 0x7f12013d;

    public static int resolution_gaoqing = 0x7f12013e;

    public static int screen_permission_content = 0x7f12013f;

    public static int screen_permission_content_toutiao = 0x7f120140;

    public static int screen_permission_title = 0x7f120141;

    public static int screen_title = 0x7f120142;

    public static int see_control_id_head_info = 0x7f120144;

    public static int see_control_id_head_info_high_line = 0x7f120145;

    public static int see_control_id_head_info_toutiao = 0x7f120146;

    public static int send_content_no_empty = 0x7f120147;

    public static int tab_control = 0x7f120165;

    public static int tab_control_toutiao = 0x7f120166;

    public static int tab_controled = 0x7f120167;

    public static int tab_mine = 0x7f120168;

    public static int time_default = 0x7f120169;

    public static int toast_bind_phone = 0x7f12016e;

    public static int version_code = 0x7f12021c;

    public static int wallpapaer_set_content = 0x7f120224;

    public static int wallpaper_set_title = 0x7f120225;

    private string() {}
  }

  public static final class style {
    public static int MainTab3Text = 0x7f13012b;

    private style() {}
  }

  public static final class styleable {
    public static int[] AutoSwitchTextView = {
        0x7f040044, 0x7f040045, 0x7f040046, 0x7f040047
    };

    public static int AutoSwitchTextView_astv_autoText = 0;

    public static int AutoSwitchTextView_astv_outerBorderWidth = 1;

    public static int AutoSwitchTextView_astv_strokeColor = 2;

    public static int AutoSwitchTextView_astv_switchInterval = 3;

    public static int[] BarrageTextView = {
        0x7f040085, 0x7f040086, 0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a,
        0x7f04008b, 0x7f04008c, 0x7f04008d
    };

    public static int BarrageTextView_btv_colorBlink = 0;

    public static int BarrageTextView_btv_isMirror = 1;

    public static int BarrageTextView_btv_scrollDirection = 2;

    public static int BarrageTextView_btv_scrollSpeedLevel = 3;

    public static int BarrageTextView_btv_text = 4;

    public static int BarrageTextView_btv_textBold = 5;

    public static int BarrageTextView_btv_textColor = 6;

    public static int BarrageTextView_btv_textFont = 7;

    public static int BarrageTextView_btv_textSize = 8;

    public static int[] CircleTextProgressbar = {
        0x7f040224
    };

    public static int CircleTextProgressbar_in_circle_color = 0;

    public static int[] ColorSeekBarView = {
        0x7f04014b, 0x7f04014c, 0x7f04014d
    };

    public static int ColorSeekBarView_csbv_barHeight = 0;

    public static int ColorSeekBarView_csbv_thumbColor = 1;

    public static int ColorSeekBarView_csbv_thumbRadius = 2;

    public static int[] MedicalItemView = {
        0x7f040194, 0x7f0401fe, 0x7f04024a, 0x7f04054f
    };

    public static int MedicalItemView_enableInput = 0;

    public static int MedicalItemView_hintStr = 1;

    public static int MedicalItemView_itemType = 2;

    public static int MedicalItemView_titleStr = 3;

    public static int[] MineItemView = {
        0x7f040372, 0x7f040373
    };

    public static int MineItemView_mine_iconRes = 0;

    public static int MineItemView_mine_titleStr = 1;

    public static int[] NeonGlowTextView = {
        0x7f04039b, 0x7f04039c, 0x7f04039d, 0x7f04039e, 0x7f04039f, 0x7f0403a0
    };

    public static int NeonGlowTextView_ngtv_enableMirror = 0;

    public static int NeonGlowTextView_ngtv_flashInterval = 1;

    public static int NeonGlowTextView_ngtv_flashMode = 2;

    public static int NeonGlowTextView_ngtv_glowColor = 3;

    public static int NeonGlowTextView_ngtv_glowRadius = 4;

    public static int NeonGlowTextView_ngtv_screenDirection = 5;

    public static int[] NeonTextView = {
        0x7f0403a1, 0x7f0403a2, 0x7f0403a3, 0x7f0403a4, 0x7f0403a5, 0x7f0403a6,
        0x7f0403a7
    };

    public static int NeonTextView_ntv_enableFlash = 0;

    public static int NeonTextView_ntv_flashInterval = 1;

    public static int NeonTextView_ntv_flashMode = 2;

    public static int NeonTextView_ntv_glowRadius = 3;

    public static int NeonTextView_ntv_isGradient = 4;

    public static int NeonTextView_ntv_isMirror = 5;

    public static int NeonTextView_ntv_textDirection = 6;

    public static int[] ScrollTextView = {
        0x7f0404bf, 0x7f0404c0, 0x7f0404c1, 0x7f0404c2, 0x7f0404c3, 0x7f0404c4,
        0x7f0404c5, 0x7f0404c6
    };

    public static int ScrollTextView_stv_backgroundColor = 0;

    public static int ScrollTextView_stv_mirrorHorizontal = 1;

    public static int ScrollTextView_stv_orientation = 2;

    public static int ScrollTextView_stv_scrollSpeed = 3;

    public static int ScrollTextView_stv_text = 4;

    public static int ScrollTextView_stv_textColor = 5;

    public static int ScrollTextView_stv_textFont = 6;

    public static int ScrollTextView_stv_textSize = 7;

    public static int[] SeekbarControllerView = {
        0x7f040427, 0x7f040429, 0x7f04042a, 0x7f04042b
    };

    public static int SeekbarControllerView_scv_leftText = 0;

    public static int SeekbarControllerView_scv_max = 1;

    public static int SeekbarControllerView_scv_progress = 2;

    public static int SeekbarControllerView_scv_rightText = 3;

    public static int[] SelectableCircleView = {
        0x7f040426, 0x7f040428, 0x7f04042c, 0x7f04042d, 0x7f04042e, 0x7f04042f
    };

    public static int SelectableCircleView_scv_imageSrc = 0;

    public static int SelectableCircleView_scv_mainColor = 1;

    public static int SelectableCircleView_scv_selected = 2;

    public static int SelectableCircleView_scv_selectedRingColor = 3;

    public static int SelectableCircleView_scv_unselectedRingColor = 4;

    public static int SelectableCircleView_scv_useImage = 5;

    public static int[] SwipeRevealLayout = {
        0x7f04017a, 0x7f0401c6, 0x7f04036c, 0x7f04037a
    };

    public static int SwipeRevealLayout_dragEdge = 0;

    public static int SwipeRevealLayout_flingVelocity = 1;

    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;

    public static int SwipeRevealLayout_mode = 3;

    public static int[] TypeWriterTextView = {
        0x7f040571, 0x7f040572
    };

    public static int TypeWriterTextView_twtv_loop = 0;

    public static int TypeWriterTextView_twtv_speed = 1;

    private styleable() {}
  }

  public static final class xml {
    public static int base_file_paths = 0x7f150001;

    public static int remote_control_accessibility_config = 0x7f150009;

    private xml() {}
  }
}
