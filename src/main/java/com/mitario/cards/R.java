package com.mitario.cards;

public final class R
{
    private R() {
    }
    
    public static final class attr
    {
        public static final int fullscreenBackgroundColor = 2130903570;
        public static final int fullscreenTextColor = 2130903571;
        
        private attr() {
        }
    }
    
    public static final class color
    {
        public static final int background_dark = 2131034141;
        public static final int background_radio = 2131034146;
        public static final int black = 2131034147;
        public static final int black_overlay = 2131034148;
        public static final int button_main = 2131034159;
        public static final int check_color = 2131034168;
        public static final int check_gray = 2131034169;
        public static final int check_green = 2131034170;
        public static final int check_red = 2131034171;
        public static final int color_black = 2131034172;
        public static final int color_blue = 2131034173;
        public static final int color_brown = 2131034174;
        public static final int color_gray = 2131034175;
        public static final int color_green = 2131034176;
        public static final int color_orange = 2131034177;
        public static final int color_pink = 2131034178;
        public static final int color_purple = 2131034179;
        public static final int color_red = 2131034180;
        public static final int color_text_card = 2131034181;
        public static final int color_white = 2131034182;
        public static final int color_yellow = 2131034183;
        public static final int light_blue_600 = 2131034243;
        public static final int light_blue_900 = 2131034244;
        public static final int light_blue_A200 = 2131034245;
        public static final int light_blue_A400 = 2131034246;
        public static final int purple_200 = 2131034912;
        public static final int purple_500 = 2131034913;
        public static final int purple_700 = 2131034914;
        public static final int teal_200 = 2131034927;
        public static final int teal_700 = 2131034928;
        public static final int top_text = 2131034931;
        public static final int white = 2131034932;
        
        private color() {
        }
    }
    
    public static final class dimen
    {
        public static final int button_height = 2131099732;
        public static final int button_text_sz = 2131099733;
        public static final int card_number_text_sz = 2131099734;
        public static final int card_shape_bot_text_sz = 2131099735;
        public static final int card_shape_top_text_sz = 2131099736;
        public static final int card_text_sz = 2131099737;
        public static final int check_size = 2131099741;
        public static final int check_text_size = 2131099742;
        public static final int color_size = 2131099744;
        public static final int margin_card = 2131100204;
        public static final int padding = 2131100455;
        public static final int padding_button = 2131100456;
        public static final int padding_dbl = 2131100457;
        public static final int padding_four = 2131100458;
        public static final int padding_half = 2131100459;
        public static final int padding_quart = 2131100460;
        public static final int padding_trpl = 2131100461;
        public static final int padding_words = 2131100462;
        
        private dimen() {
        }
    }
    
    public static final class drawable
    {
        public static final int background_card = 2131165308;
        public static final int background_gray_circle = 2131165309;
        public static final int background_green_circle = 2131165310;
        public static final int background_red_circle = 2131165311;
        public static final int ic_launcher = 2131165357;
        public static final int ic_launcher_background = 2131165358;
        public static final int ic_launcher_round = 2131165359;
        
        private drawable() {
        }
    }
    
    public static final class id
    {
        public static final int ads_cont = 2131230790;
        public static final int back_arrow = 2131230805;
        public static final int calendar_btn = 2131230819;
        public static final int close_card = 2131230836;
        public static final int color_btn = 2131230838;
        public static final int color_view = 2131230839;
        public static final int custom_num_btn_container = 2131230852;
        public static final int custom_numbers_container = 2131230853;
        public static final int custom_word_btn_container = 2131230854;
        public static final int custom_words_container = 2131230855;
        public static final int dialog_msg = 2131230870;
        public static final int english_btn = 2131230894;
        public static final int exit_btn = 2131230899;
        public static final int first_text = 2131230907;
        public static final int fullscreen_content = 2131230918;
        public static final int fullscreen_content_controls = 2131230919;
        public static final int hundreds_dig_btn = 2131230934;
        public static final int letters_btn = 2131230956;
        public static final int ll_ads = 2131230963;
        public static final int next_arrow = 2131231033;
        public static final int number_btn = 2131231040;
        public static final int numbers_custom = 2131231041;
        public static final int numbers_list = 2131231042;
        public static final int open_numbers = 2131231048;
        public static final int open_words = 2131231063;
        public static final int remove_ads_btn = 2131231090;
        public static final int save_numbers = 2131231101;
        public static final int save_words = 2131231103;
        public static final int scroll_top = 2131231111;
        public static final int second_text = 2131231123;
        public static final int settings = 2131231129;
        public static final int settings_btn = 2131231130;
        public static final int shape_btn = 2131231131;
        public static final int teens_btn = 2131231180;
        public static final int tens_dig_btn = 2131231181;
        public static final int three_dig_btn = 2131231198;
        public static final int top_page_container = 2131231206;
        public static final int top_page_holder = 2131231207;
        public static final int two_dig_btn = 2131231220;
        public static final int version = 2131231226;
        public static final int word_btn = 2131231238;
        public static final int words_btn_container = 2131231239;
        public static final int words_custom = 2131231240;
        public static final int words_list = 2131231241;
        public static final int zero_nine_btn = 2131231244;
        
