package com.galraro.cobwebx;

public final class R {

  private R() {}

  public static final class array {

    private array() {}

    public static int photo_editor_emoji = 0x7f030001;
  }

  public static final class color {

    private color() {}

    public static int app_color_them = 0x7f06001d;

    public static int app_color_them_btn_down = 0x7f06001e;

    public static int background_progress_color = 0x7f060023;

    public static int background_video_color = 0x7f060024;

    public static int black = 0x7f060025;

    public static int black_1 = 0x7f060026;

    public static int black_10 = 0x7f060027;

    public static int black_2 = 0x7f060028;

    public static int black_3 = 0x7f060029;

    public static int black_4 = 0x7f06002a;

    public static int black_5 = 0x7f06002b;

    public static int black_53 = 0x7f06002c;

    public static int black_6 = 0x7f06002d;

    public static int black_7 = 0x7f06002e;

    public static int black_8 = 0x7f06002f;

    public static int black_9 = 0x7f060030;

    public static int black_translucent = 0x7f060031;

    public static int blue_6 = 0x7f060032;

    public static int blue_9 = 0x7f060033;

    public static int blue_color_picker = 0x7f060034;

    public static int bottom_nav_text_color = 0x7f060035;

    public static int brown_color_picker = 0x7f06003c;

    public static int c_fff1f3f9 = 0x7f06003f;

    public static int color_black = 0x7f060047;

    public static int color_black_00 = 0x7f060048;

    public static int color_black_66 = 0x7f060049;

    public static int color_blue_4d = 0x7f06004a;

    public static int color_gray = 0x7f06004b;

    public static int color_gray_66 = 0x7f06004c;

    public static int color_gray_96 = 0x7f06004d;

    public static int color_gray_99 = 0x7f06004e;

    public static int color_line = 0x7f06004f;

    public static int color_line_ = 0x7f060050;

    public static int color_qy = 0x7f060051;

    public static int color_red = 0x7f060052;

    public static int cyan_1 = 0x7f060053;

    public static int cyan_10 = 0x7f060054;

    public static int cyan_2 = 0x7f060055;

    public static int cyan_3 = 0x7f060056;

    public static int cyan_4 = 0x7f060057;

    public static int cyan_5 = 0x7f060058;

    public static int cyan_6 = 0x7f060059;

    public static int cyan_7 = 0x7f06005a;

    public static int cyan_8 = 0x7f06005b;

    public static int cyan_9 = 0x7f06005c;

    public static int gray_99 = 0x7f060092;

    public static int gray_f4 = 0x7f060093;

    public static int gray_f9 = 0x7f060094;

    public static int green_1 = 0x7f060095;

    public static int green_10 = 0x7f060096;

    public static int green_2 = 0x7f060097;

    public static int green_3 = 0x7f060098;

    public static int green_4 = 0x7f060099;

    public static int green_5 = 0x7f06009a;

    public static int green_6 = 0x7f06009b;

    public static int green_7 = 0x7f06009c;

    public static int green_8 = 0x7f06009d;

    public static int green_9 = 0x7f06009e;

    public static int green_color_picker = 0x7f06009f;

    public static int grey_1 = 0x7f0600a0;

    public static int grey_10 = 0x7f0600a1;

    public static int grey_2 = 0x7f0600a2;

    public static int grey_3 = 0x7f0600a3;

    public static int grey_4 = 0x7f0600a4;

    public static int grey_5 = 0x7f0600a5;

    public static int grey_6 = 0x7f0600a6;

    public static int grey_7 = 0x7f0600a7;

    public static int grey_8 = 0x7f0600a8;

    public static int grey_9 = 0x7f0600a9;

    public static int ic_launcher_background = 0x7f0600ac;

    public static int indigo_1 = 0x7f0600ad;

    public static int indigo_10 = 0x7f0600ae;

    public static int indigo_2 = 0x7f0600af;

    public static int indigo_3 = 0x7f0600b0;

    public static int indigo_4 = 0x7f0600b1;

    public static int indigo_5 = 0x7f0600b2;

    public static int indigo_6 = 0x7f0600b3;

    public static int indigo_7 = 0x7f0600b4;

    public static int indigo_8 = 0x7f0600b5;

    public static int indigo_9 = 0x7f0600b6;

    public static int line_button = 0x7f0600b7;

    public static int line_color = 0x7f0600b8;

    public static int list_res_text_color = 0x7f0600b9;

    public static int middle_grey_2 = 0x7f060260;

    public static int middle_grey_6 = 0x7f060261;

