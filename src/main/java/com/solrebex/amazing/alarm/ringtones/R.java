package com.solrebex.amazing.alarm.ringtones;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int mdcolor_random = 2130903040;

        private array() {
        }
    }

    public static final class dimen {
        public static final int actionBarSize = 2131165265;
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int appbar_padding_top = 2131165268;
        public static final int fab_margin = 2131165334;
        public static final int form_height = 2131165338;
        public static final int grid_space_wallpaper = 2131165357;
        public static final int icon_size = 2131165365;
        public static final int margin_default = 2131165663;
        public static final int margin_large = 2131165664;
        public static final int margin_small = 2131165665;
        public static final int nav_header_height = 2131165898;
        public static final int nav_header_vertical_spacing = 2131165899;
        public static final int spacing_large = 2131165916;
        public static final int spacing_medium = 2131165917;
        public static final int spacing_middle = 2131165918;
        public static final int spacing_mlarge = 2131165919;
        public static final int spacing_mxlarge = 2131165920;
        public static final int spacing_small = 2131165921;
        public static final int spacing_smlarge = 2131165922;
        public static final int spacing_xlarge = 2131165923;
        public static final int spacing_xmedium = 2131165924;
        public static final int spacing_xmlarge = 2131165925;
        public static final int spacing_xsmall = 2131165926;
        public static final int spacing_xxlarge = 2131165927;
        public static final int spacing_xxxlarge = 2131165928;
        public static final int text_size_button = 2131165940;
        public static final int text_size_title_1 = 2131165941;
        public static final int text_size_title_2 = 2131165942;
        public static final int viewpager_margin_overlap = 2131165951;
        public static final int viewpager_margin_overlap_payment = 2131165952;
        public static final int wallpaper_corner_radius = 2131165953;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int alarm_clock = 2131230842;
        public static final int bg_app = 2131230845;
        public static final int bg_drawer = 2131230846;
        public static final int bg_gradient_round = 2131230847;
        public static final int bg_ring_item = 2131230848;
        public static final int bg_set_elements = 2131230849;
        public static final int circular_set_bg = 2131230858;
        public static final int contacts = 2131230880;
        public static final int ic_account_balance = 2131230891;
        public static final int ic_account_circle = 2131230892;
        public static final int ic_account_circle_outline = 2131230893;
        public static final int ic_arrow_right = 2131230895;
        public static final int ic_back = 2131230896;
        public static final int ic_close = 2131230899;
        public static final int ic_done = 2131230900;
        public static final int ic_drawer = 2131230901;
        public static final int ic_flag = 2131230902;
        public static final int ic_launcher_background = 2131230904;
        public static final int ic_launcher_foreground = 2131230905;
        public static final int ic_music = 2131230913;
        public static final int ic_notification_background = 2131230914;
        public static final int ic_pause = 2131230915;
        public static final int ic_peoples = 2131230916;
        public static final int ic_peoples_outline = 2131230917;
        public static final int ic_setting_wall = 2131230919;
        public static final int ic_share = 2131230920;
        public static final int ic_sigma = 2131230921;
        public static final int ic_subject = 2131230922;
        public static final int ic_wallpaper = 2131230923;
        public static final int icon_apps = 2131230924;
        public static final int icon_pause = 2131230926;
        public static final int icon_play = 2131230927;
        public static final int icon_set = 2131230928;
        public static final int icon_wallpapers = 2131230929;
        public static final int instagram_ic = 2131230930;
        public static final int music_note = 2131230989;
        public static final int notification = 2131230991;
        public static final int phone_call = 2131231004;
        public static final int play_ls = 2131231005;
        public static final int privacy_ic = 2131231006;
        public static final int reset_ic = 2131231007;
        public static final int set_bg = 2131231008;
        public static final int shape_round_corner = 2131231009;
        public static final int snack_bar_bg = 2131231010;
        public static final int star = 2131231011;
        public static final int star_ic = 2131231012;
        public static final int undo_ic = 2131231016;
        public static final int vd_clock_alarm = 2131231017;
        public static final int vd_clock_clock = 2131231018;

        private drawable() {
        }
    }

    public static final class font {
        public static final int font1 = 2131296256;

        private font() {
        }
    }

    public static final class id {
        public static final int action_mainFragment_to_customizeFragment = 2131361855;
        public static final int action_mainFragment_to_wallpaperListFragment = 2131361856;
        public static final int action_report = 2131361862;
        public static final int action_share = 2131361863;
        public static final int action_wallpaperListFragment_to_wallpaperDetailFragment = 2131361865;
        public static final int adContainerView = 2131361868;
        public static final int add = 2131361870;
        public static final int alarm_image = 2131361873;
        public static final int btn_play_pause = 2131361910;
        public static final int card_view = 2131361916;
        public static final int constraintLayout = 2131361940;
        public static final int constraintLayout2 = 2131361941;
        public static final int contact_image = 2131361942;
        public static final int customizeFragment = 2131361956;
        public static final int dialog_rating_icon = 2131361973;
        public static final int dialog_rating_rating_bar = 2131361974;
        public static final int dialog_rating_title = 2131361975;
        public static final int drawerLayout = 2131361991;
        public static final int fragmentContainerView = 2131362022;
        public static final int full_item = 2131362025;
        public static final int horizontal_guideline = 2131362043;
        public static final int icon = 2131362045;
        public static final int image = 2131362051;
        public static final int image_large = 2131362052;
        public static final int image_small = 2131362053;
        public static final int instagram_drawer = 2131362059;
        public static final int layout_rating = 2131362069;
        public static final int llAlarm = 2131362079;
        public static final int llAll = 2131362080;
        public static final int llContact = 2131362081;
        public static final int llDefaultRingtone = 2131362082;
        public static final int llMoreApps = 2131362083;
        public static final int llNotification = 2131362084;
        public static final int llSet = 2131362085;
        public static final int lyt_parent = 2131362088;
        public static final int lyt_ratio = 2131362089;
        public static final int mainFragment = 2131362091;
        public static final int main_content = 2131362092;
        public static final int medium_template = 2131362120;
        public static final int message = 2131362121;
        public static final int nav_graph = 2131362157;
        public static final int nested_content = 2131362166;
        public static final int nested_drawer_content = 2131362167;
        public static final int notification_image = 2131362177;
        public static final int parent_view = 2131362192;
        public static final int privacy_policy_drawer = 2131362203;
        public static final int rate_us_drawer = 2131362210;
        public static final int recyclerView = 2131362214;
        public static final int ringtones_drawer = 2131362221;
        public static final int share_app_drawer = 2131362264;
        public static final int small_template = 2131362277;
        public static final int text_alarm = 2131362329;
        public static final int text_contact = 2131362330;
        public static final int text_default = 2131362331;
        public static final int text_notification = 2131362335;
        public static final int toneName = 2131362347;
        public static final int toolbar = 2131362348;
        public static final int vertical_guideline = 2131362365;
        public static final int wallpaperDetailFragment = 2131362375;
        public static final int wallpaperListFragment = 2131362376;
        public static final int wallpaper_image = 2131362377;
        public static final int wallpapers_drawer = 2131362378;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131558428;
        public static final int fragment_customize = 2131558449;
        public static final int fragment_main = 2131558450;
        public static final int fragment_wallpaper = 2131558451;
        public static final int fragment_wallpaper_detail = 2131558452;
        public static final int item_wallpaper_rectangle = 2131558455;
        public static final int list_item = 2131558456;
        public static final int native_medium = 2131558508;
        public static final int native_small = 2131558509;
        public static final int nav_header = 2131558510;
        public static final int review_dialog = 2131558526;
        public static final int snackbar_icon_text = 2131558530;

        private layout() {
        }
    }

    public static final class menu {
        public static final int customize_menu = 2131689472;
        public static final int wallpaper_detail_menu = 2131689473;

        private menu() {
        }
    }

    public static final class navigation {
        public static final int nav_graph = 2131820544;

        private navigation() {
        }
    }

    public static final class raw {
        public static final int alarm_ringtone_1 = 2131951616;
        public static final int alarm_ringtone_10 = 2131951617;
        public static final int alarm_ringtone_11 = 2131951618;
        public static final int alarm_ringtone_12 = 2131951619;
        public static final int alarm_ringtone_13 = 2131951620;
        public static final int alarm_ringtone_14 = 2131951621;
        public static final int alarm_ringtone_15 = 2131951622;
        public static final int alarm_ringtone_16 = 2131951623;
        public static final int alarm_ringtone_17 = 2131951624;
        public static final int alarm_ringtone_18 = 2131951625;
        public static final int alarm_ringtone_19 = 2131951626;
        public static final int alarm_ringtone_2 = 2131951627;
        public static final int alarm_ringtone_20 = 2131951628;
        public static final int alarm_ringtone_21 = 2131951629;
        public static final int alarm_ringtone_22 = 2131951630;
        public static final int alarm_ringtone_23 = 2131951631;
        public static final int alarm_ringtone_24 = 2131951632;
        public static final int alarm_ringtone_25 = 2131951633;
        public static final int alarm_ringtone_26 = 2131951634;
        public static final int alarm_ringtone_27 = 2131951635;
        public static final int alarm_ringtone_28 = 2131951636;
        public static final int alarm_ringtone_29 = 2131951637;
        public static final int alarm_ringtone_3 = 2131951638;
        public static final int alarm_ringtone_30 = 2131951639;
        public static final int alarm_ringtone_31 = 2131951640;
        public static final int alarm_ringtone_32 = 2131951641;
        public static final int alarm_ringtone_33 = 2131951642;
        public static final int alarm_ringtone_34 = 2131951643;
        public static final int alarm_ringtone_35 = 2131951644;
        public static final int alarm_ringtone_36 = 2131951645;
        public static final int alarm_ringtone_37 = 2131951646;
        public static final int alarm_ringtone_38 = 2131951647;
        public static final int alarm_ringtone_39 = 2131951648;
        public static final int alarm_ringtone_4 = 2131951649;
        public static final int alarm_ringtone_40 = 2131951650;
        public static final int alarm_ringtone_41 = 2131951651;
        public static final int alarm_ringtone_42 = 2131951652;
        public static final int alarm_ringtone_43 = 2131951653;
        public static final int alarm_ringtone_44 = 2131951654;
        public static final int alarm_ringtone_45 = 2131951655;
        public static final int alarm_ringtone_46 = 2131951656;
        public static final int alarm_ringtone_47 = 2131951657;
        public static final int alarm_ringtone_48 = 2131951658;
        public static final int alarm_ringtone_49 = 2131951659;
        public static final int alarm_ringtone_5 = 2131951660;
        public static final int alarm_ringtone_50 = 2131951661;
        public static final int alarm_ringtone_51 = 2131951662;
        public static final int alarm_ringtone_52 = 2131951663;
        public static final int alarm_ringtone_53 = 2131951664;
        public static final int alarm_ringtone_54 = 2131951665;
        public static final int alarm_ringtone_55 = 2131951666;
        public static final int alarm_ringtone_56 = 2131951667;
        public static final int alarm_ringtone_57 = 2131951668;
        public static final int alarm_ringtone_58 = 2131951669;
        public static final int alarm_ringtone_59 = 2131951670;
        public static final int alarm_ringtone_6 = 2131951671;
        public static final int alarm_ringtone_60 = 2131951672;
        public static final int alarm_ringtone_61 = 2131951673;
        public static final int alarm_ringtone_62 = 2131951674;
        public static final int alarm_ringtone_63 = 2131951675;
        public static final int alarm_ringtone_64 = 2131951676;
        public static final int alarm_ringtone_65 = 2131951677;
        public static final int alarm_ringtone_66 = 2131951678;
        public static final int alarm_ringtone_7 = 2131951679;
        public static final int alarm_ringtone_8 = 2131951680;
        public static final int alarm_ringtone_9 = 2131951681;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 2132017179;
        public static final int alarm = 2132017180;
        public static final int allow_access = 2132017181;
        public static final int app_name = 2132017183;
        public static final int app_open = 2132017184;
        public static final int application_id = 2132017186;
        public static final int banner_id = 2132017187;
        public static final int cancel = 2132017194;
        public static final int contact = 2132017219;
        public static final int default_ringtone = 2132017222;
        public static final int error_no_google_play = 2132017225;
        public static final int hello_blank_fragment = 2132017232;
        public static final int home_and_screen = 2132017234;
        public static final int home_screen = 2132017235;
        public static final int insta_link = 2132017239;
        public static final int instagram = 2132017240;
        public static final int interstitial_id = 2132017244;
        public static final int link_to_market = 2132017246;
        public static final int lock_screen = 2132017247;
        public static final int market = 2132017259;
        public static final int marketName = 2132017260;
        public static final int market_prefix = 2132017261;
        public static final int more_apps = 2132017284;
        public static final int native_id = 2132017349;
        public static final int navigation_drawer_close = 2132017353;
        public static final int navigation_drawer_open = 2132017354;
        public static final int need_contact_permission_msg = 2132017356;
        public static final int need_permission_msg = 2132017357;
        public static final int need_write_permission_msg = 2132017358;
        public static final int not_now = 2132017359;
        public static final int notification = 2132017361;
        public static final int notification_description = 2132017362;
        public static final int notification_title = 2132017363;
        public static final int permission_needed = 2132017379;
        public static final int privacy_and_policy = 2132017380;
        public static final int privacy_policy = 2132017381;
        public static final int rate_us = 2132017383;
        public static final int rating_dialog_experience = 2132017384;
        public static final int rating_dialog_feedback_title = 2132017385;
        public static final int rating_dialog_maybe_later = 2132017386;
        public static final int rating_dialog_never = 2132017387;
        public static final int rating_dialog_submit = 2132017388;
        public static final int rating_dialog_suggestions = 2132017389;
        public static final int ringtones = 2132017391;
        public static final int set_alarm = 2132017404;
        public static final int set_as = 2132017405;
        public static final int set_notification = 2132017406;
        public static final int set_to_a_contact = 2132017407;
        public static final int share = 2132017408;
        public static final int share_app = 2132017409;
        public static final int share_ringtone = 2132017410;
        public static final int support_email = 2132017414;
        public static final int wallpaper_image_ratio_rectangle = 2132017417;
        public static final int wallpapers = 2132017418;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 2132082697;
        public static final int Button_Primary_Borderless = 2132082977;
        public static final int ShapeAppearanceOverlay_App_CornerSize50Percent = 2132083067;
        public static final int Theme_App_Starting = 2132083212;
        public static final int Theme_KotlinRings = 2132083242;
        public static final int Yellow_AppCompatRatingBar = 2132083804;
        public static final int Yellow_Small_AppCompatRatingBar = 2132083805;
        public static final int Yellow_Small_AppCompatRatingBar_White = 2132083806;
        public static final int Yellow_Very_Small_AppCompatRatingBar = 2132083807;

        private style() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int blue_grey_100 = 2131099682;
        public static final int blue_grey_200 = 2131099683;
        public static final int blue_grey_300 = 2131099684;
        public static final int blue_grey_400 = 2131099685;
        public static final int blue_grey_50 = 2131099686;
        public static final int blue_grey_500 = 2131099687;
        public static final int blue_grey_600 = 2131099688;
        public static final int blue_grey_700 = 2131099689;
        public static final int blue_grey_800 = 2131099690;
        public static final int blue_grey_800_overlay = 2131099691;
        public static final int blue_grey_900 = 2131099692;
        public static final int colorPrimary = 2131099709;
        public static final int colorPrimaryLight = 2131099710;
        public static final int color_state_chip_outline = 2131099711;
        public static final int color_state_chip_soft = 2131099712;
        public static final int color_state_dark = 2131099713;
        public static final int color_state_green = 2131099714;
        public static final int color_state_light = 2131099715;
        public static final int color_state_primary = 2131099716;
        public static final int color_state_primary_2 = 2131099717;
        public static final int color_state_white_1 = 2131099718;
        public static final int color_state_white_2 = 2131099719;
        public static final int customize_color = 2131099731;
        public static final int deep_purple_500 = 2131099732;
        public static final int gold = 2131099789;
        public static final int green_300 = 2131099790;
        public static final int green_500 = 2131099791;
        public static final int grey_10 = 2131099792;
        public static final int grey_100_ = 2131099793;
        public static final int grey_20 = 2131099794;
        public static final int grey_3 = 2131099795;
        public static final int grey_40 = 2131099796;
        public static final int grey_5 = 2131099797;
        public static final int grey_60 = 2131099798;
        public static final int grey_80 = 2131099799;
        public static final int grey_90 = 2131099800;
        public static final int grey_95 = 2131099801;
        public static final int ic_launcher_background = 2131099804;
        public static final int ic_notification_background = 2131099805;
        public static final int navigation_icon_state_list_color_light = 2131100326;
        public static final int navigation_text_state_list_color_light = 2131100327;
        public static final int purple_200 = 2131100339;
        public static final int purple_500 = 2131100340;
        public static final int purple_700 = 2131100341;
        public static final int purple_800 = 2131100342;
        public static final int red_500 = 2131100343;
        public static final int switch_color_primary = 2131100350;
        public static final int switch_color_red = 2131100351;
        public static final int teal_200 = 2131100358;
        public static final int teal_700 = 2131100359;
        public static final int text_drawer_color = 2131100360;
        public static final int tool_bar_color = 2131100361;
        public static final int transparent = 2131100364;
        public static final int white = 2131100365;
        public static final int yellow_100 = 2131100366;
        public static final int yellow_200 = 2131100367;
        public static final int yellow_300 = 2131100368;
        public static final int yellow_400 = 2131100369;
        public static final int yellow_50 = 2131100370;
        public static final int yellow_500 = 2131100371;
        public static final int yellow_600 = 2131100372;
        public static final int yellow_700 = 2131100373;
        public static final int yellow_800 = 2131100374;
        public static final int yellow_900 = 2131100375;
        public static final int yellow_A100 = 2131100376;
        public static final int yellow_A200 = 2131100377;
        public static final int yellow_A400 = 2131100378;
        public static final int yellow_A700 = 2131100379;

        private color() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132213760;
        public static final int data_extraction_rules = 2132213761;

        private xml() {
        }
    }

    public static final class anim {
        public static final int slide_in_bottom = 2130772014;
        public static final int slide_out_top = 2130772015;

        private anim() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
        public static final int ic_notification = 2131755011;
        public static final int ic_notification_foreground = 2131755012;
        public static final int ic_notification_round = 2131755013;

        private mipmap() {
        }
    }
}