        private id() {
        }
    }
    
    public static final class layout
    {
        public static final int activity_card = 2131427356;
        public static final int activity_main = 2131427357;
        public static final int activity_words_type = 2131427358;
        public static final int custom_button = 2131427362;
        public static final int dialog_msg_ads = 2131427379;
        public static final int dummy_margin = 2131427380;
        public static final int number_type = 2131427442;
        public static final int settings_activity = 2131427463;
        
        private layout() {
        }
    }
    
    public static final class raw
    {
        public static final int sight = 2131623940;
        
        private raw() {
        }
    }
    
    public static final class string
    {
        public static final int adcollony_app_id = 2131689499;
        public static final int adcollony_zone_id_bw = 2131689500;
        public static final int adcollony_zone_id_bz = 2131689501;
        public static final int adcollony_zone_id_iw = 2131689502;
        public static final int adcollony_zone_id_iz = 2131689503;
        public static final int admob_b_m = 2131689504;
        public static final int admob_b_w = 2131689505;
        public static final int admob_b_y = 2131689506;
        public static final int admob_b_z = 2131689507;
        public static final int admob_i_m = 2131689508;
        public static final int admob_i_w = 2131689509;
        public static final int admob_i_y = 2131689510;
        public static final int admob_i_z = 2131689511;
        public static final int admob_id_all = 2131689512;
        public static final int admob_inter_all = 2131689513;
        public static final int admob_rw_calc = 2131689514;
        public static final int ads_app_id = 2131689515;
        public static final int app_name = 2131689517;
        public static final int both_case_words = 2131689519;
        public static final int calendar_sel = 2131689526;
        public static final int cancel = 2131689534;
        public static final int cards_order = 2131689535;
        public static final int circle = 2131689539;
        public static final int circle_symbol = 2131689540;
        public static final int color_black = 2131689542;
        public static final int color_blue = 2131689543;
        public static final int color_brown = 2131689544;
        public static final int color_gray = 2131689545;
        public static final int color_green = 2131689546;
        public static final int color_orange = 2131689547;
        public static final int color_pink = 2131689548;
        public static final int color_purple = 2131689549;
        public static final int color_red = 2131689550;
        public static final int color_sel = 2131689551;
        public static final int color_white = 2131689552;
        public static final int color_yellow = 2131689553;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131689554;
        public static final int custom = 2131689575;
        public static final int custom_numbers = 2131689576;
        public static final int custom_words = 2131689577;
        public static final int days_list = 2131689578;
        public static final int days_week = 2131689579;
        public static final int default_web_client_id = 2131689580;
        public static final int del_custom_msg = 2131689581;
        public static final int del_custom_ttl = 2131689582;
        public static final int delete = 2131689583;
        public static final int delete_msg = 2131689584;
        public static final int diamond = 2131689585;
        public static final int diamond_symbol = 2131689586;
        public static final int digit2number = 2131689587;
        public static final int digit3number = 2131689588;
        public static final int email = 2131689589;
        public static final int email_body = 2131689590;
        public static final int empty = 2131689591;
        public static final int english_words = 2131689592;
        public static final int error_connecting = 2131689594;
        public static final int error_connection = 2131689595;
        public static final int error_not_connected = 2131689597;
        public static final int exit = 2131689598;
        public static final int feedback = 2131689607;
        public static final int feedback_msg = 2131689608;
        public static final int first_100_sight = 2131689609;
        public static final int first_100_sight_en = 2131689610;
        public static final int gcm_defaultSenderId = 2131689611;
        public static final int google_api_key = 2131689612;
        public static final int google_app_id = 2131689613;
        public static final int google_crash_reporting_api_key = 2131689614;
        public static final int google_storage_bucket = 2131689615;
        public static final int heart = 2131689616;
        public static final int heart_symbol = 2131689617;
        public static final int hexagon = 2131689618;
        public static final int hexagon_symbol = 2131689619;
        public static final int hist = 2131689621;
        public static final int how_to = 2131689622;
        public static final int hundreds = 2131689623;
        public static final int in_order_cards = 2131689625;
        public static final int letter_sel = 2131689627;
        public static final int letters_list = 2131689628;
        public static final int letters_list_en = 2131689629;
        public static final int like_q = 2131689630;
        public static final int loading = 2131689631;
        public static final int lower_case_words = 2131689632;
        public static final int messages_header = 2131689671;
        public static final int months = 2131689672;
        public static final int months_list = 2131689673;
        public static final int msgSendTxt = 2131689674;
        public static final int no = 2131689740;
        public static final int numbers_sel = 2131689745;
        public static final int numbers_selection = 2131689746;
        public static final int okay = 2131689755;
        public static final int one_case = 2131689756;
        public static final int one_case_words = 2131689757;
        public static final int one_to_twlv = 2131689758;
        public static final int open_cards = 2131689759;
        public static final int parallel = 2131689760;
        public static final int parallel_symbol = 2131689761;
        public static final int parallelogram = 2131689762;
        public static final int parallelogram_symbol = 2131689763;
        public static final int project_id = 2131689770;
        public static final int random_cards = 2131689771;
        public static final int rate_app = 2131689772;
        public static final int rate_btn = 2131689773;
        public static final int rate_header = 2131689774;
        public static final int rectangle = 2131689775;
        public static final int rectangle_symbol = 2131689776;
        public static final int remove_ads = 2131689777;
        public static final int rhombus = 2131689778;
        public static final int rhombus_symbol = 2131689779;
        public static final int save_cards = 2131689787;
        public static final int second_100_sight = 2131689792;
        public static final int second_100_sight_en = 2131689793;
        public static final int select_case_words = 2131689794;
        public static final int shape_sel = 2131689795;
        public static final int share = 2131689796;
        public static final int shuffled_cards = 2131689797;
        public static final int sight_100_words = 2131689800;
        public static final int sight_2_words = 2131689801;
        public static final int sight_3_words = 2131689802;
        public static final int sight_4_words = 2131689803;
        public static final int sight_sec_100_words = 2131689804;
        public static final int sku_ads_unl = 2131689805;
        public static final int sku_ads_unl_20 = 2131689806;
        public static final int sku_ads_unl_50 = 2131689807;
        public static final int square = 2131689808;
        public static final int square_symbol = 2131689809;
        public static final int star = 2131689810;
        public static final int star_symbol = 2131689811;
        public static final int sync_header = 2131689814;
        public static final int tell_friend = 2131689815;
        public static final int ten_to_twnty = 2131689816;
        public static final int tens = 2131689817;
        public static final int test_res = 2131689818;
        public static final int test_res_msg = 2131689819;
        public static final int thanks_upgrade = 2131689820;
        public static final int title_activity_settings = 2131689821;
        public static final int triangle = 2131689822;
        public static final int triangle_symbol = 2131689823;
        public static final int upper_case_words = 2131689824;
        public static final int words_case = 2131689828;
        public static final int words_sel = 2131689829;
        public static final int words_selection = 2131689830;
        public static final int yes = 2131689831;
        
        private string() {
        }
    }
    
    public static final class style
    {
        public static final int AlertDialogDanger = 2131755010;
        public static final int ThemeOverlay_Cards_FullscreenContainer = 2131755681;
        public static final int Theme_Cards = 2131755586;
        public static final int Theme_Cards_Fullscreen = 2131755587;
        public static final int TxtViewBtn = 2131755787;
        public static final int Widget_Theme_Cards_ActionBar_Fullscreen = 2131756172;
        public static final int Widget_Theme_Cards_ButtonBar_Fullscreen = 2131756173;
        
        private style() {
        }
    }
    
    public static final class styleable
    {
        public static final int[] FullscreenAttrs;
        public static final int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static final int FullscreenAttrs_fullscreenTextColor = 1;
        
        static {
            FullscreenAttrs = new int[] { 2130903570, 2130903571 };
        }
        
        private styleable() {
        }
    }
    
    public static final class xml
    {
        public static final int backup_rules = 2131886080;
        public static final int data_extraction_rules = 2131886082;
        public static final int root_preferences = 2131886086;
        
        private xml() {
        }
    }
}
