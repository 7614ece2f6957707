package com.lorsara.ru;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int black = 0x7f060021;
        public static int bottom_navigation_icon_selector = 0x7f060022;
        public static int colorAccentDark = 0x7f06004a;
        public static int colorAccentLight = 0x7f06004b;
        public static int colorLight = 0x7f06004c;
        public static int colorPrimary = 0x7f06004d;
        public static int colorPrimaryDark = 0x7f06004e;
        public static int colorPrimaryTransparent = 0x7f06004f;
        public static int colorText = 0x7f060050;
        public static int colorTitle = 0x7f060051;
        public static int dot_color = 0x7f060087;
        public static int errorLogButton = 0x7f060088;
        public static int errorMessage = 0x7f060089;
        public static int gray_color = 0x7f0600bf;
        public static int gray_text = 0x7f0600c0;
        public static int green = 0x7f0600c1;
        public static int greyColor = 0x7f0600c2;
        public static int ic_launcher_background = 0x7f0600c5;
        public static int iconBackground = 0x7f0600c6;
        public static int lincColor = 0x7f0600c7;
        public static int mtrl_textinput_default_box_stroke_color = 0x7f060368;
        public static int purple_200 = 0x7f060379;
        public static int purple_500 = 0x7f06037a;
        public static int purple_700 = 0x7f06037b;
        public static int red = 0x7f06037c;
        public static int red_light = 0x7f06037d;
        public static int teal_200 = 0x7f06038d;
        public static int teal_700 = 0x7f06038e;
        public static int time_color = 0x7f06038f;
        public static int transparent = 0x7f060393;
        public static int unplayedColor = 0x7f060394;
        public static int white = 0x7f060397;
        public static int white_50 = 0x7f060398;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 0x7f070051;
        public static int activity_vertical_margin = 0x7f070052;
        public static int indicator_circle_size = 0x7f0700e8;
        public static int nav_header_height = 0x7f07036e;
        public static int nav_header_vertical_spacing = 0x7f07036f;
        public static int news_item_horizontal_padding = 0x7f070370;
        public static int news_item_vertical_padding = 0x7f070371;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int button_background = 0x7f080083;
        public static int circle_blue = 0x7f0800bc;
        public static int circle_selected = 0x7f0800bd;
        public static int circle_selected_small = 0x7f0800be;
        public static int circle_unselected = 0x7f0800bf;
        public static int drawer_item_background = 0x7f0800da;
        public static int ic_about = 0x7f08014a;
        public static int ic_arrow_forward = 0x7f08014d;
        public static int ic_arrow_left = 0x7f08014e;
        public static int ic_arrow_right = 0x7f08014f;
        public static int ic_clear = 0x7f080159;
        public static int ic_dashboard_black_24dp = 0x7f08015c;
        public static int ic_download = 0x7f08015f;
        public static int ic_download_disactive = 0x7f080160;
        public static int ic_font_size_decrease = 0x7f080161;
        public static int ic_font_size_increase = 0x7f080162;
        public static int ic_fullscreen_enter = 0x7f080163;
        public static int ic_fullscreen_exit = 0x7f080164;
        public static int ic_home_black_24dp = 0x7f080185;
        public static int ic_launcher_background = 0x7f080187;
        public static int ic_launcher_foreground = 0x7f080188;
        public static int ic_live = 0x7f080189;
        public static int ic_menu_camera = 0x7f080193;
        public static int ic_menu_gallery = 0x7f080194;
        public static int ic_menu_slideshow = 0x7f080195;
        public static int ic_mode_offline = 0x7f080196;
        public static int ic_mode_online = 0x7f080197;
        public static int ic_navigation_home = 0x7f08021d;
        public static int ic_navigation_live = 0x7f08021e;
        public static int ic_navigation_prayer_book = 0x7f08021f;
        public static int ic_navigation_tv_program = 0x7f080220;
        public static int ic_notifications_black_24dp = 0x7f080221;
        public static int ic_pause_video = 0x7f080222;
        public static int ic_play_audio = 0x7f080223;
        public static int ic_play_video = 0x7f080224;
        public static int ic_programs = 0x7f080225;
        public static int ic_quality_settings = 0x7f080226;
        public static int ic_question = 0x7f080227;
        public static int ic_refresh_black_36dp = 0x7f080228;
        public static int ic_refresh_white_36dp = 0x7f080229;
        public static int ic_search = 0x7f08022a;
        public static int ic_social_ok = 0x7f08022c;
        public static int ic_social_rutube = 0x7f08022d;
        public static int ic_social_telegram = 0x7f08022e;
        public static int ic_social_vk = 0x7f08022f;
        public static int ic_social_zen = 0x7f080230;
        public static int ic_special_projects = 0x7f080231;
        public static int ic_text_size = 0x7f080232;
        public static int ic_watch_live = 0x7f08023c;
        public static int items_separator = 0x7f08023f;
        public static int progress_background = 0x7f0802a7;
        public static int progress_fill = 0x7f0802a8;
        public static int progress_line = 0x7f0802a9;
        public static int rounded_corners = 0x7f0802d3;
        public static int seekbar_progress = 0x7f0802d4;
        public static int seekbar_shadow = 0x7f0802d5;
        public static int seekbar_style = 0x7f0802d6;
        public static int side_nav_bar = 0x7f0802d7;
        public static int thumb = 0x7f0802d9;
    }

    public static final class id {
        private id() {
        }

        public static int action_offline = 0x7f0a0045;
        public static int action_online = 0x7f0a0046;
        public static int action_search = 0x7f0a0047;
        public static int action_text_size = 0x7f0a0049;
        public static int action_watch_live = 0x7f0a004a;
        public static int add = 0x7f0a0054;
        public static int akathists = 0x7f0a0057;
        public static int answers_recommendation = 0x7f0a0061;
        public static int app_bar_layout = 0x7f0a0064;
        public static int app_version = 0x7f0a0065;
        public static int appwidget_imgError = 0x7f0a0066;
        public static int appwidget_imgIkon = 0x7f0a0067;
        public static int appwidget_imgRefresh = 0x7f0a0068;
        public static int appwidget_textDate = 0x7f0a0069;
        public static int appwidget_textDay = 0x7f0a006a;
        public static int appwidget_textDayThree = 0x7f0a006b;
        public static int appwidget_textDayTwo = 0x7f0a006c;
        public static int appwidget_textError = 0x7f0a006d;
        public static int appwidget_textTrapeza = 0x7f0a006e;
        public static int appwidget_textWeekday = 0x7f0a006f;
        public static int appwidget_weekName = 0x7f0a0070;
        public static int arrow = 0x7f0a0072;
        public static int ask = 0x7f0a0074;
        public static int background = 0x7f0a007c;
        public static int barrier = 0x7f0a007f;
        public static int barrier2 = 0x7f0a0080;
        public static int bottom_navigation_view = 0x7f0a0089;
        public static int button = 0x7f0a0093;
        public static int buttons = 0x7f0a009a;
        public static int center = 0x7f0a00b8;
        public static int chatSupport = 0x7f0a00c0;
        public static int clear = 0x7f0a0122;
        public static int content = 0x7f0a0132;
        public static int day = 0x7f0a0141;
        public static int dayImage = 0x7f0a0142;
        public static int day_name = 0x7f0a0143;
        public static int description = 0x7f0a014b;
        public static int divider = 0x7f0a0159;
        public static int download = 0x7f0a015b;
        public static int downloadPercent = 0x7f0a015c;
        public static int drawer_layout = 0x7f0a0165;
        public static int email = 0x7f0a016f;
        public static int emailLayout = 0x7f0a0170;
        public static int emptyArea = 0x7f0a0172;
        public static int errorArea = 0x7f0a017a;
        public static int evangelie = 0x7f0a017b;
        public static int full_screen = 0x7f0a01ce;
        public static int fullscreenLayout = 0x7f0a01cf;
        public static int guideCenter = 0x7f0a01dc;
        public static int headerIcon = 0x7f0a01dd;
        public static int headerText = 0x7f0a01de;
        public static int horizontal_line = 0x7f0a01e8;
        public static int ic_live = 0x7f0a01ea;
        public static int ic_max = 0x7f0a01eb;
        public static int icon_audio = 0x7f0a01ed;
        public static int icon_video = 0x7f0a01f1;
        public static int image = 0x7f0a01f6;
        public static int indeterminateBar = 0x7f0a01fa;
        public static int indicator = 0x7f0a01fb;
        public static int info = 0x7f0a01fc;
        public static int infoArea = 0x7f0a01fd;
        public static int live_icon = 0x7f0a0211;
        public static int loader = 0x7f0a0216;
        public static int mainScreen = 0x7f0a021b;
        public static int message = 0x7f0a0237;
        public static int messageLayout = 0x7f0a0238;
        public static int mobile_navigation = 0x7f0a023b;
        public static int month = 0x7f0a023c;
        public static int name = 0x7f0a0291;
        public static int nameLayout = 0x7f0a0292;
        public static int nav_host_fragment_content_main = 0x7f0a0295;
        public static int navigateToMain = 0x7f0a0296;
        public static int navigation_about = 0x7f0a0297;
        public static int navigation_akathists = 0x7f0a0298;
        public static int navigation_ask_priest = 0x7f0a0299;
        public static int navigation_content = 0x7f0a02a0;
        public static int navigation_evangelie = 0x7f0a02a1;
        public static int navigation_evangelie_content = 0x7f0a02a2;
        public static int navigation_evangelie_heads = 0x7f0a02a3;
        public static int navigation_feedback_success = 0x7f0a02a4;
        public static int navigation_live = 0x7f0a02a6;
        public static int navigation_main = 0x7f0a02a7;
        public static int navigation_prayer_book = 0x7f0a02a8;
        public static int navigation_prayers_tags = 0x7f0a02a9;
        public static int navigation_prayers_titles = 0x7f0a02aa;
        public static int navigation_program = 0x7f0a02ab;
        public static int navigation_programs = 0x7f0a02ac;
        public static int navigation_pslaters_list = 0x7f0a02ad;
        public static int navigation_search = 0x7f0a02ae;
        public static int navigation_tv_program = 0x7f0a02af;
        public static int navigation_view = 0x7f0a02b0;
        public static int nonVideoLayout = 0x7f0a02b6;
        public static int ok = 0x7f0a02be;
        public static int pager = 0x7f0a02d4;
        public static int paragraph = 0x7f0a02d5;
        public static int playerView = 0x7f0a02e1;
        public static int player_control = 0x7f0a02e2;
        public static int pointer = 0x7f0a02e3;
        public static int prayers = 0x7f0a02e7;
        public static int programs = 0x7f0a02e9;
        public static int progressshape = 0x7f0a02ed;
        public static int psalter = 0x7f0a02ee;
        public static int qualities = 0x7f0a02ef;
        public static int quality_name = 0x7f0a02f0;
        public static int query = 0x7f0a02f1;
        public static int read_in_socials = 0x7f0a02f6;
        public static int recycler = 0x7f0a02f8;
        public static int refreshArea = 0x7f0a02fa;
        public static int root = 0x7f0a0302;
        public static int root_layout = 0x7f0a0305;
        public static int rutube = 0x7f0a0309;
        public static int scroll_view = 0x7f0a0313;
        public static int seek = 0x7f0a031f;
        public static int send = 0x7f0a0327;
        public static int settings = 0x7f0a0328;
        public static int slash = 0x7f0a0334;
        public static int status = 0x7f0a0354;
        public static int sub = 0x7f0a0359;
        public static int tab_layout = 0x7f0a0365;
        public static int telegram = 0x7f0a0373;
        public static int text = 0x7f0a0374;
        public static int textArea = 0x7f0a0376;
        public static int text_gallery = 0x7f0a037d;
        public static int text_home = 0x7f0a037e;
        public static int text_size = 0x7f0a0383;
        public static int text_slideshow = 0x7f0a0384;
        public static int time = 0x7f0a038c;
        public static int time_layout = 0x7f0a038d;
        public static int title = 0x7f0a038e;
        public static int today = 0x7f0a0392;
        public static int toolbar = 0x7f0a0394;
        public static int txt_live = 0x7f0a03a5;
        public static int vertical_barier = 0x7f0a03ac;
        public static int vertical_line = 0x7f0a03ad;
        public static int videoLayout = 0x7f0a03af;
        public static int video_view = 0x7f0a03b1;
        public static int viewPager = 0x7f0a03b2;
        public static int vk = 0x7f0a03bb;
        public static int warning_empty_results = 0x7f0a03bd;
        public static int webView = 0x7f0a03be;
        public static int widgetHeader = 0x7f0a03c6;
        public static int widgetScreen = 0x7f0a03c7;
        public static int zen = 0x7f0a03d2;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 0x7f0d001c;
        public static int akathist_item = 0x7f0d001d;
        public static int app_bar_main = 0x7f0d001e;
        public static int audio_item_layout = 0x7f0d001f;
        public static int audio_player_controls = 0x7f0d0020;
        public static int button_item = 0x7f0d00eb;
        public static int calendar_layout = 0x7f0d00ec;
        public static int calendar_pager = 0x7f0d00ed;
        public static int content_item_layout = 0x7f0d014f;
        public static int content_main = 0x7f0d0150;
        public static int fragment_about = 0x7f0d016d;
        public static int fragment_ask_priest = 0x7f0d016e;
        public static int fragment_content_recycler = 0x7f0d016f;
        public static int fragment_feedback_success = 0x7f0d0171;
        public static int fragment_gallery = 0x7f0d0172;
        public static int fragment_home = 0x7f0d0173;
        public static int fragment_live = 0x7f0d0174;
        public static int fragment_prayers_book = 0x7f0d0175;
        public static int fragment_program = 0x7f0d0176;
        public static int fragment_recycler = 0x7f0d0177;
        public static int fragment_search_recycler = 0x7f0d0178;
        public static int fragment_slideshow = 0x7f0d0179;
        public static int item_no_image = 0x7f0d02ab;
        public static int item_with_icons = 0x7f0d02ac;
        public static int nav_header_main = 0x7f0d02ef;
        public static int player_live_controls = 0x7f0d02ff;
        public static int prayer_item = 0x7f0d0300;
        public static int program_item_layout = 0x7f0d0311;
        public static int program_item_layout_full = 0x7f0d0312;
        public static int program_post_item = 0x7f0d0313;
        public static int programs_recycler = 0x7f0d0314;
        public static int project_item_layout_full = 0x7f0d0315;
        public static int quality_item = 0x7f0d0316;
        public static int recycler = 0x7f0d036f;
        public static int simple_item = 0x7f0d0551;
        public static int slide_layout = 0x7f0d0556;
        public static int space_after_text = 0x7f0d0557;
        public static int spaswidget = 0x7f0d0558;
        public static int tv_item = 0x7f0d055b;
        public static int video_player = 0x7f0d055c;
        public static int view_pager = 0x7f0d055d;
    }

    public static final class menu {
        private menu() {
        }

        public static int activity_main_drawer = 0x7f0f0000;
        public static int bottom_nav_menu = 0x7f0f0001;
        public static int content_menu = 0x7f0f0002;
        public static int main_menu = 0x7f0f0003;
        public static int tv_prog_menu = 0x7f0f0004;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int calendar_header = 0x7f100000;
        public static int calendar_icon = 0x7f100001;
        public static int drawer_header_logo = 0x7f100002;
        public static int food_fish = 0x7f100003;
        public static int food_fish_butter = 0x7f100004;
        public static int food_meat = 0x7f100005;
        public static int food_porridge = 0x7f100006;
        public static int food_sunflower = 0x7f100007;
        public static int food_vegetables = 0x7f100008;
        public static int ic_item_has_audio = 0x7f100009;
        public static int ic_item_has_video = 0x7f10000a;
        public static int ic_launcher = 0x7f10000b;
        public static int ic_launcher_round = 0x7f10000c;
        public static int ic_max = 0x7f10000d;
        public static int logo = 0x7f10000e;
        public static int prayer_book_background = 0x7f10000f;
        public static int spas_title = 0x7f100010;
    }

    public static final class navigation {
        private navigation() {
        }

        public static int mobile_navigation = 0x7f110000;
    }

    public static final class string {
        private string() {
        }

        public static int about = 0x7f14001b;
        public static int about_description = 0x7f14001c;
        public static int answers_recommendation = 0x7f14001e;
        public static int app_name = 0x7f14001f;
        public static int ask_priest = 0x7f140021;
        public static int ask_question = 0x7f140022;
        public static int calendar = 0x7f14002a;
        public static int cancel = 0x7f140032;
        public static int chat_support = 0x7f14006a;
        public static int current_version = 0x7f140082;
        public static int email_error = 0x7f140087;
        public static int empty_search_results = 0x7f140088;
        public static int enter_email_hint = 0x7f140089;
        public static int enter_name_hint = 0x7f14008a;
        public static int enter_question_hint = 0x7f14008b;
        public static int go_to_main = 0x7f1400d0;
        public static int item_akathists = 0x7f1400d5;
        public static int item_evangelie = 0x7f1400d6;
        public static int item_plsalter = 0x7f1400d7;
        public static int item_prayers = 0x7f1400d8;
        public static int live = 0x7f1400da;
        public static int live_url_270 = 0x7f1400db;
        public static int live_url_360 = 0x7f1400dc;
        public static int live_url_576 = 0x7f1400dd;
        public static int menu_about_app = 0x7f140105;
        public static int menu_ask_priest = 0x7f140106;
        public static int menu_gallery = 0x7f140107;
        public static int menu_home = 0x7f140108;
        public static int menu_live = 0x7f140109;
        public static int menu_main = 0x7f14010a;
        public static int menu_prayer_book = 0x7f14010b;
        public static int menu_programs = 0x7f14010c;
        public static int menu_schedule = 0x7f14010d;
        public static int menu_slideshow = 0x7f14010e;
        public static int menu_spec_projects = 0x7f14010f;
        public static int offline_mode = 0x7f14016c;
        public static int offline_mode_description = 0x7f14016d;
        public static int offline_mode_title = 0x7f14016e;
        public static int online_mode = 0x7f14016f;
        public static int online_mode_description = 0x7f140170;
        public static int online_mode_title = 0x7f140171;
        public static int priest_question_text = 0x7f140178;
        public static int quality_270 = 0x7f140179;
        public static int quality_360 = 0x7f14017a;
        public static int quality_576 = 0x7f14017b;
        public static int read_in_socials_nets = 0x7f14017e;
        public static int save_text = 0x7f14017f;
        public static int text_size = 0x7f14018f;
        public static int thanks_for_question = 0x7f140190;
        public static int title_akathists = 0x7f140191;
        public static int title_content = 0x7f140192;
        public static int title_dashboard = 0x7f140193;
        public static int title_main = 0x7f140194;
        public static int title_prayers_list = 0x7f140195;
        public static int title_programs = 0x7f140196;
        public static int title_psalters_list = 0x7f140197;
        public static int title_search = 0x7f140198;
        public static int title_thanks = 0x7f140199;
        public static int title_tv_program = 0x7f14019a;
        public static int today = 0x7f14019b;
        public static int today2 = 0x7f14019c;
        public static int tomorrow = 0x7f14019d;
        public static int yes = 0x7f1401a2;
        public static int yesterday = 0x7f1401a3;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 0x7f15000b;
        public static int ButtonText = 0x7f150128;
        public static int CustomSeekbar = 0x7f150131;
        public static int CustomSeekbar2 = 0x7f150132;
        public static int DefaultText = 0x7f150133;
        public static int MyCustomTextAppearance = 0x7f15018a;
        public static int NavDrawerTextStyle = 0x7f15018b;
        public static int ScheduleTimeStyle = 0x7f1501ca;
        public static int TabCustomStyle = 0x7f15020d;
        public static int TextInput = 0x7f15029c;
        public static int Theme_App_Starting = 0x7f15029d;
        public static int Theme_NavigationDrawer = 0x7f15030d;
        public static int Theme_NavigationDrawer_AppBarOverlay = 0x7f15030e;
        public static int Theme_NavigationDrawer_PopupOverlay = 0x7f15030f;
        public static int TitleText = 0x7f150387;
        public static int error_appearance = 0x7f15050b;
    }

    public static final class xml {
        private xml() {
        }

        public static int backup_rules = 0x7f170000;
        public static int data_extraction_rules = 0x7f170001;
        public static int network_security_config = 0x7f170003;
        public static int spaswidget_info = 0x7f170004;
    }
}