    public static int middle_grey_9 = 0x7f060262;

    public static int money_product = 0x7f060263;

    public static int orange_2 = 0x7f06029a;

    public static int orange_color_picker = 0x7f06029b;

    public static int orangered_1 = 0x7f06029c;

    public static int orangered_10 = 0x7f06029d;

    public static int orangered_2 = 0x7f06029e;

    public static int orangered_3 = 0x7f06029f;

    public static int orangered_4 = 0x7f0602a0;

    public static int orangered_5 = 0x7f0602a1;

    public static int orangered_6 = 0x7f0602a2;

    public static int orangered_7 = 0x7f0602a3;

    public static int orangered_8 = 0x7f0602a4;

    public static int orangered_9 = 0x7f0602a5;

    public static int pink_1 = 0x7f0602a6;

    public static int pink_10 = 0x7f0602a7;

    public static int pink_2 = 0x7f0602a8;

    public static int pink_3 = 0x7f0602a9;

    public static int pink_4 = 0x7f0602aa;

    public static int pink_5 = 0x7f0602ab;

    public static int pink_6 = 0x7f0602ac;

    public static int pink_7 = 0x7f0602ad;

    public static int pink_8 = 0x7f0602ae;

    public static int pink_9 = 0x7f0602af;

    public static int product_list_item_text_color = 0x7f0602b8;

    public static int progress_color = 0x7f0602b9;

    public static int purple_1 = 0x7f0602e5;

    public static int purple_10 = 0x7f0602e6;

    public static int purple_2 = 0x7f0602e7;

    public static int purple_200 = 0x7f0602e8;

    public static int purple_3 = 0x7f0602e9;

    public static int purple_4 = 0x7f0602ea;

    public static int purple_5 = 0x7f0602eb;

    public static int purple_500 = 0x7f0602ec;

    public static int purple_6 = 0x7f0602ed;

    public static int purple_7 = 0x7f0602ee;

    public static int purple_700 = 0x7f0602ef;

    public static int purple_8 = 0x7f0602f0;

    public static int purple_9 = 0x7f0602f1;

    public static int recharge_tab_false = 0x7f0602f3;

    public static int recharge_tab_true = 0x7f0602f4;

    public static int red_1 = 0x7f0602f5;

    public static int red_10 = 0x7f0602f6;

    public static int red_2 = 0x7f0602f7;

    public static int red_3 = 0x7f0602f8;

    public static int red_4 = 0x7f0602f9;

    public static int red_5 = 0x7f0602fa;

    public static int red_6 = 0x7f0602fb;

    public static int red_7 = 0x7f0602fc;

    public static int red_8 = 0x7f0602fd;

    public static int red_9 = 0x7f0602fe;

    public static int red_color_picker = 0x7f0602ff;

    public static int red_orange_color_picker = 0x7f060300;

    public static int semi_black_transparent = 0x7f060308;

    public static int shadow_color = 0x7f060309;

    public static int sky_blue_color_picker = 0x7f06030a;

    public static int skyblue_1 = 0x7f06030b;

    public static int skyblue_10 = 0x7f06030c;

    public static int skyblue_2 = 0x7f06030d;

    public static int skyblue_3 = 0x7f06030e;

    public static int skyblue_4 = 0x7f06030f;

    public static int skyblue_5 = 0x7f060310;

    public static int skyblue_6 = 0x7f060311;

    public static int skyblue_7 = 0x7f060312;

    public static int skyblue_8 = 0x7f060313;

    public static int skyblue_9 = 0x7f060314;

    public static int teal_200 = 0x7f06031b;

    public static int teal_700 = 0x7f06031c;

    public static int tool_bg = 0x7f060320;

    public static int violet_color_picker = 0x7f06033f;

    public static int white = 0x7f060340;

    public static int white_1 = 0x7f060341;

    public static int white_10 = 0x7f060342;

    public static int white_2 = 0x7f060343;

    public static int white_3 = 0x7f060344;

    public static int white_4 = 0x7f060345;

    public static int white_5 = 0x7f060346;

    public static int white_6 = 0x7f060347;

    public static int white_7 = 0x7f060348;

    public static int white_8 = 0x7f060349;

    public static int white_9 = 0x7f06034a;

    public static int white_f6 = 0x7f06034b;

    public static int yellow_1 = 0x7f06034c;

    public static int yellow_10 = 0x7f06034d;

    public static int yellow_2 = 0x7f06034e;

    public static int yellow_3 = 0x7f06034f;

    public static int yellow_4 = 0x7f060350;

