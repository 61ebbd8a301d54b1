package com.zenvenor.selfservice;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int bounce_animation = 2130968588;

    public static int fade_in_animation = 2130968605;

    public static int fade_out_animation = 2130968606;

    public static int fadein = 2130968607;

    public static int fromnothing = 2130968609;

    public static int fromsmall = 2130968610;

    public static int in_from_left = 2130968611;

    public static int in_from_right = 2130968612;

    public static int item_animation_from_bottom = 2130968613;

    public static int layout_animation = 2130968614;

    public static int out_to_left = 2130968622;

    public static int out_to_right = 2130968623;

    public static int slide_out_down = 2130968624;

    public static int slide_up_dialog = 2130968625;

    public static int togo = 2130968626;

    public static int tonothing = 2130968627;
  }

  public static final class array {
    private array() {}

    public static int addons_status = 2130903040;
  }

  public static final class attr {
    private attr() {}

    public static int editTextBlack = 2130772334;

    public static int editTextGreen = 2130772336;

    public static int editTextHeight = 2130772337;

    public static int editTextInTheCard = 2130772338;

    public static int editTextRed = 2130772339;

    public static int expandDuration = 2130772366;

    public static int metaButtonBarButtonStyle = 2130772712;

    public static int metaButtonBarStyle = 2130772713;
  }

  public static final class color {
    private color() {}

    public static int always_black = 2131099675;

    public static int always_black_4 = 2131099676;

    public static int always_blue = 2131099677;

    public static int always_red_10 = 2131099678;

    public static int app_background = 2131099681;

    public static int background_grey = 2131099684;

    public static int background_grey_change_sub = 2131099685;

    public static int black = 2131099688;

    public static int black_10 = 2131099689;

    public static int black_20 = 2131099690;

    public static int black_4 = 2131099691;

    public static int black_50 = 2131099692;

    public static int black_70 = 2131099693;

    public static int black_overlay = 2131099694;

    public static int blue = 2131099695;

    public static int blue_20 = 2131099696;

    public static int blue_40 = 2131099697;

    public static int blue_60 = 2131099698;

    public static int blue_light = 2131099699;

    public static int bottomsheet_success_bg = 2131099700;

    public static int broadband_details_background = 2131099707;

    public static int broadband_item_card = 2131099708;

    public static int broadband_item_card_deatils = 2131099709;

    public static int button_background = 2131099714;

    public static int button_border = 2131099715;

    public static int dark_green_500 = 2131099734;

    public static int dashboard_item = 2131099735;

    public static int dashboard_item_header = 2131099736;

    public static int dialog_background = 2131099775;

    public static int dialog_background_black_week = 2131099776;

    public static int discount_color = 2131099781;

    public static int edit_text_background = 2131099782;

    public static int gradient_blue = 2131099787;

    public static int gradient_error_dialog = 2131099788;

    public static int gradient_force_update_dialog = 2131099789;

    public static int gradient_lime_green = 2131099790;

    public static int gradient_others = 2131099791;

    public static int gray = 2131099792;

    public static int gray_dark = 2131099793;

    public static int green = 2131099794;

    public static int green_10 = 2131099795;

    public static int green_100 = 2131099796;

    public static int green_20 = 2131099797;

    public static int green_40 = 2131099798;

    public static int green_60 = 2131099799;

    public static int green_80 = 2131099800;

    public static int green_light = 2131099801;

    public static int ic_launcher_background = 2131099804;

    public static int icon_color = 2131099805;

    public static int indicator_unselected = 2131099806;

    public static int light_blue = 2131099807;

    public static int mint = 2131100264;

    public static int mint_60 = 2131100265;

    public static int mint_with_black_background = 2131100266;

    public static int orange = 2131100321;

    public static int orange_20 = 2131100322;

    public static int orange_200 = 2131100323;

    public static int orange_400 = 2131100324;

    public static int orange_60 = 2131100325;

    public static int orange_600 = 2131100326;

    public static int other_20 = 2131100327;

    public static int other_40 = 2131100328;

    public static int other_60 = 2131100329;

    public static int page_background = 2131100330;

    public static int pink = 2131100331;

    public static int pink_20 = 2131100332;

    public static int pink_40 = 2131100333;

    public static int pink_60 = 2131100334;

    public static int placeholder_bg = 2131100335;

    public static int productBackgroundColor = 2131100344;

    public static int productButton = 2131100345;

    public static int productCardColor = 2131100346;

    public static int productCardColorOpposite = 2131100347;

    public static int productCardColorPrimary = 2131100348;

    public static int productCardColorSecondary = 2131100349;

    public static int productCardColorTertiary = 2131100350;

    public static int productCardGreyColor = 2131100351;

    public static int productIconColor = 2131100352;

    public static int productMintButton = 2131100353;

    public static int productTextColorGreenBlack = 2131100354;

    public static int productTextColorOpposite = 2131100355;

    public static int purple = 2131100356;

    public static int radio_button = 2131100357;

    public static int red = 2131100359;

    public static int red_10 = 2131100360;

    public static int red_100 = 2131100361;

    public static int red_60 = 2131100362;

    public static int red_wcag = 2131100363;

    public static int referralCardColor = 2131100364;

    public static int retail_header = 2131100365;

    public static int retail_tab_selected = 2131100366;

    public static int tabSelected = 2131100379;

    public static int tabUnSelected = 2131100380;

    public static int text_black_week = 2131100384;

    public static int text_change_sub = 2131100385;

    public static int text_hint = 2131100386;

    public static int text_input_background_color = 2131100387;

    public static int text_input_box_stroke = 2131100388;

    public static int text_input_box_stroke_success = 2131100389;

    public static int turquoise_60 = 2131100392;

    public static int white = 2131100395;

    public static int white95 = 2131100396;

    public static int yellow = 2131100397;

    public static int yellow_10 = 2131100398;

    public static int yellow_20 = 2131100399;

    public static int yellow_60 = 2131100400;

    public static int yellow_80 = 2131100401;
  }

  public static final class dimen {
    private dimen() {}

    public static int AppButtonHeight = 2131165184;

    public static int AppButtonProgressSize = 2131165185;

    public static int AppButtonRadius = 2131165186;

    public static int AppButtonSmallHeight = 2131165187;

    public static int activity_horizontal_margin = 2131165270;

    public static int activity_vertical_margin = 2131165271;

    public static int alert_border_radius = 2131165272;

    public static int alert_border_width = 2131165273;

    public static int design_fab_image_size = 2131165315;

    public static int dialog_border_radius = 2131165345;

    public static int element_height_button_height_normal = 2131165348;

    public static int element_height_button_height_short = 2131165349;

    public static int element_height_navigation_bar = 2131165350;

    public static int element_height_topup_row = 2131165351;

    public static int fab_margin = 2131165352;

    public static int font_12 = 2131165356;

    public static int font_14 = 2131165357;

    public static int font_16 = 2131165358;

    public static int font_17 = 2131165359;

    public static int font_18 = 2131165360;

    public static int font_20 = 2131165361;

    public static int font_22 = 2131165362;

    public static int font_24 = 2131165363;

    public static int font_26 = 2131165364;

    public static int font_28 = 2131165365;

    public static int font_30 = 2131165366;

    public static int font_32 = 2131165367;

    public static int font_36 = 2131165368;

    public static int font_48 = 2131165369;

    public static int font_56 = 2131165370;

    public static int font_64 = 2131165371;

    public static int font_72 = 2131165372;

    public static int font_gigantic = 2131165373;

    public static int font_huge = 2131165374;

    public static int font_large = 2131165375;

    public static int font_larger = 2131165376;

    public static int font_medium = 2131165377;

    public static int largeFontSize = 2131165388;

    public static int mtrl_textinput_box_stroke_width_default = 2131165821;

    public static int mtrl_textinput_box_stroke_width_focused = 2131165822;

    public static int nav_header_height = 2131165834;

    public static int nav_header_vertical_spacing = 2131165835;

    public static int placeholderImage = 2131165851;

    public static int placeholderTextHeight = 2131165852;

    public static int placeholderTextWidth = 2131165853;

    public static int placeholderTextWidthBig = 2131165854;

    public static int spacing0 = 2131165855;

    public static int spacing_10 = 2131165856;

    public static int spacing_12 = 2131165857;

    public static int spacing_16 = 2131165858;

    public static int spacing_18 = 2131165859;

    public static int spacing_20 = 2131165860;

    public static int spacing_24 = 2131165861;

    public static int spacing_32 = 2131165862;

    public static int spacing_36 = 2131165863;

    public static int spacing_4 = 2131165864;

    public static int spacing_48 = 2131165865;

    public static int spacing_6 = 2131165866;

    public static int spacing_64 = 2131165867;

    public static int spacing_8 = 2131165868;

    public static int spacing_huge = 2131165869;

    public static int spacing_large = 2131165870;

    public static int spacing_medium = 2131165871;

    public static int spacing_medium_large = 2131165872;

    public static int spacing_miniscule = 2131165873;

    public static int spacing_small = 2131165874;

    public static int spacing_tiny = 2131165875;

    public static int tap_target_menu_max_width = 2131165887;

    public static int verticalSpacing_108 = 2131165909;

    public static int verticalSpacing_12 = 2131165910;

    public static int verticalSpacing_16 = 2131165911;

    public static int verticalSpacing_24 = 2131165912;

    public static int verticalSpacing_32 = 2131165913;

    public static int verticalSpacing_4 = 2131165914;

    public static int verticalSpacing_48 = 2131165915;

    public static int verticalSpacing_52 = 2131165916;

    public static int verticalSpacing_8 = 2131165917;

    public static int verticalSpacing_88 = 2131165918;
  }

  public static final class drawable {
    private drawable() {}

    public static int account_new_disable = 2131230839;

    public static int account_new_enable = 2131230840;

    public static int addons_zenvenor_cloud1 = 2131230841;

    public static int addons_zenvenor_generic = 2131230842;

    public static int addons_zenvenor_generic1 = 2131230843;

    public static int addons_readly1 = 2131230844;

    public static int addons_spotify1 = 2131230845;

    public static int addons_storytel1 = 2131230846;

    public static int alert_info_background = 2131230847;

    public static int appbar_always_elevated = 2131230848;

    public static int arrow_right = 2131230849;

    public static int background_dark_circle_blur = 2131230852;

    public static int background_dark_drop_blur = 2131230853;

    public static int background_dark_e_blur = 2131230854;

    public static int background_dark_macaroni_red_blur = 2131230855;

    public static int background_dark_oe_blur = 2131230856;

    public static int background_dark_striped_drop_green_blur = 2131230857;

    public static int background_dark_striped_drop_red_blur = 2131230858;

    public static int background_light_circle_blur = 2131230859;

    public static int background_light_drop_blur = 2131230860;

    public static int background_light_e_blur = 2131230861;

    public static int background_light_macaroni_red_blur = 2131230862;

    public static int background_light_oe_blur = 2131230863;

    public static int background_light_striped_drop_green_blur = 2131230864;

    public static int background_light_striped_drop_red_blur = 2131230865;

    public static int background_splash = 2131230866;

    public static int bg_content = 2131230867;

    public static int bottomsheet_header = 2131230868;

    public static int broadband_100 = 2131230869;

    public static int broadband_1000 = 2131230870;

    public static int broadband_250 = 2131230871;

    public static int broadband_500 = 2131230872;

    public static int broadband_list_icon = 2131230873;

    public static int button_background = 2131230882;

    public static int button_background_new = 2131230883;

    public static int button_background_purple = 2131230884;

    public static int button_background_yellow = 2131230885;

    public static int button_desaturate_background = 2131230886;

    public static int button_mint_background = 2131230887;

    public static int button_secondary_background = 2131230888;

    public static int button_white_background = 2131230889;

    public static int buyback_card = 2131230890;

    public static int cancel_button = 2131230891;

    public static int change_broadband_campaign_image = 2131230892;

    public static int change_broadband_campaign_text_background = 2131230893;

    public static int circle_check = 2131230894;

    public static int cmore_brand = 2131230895;

    public static int color_radio = 2131230896;

    public static int common_edit_text_background_default = 2131230897;

    public static int common_edit_text_background_error = 2131230898;

    public static int common_edit_text_background_focused = 2131230899;

    public static int common_edit_text_background_selector = 2131230900;

    public static int common_edit_text_background_success = 2131230901;

    public static int compose_macaroni_circle = 2131230923;

    public static int compose_macaroni_drop = 2131230924;

    public static int compose_macaroni_yellow = 2131230925;

    public static int confirm_button = 2131230926;

    public static int coupon_box = 2131230927;

    public static int custom_progressbar_drawable = 2131230928;

    public static int dialog_background_bottom_sheet = 2131230934;

    public static int dialog_background_bottom_sheet_unhappy = 2131230935;

    public static int dialog_background_gradient = 2131230936;

    public static int divider = 2131230937;

    public static int dot = 2131230938;

    public static int drawer_list_selected = 2131230939;

    public static int edit_text_background = 2131230940;

    public static int edit_text_background_focused = 2131230941;

    public static int edit_text_background_new = 2131230942;

    public static int edit_text_selector = 2131230943;

    public static int edittext_error_background = 2131230944;

    public static int errand_new_disable = 2131230950;

    public static int errand_new_enable = 2131230951;

    public static int frame_family_subscription = 2131230952;

    public static int gradient_blue = 2131230955;

    public static int gradient_force_update = 2131230956;

    public static int gradient_green = 2131230957;

    public static int gradient_lime_green = 2131230958;

    public static int gradient_optional_update = 2131230959;

    public static int gradient_orange = 2131230960;

    public static int gradient_others = 2131230961;

    public static int gradient_pink = 2131230962;

    public static int gradient_yellow = 2131230963;

    public static int green_dot = 2131230964;

    public static int green_white_background = 2131230965;

    public static int green_white_gradient = 2131230966;

    public static int grey_background = 2131230967;

    public static int hat_icon = 2131230968;

    public static int home_new_disable = 2131230969;

    public static int home_new_enable = 2131230970;

    public static int ic_a_macroni = 2131230972;

    public static int ic_active_badge = 2131230973;

    public static int ic_addons = 2131230974;

    public static int ic_addons_new = 2131230975;

    public static int ic_arrow_black = 2131230976;

    public static int ic_arrow_chevron_right = 2131230977;

    public static int ic_arrow_grey = 2131230978;

    public static int ic_arrow_left = 2131230979;

    public static int ic_arrow_right = 2131230980;

    public static int ic_arrow_right_always_black = 2131230981;

    public static int ic_arrow_right_new = 2131230982;

    public static int ic_autogiro = 2131230983;

    public static int ic_bank_id_logo_small = 2131230984;

    public static int ic_banner_blue = 2131230985;

    public static int ic_banner_mint_green = 2131230986;

    public static int ic_banner_orange = 2131230987;

    public static int ic_banner_yellow = 2131230988;

    public static int ic_bell = 2131230989;

    public static int ic_big_blue_macaroni = 2131230990;

    public static int ic_big_red_macaroni = 2131230991;

    public static int ic_big_red_macaroni_2 = 2131230992;

    public static int ic_big_red_macaroni_3 = 2131230993;

    public static int ic_binding = 2131230994;

    public static int ic_black_circle = 2131230995;

    public static int ic_blue_background = 2131230996;

    public static int ic_boppar_e = 2131230997;

    public static int ic_boppar_macaroni = 2131230998;

    public static int ic_boppar_striped_drop = 2131230999;

    public static int ic_bottom_phone = 2131231000;

    public static int ic_bottomsheet_topup = 2131231001;

    public static int ic_broadband = 2131231002;

    public static int ic_broadband_100 = 2131231003;

    public static int ic_broadband_1000 = 2131231004;

    public static int ic_broadband_1000_new = 2131231005;

    public static int ic_broadband_100_new = 2131231006;

    public static int ic_broadband_250 = 2131231007;

    public static int ic_broadband_250_new = 2131231008;

    public static int ic_broadband_500 = 2131231009;

    public static int ic_broadband_500_new = 2131231010;

    public static int ic_broadband_offer_background = 2131231011;

    public static int ic_broadband_product = 2131231012;

    public static int ic_buy = 2131231013;

    public static int ic_calendar = 2131231014;

    public static int ic_calendar_gray = 2131231015;

    public static int ic_change_broadband_campaign_background = 2131231016;

    public static int ic_change_broadband_campaign_bop_bubble = 2131231017;

    public static int ic_change_broadband_campaign_bop_circle = 2131231018;

    public static int ic_change_broadband_campaign_ps5_controller = 2131231019;

    public static int ic_change_broadband_order_calendar = 2131231020;

    public static int ic_change_broadband_order_campaign = 2131231021;

    public static int ic_change_broadband_order_clipboard = 2131231022;

    public static int ic_change_broadband_order_package = 2131231023;

    public static int ic_change_broadband_top = 2131231024;

    public static int ic_change_subscription_heading = 2131231025;

    public static int ic_chat_angry = 2131231026;

    public static int ic_chat_happy = 2131231027;

    public static int ic_chat_laugh = 2131231028;

    public static int ic_chat_neutral = 2131231029;

    public static int ic_chat_semi_happy = 2131231030;

    public static int ic_chat_semi_sad = 2131231031;

    public static int ic_chat_ultra_angry = 2131231032;

    public static int ic_chatbot = 2131231033;

    public static int ic_chatt_support = 2131231034;

    public static int ic_check = 2131231035;

    public static int ic_check_box_check = 2131231036;

    public static int ic_check_box_un_check = 2131231037;

    public static int ic_check_circle_green = 2131231038;

    public static int ic_check_green = 2131231039;

    public static int ic_check_new = 2131231040;

    public static int ic_checkbox_checked = 2131231041;

    public static int ic_checkbox_unchecked = 2131231042;

    public static int ic_checkout_family_disable = 2131231043;

    public static int ic_checkout_family_enable = 2131231044;

    public static int ic_checkout_yellow = 2131231045;

    public static int ic_chevron_down = 2131231046;

    public static int ic_chevron_right = 2131231047;

    public static int ic_circle_check_green = 2131231048;

    public static int ic_circle_check_white_new = 2131231049;

    public static int ic_circle_warning_red = 2131231050;

    public static int ic_cloud_lightning = 2131231052;

    public static int ic_cloud_new = 2131231053;

    public static int ic_coin = 2131231054;

    public static int ic_coin_new = 2131231055;

    public static int ic_combo_sub = 2131231056;

    public static int ic_copy = 2131231057;

    public static int ic_cross = 2131231058;

    public static int ic_cross_black = 2131231059;

    public static int ic_cross_black_week = 2131231060;

    public static int ic_customer_document = 2131231061;

    public static int ic_dashboard_disable = 2131231062;

    public static int ic_dashboard_enable = 2131231063;

    public static int ic_data_break_down = 2131231064;

    public static int ic_delete_bin = 2131231065;

    public static int ic_dialog_header = 2131231066;

    public static int ic_download = 2131231067;

    public static int ic_download_new = 2131231068;

    public static int ic_downloading = 2131231069;

    public static int ic_dropdown_icon = 2131231070;

    public static int ic_e_invoice = 2131231071;

    public static int ic_e_sim_36 = 2131231072;

    public static int ic_e_sim_icon_new = 2131231073;

    public static int ic_edit_icon_new = 2131231074;

    public static int ic_einvoice_icon = 2131231075;

    public static int ic_email = 2131231076;

    public static int ic_email_family = 2131231077;

    public static int ic_empty_arrow_up = 2131231078;

    public static int ic_empty_bg = 2131231079;

    public static int ic_empty_broadband = 2131231080;

    public static int ic_empty_dashboard_new = 2131231081;

    public static int ic_empty_icon = 2131231082;

    public static int ic_empty_invoice = 2131231083;

    public static int ic_empty_yellow_macroni = 2131231084;

    public static int ic_error_dude = 2131231085;

    public static int ic_error_green = 2131231086;

    public static int ic_error_icon = 2131231087;

    public static int ic_external_link = 2131231088;

    public static int ic_eye = 2131231089;

    public static int ic_family_button_back = 2131231090;

    public static int ic_family_checkout_error = 2131231091;

    public static int ic_family_icon_coin = 2131231092;

    public static int ic_family_icon_info = 2131231093;

    public static int ic_family_icon_surf = 2131231094;

    public static int ic_family_icon_tick = 2131231095;

    public static int ic_force_update_icon = 2131231096;

    public static int ic_gb_new_big = 2131231097;

    public static int ic_gb_new_small = 2131231098;

    public static int ic_gift = 2131231099;

    public static int ic_gift_box = 2131231100;

    public static int ic_globe = 2131231101;

    public static int ic_green_background = 2131231102;

    public static int ic_green_badge = 2131231103;

    public static int ic_green_macaroni = 2131231104;

    public static int ic_green_macroni = 2131231105;

    public static int ic_zenvenor_button = 2131231106;

    public static int ic_zenvenor_logo = 2131231107;

    public static int ic_zenvenor_symbollogga_36 = 2131231108;

    public static int ic_zenvenor_symbollogga_48 = 2131231109;

    public static int ic_history = 2131231110;

    public static int ic_info = 2131231111;

    public static int ic_info_new = 2131231112;

    public static int ic_invoice = 2131231113;

    public static int ic_invoice_disable = 2131231114;

    public static int ic_invoice_enable = 2131231115;

    public static int ic_legal = 2131231117;

    public static int ic_link = 2131231118;

    public static int ic_lock = 2131231119;

    public static int ic_log_out = 2131231120;

    public static int ic_login_header = 2131231121;

    public static int ic_logo = 2131231122;

    public static int ic_look_here_arrow = 2131231123;

    public static int ic_look_here_error = 2131231124;

    public static int ic_look_here_tick = 2131231125;

    public static int ic_mail = 2131231129;

    public static int ic_map_pin = 2131231130;

    public static int ic_menu_dashboard = 2131231131;

    public static int ic_message = 2131231132;

    public static int ic_message_square = 2131231133;

    public static int ic_minus = 2131231134;

    public static int ic_mobile_shape_tutorial_01 = 2131231135;

    public static int ic_mobile_shape_tutorial_02 = 2131231136;

    public static int ic_mobile_shape_tutorial_03 = 2131231137;

    public static int ic_multiple_broadband = 2131231142;

    public static int ic_multiple_sub = 2131231143;

    public static int ic_myhalebop = 2131231144;

    public static int ic_new_badge = 2131231145;

    public static int ic_new_functionality = 2131231146;

    public static int ic_new_functionality_new = 2131231147;

    public static int ic_notice = 2131231148;

    public static int ic_notification_icon = 2131231149;

    public static int ic_numeric_code = 2131231150;

    public static int ic_offer_card_background = 2131231151;

    public static int ic_one = 2131231152;

    public static int ic_optional_update_icon = 2131231153;

    public static int ic_orange = 2131231154;

    public static int ic_orange_macaroni = 2131231155;

    public static int ic_order = 2131231156;

    public static int ic_order_info_header = 2131231157;

    public static int ic_package = 2131231158;

    public static int ic_package_fast_delivery = 2131231159;

    public static int ic_paperclip = 2131231160;

    public static int ic_pattern_dot = 2131231161;

    public static int ic_peace_fingers = 2131231162;

    public static int ic_peace_fingers_placeholder = 2131231163;

    public static int ic_phone = 2131231164;

    public static int ic_plus = 2131231165;

    public static int ic_plus_black = 2131231166;

    public static int ic_plus_circle = 2131231167;

    public static int ic_plus_green = 2131231168;

    public static int ic_postnord = 2131231169;

    public static int ic_power_up = 2131231170;

    public static int ic_power_up_new = 2131231171;

    public static int ic_prepaid = 2131231172;

    public static int ic_price = 2131231173;

    public static int ic_profile = 2131231174;

    public static int ic_progress_step = 2131231175;

    public static int ic_progress_step_green = 2131231176;

    public static int ic_purchase_broadband_thank_you = 2131231177;

    public static int ic_radio_checked = 2131231178;

    public static int ic_radio_checked_new = 2131231179;

    public static int ic_radio_unchecked = 2131231180;

    public static int ic_rain = 2131231181;

    public static int ic_rain_new = 2131231182;

    public static int ic_readly_new = 2131231183;

    public static int ic_rebate = 2131231184;

    public static int ic_recycle_diamond = 2131231185;

    public static int ic_red_macroni = 2131231186;

    public static int ic_red_macroni_down = 2131231187;

    public static int ic_red_round_mackroni = 2131231188;

    public static int ic_refresh = 2131231189;

    public static int ic_refresh_new = 2131231190;

    public static int ic_regn_surf_banner_active = 2131231191;

    public static int ic_regn_surf_banner_inactive = 2131231192;

    public static int ic_regn_surf_black_ellipse = 2131231193;

    public static int ic_regn_surf_blue_new = 2131231194;

    public static int ic_regn_surf_blue_oval = 2131231195;

    public static int ic_regn_surf_claimed = 2131231196;

    public static int ic_regn_surf_faq_button = 2131231197;

    public static int ic_regn_surf_greeen_new = 2131231198;

    public static int ic_regn_surf_green = 2131231199;

    public static int ic_regn_surf_light_blue = 2131231200;

    public static int ic_regn_surf_rain_drop = 2131231201;

    public static int ic_regn_surf_raining_umbrella = 2131231202;

    public static int ic_regn_surf_rounded_one = 2131231203;

    public static int ic_regn_surf_rounded_three = 2131231204;

    public static int ic_regn_surf_rounded_two = 2131231205;

    public static int ic_regn_surf_sunny_day = 2131231206;

    public static int ic_regn_surf_sunny_day_new = 2131231207;

    public static int ic_regn_surf_umbrella = 2131231208;

    public static int ic_regn_surf_umbrella_new = 2131231209;

    public static int ic_regn_surf_white = 2131231210;

    public static int ic_regn_surf_white_new = 2131231211;

    public static int ic_regn_surf_yello = 2131231212;

    public static int ic_regn_surf_yellow_bottom = 2131231213;

    public static int ic_regn_surf_yellow_new = 2131231214;

    public static int ic_regnsurf_info = 2131231215;

    public static int ic_retail_button_background = 2131231216;

    public static int ic_retail_gb_background = 2131231217;

    public static int ic_retail_green_dot = 2131231218;

    public static int ic_retail_no_ssn_contract = 2131231219;

    public static int ic_retail_no_ssn_id = 2131231220;

    public static int ic_retail_no_ssn_mobile = 2131231221;

    public static int ic_retail_tab_background = 2131231222;

    public static int ic_round_mackroni = 2131231223;

    public static int ic_search = 2131231224;

    public static int ic_search_24 = 2131231225;

    public static int ic_selected_button_green = 2131231226;

    public static int ic_setting = 2131231227;

    public static int ic_settings = 2131231228;

    public static int ic_settings_heading = 2131231229;

    public static int ic_settings_new = 2131231230;

    public static int ic_shape = 2131231231;

    public static int ic_sim_card = 2131231232;

    public static int ic_sim_card_36 = 2131231233;

    public static int ic_sim_icon_new = 2131231234;

    public static int ic_small_yellow_macaroni = 2131231235;

    public static int ic_splash_loading = 2131231236;

    public static int ic_spotify_new = 2131231237;

    public static int ic_star = 2131231238;

    public static int ic_star_selected = 2131231239;

    public static int ic_stat_one_signal_default = 2131231240;

    public static int ic_storytell_new = 2131231241;

    public static int ic_striped_drop_macroni = 2131231242;

    public static int ic_striped_drop_macroni_transparent = 2131231243;

    public static int ic_striped_drop_monocrhome = 2131231244;

    public static int ic_subscription = 2131231245;

    public static int ic_subscription_100 = 2131231246;

    public static int ic_subscription_100_new = 2131231247;

    public static int ic_subscription_15 = 2131231248;

    public static int ic_subscription_15_new = 2131231249;

    public static int ic_subscription_2 = 2131231250;

    public static int ic_subscription_20 = 2131231251;

    public static int ic_subscription_20_new = 2131231252;

    public static int ic_subscription_25 = 2131231253;

    public static int ic_subscription_25_new = 2131231254;

    public static int ic_subscription_2_new = 2131231255;

    public static int ic_subscription_30 = 2131231256;

    public static int ic_subscription_30_new = 2131231257;

    public static int ic_subscription_5 = 2131231258;

    public static int ic_subscription_50 = 2131231259;

    public static int ic_subscription_50_new = 2131231260;

    public static int ic_subscription_5_new = 2131231261;

    public static int ic_subscription_6 = 2131231262;

    public static int ic_subscription_60 = 2131231263;

    public static int ic_subscription_60_new = 2131231264;

    public static int ic_subscription_6_new = 2131231265;

    public static int ic_subscription_alert_triangle = 2131231266;

    public static int ic_subscription_combo = 2131231267;

    public static int ic_subscription_copy = 2131231268;

    public static int ic_subscription_credit_card_no = 2131231269;

    public static int ic_subscription_e_sim = 2131231270;

    public static int ic_subscription_eye_off = 2131231271;

    public static int ic_subscription_message_square = 2131231272;

    public static int ic_subscription_phone_call = 2131231273;

    public static int ic_subscription_phone_off = 2131231274;

    public static int ic_subscription_pre_paid = 2131231275;

    public static int ic_subscription_pre_paid_new = 2131231276;

    public static int ic_subscription_search = 2131231277;

    public static int ic_subscription_surf_sim = 2131231278;

    public static int ic_subscription_surf_sim_order = 2131231279;

    public static int ic_subscription_unknown = 2131231280;

    public static int ic_subscription_unlock = 2131231281;

    public static int ic_subscription_voicemail = 2131231282;

    public static int ic_subscription_watch = 2131231283;

    public static int ic_success_icon = 2131231284;

    public static int ic_support = 2131231285;

    public static int ic_support_disable = 2131231286;

    public static int ic_support_enable = 2131231287;

    public static int ic_surf_board = 2131231288;

    public static int ic_surf_board_new = 2131231289;

    public static int ic_surf_green_background = 2131231290;

    public static int ic_surf_sim = 2131231291;

    public static int ic_surfs_up = 2131231292;

    public static int ic_surfs_up_white = 2131231293;

    public static int ic_swish_2 = 2131231294;

    public static int ic_swish_logo_big = 2131231295;

    public static int ic_swish_symbol = 2131231296;

    public static int ic_tag_discount = 2131231297;

    public static int ic_tick = 2131231298;

    public static int ic_tooltip_vic = 2131231299;

    public static int ic_topup_heading = 2131231300;

    public static int ic_trash = 2131231301;

    public static int ic_two = 2131231302;

    public static int ic_uncheck = 2131231303;

    public static int ic_union = 2131231304;

    public static int ic_upload = 2131231305;

    public static int ic_uploading = 2131231306;

    public static int ic_used = 2131231307;

    public static int ic_vpn_secure_new = 2131231308;

    public static int ic_white_background = 2131231309;

    public static int ic_wifi = 2131231310;

    public static int ic_x = 2131231311;

    public static int ic_yellow_background = 2131231312;

    public static int ic_yellow_macaroni = 2131231313;

    public static int ic_yellow_macroni_up = 2131231314;

    public static int icon_arrow_down = 2131231315;

    public static int icon_arrow_right_background = 2131231316;

    public static int icon_arrow_right_desaturate_background = 2131231317;

    public static int icon_arrow_small_right_background = 2131231318;

    public static int icon_arrow_up = 2131231319;

    public static int id_right_arrow_with_bg = 2131231321;

    public static int img_success_topup = 2131231322;

    public static int indicator_selected = 2131231323;

    public static int indicator_unselected = 2131231324;

    public static int invoice_heading = 2131231325;

    public static int invoice_new_disable = 2131231326;

    public static int invoice_new_enable = 2131231327;

    public static int invoice_notification_none = 2131231328;

    public static int notification_red_dot = 2131231373;

    public static int order_history_rebate_bg = 2131231378;

    public static int overbox = 2131231379;

    public static int premium_addons_heading = 2131231380;

    public static int progress_drawable = 2131231381;

    public static int progress_drawable_overview = 2131231382;

    public static int recyclerview_border = 2131231383;

    public static int red_rounded_background = 2131231384;

    public static int red_white_background = 2131231385;

    public static int rounded_rectangle = 2131231386;

    public static int rounded_rectangle_black_week = 2131231387;

    public static int shopping_bag = 2131231388;

    public static int side_nav_bar = 2131231389;

    public static int ski_mitt_zenvenor = 2131231390;

    public static int slant_product = 2131231391;

    public static int spinner_background_new = 2131231392;

    public static int spinner_item_background = 2131231393;

    public static int spinner_item_selected_background = 2131231394;

    public static int support_new_disable = 2131231395;

    public static int support_new_enable = 2131231396;

    public static int swish_icon = 2131231397;

    public static int swish_icon_n = 2131231398;

    public static int tab_errand = 2131231399;

    public static int tab_home = 2131231400;

    public static int tab_invoice = 2131231401;

    public static int tab_support = 2131231402;

    public static int tab_user = 2131231403;

    public static int textview_error_background = 2131231406;

    public static int textview_success_background = 2131231407;

    public static int unlimited_offer_banner = 2131231410;
  }

  public static final class font {
    private font() {}

    public static int app_general_fonts = 2131296256;

    public static int zenvenor_light = 2131296257;

    public static int zenvenor_medium = 2131296258;

    public static int zenvenor_xtrabold = 2131296259;
  }

  public static final class id {
    private id() {}

    public static int action_broadbandDetailsFragment_to_broadbandSubscriptionConfirmationFragment = 2131361851;

    public static int action_broadbandSubscriptionDetailsFragment_to_broadbandSubscriptionConfirmationFragment = 2131361852;

    public static int action_broadbandSubscriptionFragment_to_broadbandDetailsFragment = 2131361853;

    public static int action_collectEmailFragment = 2131361854;

    public static int action_familyAddSubscriptionFragment_to_familyCheckoutStepOne = 2131361858;

    public static int action_familyCheckoutStepOne_to_familyCheckoutStepTwo = 2131361859;

    public static int action_familyCheckoutStepTwo_to_familyOrderConfirmation = 2131361860;

    public static int action_familyConnectionFragment_to_familySubscriptionFragment = 2131361861;

    public static int action_familyConnectionFragment_to_overviewDetailFragment = 2131361862;

    public static int action_familyConnectionFragment_to_surfSimSubscriptionFragment = 2131361863;

    public static int action_familyOrderConfirmation_to_orderHistoryFragment = 2131361864;

    public static int action_familySubscriptionFragment_to_changeSubscriptionFragment = 2131361865;

    public static int action_familySubscriptionFragment_to_familyAddSubscriptionFragment = 2131361866;

    public static int action_familySubscriptionFragment_to_navigation_support = 2131361867;

    public static int action_miniShopCheckout_to_appWebViewFragment = 2131361871;

    public static int action_miniShopCheckout_to_miniShopProducts = 2131361872;

    public static int action_miniShopCheckout_to_navigation_home = 2131361873;

    public static int action_miniShopCheckout_to_navigation_support = 2131361874;

    public static int action_miniShopProductDetail_to_miniShopCheckout = 2131361875;

    public static int action_miniShopProducts_to_miniShopProductDetail = 2131361876;

    public static int action_navigation_account_to_addNewPrepaidCardFragment = 2131361880;

    public static int action_navigation_account_to_autogiroFragment = 2131361881;

    public static int action_navigation_account_to_collectEmailFragment = 2131361882;

    public static int action_navigation_broadband_subscription_to_broadbandSubscriptionDetailsFragment = 2131361883;

    public static int action_navigation_broadband_subscription_to_broadbandSubscriptionDetailsFragment2 = 2131361884;

    public static int action_navigation_changeBroadband_to_changeBroadbandCampaign = 2131361885;

    public static int action_navigation_changeBroadband_to_collectEmailFragment = 2131361886;

    public static int action_navigation_home_to_appWebViewFragment = 2131361887;

    public static int action_navigation_home_to_campaignFreeSurfFragment = 2131361888;

    public static int action_navigation_home_to_changeSubscriptionFragment = 2131361889;

    public static int action_navigation_home_to_collectEmailFragment = 2131361890;

    public static int action_navigation_home_to_familyConnectionFragment = 2131361891;

    public static int action_navigation_home_to_miniShopProductDetail = 2131361892;

    public static int action_navigation_home_to_miniShopProducts = 2131361893;

    public static int action_navigation_home_to_navigation_account = 2131361894;

    public static int action_navigation_home_to_navigation_broadband_details = 2131361895;

    public static int action_navigation_home_to_navigation_broadband_details_to_changeBroadband = 2131361896;

    public static int action_navigation_home_to_navigation_broadband_subscription = 2131361897;

    public static int action_navigation_home_to_navigation_change_subscription = 2131361898;

    public static int action_navigation_home_to_navigation_invoice = 2131361899;

    public static int action_navigation_home_to_navigation_subscription = 2131361900;

    public static int action_navigation_home_to_navigation_support = 2131361901;

    public static int action_navigation_home_to_navigation_topup = 2131361902;

    public static int action_navigation_home_to_orderHistoryFragment = 2131361903;

    public static int action_navigation_home_to_overviewDetailFragment = 2131361904;

    public static int action_navigation_home_to_premiumAddonsFragment = 2131361905;

    public static int action_navigation_home_to_referralFragment = 2131361906;

    public static int action_navigation_home_to_regnSurf_info = 2131361907;

    public static int action_navigation_home_to_unlimitedCampaignFragment = 2131361908;

    public static int action_navigation_home_to_welcomePerkFragment = 2131361909;

    public static int action_navigation_invoice_to_autogirofragment = 2131361910;

    public static int action_navigation_invoice_to_navigation_support = 2131361911;

    public static int action_navigation_support_to_navigation_home = 2131361912;

    public static int action_orderHistoryDetailsFragment = 2131361913;

    public static int action_overviewDetailFragment_to_navigation_support = 2131361914;

    public static int action_surfSimCheckout_to_familyOrderConfirmation = 2131361915;

    public static int action_surfSimSubscriptionFragment_to_changeSubscriptionFragment = 2131361916;

    public static int action_surfSimSubscriptionFragment_to_navigation_support = 2131361917;

    public static int action_surfSimSubscriptionFragment_to_surfSimCheckout = 2131361918;

    public static int action_unlimitedCampaignFragment_to_navigation_topup = 2131361920;

    public static int addNewPrepaidCardFragment = 2131361924;

    public static int address_search = 2131361925;

    public static int announcement_view = 2131361936;

    public static int apartmentPickerChildRecyclerView = 2131361939;

    public static int apartmentPickerRecyclerView = 2131361940;

    public static int appWebViewFragment = 2131361941;

    public static int arden_document_list = 2131361943;

    public static int arden_gdpr_list = 2131361944;

    public static int autogiroFragment = 2131361951;

    public static int background_slant = 2131361953;

    public static int badge_product_color = 2131361954;

    public static int bankid_login_field = 2131361955;

    public static int bankid_login_message = 2131361956;

    public static int black_week_content = 2131361962;

    public static int bottomTooltipLayout = 2131361965;

    public static int broadbandAddressRecyclerView = 2131361971;

    public static int broadbandDetailsFragment = 2131361972;

    public static int broadbandRecyclerView = 2131361973;

    public static int broadbandShortTermRecyclerView = 2131361974;

    public static int broadbandShortTermSubscriptionsRecyclerView = 2131361975;

    public static int broadbandSubscriptionConfirmationFragment = 2131361976;

    public static int broadbandSubscriptionDetailsFragment = 2131361977;

    public static int broadbandSubscriptionFragment = 2131361978;

    public static int broadbandSubscriptionRecyclerView = 2131361979;

    public static int broadbandSubscriptionsRecyclerView = 2131361980;

    public static int broadband_navigation = 2131361981;

    public static int broadband_nested_scroll = 2131361982;

    public static int broadband_offer_tag = 2131361983;

    public static int broadband_puchase_error_message = 2131361984;

    public static int broadband_subscription_dot = 2131361985;

    public static int broadband_subscription_img = 2131361986;

    public static int broadband_subscription_shimmer_view = 2131361987;

    public static int btn_bankid_verification = 2131361993;

    public static int btn_black_week_close = 2131361994;

    public static int btn_campaign_info_close = 2131361995;

    public static int btn_change_billing_address_close = 2131361996;

    public static int btn_change_sub_detail_close = 2131361997;

    public static int btn_change_subscription_not_allowed_close = 2131361998;

    public static int btn_close = 2131361999;

    public static int btn_empty_broadband_close = 2131362000;

    public static int btn_empty_subscription_close = 2131362001;

    public static int btn_regn_surf_status_close = 2131362002;

    public static int button = 2131362003;

    public static int button_activate_unlimited_campaign = 2131362005;

    public static int button_alias_change = 2131362006;

    public static int button_apartment_picker = 2131362007;

    public static int button_arrow_text = 2131362008;

    public static int button_black_week = 2131362009;

    public static int button_broadband_contact_me = 2131362010;

    public static int button_change_billing_address = 2131362011;

    public static int button_change_broadband = 2131362012;

    public static int button_close_change_subscription = 2131362013;

    public static int button_close_error_change_subscription = 2131362014;

    public static int button_close_regnsurf = 2131362015;

    public static int button_easter_egg_confirm = 2131362016;

    public static int button_empty_back = 2131362017;

    public static int button_join_regnsurf = 2131362018;

    public static int button_no_broadband_submit_info = 2131362019;

    public static int button_order_broadband = 2131362020;

    public static int button_order_change_subscription = 2131362021;

    public static int button_order_history_change_order = 2131362022;

    public static int button_order_history_detail__change_order_color = 2131362023;

    public static int button_order_new_e_sim = 2131362024;

    public static int button_overview_order_e_sim = 2131362025;

    public static int button_overview_order_sim = 2131362026;

    public static int button_overview_premium_addon_purchase = 2131362027;

    public static int button_overview_topup_purchase = 2131362028;

    public static int button_redirect_support = 2131362029;

    public static int button_retail_find_near_store = 2131362030;

    public static int button_retail_subscription_complete_price_list = 2131362031;

    public static int button_retail_subscription_price_info_abroad = 2131362032;

    public static int button_send_reply = 2131362033;

    public static int button_send_reply_contact_me = 2131362034;

    public static int button_send_reply_objection = 2131362035;

    public static int button_send_support_email = 2131362036;

    public static int button_show_broadband_info = 2131362037;

    public static int button_sign_in_bankid = 2131362038;

    public static int button_sign_in_password = 2131362039;

    public static int button_unlimited_campaign_buy_surf = 2131362040;

    public static int buttons_cancel_and_confirm = 2131362041;

    public static int campaignFreeSurfFragment = 2131362044;

    public static int campaign_description = 2131362045;

    public static int campaign_icon = 2131362046;

    public static int campaign_title = 2131362047;

    public static int cancel = 2131362048;

    public static int cardView_serviceFree = 2131362051;

    public static int cardView_servicePremium = 2131362052;

    public static int card_add_broadband = 2131362053;

    public static int card_add_prepaid_subscription = 2131362054;

    public static int card_add_subscription = 2131362055;

    public static int card_broadband_campaign = 2131362056;

    public static int card_broadband_campaign_fade_in = 2131362057;

    public static int card_carry_statistics_section_approve = 2131362058;

    public static int card_carry_statistics_section_reject = 2131362059;

    public static int card_change_theme = 2131362060;

    public static int card_data_section_networks_approve = 2131362061;

    public static int card_data_section_networks_reject = 2131362062;

    public static int card_data_section_offers_approve = 2131362063;

    public static int card_data_section_offers_reject = 2131362064;

    public static int card_e_post_approve = 2131362065;

    public static int card_e_post_reject = 2131362066;

    public static int card_english_change = 2131362067;

    public static int card_improve_support_section_approve = 2131362068;

    public static int card_improve_support_section_reject = 2131362069;

    public static int card_order_e_invoice = 2131362070;

    public static int card_overview_history = 2131362071;

    public static int card_overview_invoice = 2131362072;

    public static int card_overview_settings = 2131362073;

    public static int card_overview_support = 2131362074;

    public static int card_provide_recommendations_section_approve = 2131362075;

    public static int card_provide_recommendations_section_reject = 2131362076;

    public static int card_register_new_prepaid = 2131362077;

    public static int card_sms_approve = 2131362078;

    public static int card_sms_reject = 2131362079;

    public static int card_swedish_change = 2131362080;

    public static int card_telefonsamtal_approve = 2131362081;

    public static int card_telefonsamtal_reject = 2131362082;

    public static int card_txt_info_e_invoice = 2131362083;

    public static int card_txt_order_autogiro = 2131362084;

    public static int card_unlimited_activated_subscription = 2131362085;

    public static int card_unlimited_subscription = 2131362086;

    public static int card_unlimited_subscription_used = 2131362087;

    public static int card_unlimited_topup = 2131362088;

    public static int card_update_email = 2131362089;

    public static int cardview_broadband_details = 2131362090;

    public static int cardview_new_number_section_detail = 2131362091;

    public static int cardview_order_history = 2131362092;

    public static int cardview_order_history_change_mobile_color = 2131362093;

    public static int cardview_order_history_detail__change_mobile_color = 2131362094;

    public static int cardview_premium_addons = 2131362095;

    public static int cardview_services = 2131362096;

    public static int carry_statistics_section = 2131362098;

    public static int changeColorRecyclerView = 2131362105;

    public static int change_broadband_campaign = 2131362106;

    public static int change_broadband_campaign_brandname = 2131362107;

    public static int change_broadband_campaign_description = 2131362108;

    public static int change_broadband_campaign_description_first = 2131362109;

    public static int change_broadband_campaign_description_second = 2131362110;

    public static int change_broadband_campaign_dot = 2131362111;

    public static int change_broadband_campaign_dot2 = 2131362112;

    public static int change_broadband_campaign_first_text = 2131362113;

    public static int change_broadband_campaign_header = 2131362114;

    public static int change_broadband_campaign_image = 2131362115;

    public static int change_broadband_campaign_no_button = 2131362116;

    public static int change_broadband_campaign_price = 2131362117;

    public static int change_broadband_campaign_product = 2131362118;

    public static int change_broadband_campaign_second_text = 2131362119;

    public static int change_broadband_campaign_yes_button = 2131362120;

    public static int change_broadband_card = 2131362121;

    public static int change_broadband_card_current_speed = 2131362122;

    public static int change_broadband_card_current_speed_image = 2131362123;

    public static int change_broadband_card_price = 2131362124;

    public static int change_broadband_change_card = 2131362125;

    public static int change_broadband_change_card_current_speed = 2131362126;

    public static int change_broadband_change_card_current_speed_image = 2131362127;

    public static int change_broadband_change_card_price = 2131362128;

    public static int change_broadband_change_card_tag = 2131362129;

    public static int change_broadband_change_current_speed_header = 2131362130;

    public static int change_broadband_change_speed_card_item = 2131362131;

    public static int change_broadband_change_speed_header = 2131362132;

    public static int change_broadband_change_speed_recyclerview = 2131362133;

    public static int change_broadband_current_speed_header = 2131362134;

    public static int change_broadband_placeholder_speed_card_item = 2131362135;

    public static int change_broadband_rebind_view = 2131362136;

    public static int change_broadband_shimmer = 2131362137;

    public static int change_broadband_speed_card_item = 2131362138;

    public static int change_broadband_speed_item_image = 2131362139;

    public static int change_broadband_speed_item_price = 2131362140;

    public static int change_broadband_speed_item_speed = 2131362141;

    public static int change_broadband_speed_item_tag = 2131362142;

    public static int change_broadband_top_description = 2131362143;

    public static int change_broadband_top_header = 2131362144;

    public static int change_subscription_email = 2131362145;

    public static int christmas_campaign_text = 2131362153;

    public static int circle = 2131362155;

    public static int collectEmailFragment = 2131362164;

    public static int color_badge = 2131362165;

    public static int common_error_view = 2131362166;

    public static int common_success_view = 2131362167;

    public static int compose_container = 2131362168;

    public static int confirm = 2131362171;

    public static int confirm_button = 2131362172;

    public static int container = 2131362175;

    public static int content = 2131362176;

    public static int currentYearOrdersRecyclerView = 2131362184;

    public static int dark_icon = 2131363266;

    public static int dialogPremiumAddonsRecyclerView = 2131362202;

    public static int dialog_apartment_broadband = 2131362203;

    public static int dialog_black_week_content = 2131362204;

    public static int dialog_campaign_info = 2131362206;

    public static int dialog_change_billing_address_content = 2131362207;

    public static int dialog_change_broadband_bound_until = 2131362208;

    public static int dialog_change_broadband_campaign = 2131362209;

    public static int dialog_change_broadband_campaign_header = 2131362210;

    public static int dialog_change_broadband_campaign_image = 2131362211;

    public static int dialog_change_broadband_campaign_price = 2131362212;

    public static int dialog_change_broadband_card = 2131362213;

    public static int dialog_change_broadband_change_delivery_date_button = 2131362214;

    public static int dialog_change_broadband_close_button = 2131362215;

    public static int dialog_change_broadband_delivery_date = 2131362216;

    public static int dialog_change_broadband_delivery_date_header = 2131362217;

    public static int dialog_change_broadband_delivery_image = 2131362218;

    public static int dialog_change_broadband_error_view = 2131362219;

    public static int dialog_change_broadband_extra_info = 2131362220;

    public static int dialog_change_broadband_header = 2131362221;

    public static int dialog_change_broadband_order_button = 2131362222;

    public static int dialog_change_broadband_order_date = 2131362223;

    public static int dialog_change_broadband_order_date_header = 2131362224;

    public static int dialog_change_broadband_order_image = 2131362225;

    public static int dialog_change_broadband_package_image = 2131362226;

    public static int dialog_change_broadband_price = 2131362227;

    public static int dialog_change_broadband_separator_campaign = 2131362228;

    public static int dialog_change_broadband_separator_first = 2131362229;

    public static int dialog_change_broadband_separator_second = 2131362230;

    public static int dialog_change_broadband_speed = 2131362231;

    public static int dialog_change_broadband_success_top = 2131362232;

    public static int dialog_change_broadband_success_view = 2131362233;

    public static int dialog_change_broadband_your_order = 2131362234;

    public static int dialog_change_subscription_content = 2131362235;

    public static int dialog_change_subscription_denied = 2131362236;

    public static int dialog_collect_user_info_confirm_button = 2131362237;

    public static int dialog_collect_user_info_edit_text = 2131362238;

    public static int dialog_collect_user_info_header = 2131362239;

    public static int dialog_collect_user_info_sub_header = 2131362240;

    public static int dialog_custom_feedback_content = 2131362241;

    public static int dialog_e_sim_content = 2131362242;

    public static int dialog_empty_broadband = 2131362243;

    public static int dialog_list_broadband = 2131362244;

    public static int dialog_list_subscription = 2131362245;

    public static int dialog_otp_verify = 2131362246;

    public static int dialog_regn_surf_status_content = 2131362247;

    public static int document_step_errends = 2131362255;

    public static int document_step_order = 2131362256;

    public static int drop = 2131362265;

    public static int e_post_section = 2131362267;

    public static int edit_address = 2131362272;

    public static int edit_email = 2131362273;

    public static int edit_email_container = 2131362274;

    public static int edit_information_description = 2131362275;

    public static int edit_mobile = 2131362276;

    public static int edit_name = 2131362277;

    public static int edit_no_broadband_email = 2131362278;

    public static int edit_no_broadband_mobile = 2131362279;

    public static int edit_no_broadband_name = 2131362280;

    public static int edit_personnummer = 2131362281;

    public static int edit_post = 2131362282;

    public static int edit_text_email = 2131362284;

    public static int edit_zip = 2131362285;

    public static int einvoice_button = 2131362286;

    public static int einvoice_close_button = 2131362287;

    public static int email_container = 2131362289;

    public static int email_text_field = 2131362290;

    public static int emails_layout = 2131362291;

    public static int empty_screen = 2131362292;

    public static int esimEmail = 2131362298;

    public static int fab = 2131362302;

    public static int familyAddSubscriptionFragment = 2131362304;

    public static int familyCheckoutStepOne = 2131362305;

    public static int familyCheckoutStepTwo = 2131362306;

    public static int familyConnectionFragment = 2131362307;

    public static int familyOrderConfirmation = 2131362308;

    public static int familySubscriptionFragment = 2131362309;

    public static int feedbackMessage = 2131362310;

    public static int feedback_content = 2131362311;

    public static int flipper_regnsurf = 2131362319;

    public static int flipper_support = 2131362320;

    public static int fragment_compose_base = 2131362323;

    public static int frame_empty_view = 2131362325;

    public static int guideline = 2131362335;

    public static int headerRecyclerView = 2131362337;

    public static int header_search_gradient = 2131362338;

    public static int homeRecyclerView = 2131362344;

    public static int home_unlimited_section = 2131362345;

    public static int ic_broaband_thankyou_icon = 2131362349;

    public static int image_update_email = 2131362357;

    public static int imgMobilePhone = 2131362358;

    public static int img_add_prepaid = 2131362359;

    public static int img_addon_premium_icon = 2131362360;

    public static int img_arrow = 2131362361;

    public static int img_arrow_contact_me = 2131362362;

    public static int img_arrow_cookies = 2131362363;

    public static int img_arrow_icon = 2131362364;

    public static int img_arrow_language = 2131362365;

    public static int img_arrow_objection = 2131362366;

    public static int img_arrow_service = 2131362367;

    public static int img_black_letter_macaroni = 2131362368;

    public static int img_boppar_e = 2131362369;

    public static int img_boppar_red_macaroni = 2131362370;

    public static int img_broadband_download = 2131362371;

    public static int img_broadband_plan_icon = 2131362372;

    public static int img_broadband_upload = 2131362373;

    public static int img_call = 2131362374;

    public static int img_campaign_icon = 2131362375;

    public static int img_campaign_icon_black = 2131362376;

    public static int img_campaign_icon_white = 2131362377;

    public static int img_campaign_used = 2131362378;

    public static int img_change_color_order = 2131362379;

    public static int img_change_subscription_not_allowed_close = 2131362380;

    public static int img_check = 2131362381;

    public static int img_close = 2131362382;

    public static int img_close_bottom_sheet = 2131362383;

    public static int img_close_bottomsheet = 2131362384;

    public static int img_close_swish_layout = 2131362385;

    public static int img_customer_care = 2131362386;

    public static int img_delivery_icon = 2131362387;

    public static int img_empty_header = 2131362388;

    public static int img_error_dude = 2131362389;

    public static int img_green_macaroni = 2131362390;

    public static int img_legal_icon = 2131362391;

    public static int img_new_badge = 2131362392;

    public static int img_no_broadband = 2131362393;

    public static int img_nswg_campaign_icon = 2131362394;

    public static int img_offer = 2131362395;

    public static int img_orange_macaroni = 2131362396;

    public static int img_order_icon = 2131362397;

    public static int img_package_icon = 2131362398;

    public static int img_plan_icon = 2131362399;

    public static int img_premium_addon_icon = 2131362400;

    public static int img_rain_surf = 2131362401;

    public static int img_rating_1 = 2131362402;

    public static int img_rating_2 = 2131362403;

    public static int img_rating_3 = 2131362404;

    public static int img_rating_4 = 2131362405;

    public static int img_rating_5 = 2131362406;

    public static int img_red_macaroni = 2131362407;

    public static int img_regn_surf_one = 2131362408;

    public static int img_regn_surf_sunny = 2131362409;

    public static int img_regn_surf_three = 2131362410;

    public static int img_regn_surf_two = 2131362411;

    public static int img_regn_surf_umbrella = 2131362412;

    public static int img_selected_broadband = 2131362413;

    public static int img_selected_msisdn = 2131362414;

    public static int img_selected_order_details_color = 2131362415;

    public static int img_settings = 2131362416;

    public static int img_sms = 2131362417;

    public static int img_static_campaign_icon = 2131362418;

    public static int img_strip_macaroni = 2131362419;

    public static int img_unpaid_invoice_type_icon = 2131362420;

    public static int img_with_campaign = 2131362421;

    public static int img_without_campaign = 2131362422;

    public static int img_yellow_macaroni = 2131362423;

    public static int improve_support_section = 2131362425;

    public static int info_confirm_title = 2131362428;

    public static int info_easter_egg_title = 2131362429;

    public static int information_layout = 2131362430;

    public static int language_swedish = 2131362440;

    public static int lastTwoYearOrdersRecyclerView = 2131362441;

    public static int lastYearOrdersRecyclerView = 2131362442;

    public static int layoutMain = 2131362444;

    public static int layout_empty_screen_content = 2131362445;

    public static int letter_e = 2131362450;

    public static int letter_oe = 2131362451;

    public static int light_icon = 2131363267;

    public static int link_change_billing_address = 2131362456;

    public static int link_regn_surf_questions = 2131362457;

    public static int lnr_add_account = 2131362460;

    public static int lnr_add_subscriptions = 2131362461;

    public static int lnr_announcement = 2131362462;

    public static int lnr_banner = 2131362463;

    public static int lnr_broadband_subscription = 2131362464;

    public static int lnr_broadband_subscription_data = 2131362465;

    public static int lnr_broadband_subscription_details = 2131362466;

    public static int lnr_call_section = 2131362467;

    public static int lnr_campaign_section = 2131362468;

    public static int lnr_campaign_section_cs = 2131362469;

    public static int lnr_campaign_used = 2131362470;

    public static int lnr_change_billing_address_detail = 2131362471;

    public static int lnr_change_subscription_detail = 2131362472;

    public static int lnr_change_subscription_detail_error = 2131362473;

    public static int lnr_change_subscription_detail_success = 2131362474;

    public static int lnr_confirmation_info = 2131362475;

    public static int lnr_custom_feedback_section = 2131362476;

    public static int lnr_custom_feedback_text_section = 2131362477;

    public static int lnr_data_plan = 2131362478;

    public static int lnr_description = 2131362479;

    public static int lnr_email_esim = 2131362480;

    public static int lnr_faq_questions = 2131362481;

    public static int lnr_greeting_section = 2131362482;

    public static int lnr_invoice_detail = 2131362483;

    public static int lnr_lottie_easter_egg_status = 2131362484;

    public static int lnr_lottie_status = 2131362485;

    public static int lnr_macroni_parent = 2131362486;

    public static int lnr_nswg_campaign = 2131362487;

    public static int lnr_open_swish = 2131362488;

    public static int lnr_order_document_info = 2131362489;

    public static int lnr_order_history = 2131362490;

    public static int lnr_order_number = 2131362491;

    public static int lnr_premium_addons_status = 2131362492;

    public static int lnr_product = 2131362493;

    public static int lnr_rating = 2131362494;

    public static int lnr_retail_subscription = 2131362495;

    public static int lnr_settings_others = 2131362496;

    public static int lnr_shortTerm_subscription = 2131362497;

    public static int lnr_sms_section = 2131362498;

    public static int lnr_static_campaign = 2131362499;

    public static int lnr_support_input = 2131362500;

    public static int lnr_support_sub_category = 2131362501;

    public static int lnr_tab_document = 2131362502;

    public static int lnr_tab_order = 2131362503;

    public static int lnr_topup_status = 2131362504;

    public static int lnr_tracking_section = 2131362505;

    public static int lnr_unlimited_campaign = 2131362506;

    public static int lnr_update_email = 2131362507;

    public static int lnr_user_bankid_auth = 2131362508;

    public static int lnr_user_campaign = 2131362509;

    public static int lnr_user_campaign_one_msisdn = 2131362510;

    public static int lnr_user_information = 2131362511;

    public static int loading_view = 2131362512;

    public static int loading_vieww = 2131362513;

    public static int lottie_progress_icon = 2131362515;

    public static int lottie_progress_icon_easter_egg = 2131362516;

    public static int lottie_progress_icon_order_e_sim = 2131362517;

    public static int lottie_progress_icon_order_sim = 2131362518;

    public static int lottie_progress_icon_premium_addons = 2131362519;

    public static int lottie_progress_icon_topup = 2131362520;

    public static int macaroni_red = 2131362521;

    public static int macroni_layout_broadband_detail = 2131362522;

    public static int macroni_layout_first = 2131362523;

    public static int macroni_layout_five = 2131362524;

    public static int macroni_layout_four = 2131362525;

    public static int macroni_layout_second = 2131362526;

    public static int macroni_layout_six = 2131362527;

    public static int macroni_layout_third = 2131362528;

    public static int message = 2131362584;

    public static int miniShopCheckout = 2131362587;

    public static int miniShopProductDetail = 2131362588;

    public static int miniShopProducts = 2131362589;

    public static int mobile_image = 2131362590;

    public static int mobile_navigation = 2131362591;

    public static int nav_account = 2131362623;

    public static int nav_change_language = 2131362624;

    public static int nav_errand = 2131362626;

    public static int nav_home = 2131362627;

    public static int nav_host_fragment = 2131362628;

    public static int nav_host_retail_fragment = 2131362630;

    public static int nav_invoice = 2131362631;

    public static int nav_logout = 2131362632;

    public static int nav_rate_us = 2131362633;

    public static int nav_support = 2131362634;

    public static int nav_view = 2131362635;

    public static int navigation_account = 2131362636;

    public static int navigation_addons = 2131362637;

    public static int navigation_arenden = 2131362638;

    public static int navigation_broadband_details = 2131362645;

    public static int navigation_broadband_subscription = 2131362646;

    public static int navigation_change_broadband = 2131362647;

    public static int navigation_change_broadband_campaign = 2131362648;

    public static int navigation_change_subscription = 2131362649;

    public static int navigation_data = 2131362650;

    public static int navigation_email = 2131362651;

    public static int navigation_home = 2131362653;

    public static int navigation_invoice = 2131362654;

    public static int navigation_invoices = 2131362655;

    public static int navigation_new_dashboard = 2131362656;

    public static int navigation_plan = 2131362657;

    public static int navigation_profile = 2131362658;

    public static int navigation_refill = 2131362659;

    public static int navigation_regnsurf_info = 2131362660;

    public static int navigation_subscription = 2131362661;

    public static int navigation_support = 2131362662;

    public static int navigation_topup = 2131362663;

    public static int nestedScrollView = 2131362664;

    public static int no_button = 2131362670;

    public static int notificationsBadgeTextView = 2131362677;

    public static int nswg_close_button = 2131362678;

    public static int nswg_description = 2131362679;

    public static int nswg_header = 2131362680;

    public static int nswg_image = 2131362681;

    public static int nswg_loading_view = 2131362682;

    public static int nswg_order_button = 2131362683;

    public static int nswg_top = 2131362684;

    public static int offersLayout = 2131362686;

    public static int offersRecyclerView = 2131362687;

    public static int orderHistoryDetailsFragment = 2131362692;

    public static int orderHistoryFragment = 2131362693;

    public static int order_button = 2131362694;

    public static int order_close_button = 2131362695;

    public static int order_container = 2131362696;

    public static int order_description = 2131362697;

    public static int order_details_change_color_layout = 2131362698;

    public static int order_flipper = 2131362699;

    public static int order_header = 2131362700;

    public static int order_image = 2131362701;

    public static int order_layout = 2131362702;

    public static int order_layout_monthly_price = 2131362703;

    public static int order_layout_one_time_price = 2131362704;

    public static int order_layout_order_lines = 2131362705;

    public static int order_loading_view = 2131362706;

    public static int order_top = 2131362707;

    public static int orders_section = 2131362708;

    public static int oring = 2131362709;

    public static int overviewDetailFragment = 2131362713;

    public static int password_error_message = 2131362720;

    public static int password_login_message = 2131362721;

    public static int password_login_password_field = 2131362722;

    public static int password_login_username_field = 2131362723;

    public static int pendingOrdersRecyclerView = 2131362728;

    public static int placeholder_change_broadband_speed_item_image = 2131362731;

    public static int placeholder_change_broadband_speed_item_price = 2131362732;

    public static int placeholder_change_broadband_speed_item_speed = 2131362733;

    public static int placeholder_esim = 2131362734;

    public static int placeholder_img_plan_icon = 2131362735;

    public static int placeholder_subscription_data = 2131362736;

    public static int pre_selected_email = 2131362740;

    public static int premiumAddonsFragment = 2131362741;

    public static int premiumAddonsLayout = 2131362742;

    public static int progressBar = 2131362743;

    public static int progressBar_broadband = 2131362744;

    public static int progressBar_subscription_data = 2131362745;

    public static int progress_step_one = 2131362748;

    public static int progress_step_one_text = 2131362749;

    public static int progress_step_three = 2131362750;

    public static int progress_step_three_text = 2131362751;

    public static int progress_step_two = 2131362752;

    public static int progress_step_two_text = 2131362753;

    public static int progressbar_campaign_animation = 2131362754;

    public static int progressbar_change_subscription = 2131362755;

    public static int progressbar_custom_feedback = 2131362756;

    public static int progressbar_empty_broadband = 2131362757;

    public static int progressbar_regn_surf_status = 2131362758;

    public static int provide_recommendations_section = 2131362759;

    public static int purchase_broadband_loading_view = 2131362760;

    public static int radio_button_support_broadband = 2131362763;

    public static int radio_button_support_delivery = 2131362764;

    public static int radio_button_support_invoice = 2131362765;

    public static int radio_button_support_mobile = 2131362766;

    public static int radio_button_support_order = 2131362767;

    public static int radio_button_support_tech_support = 2131362768;

    public static int recommendationRecyclerView = 2131362770;

    public static int redmakaron = 2131362772;

    public static int referralFragment = 2131362773;

    public static int regn_surf_active_screen = 2131362774;

    public static int regn_surf_content = 2131362775;

    public static int regn_surf_info_screen = 2131362776;

    public static int regnsurf_rain_container = 2131362777;

    public static int regnsurf_rain_container_dialog = 2131362778;

    public static int retail_navigation = 2131362780;

    public static int retail_nested_scroll = 2131362781;

    public static int rlt_alias_disable_section = 2131362789;

    public static int rlt_alias_enable_section = 2131362790;

    public static int rlt_change_sub_lottie = 2131362791;

    public static int rlt_change_subscription_detail_content = 2131362792;

    public static int rlt_change_subscription_error_content = 2131362793;

    public static int rlt_change_subscription_success_content = 2131362794;

    public static int rlt_dashboard_data = 2131362795;

    public static int rlt_delete_billing_address = 2131362796;

    public static int rlt_empty_broadband_content_first = 2131362797;

    public static int rlt_empty_broadband_content_second = 2131362798;

    public static int rlt_empty_broadband_content_third = 2131362799;

    public static int rlt_empty_broadband_initiate_success_lottie = 2131362800;

    public static int rlt_logout_section = 2131362801;

    public static int rlt_lottie = 2131362802;

    public static int rlt_lottie_confetti = 2131362803;

    public static int rlt_new_e_sim_section = 2131362804;

    public static int rlt_new_price = 2131362805;

    public static int rlt_new_sim_section = 2131362806;

    public static int rlt_old_price = 2131362807;

    public static int rlt_privacy_section = 2131362808;

    public static int rlt_rate_us_section = 2131362809;

    public static int rlt_regn_surf_no_rain = 2131362810;

    public static int rlt_regn_surf_rain = 2131362811;

    public static int rlt_selected_address = 2131362812;

    public static int rlt_selected_billing_address = 2131362813;

    public static int rlt_selected_broadband = 2131362814;

    public static int rlt_selected_name = 2131362815;

    public static int rlt_selected_phone_number = 2131362816;

    public static int rlt_selected_ssn = 2131362817;

    public static int rlt_unlimited_success_lottie = 2131362818;

    public static int rlt_view_section_contact_me = 2131362819;

    public static int rlt_view_section_gdpr_cookies = 2131362820;

    public static int rlt_view_section_language = 2131362821;

    public static int rlt_view_section_right_to_objection = 2131362822;

    public static int rlt_view_section_traffic_data = 2131362823;

    public static int rltv_customersupport_faq_section = 2131362824;

    public static int root_view = 2131362825;

    public static int scroll_broadband_detail = 2131362837;

    public static int scroll_home_header = 2131362838;

    public static int scroll_order_history = 2131362839;

    public static int scroll_overview = 2131362840;

    public static int scroll_subscription_detail = 2131362841;

    public static int scroll_support = 2131362842;

    public static int scroll_support_second = 2131362843;

    public static int scroll_supports = 2131362844;

    public static int section_autogiro = 2131362856;

    public static int section_contact_me = 2131362857;

    public static int section_contact_me_view = 2131362858;

    public static int section_gdpr_cookies = 2131362859;

    public static int section_language = 2131362860;

    public static int section_language_view = 2131362861;

    public static int section_line_autogiro = 2131362862;

    public static int section_right_to_objection = 2131362863;

    public static int section_right_to_objection_view = 2131362864;

    public static int section_traffic_data = 2131362865;

    public static int section_traffic_data_view = 2131362866;

    public static int select_apartment_number = 2131362867;

    public static int select_delivery_date = 2131362868;

    public static int serviceFreeRecyclerView = 2131362872;

    public static int servicePremiumRecyclerView = 2131362873;

    public static int service_data_section_networks = 2131362874;

    public static int service_data_section_offers = 2131362875;

    public static int shimmer_view = 2131362878;

    public static int shimmer_view_order_history = 2131362879;

    public static int shortterm_broadband_header = 2131362881;

    public static int sms_section = 2131362889;

    public static int striped_drop = 2131362918;

    public static int striped_drop_green = 2131362919;

    public static int stubView = 2131362920;

    public static int subscriptionItem = 2131362923;

    public static int subscription_data_left = 2131362924;

    public static int subscriptionsRecyclerView = 2131362925;

    public static int subscriptions_spinner = 2131362926;

    public static int supportEmail = 2131362927;

    public static int supportMessage = 2131362928;

    public static int support_screen_first = 2131362930;

    public static int support_screen_second = 2131362931;

    public static int surfSimCheckout = 2131362932;

    public static int surfSimSubscriptionFragment = 2131362933;

    public static int swichProgressLayout = 2131362934;

    public static int switch_block_unblock = 2131362935;

    public static int switch_save_email = 2131362936;

    public static int switch_service = 2131362937;

    public static int tabs_subscription_detail = 2131362939;

    public static int telefonsamtal_section = 2131362953;

    public static int text_change_sub_time_info = 2131362966;

    public static int thumbnail = 2131362976;

    public static int title = 2131362978;

    public static int toolbarMain = 2131362982;

    public static int toolbarMainIcon = 2131362983;

    public static int toolbarMainTitle = 2131362984;

    public static int topTooltipLayout = 2131362987;

    public static int top_message = 2131362988;

    public static int txtLayoutBottom = 2131362999;

    public static int txtLayoutTop = 2131363000;

    public static int txtMessageBottom = 2131363001;

    public static int txtMessageTop = 2131363002;

    public static int txtNswgCampaignDescription = 2131363003;

    public static int txtNswgCampaignTitle = 2131363004;

    public static int txtProgress = 2131363005;

    public static int txtStaticCampaignDescription = 2131363006;

    public static int txtStaticCampaignTitle = 2131363007;

    public static int txtTitleBottom = 2131363008;

    public static int txtTitleTop = 2131363009;

    public static int txtUnlimitedCampaignDescription = 2131363010;

    public static int txtUnlimitedCampaignTitle = 2131363011;

    public static int txtUnlimitedDialogCampaignDescription = 2131363012;

    public static int txtUnlimitedDialogCampaignTitle = 2131363013;

    public static int txtUnlimitedPageCampaignDescription = 2131363014;

    public static int txt_account_address = 2131363015;

    public static int txt_account_email = 2131363016;

    public static int txt_address = 2131363017;

    public static int txt_address_city = 2131363018;

    public static int txt_address_header = 2131363019;

    public static int txt_address_name = 2131363020;

    public static int txt_alias = 2131363021;

    public static int txt_alias_error_message = 2131363022;

    public static int txt_announcement_body = 2131363023;

    public static int txt_announcement_title = 2131363024;

    public static int txt_apartment_sub_header = 2131363025;

    public static int txt_app_version = 2131363026;

    public static int txt_billing_address_header = 2131363027;

    public static int txt_black_week_desc = 2131363028;

    public static int txt_black_week_header = 2131363029;

    public static int txt_block_unblock_sim_card = 2131363030;

    public static int txt_broadband_available_data = 2131363031;

    public static int txt_broadband_campaign_header = 2131363032;

    public static int txt_broadband_campaign_sub_title = 2131363033;

    public static int txt_broadband_campaign_title = 2131363034;

    public static int txt_broadband_data = 2131363035;

    public static int txt_broadband_download_speed = 2131363036;

    public static int txt_broadband_header = 2131363037;

    public static int txt_broadband_header_desc = 2131363038;

    public static int txt_broadband_name = 2131363039;

    public static int txt_broadband_net_name = 2131363040;

    public static int txt_broadband_offers = 2131363041;

    public static int txt_broadband_price = 2131363042;

    public static int txt_broadband_price_final = 2131363043;

    public static int txt_broadband_price_new = 2131363044;

    public static int txt_broadband_price_old = 2131363045;

    public static int txt_broadband_price_old_title = 2131363046;

    public static int txt_broadband_sub_header_desc = 2131363047;

    public static int txt_broadband_subscription_binding = 2131363048;

    public static int txt_broadband_subscription_desc = 2131363049;

    public static int txt_broadband_subscription_detail_desc = 2131363050;

    public static int txt_broadband_subscription_detail_desc_header = 2131363051;

    public static int txt_broadband_subscription_detail_name = 2131363052;

    public static int txt_broadband_subscription_name = 2131363053;

    public static int txt_broadband_subscription_postpaid_offer = 2131363054;

    public static int txt_broadband_subscription_price = 2131363055;

    public static int txt_broadband_upload_speed = 2131363056;

    public static int txt_carry_statistics_section = 2131363057;

    public static int txt_change_billing_address_header = 2131363058;

    public static int txt_change_color_header = 2131363059;

    public static int txt_change_color_info = 2131363060;

    public static int txt_change_color_sub_header = 2131363061;

    public static int txt_change_sub_email_title = 2131363062;

    public static int txt_change_sub_error = 2131363063;

    public static int txt_change_subscription_header = 2131363064;

    public static int txt_close_dialog = 2131363065;

    public static int txt_confirm_dialog = 2131363066;

    public static int txt_contact_me = 2131363067;

    public static int txt_cookies = 2131363068;

    public static int txt_cookies_details = 2131363069;

    public static int txt_countdownDays = 2131363070;

    public static int txt_countdownText = 2131363071;

    public static int txt_customer_care = 2131363072;

    public static int txt_customer_care_desc = 2131363073;

    public static int txt_data_section_networks = 2131363074;

    public static int txt_data_section_offers = 2131363075;

    public static int txt_delivery_date = 2131363076;

    public static int txt_delivery_name = 2131363077;

    public static int txt_dialog_content = 2131363078;

    public static int txt_dialog_title = 2131363079;

    public static int txt_easter_egg_header = 2131363080;

    public static int txt_easter_egg_info = 2131363081;

    public static int txt_easter_egg_sub_header = 2131363082;

    public static int txt_einvoice_description = 2131363083;

    public static int txt_einvoice_header = 2131363084;

    public static int txt_einvoice_subtitle = 2131363085;

    public static int txt_email = 2131363086;

    public static int txt_email_error_message = 2131363087;

    public static int txt_email_header = 2131363088;

    public static int txt_empty_documents = 2131363089;

    public static int txt_empty_gdpr_documents = 2131363090;

    public static int txt_empty_header = 2131363091;

    public static int txt_empty_sub_header = 2131363092;

    public static int txt_english_change = 2131363093;

    public static int txt_error_close = 2131363094;

    public static int txt_error_message_header = 2131363095;

    public static int txt_faq_dialog_body = 2131363096;

    public static int txt_faq_dialog_title = 2131363097;

    public static int txt_feedback_header = 2131363098;

    public static int txt_feedback_header_title = 2131363099;

    public static int txt_header_current_year = 2131363100;

    public static int txt_header_last_two_year = 2131363101;

    public static int txt_header_last_year = 2131363102;

    public static int txt_header_pending = 2131363103;

    public static int txt_hidden_button_easter_egg = 2131363104;

    public static int txt_improve_support_section = 2131363105;

    public static int txt_info_e_invoice = 2131363106;

    public static int txt_invoice_name = 2131363107;

    public static int txt_language = 2131363108;

    public static int txt_message_description = 2131363109;

    public static int txt_message_header = 2131363110;

    public static int txt_mobile = 2131363111;

    public static int txt_mobile_header = 2131363112;

    public static int txt_name = 2131363113;

    public static int txt_name_header = 2131363114;

    public static int txt_no_broadband_desc = 2131363115;

    public static int txt_no_broadband_email = 2131363116;

    public static int txt_no_broadband_email_header = 2131363117;

    public static int txt_no_broadband_mobile = 2131363118;

    public static int txt_no_broadband_mobile_header = 2131363119;

    public static int txt_no_broadband_name = 2131363120;

    public static int txt_no_broadband_name_header = 2131363121;

    public static int txt_no_broadband_sub_desc = 2131363122;

    public static int txt_no_broadband_sub_descs = 2131363123;

    public static int txt_no_ssn_header = 2131363124;

    public static int txt_objection = 2131363125;

    public static int txt_offer_title = 2131363126;

    public static int txt_one_msisdn_campaign_desc = 2131363127;

    public static int txt_order_autogiro = 2131363128;

    public static int txt_order_date = 2131363129;

    public static int txt_order_description = 2131363130;

    public static int txt_order_document_title = 2131363131;

    public static int txt_order_e_invoice = 2131363132;

    public static int txt_order_e_sim_info = 2131363133;

    public static int txt_order_name = 2131363134;

    public static int txt_order_number = 2131363135;

    public static int txt_order_sim_info = 2131363136;

    public static int txt_order_title = 2131363137;

    public static int txt_order_tracking_id = 2131363138;

    public static int txt_overview_addon_premium_desc = 2131363139;

    public static int txt_overview_addon_premium_header = 2131363140;

    public static int txt_overview_addon_premium_sub_header = 2131363141;

    public static int txt_overview_e_sim__sub_header = 2131363142;

    public static int txt_overview_topup_e_sim_header = 2131363143;

    public static int txt_overview_topup_header = 2131363144;

    public static int txt_overview_topup_sim_header = 2131363145;

    public static int txt_overview_topup_sub_header = 2131363146;

    public static int txt_package_binding = 2131363147;

    public static int txt_package_name = 2131363148;

    public static int txt_package_price = 2131363149;

    public static int txt_personnummer = 2131363150;

    public static int txt_post = 2131363151;

    public static int txt_premium_addon_price = 2131363152;

    public static int txt_premium_addon_title = 2131363153;

    public static int txt_premium_addons_info = 2131363154;

    public static int txt_provide_recommendations_section = 2131363155;

    public static int txt_regn_surf_header = 2131363156;

    public static int txt_regn_surf_info_content = 2131363157;

    public static int txt_regn_surf_info_content_one = 2131363158;

    public static int txt_regn_surf_info_content_three = 2131363159;

    public static int txt_regn_surf_info_content_two = 2131363160;

    public static int txt_regn_surf_prize_data = 2131363161;

    public static int txt_regn_surf_prize_desc = 2131363162;

    public static int txt_regn_surf_prize_desc_bottom = 2131363163;

    public static int txt_regn_surf_status_desc = 2131363164;

    public static int txt_regn_surf_status_header = 2131363165;

    public static int txt_regn_surf_status_rain_header = 2131363166;

    public static int txt_regn_surf_sub_header = 2131363167;

    public static int txt_retail_subscription_data = 2131363168;

    public static int txt_retail_subscription_desc = 2131363169;

    public static int txt_retail_subscription_detail_price = 2131363170;

    public static int txt_retail_subscription_offer_data = 2131363171;

    public static int txt_retail_subscription_price = 2131363172;

    public static int txt_select_subscription = 2131363173;

    public static int txt_selected_address = 2131363174;

    public static int txt_selected_billing_address = 2131363175;

    public static int txt_selected_color = 2131363176;

    public static int txt_selected_color_manufacturer = 2131363177;

    public static int txt_selected_color_productName = 2131363178;

    public static int txt_selected_name = 2131363179;

    public static int txt_selected_phone_number = 2131363180;

    public static int txt_selected_ssn = 2131363181;

    public static int txt_service = 2131363182;

    public static int txt_serviceFree = 2131363183;

    public static int txt_servicePremium = 2131363184;

    public static int txt_service_free_desc = 2131363185;

    public static int txt_service_free_title = 2131363186;

    public static int txt_service_name = 2131363187;

    public static int txt_sim_icc = 2131363188;

    public static int txt_sim_puk = 2131363189;

    public static int txt_sim_subscription_commitment = 2131363190;

    public static int txt_smily_easter_egg = 2131363191;

    public static int txt_status_darkmode = 2131363192;

    public static int txt_subscription_call_left = 2131363193;

    public static int txt_subscription_data_left = 2131363194;

    public static int txt_subscription_detail_title = 2131363195;

    public static int txt_subscription_esim = 2131363196;

    public static int txt_subscription_header = 2131363197;

    public static int txt_subscription_msisdn = 2131363198;

    public static int txt_subscription_name = 2131363199;

    public static int txt_subscription_number = 2131363200;

    public static int txt_subscription_saldo = 2131363201;

    public static int txt_subscription_sms_left = 2131363202;

    public static int txt_swedish_change = 2131363203;

    public static int txt_swish_payment_info = 2131363204;

    public static int txt_tab_document = 2131363205;

    public static int txt_tab_order = 2131363206;

    public static int txt_topup_info = 2131363207;

    public static int txt_topup_unlimited_subtitle = 2131363208;

    public static int txt_topup_unlimited_title = 2131363209;

    public static int txt_tutorial_desc = 2131363210;

    public static int txt_unlimited_campaign_activated = 2131363211;

    public static int txt_unlimited_card_title = 2131363212;

    public static int txt_unlimited_subscription_number = 2131363213;

    public static int txt_unlimited_subscription_number_used = 2131363214;

    public static int txt_unlimited_subscription_number_white = 2131363215;

    public static int txt_user_alias_header = 2131363216;

    public static int txt_user_phone_number = 2131363217;

    public static int txt_user_profile_name = 2131363218;

    public static int txt_your_detail = 2131363219;

    public static int txt_zip = 2131363220;

    public static int txtapartmentPickerHeader = 2131363221;

    public static int unlimitedCampaignFragment = 2131363225;

    public static int unlimited_subscriptions = 2131363226;

    public static int video_black_week = 2131363231;

    public static int viewpager_subscription_detail = 2131363238;

    public static int vouchers_layout = 2131363243;

    public static int vouchers_layout_codes_layout = 2131363244;

    public static int vouchers_layout_description = 2131363245;

    public static int vouchers_layout_description_title = 2131363246;

    public static int vouchers_layout_img = 2131363247;

    public static int vouchers_layout_rebate_title = 2131363248;

    public static int vouchers_layout_share_button = 2131363249;

    public static int vouchers_layout_sub_layout = 2131363250;

    public static int vouchers_layout_title = 2131363251;

    public static int webview_faq = 2131363252;

    public static int welcomePerkFragment = 2131363253;

    public static int yellow = 2131363264;

    public static int yes_button = 2131363265;

    public static int screen_loading_indicator = 2131363268;

    public static int txt_submit_order = 2131363269;
  }

  public static final class layout {
    private layout() {}

    public static int activity_base = 2131558428;

    public static int activity_dashboard = 2131558429;

    public static int activity_error = 2131558430;

    public static int activity_login = 2131558431;

    public static int activity_new_customer = 2131558432;

    public static int activity_success = 2131558433;

    public static int address_item_view = 2131558434;

    public static int background_layout = 2131558435;

    public static int buttons_cancel_and_confirm = 2131558438;

    public static int common_error_view = 2131558439;

    public static int common_success_view = 2131558440;

    public static int component_radio = 2131558441;

    public static int component_tabbar_badge = 2131558442;

    public static int content_addon_confirmation = 2131558443;

    public static int content_announcement = 2131558444;

    public static int content_dashboard = 2131558445;

    public static int content_new_customer = 2131558446;

    public static int content_services_free = 2131558447;

    public static int content_services_premium = 2131558448;

    public static int content_subscription_detail = 2131558449;

    public static int dialog = 2131558466;

    public static int dialog_apartment_picker = 2131558467;

    public static int dialog_apartment_picker_item = 2131558468;

    public static int dialog_black_week = 2131558469;

    public static int dialog_block_sim = 2131558470;

    public static int dialog_broadband_empty = 2131558471;

    public static int dialog_broadband_list = 2131558472;

    public static int dialog_campaign = 2131558473;

    public static int dialog_campaign_info = 2131558474;

    public static int dialog_change_billing_address = 2131558475;

    public static int dialog_change_broadband_error = 2131558476;

    public static int dialog_change_broadband_order = 2131558477;

    public static int dialog_change_broadband_success = 2131558478;

    public static int dialog_change_subscription_detail = 2131558479;

    public static int dialog_change_subscription_not_allow = 2131558480;

    public static int dialog_collect_user_information = 2131558481;

    public static int dialog_compose_base = 2131558482;

    public static int dialog_custom_feedback = 2131558483;

    public static int dialog_e_invoice = 2131558484;

    public static int dialog_force_update = 2131558485;

    public static int dialog_no_personal_nummer = 2131558486;

    public static int dialog_nswg_order = 2131558487;

    public static int dialog_order = 2131558488;

    public static int dialog_order_new_e_sim = 2131558489;

    public static int dialog_order_new_sim = 2131558490;

    public static int dialog_otp_verify = 2131558491;

    public static int dialog_regn_surf_questions = 2131558492;

    public static int dialog_regn_surf_status = 2131558493;

    public static int dialog_retail_subscription_more_info = 2131558494;

    public static int dialog_shake = 2131558495;

    public static int dialog_subscription_msisdn_list = 2131558496;

    public static int document_errands = 2131558497;

    public static int document_order = 2131558498;

    public static int fragment_account = 2131558499;

    public static int fragment_arenden_documents = 2131558500;

    public static int fragment_arenden_gdpr_documents = 2131558501;

    public static int fragment_base = 2131558502;

    public static int fragment_broadband_details = 2131558503;

    public static int fragment_broadband_subscription = 2131558504;

    public static int fragment_broadband_subscription_confirmation = 2131558505;

    public static int fragment_broadband_subscription_detail = 2131558506;

    public static int fragment_broadband_subscription_item = 2131558507;

    public static int fragment_broadband_subscription_item_dialog = 2131558508;

    public static int fragment_broadband_subscription_item_short_term = 2131558509;

    public static int fragment_change_broadband = 2131558510;

    public static int fragment_change_broadband_campaign = 2131558511;

    public static int fragment_change_broadband_speed_item = 2131558512;

    public static int fragment_change_broadband_speed_item_placeholder = 2131558513;

    public static int fragment_collect_email = 2131558514;

    public static int fragment_compose_base = 2131558515;

    public static int fragment_easter_egg_bottom_sheet = 2131558516;

    public static int fragment_empty_screen = 2131558517;

    public static int fragment_home = 2131558518;

    public static int fragment_home_broadband_item = 2131558519;

    public static int fragment_home_item_new = 2131558520;

    public static int fragment_order_details_change_color_bottom_sheet = 2131558521;

    public static int fragment_order_history = 2131558522;

    public static int fragment_order_history_details = 2131558523;

    public static int fragment_order_history_item = 2131558524;

    public static int fragment_overview_detail_addons_full_sheet = 2131558525;

    public static int fragment_overview_detail_order_e_sim_bottom_sheet = 2131558526;

    public static int fragment_overview_detail_order_sim_bottom_sheet = 2131558527;

    public static int fragment_overview_detail_premium_addon_sub_item = 2131558528;

    public static int fragment_overview_detail_topup_bottom_sheet = 2131558529;

    public static int fragment_profile_details = 2131558530;

    public static int fragment_rain_surf = 2131558531;

    public static int fragment_rain_surf_active = 2131558532;

    public static int fragment_rain_surf_faq = 2131558533;

    public static int fragment_rain_surf_info = 2131558534;

    public static int fragment_support_screen = 2131558535;

    public static int fragment_support_screen_first = 2131558536;

    public static int fragment_support_screen_second = 2131558537;

    public static int fragment_topup_confirmation = 2131558538;

    public static int fragment_topup_unlimited_item_v4 = 2131558539;

    public static int fragment_tutorial_01 = 2131558540;

    public static int fragment_tutorial_02 = 2131558541;

    public static int fragment_tutorial_03 = 2131558542;

    public static int fragment_unlimited_campaign = 2131558543;

    public static int fragment_unlimited_campaign_item = 2131558544;

    public static int fragment_usage = 2131558545;

    public static int gdpr_contactme_screen = 2131558546;

    public static int gdpr_objection_screen = 2131558547;

    public static int gdpr_screen = 2131558548;

    public static int language_screen = 2131558549;

    public static int loading = 2131558550;

    public static int login_bankid = 2131558551;

    public static int login_password = 2131558552;

    public static int macroni_layout = 2131558556;

    public static int macroni_layout_invoice = 2131558557;

    public static int macroni_layout_overview_detail = 2131558558;

    public static int offer_item_view = 2131558634;

    public static int placeholder_change_subscription = 2131558635;

    public static int placeholder_dashboard = 2131558636;

    public static int placeholder_order_history = 2131558637;

    public static int placeholder_retail_subscription = 2131558638;

    public static int recommendation_item = 2131558639;

    public static int spinner_item_selected_autogiro = 2131558643;

    public static int spinner_item_selected_subscription = 2131558644;

    public static int spinner_item_subscription = 2131558645;

    public static int subscription_item_dialog = 2131558647;

    public static int swish_progress_layout = 2131558649;

    public static int text_with_yellow_background = 2131558665;

    public static int view_tool_tip = 2131558666;
  }

  public static final class menu {
    private menu() {}

    public static int activity_common_drawer = 2131623936;

    public static int bottom_nav_menu = 2131623937;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;
  }

  public static final class navigation {
    private navigation() {}

    public static int broadband_navigation = 2131755008;

    public static int mobile_navigation = 2131755009;

    public static int nav_account = 2131755010;

    public static int nav_errand = 2131755011;

    public static int nav_home = 2131755012;

    public static int nav_invoice = 2131755013;

    public static int nav_support = 2131755014;

    public static int retail_navigation = 2131755015;
  }

  public static final class plurals {
    private plurals() {}

    public static int subscription_surf_days_left = 2131820545;
  }

  public static final class raw {
    private raw() {}

    public static int black_week = 2131886080;
  }

  public static final class string {
    private string() {}

    public static int account_number = 2131951643;

    public static int activate = 2131951644;

    public static int active = 2131951645;

    public static int add_prepaid_body = 2131951646;

    public static int add_prepaid_button = 2131951647;

    public static int add_prepaid_header = 2131951648;

    public static int add_prepaid_success = 2131951649;

    public static int add_prepaid_title = 2131951650;

    public static int addon_confirm = 2131951651;

    public static int addon_order_purchase_message = 2131951652;

    public static int addons_buy_service = 2131951653;

    public static int addons_choose_premium_version = 2131951654;

    public static int addons_end_service = 2131951655;

    public static int addons_monthly_amount = 2131951656;

    public static int addons_monthly_amount_zero = 2131951657;

    public static int amount = 2131951658;

    public static int app_name = 2131951660;

    public static int app_rating_desc = 2131951661;

    public static int app_rating_header = 2131951662;

    public static int approve = 2131951664;

    public static int appupdate_button_text = 2131951665;

    public static int appupdate_description = 2131951666;

    public static int appupdate_header = 2131951667;

    public static int appupdate_skip = 2131951668;

    public static int autogiro_header = 2131951669;

    public static int autogiro_name = 2131951670;

    public static int autogiro_name_placeholder = 2131951671;

    public static int autogiro_phone_number = 2131951672;

    public static int autogiro_select_bank = 2131951673;

    public static int autogiro_success_message = 2131951674;

    public static int autogiro_success_message_new = 2131951675;

    public static int available_data = 2131951676;

    public static int balance = 2131951677;

    public static int bankgiro = 2131951678;

    public static int billing_preferences = 2131951679;

    public static int black_week_desc = 2131951680;

    public static int block_sim = 2131951681;

    public static int broadband = 2131951684;

    public static int broadband_autocomplete_with_bank_id = 2131951685;

    public static int broadband_autocomplete_with_bank_id_description = 2131951686;

    public static int broadband_choose_apartment = 2131951687;

    public static int broadband_choose_your_speed = 2131951688;

    public static int broadband_delivery_address = 2131951689;

    public static int broadband_delivery_date = 2131951690;

    public static int broadband_email = 2131951691;

    public static int broadband_enter_your_adress = 2131951692;

    public static int broadband_enter_your_email = 2131951693;

    public static int broadband_finish_operator = 2131951694;

    public static int broadband_header_desc = 2131951695;

    public static int broadband_hint_number = 2131951696;

    public static int broadband_invoice_address = 2131951697;

    public static int broadband_mobile_number = 2131951698;

    public static int broadband_monthly_cost_after_discount = 2131951699;

    public static int broadband_new = 2131951700;

    public static int broadband_order = 2131951701;

    public static int broadband_order_broadband = 2131951702;

    public static int broadband_order_registered = 2131951703;

    public static int broadband_order_step = 2131951704;

    public static int broadband_other_invoice_address = 2131951705;

    public static int broadband_regular_monthly_cost = 2131951706;

    public static int broadband_short_term_broadband = 2131951707;

    public static int broadband_short_term_broadband_description = 2131951708;

    public static int broadband_socail_security_number = 2131951709;

    public static int broadband_title = 2131951710;

    public static int broadband_to_pay = 2131951711;

    public static int broadband_troubleshoot_description = 2131951712;

    public static int broadband_which_number_should_get_unlimited_data = 2131951713;

    public static int btn_hemliga_knappen = 2131951714;

    public static int button_text_coolio = 2131951715;

    public static int buy = 2131951716;

    public static int buy_topups_button_buy = 2131951717;

    public static int buyback_amount_description = 2131951718;

    public static int buyback_benefits_explanation = 2131951719;

    public static int buyback_benefits_header = 2131951720;

    public static int buyback_benefits_preliminary_value = 2131951721;

    public static int buyback_condition_damaged_description = 2131951722;

    public static int buyback_condition_damaged_title = 2131951723;

    public static int buyback_condition_good_description = 2131951724;

    public static int buyback_condition_good_title = 2131951725;

    public static int buyback_condition_header = 2131951726;

    public static int buyback_condition_perfect_description = 2131951727;

    public static int buyback_condition_perfect_title = 2131951728;

    public static int buyback_explanation_first_description = 2131951729;

    public static int buyback_explanation_first_title = 2131951730;

    public static int buyback_explanation_header = 2131951731;

    public static int buyback_explanation_second_description = 2131951732;

    public static int buyback_explanation_second_title = 2131951733;

    public static int buyback_hero = 2131951734;

    public static int buyback_infobox_description_text = 2131951735;

    public static int buyback_infobox_link_text = 2131951736;

    public static int buyback_recycle_option_buyback_no_value = 2131951737;

    public static int buyback_recycle_option_buyback_value = 2131951738;

    public static int buyback_recycle_option_data_amount = 2131951739;

    public static int buyback_recycle_option_subscription_discount = 2131951740;

    public static int buyback_search_header = 2131951741;

    public static int buyback_search_hint = 2131951742;

    public static int buyback_search_label = 2131951743;

    public static int buyback_search_no_result = 2131951744;

    public static int campaign = 2131951745;

    public static int campaign_description_already_found = 2131951746;

    public static int campaign_description_end = 2131951747;

    public static int campaign_description_found = 2131951748;

    public static int campaign_success_unlimited = 2131951749;

    public static int campaigns = 2131951750;

    public static int carry_statistics = 2131951751;

    public static int change_broadband_bound_until = 2131951752;

    public static int change_broadband_bound_until_months = 2131951753;

    public static int change_broadband_campaign_banner_description_first = 2131951754;

    public static int change_broadband_campaign_banner_description_second = 2131951755;

    public static int change_broadband_campaign_banner_header = 2131951756;

    public static int change_broadband_campaign_brandname = 2131951757;

    public static int change_broadband_campaign_description = 2131951758;

    public static int change_broadband_campaign_first_text = 2131951759;

    public static int change_broadband_campaign_no_button = 2131951760;

    public static int change_broadband_campaign_price = 2131951761;

    public static int change_broadband_campaign_product = 2131951762;

    public static int change_broadband_campaign_second_text = 2131951763;

    public static int change_broadband_campaign_yes_button = 2131951764;

    public static int change_broadband_card_tag = 2131951765;

    public static int change_broadband_change = 2131951766;

    public static int change_broadband_change_speed = 2131951767;

    public static int change_broadband_change_subscription = 2131951768;

    public static int change_broadband_confirm_change = 2131951769;

    public static int change_broadband_delivery_date = 2131951770;

    public static int change_broadband_description = 2131951771;

    public static int change_broadband_order_change_speed_header = 2131951772;

    public static int change_broadband_order_date = 2131951773;

    public static int change_broadband_rebind_current_speed = 2131951774;

    public static int change_broadband_speed = 2131951775;

    public static int change_broadband_submit_success = 2131951776;

    public static int change_broadband_submit_with_campaign_success = 2131951777;

    public static int change_broadband_your_current_speed = 2131951778;

    public static int change_broadband_your_order = 2131951779;

    public static int change_service = 2131951780;

    public static int change_sub_data = 2131951781;

    public static int change_sub_old_new_data = 2131951782;

    public static int change_sub_old_new_price = 2131951783;

    public static int change_subscripion_heading = 2131951784;

    public static int change_subscription_campaign_amount = 2131951785;

    public static int change_subscription_campaign_binding = 2131951786;

    public static int change_subscription_desc = 2131951787;

    public static int change_subscription_description = 2131951788;

    public static int change_subscription_detail_delivery_title = 2131951789;

    public static int change_subscription_detail_header = 2131951790;

    public static int change_subscription_detail_order_button_title = 2131951791;

    public static int change_subscription_detail_order_email_title = 2131951792;

    public static int change_subscription_detail_order_title = 2131951793;

    public static int change_subscription_detail_success_email_title_info = 2131951794;

    public static int change_subscription_detail_success_header_title = 2131951795;

    public static int change_subscription_detail_success_order_time_info = 2131951796;

    public static int change_subscription_detail_success_sub_header_title = 2131951797;

    public static int change_subscription_detail_title = 2131951798;

    public static int change_subscription_header = 2131951799;

    public static int change_subscription_header_campaign = 2131951800;

    public static int change_subscription_header_current_subscription = 2131951801;

    public static int change_subscription_header_our_subscriptions = 2131951802;

    public static int change_subscription_header_title = 2131951803;

    public static int change_subscription_hero = 2131951804;

    public static int change_subscription_order = 2131951805;

    public static int change_subscription_tag_one = 2131951806;

    public static int change_subscription_tag_two = 2131951807;

    public static int change_subscription_with_campaign = 2131951808;

    public static int change_subscription_without_campaign = 2131951809;

    public static int change_subscription_your_subscription = 2131951810;

    public static int claim = 2131951815;

    public static int close = 2131951817;

    public static int collect_email_add_new_email = 2131951820;

    public static int collect_email_edittext_hint = 2131951821;

    public static int collect_email_edittext_title = 2131951822;

    public static int collect_email_email_updated = 2131951823;

    public static int collect_email_title_correct_email = 2131951824;

    public static int collect_email_title_enter_your_email = 2131951825;

    public static int collect_email_title_many_email_registered = 2131951826;

    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951827;

    public static int commitment_already_ended = 2131951828;

    public static int commitment_ends = 2131951829;

    public static int confirm = 2131951848;

    public static int connected_subs = 2131951849;

    public static int consent = 2131951850;

    public static int contract_details_phone_number = 2131951851;

    public static int contract_details_postpaid_title = 2131951852;

    public static int contract_details_pukcode = 2131951853;

    public static int copied = 2131951854;

    public static int customer_offer = 2131951856;

    public static int dashboard_button_data_usage = 2131951857;

    public static int dashboard_data_left = 2131951858;

    public static int dashboard_data_left_unlimited = 2131951859;

    public static int dashboard_menu_invoice_keep_track = 2131951860;

    public static int dashboard_saldo_balance = 2131951861;

    public static int dashboard_saldo_calls = 2131951862;

    public static int dashboard_saldo_days_of_topup = 2131951863;

    public static int dashboard_saldo_days_to_refill = 2131951864;

    public static int dashboard_saldo_free = 2131951865;

    public static int dashboard_saldo_messages = 2131951866;

    public static int dashboard_saldo_n_messages = 2131951867;

    public static int dashboard_saldo_saldo = 2131951868;

    public static int dashboard_saldo_sms = 2131951869;

    public static int dashboard_saldo_valid_to = 2131951870;

    public static int data = 2131951871;

    public static int data_content_provider_authority = 2131951872;

    public static int data_days_left = 2131951873;

    public static int data_days_left_message = 2131951874;

    public static int data_usage_data_per_month = 2131951875;

    public static int data_usage_data_per_month_new = 2131951876;

    public static int data_usage_extra_data = 2131951877;

    public static int data_usage_extra_data_info = 2131951878;

    public static int data_usage_monthly_calls_left = 2131951879;

    public static int data_usage_monthly_data = 2131951880;

    public static int data_usage_monthly_data_info = 2131951881;

    public static int data_usage_monthly_data_left = 2131951882;

    public static int data_usage_monthly_sms_left = 2131951883;

    public static int data_usage_rollover_data = 2131951884;

    public static int data_usage_total_data = 2131951885;

    public static int data_usage_total_data_after_topup = 2131951886;

    public static int data_usage_total_data_after_topup_normal = 2131951887;

    public static int data_usage_total_data_after_topup_unlimited = 2131951888;

    public static int data_usage_total_data_after_topup_unlimited_days = 2131951889;

    public static int data_usage_total_data_desc = 2131951890;

    public static int data_usage_total_data_left = 2131951891;

    public static int data_usage_total_data_topup = 2131951892;

    public static int data_usage_whole_commitment_time = 2131951893;

    public static int deactivate = 2131951894;

    public static int default_web_client_id = 2131951897;

    public static int downgrade_subscription_header_title = 2131951898;

    public static int download_pdf = 2131951899;

    public static int easter_egg_emojis = 2131951901;

    public static int easter_egg_header_already_found = 2131951902;

    public static int easter_egg_header_campaign_end = 2131951903;

    public static int easter_egg_header_found = 2131951904;

    public static int easter_egg_text_progress_100 = 2131951905;

    public static int easter_egg_text_progress_25 = 2131951906;

    public static int easter_egg_text_progress_50 = 2131951907;

    public static int easter_egg_text_progress_75 = 2131951908;

    public static int email = 2131951909;

    public static int email_invalid = 2131951910;

    public static int empty_documents_message = 2131951911;

    public static int empty_screen_back = 2131951912;

    public static int empty_screen_description = 2131951913;

    public static int empty_screen_header = 2131951914;

    public static int end_service = 2131951915;

    public static int error_can_not_change_subscription = 2131951916;

    public static int error_happend = 2131951917;

    public static int error_message_description = 2131951919;

    public static int error_oops = 2131951920;

    public static int error_something_went_wrong_try_again = 2131951921;

    public static int error_try_again = 2131951922;

    public static int family_add_member_send_code_error = 2131951929;

    public static int family_extend_buy = 2131951930;

    public static int family_subscripion_description = 2131951931;

    public static int family_subscripion_heading = 2131951932;

    public static int family_subscription = 2131951933;

    public static int family_subscription_buy = 2131951934;

    public static int family_subscription_setting = 2131951935;

    public static int family_surf_sim_buy = 2131951936;

    public static int file_download_success_message = 2131951938;

    public static int gcm_defaultSenderId = 2131951939;

    public static int gdpr_api_success = 2131951940;

    public static int gdpr_desc_three = 2131951941;

    public static int gdpr_desc_two = 2131951942;

    public static int gdpr_marketing_body_part_one = 2131951943;

    public static int gdpr_marketing_body_part_two = 2131951944;

    public static int gdpr_marketing_title = 2131951945;

    public static int gdpr_objection_data_info_description = 2131951946;

    public static int gdpr_objection_data_info_title = 2131951947;

    public static int gdpr_objection_data_recommendations_title = 2131951948;

    public static int gdpr_objection_data_service_title = 2131951949;

    public static int gdpr_objection_data_statistics_title = 2131951950;

    public static int gdpr_objections_body_part_one = 2131951951;

    public static int gdpr_objections_body_part_two = 2131951952;

    public static int gdpr_objections_title = 2131951953;

    public static int gdpr_optout_data_email_title = 2131951954;

    public static int gdpr_optout_data_info_description = 2131951955;

    public static int gdpr_optout_data_info_title = 2131951956;

    public static int gdpr_optout_data_sms_title = 2131951957;

    public static int gdpr_optout_data_telephone_title = 2131951958;

    public static int gdpr_service_networks = 2131951959;

    public static int gdpr_service_offers = 2131951960;

    public static int gdpr_traffic_data_body_part_one = 2131951961;

    public static int gdpr_traffic_data_body_part_two = 2131951962;

    public static int gdpr_traffic_data_button_send = 2131951963;

    public static int gdpr_traffic_data_title = 2131951964;

    public static int gdpr_traffic_data_update_message = 2131951965;

    public static int gdpr_trafik_data_info_description = 2131951966;

    public static int gdpr_trafik_data_info_title = 2131951967;

    public static int gdpr_trafik_data_networks_title = 2131951968;

    public static int gdpr_trafik_data_offers_title = 2131951969;

    public static int get_user_info_email = 2131951970;

    public static int get_user_info_missing_email = 2131951971;

    public static int get_user_info_missing_phone_number = 2131951972;

    public static int get_user_info_phone_number = 2131951973;

    public static int google_api_key = 2131951974;

    public static int google_app_id = 2131951975;

    public static int google_crash_reporting_api_key = 2131951976;

    public static int google_storage_bucket = 2131951977;

    public static int goto_ladda = 2131951978;

    public static int zenvenor_bold = 2131951979;

    public static int zenvenor_invoice = 2131951980;

    public static int zenvenor_light = 2131951981;

    public static int zenvenor_medium = 2131951982;

    public static int hint_edit_text_account = 2131951984;

    public static int hint_edit_text_email_id = 2131951985;

    public static int hint_edit_text_icc_number = 2131951986;

    public static int hint_edit_text_personnummer = 2131951987;

    public static int home_broadband = 2131951988;

    public static int home_broadband_description = 2131951989;

    public static int home_greeting_description = 2131951990;

    public static int home_greeting_header = 2131951991;

    public static int home_invoices = 2131951992;

    public static int home_invoices_description = 2131951993;

    public static int home_item_e_sim_activated = 2131951994;

    public static int home_not_here = 2131951995;

    public static int home_offers_header = 2131951996;

    public static int home_orders = 2131951997;

    public static int home_orders_description = 2131951998;

    public static int home_our_services = 2131951999;

    public static int home_prepaid = 2131952000;

    public static int home_prepaid_description = 2131952001;

    public static int home_settings_description = 2131952002;

    public static int home_settings_header = 2131952003;

    public static int home_subscription_description = 2131952004;

    public static int home_support = 2131952005;

    public static int home_support_description = 2131952006;

    public static int home_your_products = 2131952007;

    public static int icc_code = 2131952008;

    public static int icc_nummer = 2131952009;

    public static int improve_telia_support = 2131952011;

    public static int inactive = 2131952013;

    public static int invoice_collection_invoice = 2131952015;

    public static int invoice_continue = 2131952016;

    public static int invoice_description = 2131952017;

    public static int invoice_e_invoice_description = 2131952018;

    public static int invoice_e_invoice_title = 2131952019;

    public static int invoice_einvoice_description = 2131952020;

    public static int invoice_einvoice_subtitle = 2131952021;

    public static int invoice_einvoice_title = 2131952022;

    public static int invoice_email_pdf = 2131952023;

    public static int invoice_first_bullet = 2131952024;

    public static int invoice_heading = 2131952025;

    public static int invoice_hero = 2131952026;

    public static int invoice_invoice_date = 2131952027;

    public static int invoice_invoice_due_date = 2131952028;

    public static int invoice_invoice_for = 2131952029;

    public static int invoice_invoice_number = 2131952030;

    public static int invoice_list_empty = 2131952031;

    public static int invoice_list_title = 2131952032;

    public static int invoice_name = 2131952033;

    public static int invoice_new_invoice = 2131952034;

    public static int invoice_number_subscriptions = 2131952035;

    public static int invoice_paid_invoices = 2131952036;

    public static int invoice_pay_with_swish = 2131952037;

    public static int invoice_payment_method = 2131952038;

    public static int invoice_second_bullet = 2131952039;

    public static int invoice_sum = 2131952040;

    public static int kr_new = 2131952042;

    public static int label_account_app_settings = 2131952043;

    public static int label_account_change_theme = 2131952044;

    public static int label_account_privacy = 2131952045;

    public static int label_announcement_body = 2131952046;

    public static int label_announcement_title = 2131952047;

    public static int label_autogiro = 2131952048;

    public static int label_autogiro_info = 2131952049;

    public static int label_autogiro_subscription = 2131952050;

    public static int label_block_sim_desc = 2131952051;

    public static int label_block_sim_title = 2131952052;

    public static int label_broadband = 2131952053;

    public static int label_broadband_binding = 2131952054;

    public static int label_broadband_download = 2131952055;

    public static int label_broadband_no_commit = 2131952056;

    public static int label_broadband_notice = 2131952057;

    public static int label_broadband_upload = 2131952058;

    public static int label_buy_topup = 2131952059;

    public static int label_choose_subscription = 2131952060;

    public static int label_data_left = 2131952061;

    public static int label_e_invoice = 2131952062;

    public static int label_e_sim_desc = 2131952063;

    public static int label_e_sim_email_error = 2131952064;

    public static int label_e_sim_order = 2131952065;

    public static int label_e_sim_title = 2131952066;

    public static int label_einvoice_info = 2131952067;

    public static int label_email_save = 2131952068;

    public static int label_empty_desc_1 = 2131952069;

    public static int label_empty_desc_2 = 2131952070;

    public static int label_empty_desc_3 = 2131952071;

    public static int label_empty_desc_4 = 2131952072;

    public static int label_empty_desc_5 = 2131952073;

    public static int label_empty_header = 2131952074;

    public static int label_empty_more = 2131952075;

    public static int label_force_update_text = 2131952076;

    public static int label_gdpr_cookies_desc = 2131952077;

    public static int label_gdpr_cookies_title = 2131952078;

    public static int label_home_empty = 2131952079;

    public static int label_home_empty_desc = 2131952080;

    public static int label_invoice_copy_ocr = 2131952081;

    public static int label_invoice_due_date_new = 2131952082;

    public static int label_invoice_ocr_new = 2131952083;

    public static int label_invoice_paid = 2131952084;

    public static int label_invoice_partly_paid = 2131952085;

    public static int label_invoice_payment_being_handled = 2131952086;

    public static int label_invoice_payment_type_new = 2131952087;

    public static int label_invoice_price_new = 2131952088;

    public static int label_invoice_settings = 2131952089;

    public static int label_invoice_unknown = 2131952090;

    public static int label_invoice_unknown_subscription = 2131952091;

    public static int label_invoice_unpaid = 2131952092;

    public static int label_no_binding = 2131952093;

    public static int label_notification_desc = 2131952094;

    public static int label_notification_title = 2131952095;

    public static int label_profile_change = 2131952096;

    public static int label_profile_feature = 2131952097;

    public static int label_profile_icc = 2131952098;

    public static int label_profile_order_e_sim = 2131952099;

    public static int label_profile_order_sim = 2131952100;

    public static int label_profile_puk = 2131952101;

    public static int label_profile_sim = 2131952102;

    public static int label_profile_subscription = 2131952103;

    public static int label_rain_surf = 2131952104;

    public static int label_rain_surf_common_questions = 2131952105;

    public static int label_rain_surf_no_rain_title = 2131952106;

    public static int label_rain_surf_questions = 2131952107;

    public static int label_rain_surf_rain_header = 2131952108;

    public static int label_rain_surf_rain_title = 2131952109;

    public static int label_rain_surf_summer = 2131952110;

    public static int label_retail_address_info = 2131952111;

    public static int label_retail_complete_price = 2131952112;

    public static int label_retail_complete_purchase = 2131952113;

    public static int label_retail_data_speed_info = 2131952114;

    public static int label_retail_document_desc_1 = 2131952115;

    public static int label_retail_document_desc_2 = 2131952116;

    public static int label_retail_document_desc_3 = 2131952117;

    public static int label_retail_email = 2131952118;

    public static int label_retail_find_store = 2131952119;

    public static int label_retail_invoice_info = 2131952120;

    public static int label_retail_invoice_price_info = 2131952121;

    public static int label_retail_login = 2131952122;

    public static int label_retail_monthly_cost = 2131952123;

    public static int label_retail_more_info = 2131952124;

    public static int label_retail_notice_info = 2131952125;

    public static int label_retail_offer_info = 2131952126;

    public static int label_retail_otp_desc = 2131952127;

    public static int label_retail_otp_desc_1 = 2131952128;

    public static int label_retail_otp_title = 2131952129;

    public static int label_retail_pay_now = 2131952130;

    public static int label_retail_price_info = 2131952131;

    public static int label_retail_price_info_desc = 2131952132;

    public static int label_retail_purchase_header = 2131952133;

    public static int label_retail_purchase_info = 2131952134;

    public static int label_retail_purchase_info_1 = 2131952135;

    public static int label_retail_purchase_info_2 = 2131952136;

    public static int label_retail_purchase_info_3 = 2131952137;

    public static int label_retail_purchase_sub_header = 2131952138;

    public static int label_retail_save_info = 2131952139;

    public static int label_retail_sub_header = 2131952140;

    public static int label_retail_subcription_header = 2131952141;

    public static int label_retail_surf_info = 2131952142;

    public static int label_retail_total = 2131952143;

    public static int label_sim_order = 2131952144;

    public static int label_sim_order_desc = 2131952145;

    public static int label_sim_order_title = 2131952146;

    public static int label_subscription_balance_chart_remaining = 2131952147;

    public static int label_topup_info = 2131952148;

    public static int lable_data_up = 2131952149;

    public static int lable_home_saldo_left = 2131952150;

    public static int lable_home_samtal_left = 2131952151;

    public static int lable_home_sms_left = 2131952152;

    public static int lable_home_subscription_error = 2131952153;

    public static int lable_invoice_empty = 2131952154;

    public static int lable_invoice_paid = 2131952155;

    public static int lable_show_more = 2131952156;

    public static int language_choose = 2131952157;

    public static int language_chosen = 2131952158;

    public static int language_english = 2131952159;

    public static int language_swedish = 2131952160;

    public static int language_title = 2131952161;

    public static int loading_button_cancel = 2131952162;

    public static int loading_button_close = 2131952163;

    public static int login_bank_id_error = 2131952164;

    public static int login_bank_id_general_error = 2131952165;

    public static int login_button_bankid = 2131952166;

    public static int login_button_password = 2131952167;

    public static int login_button_send_bankid = 2131952168;

    public static int login_button_send_password = 2131952169;

    public static int login_field_password_error = 2131952170;

    public static int login_field_password_placeholder = 2131952171;

    public static int login_field_ssn_placeholder = 2131952172;

    public static int login_loading_bankid = 2131952173;

    public static int login_missing_my_zenvenor_account = 2131952174;

    public static int menu_Arenden = 2131952261;

    public static int menu_Invoices = 2131952262;

    public static int menu_account = 2131952263;

    public static int menu_buy_topups = 2131952264;

    public static int menu_change_language = 2131952265;

    public static int menu_contract_postpaid = 2131952266;

    public static int menu_contract_prepaid = 2131952267;

    public static int menu_dashboard = 2131952268;

    public static int menu_data_usage = 2131952269;

    public static int menu_invoice = 2131952270;

    public static int menu_logout = 2131952271;

    public static int menu_rate = 2131952272;

    public static int menu_smart_refill = 2131952273;

    public static int menu_support = 2131952274;

    public static int menu_user_details = 2131952275;

    public static int minishop_about_product = 2131952276;

    public static int minishop_category_pods = 2131952277;

    public static int minishop_checkout = 2131952278;

    public static int minishop_checkout_processing_description = 2131952279;

    public static int minishop_checkout_processing_header = 2131952280;

    public static int minishop_checkout_success_complete_order_description = 2131952281;

    public static int minishop_checkout_success_complete_order_title = 2131952282;

    public static int minishop_checkout_success_header = 2131952283;

    public static int minishop_checkout_success_open_swish = 2131952284;

    public static int minishop_checkout_success_order_no = 2131952285;

    public static int minishop_checkout_success_swish_step_four = 2131952286;

    public static int minishop_checkout_success_swish_step_one = 2131952287;

    public static int minishop_checkout_success_swish_step_three = 2131952288;

    public static int minishop_checkout_success_swish_step_title = 2131952289;

    public static int minishop_checkout_success_swish_step_two = 2131952290;

    public static int minishop_choose_color = 2131952291;

    public static int minishop_complete_purchase = 2131952292;

    public static int minishop_customer_data = 2131952293;

    public static int minishop_delivered_to_firstname_lastname = 2131952294;

    public static int minishop_delivery_closest_to_payment_method = 2131952295;

    public static int minishop_delivery_date = 2131952296;

    public static int minishop_delivery_header = 2131952297;

    public static int minishop_delivery_phone_number = 2131952298;

    public static int minishop_description = 2131952299;

    public static int minishop_email = 2131952300;

    public static int minishop_email_error_message = 2131952301;

    public static int minishop_empty_shoppingcart_description = 2131952302;

    public static int minishop_empty_shoppingcart_go_to_shop = 2131952303;

    public static int minishop_empty_shoppingcart_header = 2131952304;

    public static int minishop_error_description = 2131952305;

    public static int minishop_error_header = 2131952306;

    public static int minishop_error_swish_description = 2131952307;

    public static int minishop_error_swish_header = 2131952308;

    public static int minishop_few_left = 2131952309;

    public static int minishop_header = 2131952310;

    public static int minishop_header_help_section = 2131952311;

    public static int minishop_header_order_summary = 2131952312;

    public static int minishop_header_shopping_cart = 2131952313;

    public static int minishop_help_section_description = 2131952314;

    public static int minishop_help_section_go_to_support = 2131952315;

    public static int minishop_help_section_header = 2131952316;

    public static int minishop_payment_method_cost = 2131952317;

    public static int minishop_payment_method_header = 2131952318;

    public static int minishop_payment_method_phone_number_header = 2131952319;

    public static int minishop_payment_method_with = 2131952320;

    public static int minishop_phone_number_error_message = 2131952321;

    public static int minishop_products_empty_shoppingcart_description = 2131952322;

    public static int minishop_products_empty_shoppingcart_go_to_webshop = 2131952323;

    public static int minishop_read_more = 2131952324;

    public static int minishop_ssn = 2131952325;

    public static int minishop_terms_part_one = 2131952326;

    public static int minishop_terms_part_two = 2131952327;

    public static int minishop_to_checkout = 2131952328;

    public static int minishop_to_pay = 2131952329;

    public static int minishop_total_discount = 2131952330;

    public static int missing_address = 2131952331;

    public static int mtrl_picker_cancel = 2131952339;

    public static int mtrl_picker_confirm = 2131952340;

    public static int mtrl_picker_date_header_unselected = 2131952343;

    public static int my_rights = 2131952368;

    public static int name = 2131952369;

    public static int nav_header_desc = 2131952372;

    public static int nav_header_subtitle = 2131952373;

    public static int nav_header_title = 2131952374;

    public static int navigation_addons = 2131952375;

    public static int navigation_drawer_close = 2131952376;

    public static int navigation_drawer_open = 2131952377;

    public static int nice = 2131952379;

    public static int no = 2131952380;

    public static int no_application_to_open_pdf = 2131952381;

    public static int no_binding = 2131952382;

    public static int not_connected_to_internet = 2131952383;

    public static int notification_title = 2131952385;

    public static int nswg_already_claimed = 2131952386;

    public static int nswg_close = 2131952387;

    public static int nswg_description = 2131952388;

    public static int nswg_header = 2131952389;

    public static int nswg_something_went_wrong = 2131952390;

    public static int nswg_success = 2131952391;

    public static int onboarding_button_back = 2131952394;

    public static int onboarding_button_done = 2131952395;

    public static int onboarding_button_next = 2131952396;

    public static int onboarding_page_one_title = 2131952397;

    public static int onboarding_page_three_title = 2131952398;

    public static int onboarding_page_two_title = 2131952399;

    public static int order = 2131952400;

    public static int order_history_change_change_order_title = 2131952401;

    public static int order_history_change_color_description = 2131952402;

    public static int order_history_change_color_order_description = 2131952403;

    public static int order_history_change_color_order_title = 2131952404;

    public static int order_history_change_color_title = 2131952405;

    public static int order_history_choose_color = 2131952406;

    public static int order_history_delivery_date = 2131952407;

    public static int order_history_description = 2131952408;

    public static int order_history_document = 2131952409;

    public static int order_history_few_left = 2131952410;

    public static int order_history_free_shipping = 2131952411;

    public static int order_history_in_progress = 2131952412;

    public static int order_history_new = 2131952413;

    public static int order_history_order_number = 2131952414;

    public static int order_history_orders = 2131952415;

    public static int order_orderstatus_order_cancel = 2131952416;

    public static int order_orderstatus_order_done = 2131952417;

    public static int order_orderstatus_order_pending = 2131952418;

    public static int order_orderstatus_order_processing = 2131952419;

    public static int order_orderstatus_order_recieved = 2131952420;

    public static int owner = 2131952421;

    public static int payment_failed = 2131952427;

    public static int pdf_content_provider = 2131952428;

    public static int personnummer = 2131952429;

    public static int phone_number = 2131952430;

    public static int premium_addons_description = 2131952431;

    public static int premium_addons_heading = 2131952432;

    public static int premium_addons_hero = 2131952433;

    public static int premium_addons_tag_first = 2131952434;

    public static int premium_addons_tag_second = 2131952435;

    public static int prepaid_already_exists = 2131952436;

    public static int prepaid_error = 2131952437;

    public static int prepaid_error_age_subtitle = 2131952438;

    public static int prepaid_error_age_title = 2131952439;

    public static int prepaid_error_icc_subtitle = 2131952440;

    public static int prepaid_error_oh = 2131952441;

    public static int prepaid_error_subtitle = 2131952442;

    public static int prepaid_success = 2131952443;

    public static int prepaid_title = 2131952444;

    public static int prepaid_title_multiline = 2131952445;

    public static int progress_surf_data_left_title = 2131952446;

    public static int project_id = 2131952447;

    public static int provide_recommendations = 2131952448;

    public static int purchase_broadband_price_with_offer = 2131952449;

    public static int purchase_broadband_price_with_offer_one_msisdn = 2131952450;

    public static int referral_approval = 2131952453;

    public static int referral_cant_refer_card_title = 2131952454;

    public static int referral_cant_refer_description = 2131952455;

    public static int referral_cant_refer_first_bullet_title = 2131952456;

    public static int referral_cant_refer_second_bullet_title = 2131952457;

    public static int referral_card_title = 2131952458;

    public static int referral_code_title = 2131952459;

    public static int referral_confirmed_description = 2131952460;

    public static int referral_confirmed_title = 2131952461;

    public static int referral_first_bullet_description = 2131952462;

    public static int referral_first_bullet_title = 2131952463;

    public static int referral_loading = 2131952464;

    public static int referral_no_referrals = 2131952465;

    public static int referral_recruited = 2131952466;

    public static int referral_recruiter = 2131952467;

    public static int referral_refer_a_friend = 2131952468;

    public static int referral_refer_from = 2131952469;

    public static int referral_reward_description = 2131952470;

    public static int referral_second_bullet_description = 2131952471;

    public static int referral_second_bullet_title = 2131952472;

    public static int referral_share_button_text = 2131952473;

    public static int referral_third_bullet_description = 2131952474;

    public static int referral_third_bullet_title = 2131952475;

    public static int register = 2131952476;

    public static int regn_surf_active_content = 2131952477;

    public static int regn_surf_active_content_one = 2131952478;

    public static int regn_surf_active_content_three = 2131952479;

    public static int regn_surf_active_content_two = 2131952480;

    public static int regn_surf_already_claimed = 2131952481;

    public static int regn_surf_info = 2131952482;

    public static int regn_surf_info_questions = 2131952483;

    public static int regn_surf_info_questions_list = 2131952484;

    public static int regn_surf_rain_instructions = 2131952485;

    public static int regn_surf_status_no_rain_desc = 2131952486;

    public static int retail_change_number_header = 2131952487;

    public static int retail_detail_button_send_verification_sms = 2131952488;

    public static int retail_detail_email = 2131952489;

    public static int retail_detail_no_ssn_message = 2131952490;

    public static int retail_detail_personnummer_get_address = 2131952491;

    public static int retail_detail_personnummer_hint = 2131952492;

    public static int retail_detail_personnummer_info = 2131952493;

    public static int retail_detail_subscription_number_info = 2131952494;

    public static int retail_detail_subscription_number_terms = 2131952495;

    public static int retail_detail_subscription_purchase_error_info = 2131952496;

    public static int retail_detail_subscription_sms_error_info = 2131952497;

    public static int retail_detail_subscription_sms_info = 2131952498;

    public static int retail_detail_subscription_sms_success_info = 2131952499;

    public static int retail_detail_verify_sms_code = 2131952500;

    public static int retail_no_personnummer = 2131952501;

    public static int retail_subscription_data = 2131952502;

    public static int retail_subscription_exist_number = 2131952503;

    public static int retail_subscription_message_info = 2131952504;

    public static int retail_subscription_new_number = 2131952505;

    public static int retail_subscription_offer_data = 2131952506;

    public static int retail_subscription_pay_now = 2131952507;

    public static int retail_subscription_plan_name = 2131952508;

    public static int retail_subscription_price_per_month = 2131952509;

    public static int retail_subscription_price_per_month_order = 2131952510;

    public static int retail_subscription_terms_credit_check = 2131952511;

    public static int retail_your_details = 2131952512;

    public static int retail_your_details_header = 2131952513;

    public static int retail_your_order = 2131952514;

    public static int save_email_address = 2131952515;

    public static int saved_surf_description = 2131952516;

    public static int settings_activate = 2131952519;

    public static int settings_dark_mode = 2131952520;

    public static int settings_description = 2131952521;

    public static int settings_edit_information_description = 2131952522;

    public static int settings_order_e_invoice = 2131952523;

    public static int settings_payment_options = 2131952524;

    public static int settings_rights = 2131952525;

    public static int settings_settings = 2131952526;

    public static int share_document = 2131952527;

    public static int sign_with_bankid = 2131952528;

    public static int sim_order_new_confirm = 2131952529;

    public static int something_went_wrong = 2131952532;

    public static int something_went_wrong_please_try_again = 2131952533;

    public static int start_swish_on_app = 2131952534;

    public static int start_swish_on_this_device = 2131952535;

    public static int subscription = 2131952537;

    public static int subscription_activate = 2131952538;

    public static int subscription_add_addons = 2131952539;

    public static int subscription_available_calls = 2131952540;

    public static int subscription_available_data = 2131952541;

    public static int subscription_available_saldo = 2131952542;

    public static int subscription_available_sms = 2131952543;

    public static int subscription_binding = 2131952544;

    public static int subscription_binding_data = 2131952545;

    public static int subscription_call_free = 2131952546;

    public static int subscription_change_subscription = 2131952547;

    public static int subscription_connection_type_extend = 2131952548;

    public static int subscription_connection_type_surfsim = 2131952549;

    public static int subscription_data = 2131952550;

    public static int subscription_data_left = 2131952551;

    public static int subscription_data_left_header = 2131952552;

    public static int subscription_data_left_ordinary_data = 2131952553;

    public static int subscription_data_left_saved_data = 2131952554;

    public static int subscription_data_left_total = 2131952555;

    public static int subscription_data_new = 2131952556;

    public static int subscription_days_left_refill = 2131952557;

    public static int subscription_deactivate = 2131952558;

    public static int subscription_description = 2131952559;

    public static int subscription_header_about_subscription = 2131952560;

    public static int subscription_header_about_surf_sim = 2131952561;

    public static int subscription_header_data_amount = 2131952562;

    public static int subscription_header_other_stuff = 2131952563;

    public static int subscription_header_your_connections = 2131952564;

    public static int subscription_heading = 2131952565;

    public static int subscription_hero = 2131952566;

    public static int subscription_left = 2131952567;

    public static int subscription_name_binding = 2131952568;

    public static int subscription_no_binding = 2131952569;

    public static int subscription_order_new_e_sim = 2131952570;

    public static int subscription_order_new_e_sim_description = 2131952571;

    public static int subscription_order_new_e_sim_header = 2131952572;

    public static int subscription_order_new_sim = 2131952573;

    public static int subscription_order_new_sim_description = 2131952574;

    public static int subscription_order_surf_sim = 2131952575;

    public static int subscription_order_surf_sim_confirm = 2131952576;

    public static int subscription_order_surf_sim_description = 2131952577;

    public static int subscription_overview_topup_desc = 2131952578;

    public static int subscription_overview_topup_sub_desc = 2131952579;

    public static int subscription_phone_number = 2131952580;

    public static int subscription_refill = 2131952581;

    public static int subscription_sms_free = 2131952582;

    public static int subscription_subscription = 2131952583;

    public static int subscription_subscription_data_days_left = 2131952584;

    public static int subscription_surf_sim_price = 2131952585;

    public static int subscription_theft_lock_block_subscription = 2131952586;

    public static int subscription_theft_lock_block_surfsim = 2131952587;

    public static int subscription_theft_lock_buttontext_connection = 2131952588;

    public static int subscription_theft_lock_description = 2131952589;

    public static int subscription_theft_lock_description_connection = 2131952590;

    public static int subscription_theft_lock_description_surfsim = 2131952591;

    public static int subscription_theft_lock_header = 2131952592;

    public static int subscription_theft_lock_header_connection = 2131952593;

    public static int subscription_theft_lock_unblock_subscription = 2131952594;

    public static int subscription_title_extra_surf = 2131952595;

    public static int subscription_title_rollover = 2131952596;

    public static int subscription_title_subscription_data = 2131952597;

    public static int subscription_title_subscription_data_prepaid = 2131952598;

    public static int subscription_topup_prepaid = 2131952599;

    public static int subscription_topup_price = 2131952600;

    public static int subscription_type = 2131952601;

    public static int subscription_unlimited_surf = 2131952602;

    public static int subscription_unlimited_surf_with_data = 2131952603;

    public static int subscription_until_date = 2131952604;

    public static int subscription_valid_until = 2131952605;

    public static int success_coolio = 2131952606;

    public static int success_message_desc_customer_support = 2131952607;

    public static int success_message_header = 2131952608;

    public static int success_your_email_up_to_date = 2131952609;

    public static int support_button_ask = 2131952610;

    public static int support_button_send = 2131952611;

    public static int support_email = 2131952612;

    public static int support_message_hint = 2131952613;

    public static int support_question_message = 2131952614;

    public static int support_title = 2131952615;

    public static int support_title_description = 2131952616;

    public static int support_title_part_one = 2131952617;

    public static int support_title_part_two = 2131952618;

    public static int surf_sim_cannot_have_surf_sim = 2131952619;

    public static int surf_sim_description = 2131952620;

    public static int surf_sim_header = 2131952621;

    public static int surf_sim_ok = 2131952622;

    public static int surf_sim_order_success = 2131952623;

    public static int surf_sim_order_success_header = 2131952624;

    public static int surf_sim_something_went_wrong_contact_support = 2131952625;

    public static int surf_sim_something_went_wrong_try_again = 2131952626;

    public static int technical_problem_support = 2131952628;

    public static int telefonsamtal = 2131952629;

    public static int text_account_block_error = 2131952631;

    public static int text_button_close = 2131952632;

    public static int text_dialog_adddon_confirm_question = 2131952633;

    public static int text_dialog_invalid_social_security_number = 2131952634;

    public static int text_dialog_invalid_social_security_number_length = 2131952635;

    public static int text_dialog_sim_order_confirm_question = 2131952636;

    public static int text_dialog_topup_confirm_question = 2131952637;

    public static int text_dialog_topup_confirm_question_unlimited = 2131952638;

    public static int text_dialog_topup_selected_desc = 2131952639;

    public static int text_icc_error = 2131952640;

    public static int text_passoword_not_valid_error = 2131952641;

    public static int text_phonenumber_error = 2131952642;

    public static int thank_you = 2131952643;

    public static int timer_countdown = 2131952644;

    public static int tooltip_add_subscription_Body = 2131952645;

    public static int tooltip_add_subscription_title = 2131952646;

    public static int topup_bullet_one = 2131952647;

    public static int topup_bullet_two = 2131952648;

    public static int topup_description = 2131952649;

    public static int topup_duration_days = 2131952650;

    public static int topup_duration_hours = 2131952651;

    public static int topup_header_buy_extra = 2131952652;

    public static int topup_header_buy_unlimited = 2131952653;

    public static int topup_heading = 2131952654;

    public static int topup_hero = 2131952655;

    public static int topup_valid_for = 2131952656;

    public static int total_of = 2131952657;

    public static int unblock_sim = 2131952658;

    public static int unl_counter_days = 2131952659;

    public static int unl_counter_description = 2131952660;

    public static int unl_counter_hours = 2131952661;

    public static int unl_counter_minutes = 2131952662;

    public static int unl_counter_seconds = 2131952663;

    public static int unl_counter_unlimited_surf = 2131952664;

    public static int unlimited_surf = 2131952665;

    public static int unlimited_surf_already_claim_desc = 2131952666;

    public static int unlimited_surf_already_claim_title = 2131952667;

    public static int unlimited_surf_bottom_title = 2131952668;

    public static int update_force_message = 2131952669;

    public static int update_force_title = 2131952670;

    public static int update_warning_message = 2131952671;

    public static int update_warning_title = 2131952672;

    public static int upgarde_subscription_header_title = 2131952673;

    public static int user_details_address = 2131952674;

    public static int user_details_email = 2131952675;

    public static int user_details_email_button_update = 2131952676;

    public static int user_details_gdpr_subtitle = 2131952677;

    public static int user_details_gdpr_title = 2131952678;

    public static int user_details_title = 2131952679;

    public static int verify = 2131952680;

    public static int welcome_perk_activated = 2131952681;

    public static int welcome_perk_button_title = 2131952682;

    public static int welcome_perk_loading = 2131952683;

    public static int yes = 2131952684;

    public static int your_information = 2131952685;
    public static int invoice_payment_swish = 2131952686;
    public static int continuation = 2131952687;
  }

  public static final class style {
    private style() {}

    public static int Alert = 2132017152;

    public static int AlertDialogCustom = 2132017156;

    public static int Alert_InfoTextView = 2132017153;

    public static int AppBottomSheetDialogTheme = 2132017163;

    public static int AppModalStyle = 2132017164;

    public static int AppTheme = 2132017165;

    public static int AppThemeNew = 2132017168;

    public static int AppTheme_AppBarOverlay = 2132017166;

    public static int AppTheme_NoActionBar = 2132017167;

    public static int Body1 = 2132017441;

    public static int Body1_bold = 2132017443;

    public static int Body1_bold_textColor = 2132017444;

    public static int Body1_textColor = 2132017442;

    public static int Body2 = 2132017445;

    public static int Body2_bold = 2132017446;

    public static int Body2_bold_No_Spacing = 2132017447;

    public static int Body3 = 2132017448;

    public static int Body3_No_Spacing = 2132017449;

    public static int Body4 = 2132017450;

    public static int BottomSheetDialog = 2132017451;

    public static int Button = 2132017452;

    public static int BuybackAppModalStyle = 2132017453;

    public static int CancelButton = 2132017454;

    public static int ConfirmButton = 2132017458;

    public static int CustomActivityAnimation = 2132017459;

    public static int CustomTab = 2132017460;

    public static int DrawerArrowStyle = 2132017462;

    public static int EditText = 2132017463;

    public static int EditTextNew = 2132017466;

    public static int EditText_Error = 2132017464;

    public static int EditText_Support = 2132017465;

    public static int FullscreenActionBarStyle = 2132017470;

    public static int GeneralButtonStyle = 2132017471;

    public static int GeneralTextViewStyle = 2132017472;

    public static int H1 = 2132017473;

    public static int H2 = 2132017474;

    public static int H3 = 2132017475;

    public static int H4 = 2132017476;

    public static int H5 = 2132017477;

    public static int Hero = 2132017478;

    public static int InfoAppModalStyle = 2132017479;

    public static int Label = 2132017480;

    public static int Layout_Section_Background = 2132017481;

    public static int Layout_Section_Background_Arden = 2132017482;

    public static int Layout_Section_Background_Gdpr = 2132017483;

    public static int Layout_Section_Background_New = 2132017484;

    public static int Layout_Section_Header = 2132017485;

    public static int Layout_Section_Header_Addons = 2132017486;

    public static int Layout_Section_Header_BankID = 2132017487;

    public static int Layout_Section_Header_Broadband = 2132017488;

    public static int Layout_Section_Header_DataUsage_new = 2132017489;

    public static int Layout_Section_Header_EasterEgg = 2132017490;

    public static int Layout_Section_Header_Invoice = 2132017491;

    public static int Layout_Section_Header_Invoice_new = 2132017492;

    public static int Layout_Section_Header_Prepaid = 2132017493;

    public static int Layout_Section_Margin = 2132017494;

    public static int Layout_Section_Row_Announcement = 2132017495;

    public static int Layout_Section_Row_Announcement_Light = 2132017496;

    public static int Layout_Section_Row_Bold = 2132017497;

    public static int Layout_Section_Row_Content = 2132017498;

    public static int Layout_Section_Row_Content_DataUsage_Light = 2132017499;

    public static int Layout_Section_Row_Content_Download = 2132017500;

    public static int Layout_Section_Row_Content_EasterEgg = 2132017501;

    public static int Layout_Section_Row_Content_Light = 2132017502;

    public static int Layout_Section_Row_Content_New = 2132017503;

    public static int Layout_Section_Row_Content_Small = 2132017504;

    public static int Layout_Section_Row_Content_Small_Arenden = 2132017505;

    public static int Layout_Section_Row_Content_Small_Compact = 2132017506;

    public static int Layout_Section_Row_Content_Small_Compact_Light = 2132017507;

    public static int Layout_Section_Row_Content_Small_DataUsage_new = 2132017508;

    public static int Layout_Section_Row_Content_logout = 2132017509;

    public static int Layout_Section_Row_Description = 2132017510;

    public static int Layout_Section_Row_Header = 2132017511;

    public static int Layout_Section_Row_Header_Bold = 2132017512;

    public static int Layout_Section_Row_Header_Dashboard = 2132017513;

    public static int Layout_Section_Row_Header_Small = 2132017514;

    public static int Layout_Section_Row_Header_Small_error = 2132017515;

    public static int Layout_Section_Row_Label = 2132017516;

    public static int Layout_Section_Row_Light = 2132017517;

    public static int Layout_Section_Row_Light_dashboard = 2132017518;

    public static int Layout_Section_Toolbar_Title = 2132017519;

    public static int Layout_Section_topup_load_data = 2132017520;

    public static int Layout_Subscription_Balance_Row_Large = 2132017521;

    public static int Layout_Toolbar_Title = 2132017522;

    public static int Layout_Toolbar_Title_SubscriptionDetail = 2132017523;

    public static int Layout_customercare_header = 2132017524;

    public static int Links = 2132017525;

    public static int LoginTheme = 2132017530;

    public static int Login_Button_Tab = 2132017526;

    public static int Login_Button_Tab_Active = 2132017527;

    public static int Login_EditText = 2132017528;

    public static int Login_EditText_New = 2132017529;

    public static int Menu = 2132017550;

    public static int Retail_Header = 2132017565;

    public static int Retail_Subscription_Desc = 2132017566;

    public static int Retail_Subscription_text_small = 2132017567;

    public static int Retail_Text_Error = 2132017568;

    public static int Retail_Text_Success = 2132017569;

    public static int SecondaryButton = 2132017588;

    public static int Services_Premium_Row = 2132017589;

    public static int Spinner = 2132017622;

    public static int Spinner_Item_Number = 2132017623;

    public static int Spinner_Item_Selected_Number = 2132017624;

    public static int Spinner_Item_Selected_Number_Autogiro = 2132017625;

    public static int Spinner_Item_Selected_Subscription = 2132017626;

    public static int Spinner_Item_Subscription = 2132017627;

    public static int SplashTheme = 2132017628;

    public static int SwitchStyle = 2132017629;

    public static int TextAppearance_Tasker_Body = 2132017749;

    public static int TextInputLayoutStyle = 2132017753;

    public static int TextView = 2132017754;

    public static int TextView_Balance_Label = 2132017755;

    public static int TextView_Balance_Label_Unlimited = 2132017756;

    public static int TextView_Balance_Unit = 2132017757;

    public static int TextView_Balance_Unit_Huge = 2132017758;

    public static int TextView_Balance_Unit_Huge_Tutorial_Desc = 2132017759;

    public static int TextView_Balance_Value = 2132017760;

    public static int TextView_Balance_Value_Huge = 2132017761;

    public static int TextView_Balance_Value_Huge_New = 2132017762;

    public static int TextView_Balance_Value_Unlimited = 2132017763;

    public static int TextView_Error = 2132017764;

    public static int TextView_Gigantic = 2132017765;

    public static int TextView_Huge = 2132017766;

    public static int TextView_Huge_Topup = 2132017767;

    public static int TextView_Large = 2132017768;

    public static int TextView_Larger = 2132017769;

    public static int TextView_New = 2132017783;

    public static int TextView_Offers_Description = 2132017770;

    public static int TextView_Offers_Label = 2132017771;

    public static int TextView_Overview_Link = 2132017772;

    public static int TextView_Regnsurf_Content = 2132017773;

    public static int TextView_Regnsurf_Content_Bold = 2132017774;

    public static int TextView_Regnsurf_Content_Header = 2132017775;

    public static int TextView_Regnsurf_Content_Rain = 2132017776;

    public static int TextView_Regnsurf_Label = 2132017777;

    public static int TextView_Regnsurf_Questions_Content = 2132017778;

    public static int TextView_Topup_Amount = 2132017779;

    public static int TextView_Topup_Unit = 2132017780;

    public static int TextView_empty_screen_Label = 2132017781;

    public static int TextView_empty_screen_description = 2132017782;

    public static int Text_Large = 2132017641;

    public static int Text_Medium = 2132017642;

    public static int Text_Small = 2132017643;

    public static int Text_White_Background = 2132017644;

    public static int ThemeMaterialCalendar = 2132017891;

    public static int ThemeMaterialCalendarButton = 2132017892;

    public static int ThemeMaterialCalendarHeaderSelection = 2132017893;

    public static int ThemeMaterialCalendarHeaderTitle = 2132017894;

    public static int ThemeMaterialCalendarHeaderToggleButton = 2132017895;

    public static int ThemeMaterialCalendarTextButton = 2132017896;

    public static int ThemeMaterialCalendarYearNavigationButton = 2132017897;

    public static int Theme_App_Starting = 2132017784;

    public static int Theme_Tasker_Dialog = 2132017890;

    public static int TransparentViewBackground = 2132017996;

    public static int Widget_Tasker_TextView = 2132018344;

    public static int bottomSheetStyleWrapper = 2132018345;

    public static int exampleCursor = 2132018346;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ButtonBarContainerTheme = {
      2130772712, 2130772713
    };

    public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;

    public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;

    public static int[] CommonEditText = {
      2130772337, 2130772338
    };

    public static int CommonEditText_editTextHeight = 0;

    public static int CommonEditText_editTextInTheCard = 1;

    public static int[] ExpandableLinearLayout = {
      2130772366
    };

    public static int ExpandableLinearLayout_expandDuration = 0;
  }

  public static final class xml {
    private xml() {}

    public static int network_security_config = 2132148226;

    public static int provider_paths = 2132148227;
  }
}