    public static int yellow_5 = 0x7f060351;

    public static int yellow_6 = 0x7f060352;

    public static int yellow_7 = 0x7f060353;

    public static int yellow_8 = 0x7f060354;

    public static int yellow_9 = 0x7f060355;

    public static int yellow_color_picker = 0x7f060356;

    public static int yellow_green_color_picker = 0x7f060357;
  }

  public static final class dimen {

    private dimen() {}

    public static int dp_1 = 0x7f070092;

    public static int dp_10 = 0x7f070093;

    public static int dp_100 = 0x7f070094;

    public static int dp_11 = 0x7f070095;

    public static int dp_110 = 0x7f070096;

    public static int dp_12 = 0x7f070097;

    public static int dp_120 = 0x7f070098;

    public static int dp_13 = 0x7f070099;

    public static int dp_130 = 0x7f07009a;

    public static int dp_14 = 0x7f07009b;

    public static int dp_140 = 0x7f07009c;

    public static int dp_15 = 0x7f07009d;

    public static int dp_150 = 0x7f07009e;

    public static int dp_16 = 0x7f07009f;

    public static int dp_160 = 0x7f0700a0;

    public static int dp_17 = 0x7f0700a1;

    public static int dp_170 = 0x7f0700a2;

    public static int dp_18 = 0x7f0700a3;

    public static int dp_180 = 0x7f0700a4;

    public static int dp_19 = 0x7f0700a5;

    public static int dp_190 = 0x7f0700a6;

    public static int dp_1_5 = 0x7f0700a7;

    public static int dp_2 = 0x7f0700a8;

    public static int dp_20 = 0x7f0700a9;

    public static int dp_200 = 0x7f0700aa;

    public static int dp_21 = 0x7f0700ab;

    public static int dp_22 = 0x7f0700ac;

    public static int dp_23 = 0x7f0700ad;

    public static int dp_24 = 0x7f0700ae;

    public static int dp_25 = 0x7f0700af;

    public static int dp_26 = 0x7f0700b0;

    public static int dp_27 = 0x7f0700b1;

    public static int dp_28 = 0x7f0700b2;

    public static int dp_29 = 0x7f0700b3;

    public static int dp_2_5 = 0x7f0700b4;

    public static int dp_3 = 0x7f0700b5;

    public static int dp_30 = 0x7f0700b6;

    public static int dp_31 = 0x7f0700b7;

    public static int dp_32 = 0x7f0700b8;

    public static int dp_33 = 0x7f0700b9;

    public static int dp_34 = 0x7f0700ba;

    public static int dp_35 = 0x7f0700bb;

    public static int dp_36 = 0x7f0700bc;

    public static int dp_37 = 0x7f0700bd;

    public static int dp_38 = 0x7f0700be;

    public static int dp_39 = 0x7f0700bf;

    public static int dp_3_5 = 0x7f0700c0;

    public static int dp_4 = 0x7f0700c1;

    public static int dp_40 = 0x7f0700c2;

    public static int dp_41 = 0x7f0700c3;

    public static int dp_42 = 0x7f0700c4;

    public static int dp_43 = 0x7f0700c5;

    public static int dp_44 = 0x7f0700c6;

    public static int dp_45 = 0x7f0700c7;

    public static int dp_46 = 0x7f0700c8;

    public static int dp_47 = 0x7f0700c9;

    public static int dp_48 = 0x7f0700ca;

    public static int dp_49 = 0x7f0700cb;

    public static int dp_4_5 = 0x7f0700cc;

    public static int dp_5 = 0x7f0700cd;

    public static int dp_50 = 0x7f0700ce;

    public static int dp_51 = 0x7f0700cf;

    public static int dp_52 = 0x7f0700d0;

    public static int dp_53 = 0x7f0700d1;

    public static int dp_54 = 0x7f0700d2;

    public static int dp_55 = 0x7f0700d3;

    public static int dp_56 = 0x7f0700d4;

    public static int dp_57 = 0x7f0700d5;

    public static int dp_58 = 0x7f0700d6;

    public static int dp_59 = 0x7f0700d7;

    public static int dp_6 = 0x7f0700d8;

    public static int dp_60 = 0x7f0700d9;

    public static int dp_62 = 0x7f0700da;

    public static int dp_64 = 0x7f0700db;

    public static int dp_66 = 0x7f0700dc;

    public static int dp_68 = 0x7f0700dd;

    public static int dp_6_5 = 0x7f0700de;

    public static int dp_7 = 0x7f0700df;

    public static int dp_70 = 0x7f0700e0;

    public static int dp_72 = 0x7f0700e1;

    public static int dp_74 = 0x7f0700e2;

    public static int dp_76 = 0x7f0700e3;

    public static int dp_78 = 0x7f0700e4;

    public static int dp_7_5 = 0x7f0700e5;

    public static int dp_8 = 0x7f0700e6;

    public static int dp_80 = 0x7f0700e7;

    public static int dp_82 = 0x7f0700e8;

    public static int dp_84 = 0x7f0700e9;

    public static int dp_86 = 0x7f0700ea;

    public static int dp_88 = 0x7f0700eb;

    public static int dp_9 = 0x7f0700ec;

    public static int dp_90 = 0x7f0700ed;

    public static int dp_92 = 0x7f0700ee;

    public static int dp_94 = 0x7f0700ef;

    public static int dp_96 = 0x7f0700f0;

    public static int dp_98 = 0x7f0700f1;

    public static int frames_video_height = 0x7f070118;

    public static int my_default_peek_height = 0x7f0702c8;

    public static int my_default_peek_height5 = 0x7f0702c9;

    public static int progress_video_line_height = 0x7f0702d9;

    public static int sp_10 = 0x7f0702da;

    public static int sp_11 = 0x7f0702db;

    public static int sp_12 = 0x7f0702dc;

    public static int sp_13 = 0x7f0702dd;

    public static int sp_14 = 0x7f0702de;

    public static int sp_15 = 0x7f0702df;

    public static int sp_16 = 0x7f0702e0;

    public static int sp_17 = 0x7f0702e1;

    public static int sp_18 = 0x7f0702e2;

    public static int sp_19 = 0x7f0702e3;

    public static int sp_20 = 0x7f0702e4;

    public static int sp_21 = 0x7f0702e5;

    public static int sp_22 = 0x7f0702e6;

    public static int sp_23 = 0x7f0702e7;

    public static int sp_24 = 0x7f0702e8;

    public static int sp_25 = 0x7f0702e9;

    public static int sp_26 = 0x7f0702ea;

    public static int sp_28 = 0x7f0702eb;

    public static int sp_30 = 0x7f0702ec;

    public static int sp_32 = 0x7f0702ed;

    public static int sp_34 = 0x7f0702ee;

    public static int sp_36 = 0x7f0702ef;

    public static int sp_38 = 0x7f0702f0;

    public static int sp_40 = 0x7f0702f1;

    public static int sp_42 = 0x7f0702f2;

    public static int sp_44 = 0x7f0702f3;

    public static int sp_46 = 0x7f0702f4;

    public static int sp_48 = 0x7f0702f5;

    public static int sp_5 = 0x7f0702f6;

    public static int sp_50 = 0x7f0702f7;

    public static int sp_52 = 0x7f0702f8;

    public static int sp_54 = 0x7f0702f9;

    public static int sp_56 = 0x7f0702fa;

    public static int sp_58 = 0x7f0702fb;

    public static int sp_6 = 0x7f0702fc;

    public static int sp_60 = 0x7f0702fd;

    public static int sp_7 = 0x7f0702fe;

    public static int sp_8 = 0x7f0702ff;

    public static int sp_9 = 0x7f070300;

    public static int text_small = 0x7f07030e;
  }

  public static final class drawable {

    private drawable() {}

    public static int alipay = 0x7f080056;

    public static int arrow_blue = 0x7f080057;

    public static int arrow_right = 0x7f080058;

    public static int back = 0x7f08005b;

    public static int blank_image = 0x7f08005c;

    public static int check_select = 0x7f080065;

    public static int close = 0x7f080066;

    public static int common_btn_bg_r12_black = 0x7f080067;

    public static int common_btn_bg_r12_gary = 0x7f080068;

    public static int copy = 0x7f080069;

    public static int crown = 0x7f08006a;

    public static int del = 0x7f08006b;

    public static int delete = 0x7f08006c;

    public static int download_false = 0x7f080072;

    public static int download_select = 0x7f080073;

    public static int download_true = 0x7f080074;

    public static int ed_login_bg = 0x7f080075;

    public static int goback_false = 0x7f0800c7;

    public static int goback_true = 0x7f0800c8;

    public static int goright_false = 0x7f0800c9;

    public static int goright_true = 0x7f0800ca;

    public static int home_false = 0x7f0800cb;

    public static int home_select = 0x7f0800cc;

    public static int home_true = 0x7f0800cd;

    public static int ic_brush = 0x7f0800cf;

    public static int ic_close = 0x7f0800d7;

    public static int ic_eraser = 0x7f0800d8;

    public static int ic_insert_emoticon = 0x7f0800da;

    public static int ic_launcher_background = 0x7f0800dc;

    public static int ic_launcher_foreground = 0x7f0800dd;

    public static int ic_list_empty = 0x7f0800de;

    public static int ic_oval = 0x7f0800e6;

    public static int ic_photo_filter = 0x7f0800e7;

    public static int ic_play_video = 0x7f0800e8;

    public static int ic_rectangle = 0x7f0800e9;

    public static int ic_redo = 0x7f0800ea;

    public static int ic_redo_disabled = 0x7f0800eb;

    public static int ic_sticker = 0x7f0800ef;

    public static int ic_text = 0x7f0800f0;

    public static int ic_undo = 0x7f0800f1;

    public static int ic_undo_disabled = 0x7f0800f2;

    public static int list_res_item_bg = 0x7f0800f3;

    public static int logo = 0x7f0800f4;

    public static int my_false = 0x7f08011d;

    public static int my_select = 0x7f08011e;

    public static int my_true = 0x7f08011f;

    public static int pay_check = 0x7f08012e;

    public static int pay_uncheck = 0x7f08012f;

    public static int personnel = 0x7f080130;

    public static int play_button = 0x7f080131;

    public static int product_false = 0x7f080132;

    public static int product_true = 0x7f080133;

    public static int progress_circular = 0x7f080134;

    public static int ps_image_placeholder = 0x7f080161;

    public static int recharge_false = 0x7f080173;

    public static int recharge_true = 0x7f080174;

    public static int record = 0x7f080175;

    public static int redo = 0x7f080176;

    public static int rounded_background = 0x7f080177;

    public static int rounded_border_text_view = 0x7f080178;

    public static int rounded_textview_video_trim = 0x7f08017a;

    public static int seek_left_handle = 0x7f08017b;

    public static int seek_line = 0x7f08017c;

    public static int seek_middle_handle = 0x7f08017d;

    public static int seek_right_handle = 0x7f08017e;

    public static int seekbar_bg = 0x7f08017f;

    public static int undo = 0x7f080199;

    public static int vip_img_analyze = 0x7f08019a;

    public static int web_btm_bg = 0x7f08019b;

    public static int wxpay = 0x7f08019c;

    public static int home_tool_audio = 0x7f08019d;

    public static int home_tool_image = 0x7f08019e;

    public static int home_tool_video = 0x7f08019f;
  }

  public static final class id {

    private id() {}

    public static int add_text_color_picker_recycler_view = 0x7f0a0064;

    public static int add_text_done_tv = 0x7f0a0065;

    public static int add_text_edit_text = 0x7f0a0066;

    public static int arrowRadioButton = 0x7f0a0072;

    public static int back = 0x7f0a007a;

    public static int bottomNavigationView = 0x7f0a0083;

    public static int brushRadioButton = 0x7f0a008a;

    public static int btmText = 0x7f0a008b;

    public static int btnLogin = 0x7f0a008d;

    public static int btnMerge = 0x7f0a008e;

    public static int btnSure = 0x7f0a0090;

    public static int btnView = 0x7f0a0091;

    public static int btn_Pay = 0x7f0a0092;

    public static int btn_bind = 0x7f0a0093;

    public static int btn_get = 0x7f0a0096;

    public static int btn_login_out = 0x7f0a0097;

    public static int btn_pay = 0x7f0a0098;

    public static int card = 0x7f0a009e;

    public static int cardDownLoad = 0x7f0a009f;

    public static int cardEXPORT = 0x7f0a00a0;

    public static int cardGif = 0x7f0a00a1;

    public static int cb_agreen = 0x7f0a00a3;

    public static int chooseAudioFormat = 0x7f0a00b4;

    public static int chooseAudioVolume = 0x7f0a00b5;

    public static int chooseCompress = 0x7f0a00b6;

    public static int chooseGif = 0x7f0a00b7;

    public static int chooseHomeTools = 0x7f0a00b8;

    public static int chooseMirror = 0x7f0a00b9;

    public static int chooseSpeed = 0x7f0a00ba;

    public static int chooseSpeedAudio = 0x7f0a00bb;

    public static int cl = 0x7f0a00be;

    public static int clAboutUs = 0x7f0a00bf;

    public static int clAliPay = 0x7f0a00c0;

    public static int clCancel = 0x7f0a00c1;

    public static int clDownload = 0x7f0a00c2;

    public static int clLogin = 0x7f0a00c3;

    public static int clPrivacyAgreement = 0x7f0a00c4;

    public static int clUpdate = 0x7f0a00c5;

    public static int clUser = 0x7f0a00c6;

    public static int clWx = 0x7f0a00c7;

    public static int cl_agreen = 0x7f0a00c8;

    public static int color_picker_view = 0x7f0a00d0;

    public static int content_layout = 0x7f0a00d7;

    public static int content_tv = 0x7f0a00d8;

    public static int cradPersonal = 0x7f0a00e0;

    public static int cropFrame = 0x7f0a00e1;

    public static int cropSeekbar = 0x7f0a00e3;

    public static int dialogChoose = 0x7f0a00f6;

    public static int dialogPrivacy = 0x7f0a00f7;

    public static int dialogRecharge = 0x7f0a00f8;

    public static int edPhone = 0x7f0a010e;

    public static int ed_Code = 0x7f0a010f;

    public static int ed_Phone = 0x7f0a0110;

    public static int ed_link = 0x7f0a0111;

    public static int fl_container = 0x7f0a015b;

    public static int handlerTop = 0x7f0a016e;

    public static int header = 0x7f0a016f;

    public static int iconVideoPlay = 0x7f0a017e;

    public static int imgClose = 0x7f0a0189;

    public static int imgFilterView = 0x7f0a018a;

    public static int imgSticker = 0x7f0a018d;

    public static int imgToolIcon = 0x7f0a018e;

    public static int ivBack = 0x7f0a019a;

    public static int ivBackBtm = 0x7f0a019b;

    public static int ivCopy = 0x7f0a019c;

    public static int ivCrown = 0x7f0a019d;

    public static int ivDel = 0x7f0a019e;

    public static int ivForward = 0x7f0a01a0;

    public static int ivIcon = 0x7f0a01a1;

    public static int ivRecord = 0x7f0a01a5;

    public static int iv_CheckAliPay = 0x7f0a01a6;

    public static int iv_CheckPay = 0x7f0a01a7;

    public static int iv_close = 0x7f0a01a8;

    public static int iv_delete = 0x7f0a01a9;

    public static int iv_img = 0x7f0a01aa;

    public static int iv_vip = 0x7f0a01af;

    public static int layout = 0x7f0a01b3;

    public static int layoutSurfaceView = 0x7f0a01b4;

    public static int line4 = 0x7f0a01bd;

    public static int lineRadioButton = 0x7f0a01be;

    public static int lineView = 0x7f0a01bf;

    public static int listImgCover = 0x7f0a01c1;

    public static int listTextDesc = 0x7f0a01c3;

    public static int listTextTitle = 0x7f0a01c4;

    public static int main = 0x7f0a01d0;

    public static int menu_download = 0x7f0a0201;

    public static int menu_home = 0x7f0a0202;

    public static int menu_mine = 0x7f0a0204;

    public static int mll = 0x7f0a0208;

    public static int mllBtm = 0x7f0a0209;

    public static int mllMoney = 0x7f0a020a;

    public static int mllReturn = 0x7f0a020b;

    public static int mllTopLeft = 0x7f0a020c;

    public static int mosaicImageView = 0x7f0a0213;

    public static int mosaicSizeSeekBar = 0x7f0a0214;

    public static int ovalRadioButton = 0x7f0a0249;

    public static int photoEditorView = 0x7f0a0256;

    public static int playerView = 0x7f0a0258;

    public static int progress = 0x7f0a025d;

    public static int rectRadioButton = 0x7f0a0272;

    public static int rootView = 0x7f0a0280;

    public static int rv = 0x7f0a0286;

    public static int rvAudio = 0x7f0a0287;

    public static int rvConstraintTools = 0x7f0a0288;

    public static int rvEmoji = 0x7f0a0289;

    public static int rvFilterView = 0x7f0a028a;

    public static int rvImage = 0x7f0a028b;

    public static int rvList = 0x7f0a028c;

    public static int rvMy = 0x7f0a028d;

    public static int rvVideo = 0x7f0a028e;

    public static int rv_allList = 0x7f0a028f;

    public static int rv_audioList = 0x7f0a0290;

    public static int rv_productList = 0x7f0a0291;

    public static int save = 0x7f0a0292;

    public static int seekBar = 0x7f0a02a8;

    public static int seekerFrame = 0x7f0a02a9;

    public static int selectedEndText = 0x7f0a02ad;

    public static int selectedStartText = 0x7f0a02ae;

    public static int shapeColors = 0x7f0a02b0;

    public static int shapeOpacity = 0x7f0a02b1;

    public static int shapeRadioGroup = 0x7f0a02b2;

    public static int shapeSize = 0x7f0a02b3;

    public static int shapeType = 0x7f0a02b4;

    public static int spin_kit = 0x7f0a02c7;

    public static int splitButton = 0x7f0a02c9;

    public static int sr_refresh = 0x7f0a02cf;

    public static int tab = 0x7f0a02eb;

    public static int textTimeSelection = 0x7f0a0304;

    public static int timeFrame = 0x7f0a0314;

    public static int timeLineBar = 0x7f0a0315;

    public static int timeLineFrame = 0x7f0a0316;

    public static int timeLineView = 0x7f0a0317;

    public static int toolsTextAudio = 0x7f0a0320;

    public static int toolsTextImage = 0x7f0a0321;

    public static int toolsTextVideo = 0x7f0a0322;

    public static int topName = 0x7f0a0324;

    public static int topText = 0x7f0a0326;

    public static int totalLengthText = 0x7f0a0329;

    public static int tvAAC = 0x7f0a0333;

    public static int tvAppName = 0x7f0a0334;

    public static int tvCancel = 0x7f0a0336;

    public static int tvContent = 0x7f0a0338;

    public static int tvCopy = 0x7f0a0339;

    public static int tvDate = 0x7f0a033a;

    public static int tvDesc = 0x7f0a033b;

    public static int tvEn = 0x7f0a033c;

    public static int tvFlac = 0x7f0a033d;

    public static int tvFour = 0x7f0a033e;

    public static int tvHalf = 0x7f0a033f;

    public static int tvHigh = 0x7f0a0340;

    public static int tvHorizontal = 0x7f0a0341;

    public static int tvLink = 0x7f0a0342;

    public static int tvLow = 0x7f0a0343;

    public static int tvMedium = 0x7f0a0344;

    public static int tvMp3 = 0x7f0a0345;

    public static int tvName = 0x7f0a0346;

    public static int tvNumber = 0x7f0a0347;

    public static int tvOgg = 0x7f0a0348;

    public static int tvOriginal = 0x7f0a0349;

    public static int tvPayName = 0x7f0a034a;

    public static int tvProblem = 0x7f0a034c;

    public static int tvQuery = 0x7f0a034d;

    public static int tvSave = 0x7f0a034e;

    public static int tvSix = 0x7f0a034f;

    public static int tvText = 0x7f0a0350;

    public static int tvTitle = 0x7f0a0351;

    public static int tvTow = 0x7f0a0352;

    public static int tvVersion = 0x7f0a0353;

    public static int tvVertical = 0x7f0a0354;

    public static int tvVip = 0x7f0a0355;

    public static int tvVipAgreement = 0x7f0a0356;

    public static int tvWAV = 0x7f0a0357;

    public static int tv_Msg = 0x7f0a0358;

    public static int tv_agreen = 0x7f0a0359;

    public static int tv_cancel = 0x7f0a035b;

    public static int tv_desc = 0x7f0a0360;

    public static int tv_empty = 0x7f0a0362;

    public static int tv_left = 0x7f0a0364;

    public static int tv_loadingMsg = 0x7f0a0365;

    public static int tv_m = 0x7f0a0366;

    public static int tv_money = 0x7f0a0368;

    public static int tv_number = 0x7f0a0369;

    public static int tv_price = 0x7f0a036a;

    public static int tv_progress = 0x7f0a036b;

    public static int tv_res = 0x7f0a036c;

    public static int tv_right = 0x7f0a036d;

    public static int tv_state = 0x7f0a036f;

    public static int tv_sure = 0x7f0a0370;

    public static int tv_title = 0x7f0a0371;

    public static int txtClose = 0x7f0a0373;

    public static int txtDone = 0x7f0a0374;

    public static int txtEmoji = 0x7f0a0375;

    public static int txtFilterName = 0x7f0a0376;

    public static int txtOpacity = 0x7f0a0377;

    public static int txtShapeSize = 0x7f0a0378;

    public static int txtTool = 0x7f0a0379;

    public static int valueForMoney = 0x7f0a0384;

    public static int videoLoader = 0x7f0a0387;

    public static int videoTrimmer = 0x7f0a0388;

    public static int viweline = 0x7f0a0396;

    public static int wb = 0x7f0a0397;
  }

  public static final class layout {

    private layout() {}

    public static int activity_audio_merge = 0x7f0d001c;

    public static int activity_audio_split = 0x7f0d001d;

    public static int activity_cancel = 0x7f0d001e;

    public static int activity_editor = 0x7f0d001f;

    public static int activity_image_editor = 0x7f0d0020;

    public static int activity_list = 0x7f0d0021;

    public static int activity_list_item = 0x7f0d0022;

    public static int activity_main = 0x7f0d0023;

    public static int activity_mosaic_img = 0x7f0d0024;

    public static int activity_setting = 0x7f0d0025;

    public static int activity_splach = 0x7f0d0026;

    public static int activity_video_editor = 0x7f0d0027;

    public static int activity_vip = 0x7f0d0028;

    public static int activity_web = 0x7f0d0029;

    public static int add_text_dialog = 0x7f0d002a;

    public static int audio_merge_list_item = 0x7f0d002c;

    public static int color_picker_item_list = 0x7f0d002f;

    public static int dialog_choose_audio_format = 0x7f0d0042;

    public static int dialog_choose_audio_volume = 0x7f0d0043;

    public static int dialog_choose_compress = 0x7f0d0044;

    public static int dialog_choose_gif = 0x7f0d0045;

    public static int dialog_choose_home_tools = 0x7f0d0046;

    public static int dialog_choose_mirror = 0x7f0d0047;

    public static int dialog_choose_pay = 0x7f0d0048;

    public static int dialog_choose_res = 0x7f0d0049;

    public static int dialog_choose_res_item = 0x7f0d004a;

    public static int dialog_choose_speed = 0x7f0d004b;

    public static int dialog_choose_speed_audio = 0x7f0d004c;

    public static int dialog_content = 0x7f0d004d;

    public static int dialog_content_sc = 0x7f0d004e;

    public static int dialog_loading = 0x7f0d004f;

    public static int dialog_login = 0x7f0d0050;

    public static int dialog_privacy = 0x7f0d0051;

    public static int dialog_web = 0x7f0d0052;

    public static int fragment_bottom_shapes_dialog = 0x7f0d005d;

    public static int fragment_bottom_sticker_emoji_dialog = 0x7f0d005e;

    public static int fragment_download_fg = 0x7f0d005f;

    public static int fragment_home_fg = 0x7f0d0060;

    public static int fragment_my_fg = 0x7f0d0061;

    public static int home_list_item = 0x7f0d0062;

    public static int layout_empty = 0x7f0d0065;

    public static int line = 0x7f0d0066;

    public static int my_list_item = 0x7f0d00a2;

    public static int pay_result = 0x7f0d00b2;

    public static int product_rv_list_item = 0x7f0d00b3;

    public static int record_list_item = 0x7f0d00ca;

    public static int row_editing_tools = 0x7f0d00cb;

    public static int row_emoji = 0x7f0d00cc;

    public static int row_filter_view = 0x7f0d00cd;

    public static int row_sticker = 0x7f0d00ce;

    public static int title_bar = 0x7f0d00e4;

    public static int view_cropper = 0x7f0d00ee;

    public static int view_trimmer = 0x7f0d00f1;
  }

  public static final class menu {

    private menu() {}

    public static int menu_bottom_nav = 0x7f0e0001;
  }

  public static final class mipmap {

    private mipmap() {}

    public static int arrow_blue = 0x7f0f0000;

    public static int ic_launcher = 0x7f0f0001;

    public static int ic_launcher_foreground = 0x7f0f0002;

    public static int ic_launcher_round = 0x7f0f0003;
  }

  public static final class string {

    private string() {}

    public static int app_name = 0x7f120037;

    public static int app_store = 0x7f120038;

    public static int hello_blank_fragment = 0x7f120085;

    public static int label_arrow = 0x7f12008e;

    public static int label_brush = 0x7f12008f;

    public static int label_line = 0x7f120090;

    public static int label_oval = 0x7f120091;

    public static int label_rectangle = 0x7f120092;

    public static int label_shape = 0x7f120093;

    public static int short_seconds = 0x7f12013d;

    public static int user_agreement_notice = 0x7f12015a;
  }

  public static final class style {

    private style() {}

    public static int NavPage = 0x7f13015b;

    public static int Theme_Cobwebx = 0x7f13025f;

    public static int Theme_MyApp = 0x7f1302af;

    public static int bottom_tab_title_active = 0x7f13046e;

    public static int bottom_tab_title_inactive = 0x7f13046f;
  }

  public static final class xml {

    private xml() {}

    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150001;
  }
}
