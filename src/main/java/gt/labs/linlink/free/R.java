package gt.labs.linlink.free;

public final class R {
    public static final class array {
        public static final int game_modes=0x7f060000;
    }
    public static final class attr {
        public static final int testing=0x7f010000;
        public static final int backgroundColor=0x7f010001;
        public static final int textColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
        public static final int isGoneWithoutAd=0x7f010005;
    }
    public static final class color {
        public static final int black=0x7f050000;
        public static final int default_error_text=0x7f050005;
        public static final int default_highlight_background=0x7f050003;
        public static final int postmessage_yellow=0x7f050006;
        public static final int translucent=0x7f050002;
        public static final int user_info_background=0x7f050004;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bground1=0x7f020001;
        public static final int bground2=0x7f020002;
        public static final int bground3=0x7f020003;
        public static final int bground4=0x7f020004;
        public static final int box_1=0x7f020005;
        public static final int box_2=0x7f020006;
        public static final int box_3=0x7f020007;
        public static final int box_4=0x7f020008;
        public static final int btnbg1=0x7f020009;
        public static final int btnbg11=0x7f02000a;
        public static final int copyright=0x7f02000b;
        public static final int focus0=0x7f02000c;
        public static final int focus1=0x7f02000d;
        public static final int goodteam=0x7f02000e;
        public static final int h1=0x7f02000f;
        public static final int h2=0x7f020010;
        public static final int h3=0x7f020011;
        public static final int h4=0x7f020012;
        public static final int hint01=0x7f020013;
        public static final int hint02=0x7f020014;
        public static final int icon=0x7f020015;
        public static final int kk=0x7f020016;
        public static final int kkb=0x7f020017;
        public static final int levelup=0x7f020018;
        public static final int line11=0x7f020019;
        public static final int line12=0x7f02001a;
        public static final int line13=0x7f02001b;
        public static final int line21=0x7f02001c;
        public static final int line22=0x7f02001d;
        public static final int line23=0x7f02001e;
        public static final int line31=0x7f02001f;
        public static final int line32=0x7f020020;
        public static final int line33=0x7f020021;
        public static final int loading=0x7f020022;
        public static final int logo=0x7f020023;
        public static final int menubtn=0x7f020024;
        public static final int menubtn1=0x7f020025;
        public static final int moregames=0x7f020026;
        public static final int moregames1=0x7f020027;
        public static final int pause=0x7f020028;
        public static final int pause01=0x7f020029;
        public static final int pause01b=0x7f02002a;
        public static final int pause02=0x7f02002b;
        public static final int pause02b=0x7f02002c;
        public static final int reset01=0x7f02002d;
        public static final int reset02=0x7f02002e;
        public static final int scorebar=0x7f02002f;
        public static final int sl_bg=0x7f020030;
        public static final int sl_dlg_horizontal_light=0x7f020031;
        public static final int sl_logo=0x7f020032;
        public static final int sl_menu_profile=0x7f020033;
        public static final int sp00=0x7f020034;
        public static final int sp01=0x7f020035;
        public static final int sp02=0x7f020036;
        public static final int sp03=0x7f020037;
        public static final int sp04=0x7f020038;
        public static final int sp05=0x7f020039;
        public static final int sp06=0x7f02003a;
        public static final int sp07=0x7f02003b;
        public static final int sp08=0x7f02003c;
        public static final int sp09=0x7f02003d;
        public static final int sp10=0x7f02003e;
        public static final int sp11=0x7f02003f;
        public static final int sp12=0x7f020040;
        public static final int sp13=0x7f020041;
        public static final int sp14=0x7f020042;
        public static final int sp15=0x7f020043;
        public static final int sp16=0x7f020044;
        public static final int sp17=0x7f020045;
        public static final int sp18=0x7f020046;
        public static final int sp19=0x7f020047;
        public static final int sp20=0x7f020048;
        public static final int sp21=0x7f020049;
        public static final int sp22=0x7f02004a;
        public static final int sp23=0x7f02004b;
        public static final int sp24=0x7f02004c;
        public static final int sp25=0x7f02004d;
        public static final int sp26=0x7f02004e;
        public static final int sp27=0x7f02004f;
        public static final int sp28=0x7f020050;
        public static final int sp29=0x7f020051;
        public static final int sp30=0x7f020052;
        public static final int sp31=0x7f020053;
        public static final int sp32=0x7f020054;
        public static final int sp33=0x7f020055;
        public static final int sp34=0x7f020056;
        public static final int sp35=0x7f020057;
        public static final int sp36=0x7f020058;
        public static final int sp37=0x7f020059;
        public static final int sp38=0x7f02005a;
        public static final int sp39=0x7f02005b;
        public static final int sp40=0x7f02005c;
        public static final int sp41=0x7f02005d;
        public static final int sp42=0x7f02005e;
        public static final int sp43=0x7f02005f;
        public static final int sp44=0x7f020060;
        public static final int timebar=0x7f020061;
        public static final int timeline=0x7f020062;
    }
    public static final class id {
        public static final int Resume=0x7f090006;
        public static final int TableLayout01=0x7f090001;
        public static final int TableRow01=0x7f090002;
        public static final int TextView01=0x7f090052;
        public static final int TextView02=0x7f09003a;
        public static final int TextView03=0x7f090059;
        public static final int aboutme=0x7f090000;
        public static final int accept_button=0x7f090020;
        public static final int adview=0x7f090018;
        public static final int btn_ha_add=0x7f09004b;
        public static final int btn_ha_challenge=0x7f09004a;
        public static final int btn_ll=0x7f09003f;
        public static final int btn_load_next=0x7f090046;
        public static final int btn_load_prev=0x7f090044;
        public static final int btn_show_me=0x7f090045;
        public static final int btn_sl_back=0x7f090022;
        public static final int button1=0x7f090004;
        public static final int button10=0x7f090003;
        public static final int button2=0x7f090005;
        public static final int button3=0x7f09001b;
        public static final int button4=0x7f09001c;
        public static final int buttons=0x7f09001f;
        public static final int cancel=0x7f090009;
        public static final int challenge1_controls=0x7f090038;
        public static final int challenge2_controls=0x7f09003b;
        public static final int challenge_info=0x7f09001d;
        public static final int challenges_list=0x7f090025;
        public static final int choose_opponent_button=0x7f09002f;
        public static final int copyright=0x7f090017;
        public static final int email=0x7f09005e;
        public static final int facebook_connection_checkbox=0x7f090054;
        public static final int facebook_receiver_checkbox=0x7f090057;
        public static final int gameUi=0x7f09000d;
        public static final int gameView=0x7f09000c;
        public static final int game_over_back_button=0x7f090035;
        public static final int game_over_best_score=0x7f090032;
        public static final int game_over_current_score=0x7f090031;
        public static final int game_over_replay_button=0x7f090033;
        public static final int game_over_submit_button=0x7f090034;
        public static final int game_result_back_button=0x7f090041;
        public static final int game_result_ok_button=0x7f090040;
        public static final int ha_hint_text=0x7f09004c;
        public static final int ha_lost=0x7f090049;
        public static final int ha_name=0x7f090047;
        public static final int ha_won=0x7f090048;
        public static final int label=0x7f090051;
        public static final int list_view=0x7f090043;
        public static final int loadingbar=0x7f09000a;
        public static final int logo=0x7f09000f;
        public static final int menu=0x7f090050;
        public static final int menu_btn_challenge=0x7f090012;
        public static final int menu_btn_help=0x7f090013;
        public static final int menu_btn_high=0x7f090015;
        public static final int menu_btn_more=0x7f090016;
        public static final int menu_btn_profile=0x7f090014;
        public static final int menu_btn_start=0x7f090011;
        public static final int menuxml=0x7f09000e;
        public static final int message_text=0x7f09005a;
        public static final int moregames=0x7f090010;
        public static final int myspace_connection_checkbox=0x7f090053;
        public static final int myspace_receiver_checkbox=0x7f090056;
        public static final int name=0x7f090026;
        public static final int newName=0x7f090007;
        public static final int new_challenge_balance=0x7f09002a;
        public static final int new_challenge_balance_too_low=0x7f09002e;
        public static final int new_challenge_play_button=0x7f090030;
        public static final int new_challenge_stake_display=0x7f09002d;
        public static final int new_challenge_stake_header=0x7f09002b;
        public static final int new_challenge_stake_slider=0x7f09002c;
        public static final int normal_controls=0x7f090036;
        public static final int opponent_info=0x7f09001e;
        public static final int pause=0x7f090019;
        public static final int pauseword=0x7f09001a;
        public static final int player_name=0x7f09004e;
        public static final int post_message_button=0x7f09005b;
        public static final int post_status=0x7f09005c;
        public static final int price=0x7f09003e;
        public static final int profile_friends=0x7f090063;
        public static final int profile_friends_btn=0x7f090064;
        public static final int reject_button=0x7f090021;
        public static final int rootChallengesOpen=0x7f090029;
        public static final int score_info=0x7f09004f;
        public static final int score_rank=0x7f09004d;
        public static final int score_results=0x7f09003d;
        public static final int search_list_spinner=0x7f090042;
        public static final int sl_curBalance=0x7f090023;
        public static final int sl_pro_click_challenge=0x7f090060;
        public static final int sl_pro_click_remove=0x7f090061;
        public static final int sl_pro_friend_result=0x7f090062;
        public static final int sl_pro_search=0x7f090066;
        public static final int sl_pro_search_email=0x7f090068;
        public static final int sl_pro_search_name=0x7f090067;
        public static final int sl_probalance=0x7f09005d;
        public static final int sl_protabhost=0x7f090065;
        public static final int sl_statsLost=0x7f09006b;
        public static final int sl_statsName=0x7f090069;
        public static final int sl_statsWon=0x7f09006a;
        public static final int stake=0x7f090027;
        public static final int status=0x7f090028;
        public static final int submit=0x7f090008;
        public static final int submitted_challenge_score=0x7f090039;
        public static final int submitted_score=0x7f090037;
        public static final int tabhost=0x7f090024;
        public static final int twitter_connection_checkbox=0x7f090055;
        public static final int twitter_receiver_checkbox=0x7f090058;
        public static final int update_profile_button=0x7f09005f;
        public static final int won_lost=0x7f09003c;
        public static final int wv1=0x7f09000b;
    }
    public static final class layout {
        public static final int aboutme=0x7f030000;
        public static final int help=0x7f030001;
        public static final int inputname=0x7f030002;
        public static final int linkweb=0x7f030003;
        public static final int main=0x7f030004;
        public static final int menu=0x7f030005;
        public static final int menub=0x7f030006;
        public static final int menulist=0x7f030007;
        public static final int menulistb=0x7f030008;
        public static final int sl_challenge_confirm=0x7f030009;
        public static final int sl_challenges=0x7f03000a;
        public static final int sl_challenges_history_list=0x7f03000b;
        public static final int sl_challenges_history_list_item=0x7f03000c;
        public static final int sl_challenges_open_list=0x7f03000d;
        public static final int sl_challenges_open_list_item=0x7f03000e;
        public static final int sl_challengesb=0x7f03000f;
        public static final int sl_direct_challenge=0x7f030010;
        public static final int sl_game_over=0x7f030011;
        public static final int sl_game_result=0x7f030012;
        public static final int sl_help=0x7f030013;
        public static final int sl_highscores=0x7f030014;
        public static final int sl_highscores_action=0x7f030015;
        public static final int sl_highscores_list_item=0x7f030016;
        public static final int sl_highscoresb=0x7f030017;
        public static final int sl_menu=0x7f030018;
        public static final int sl_menu_item=0x7f030019;
        public static final int sl_open_challenge=0x7f03001a;
        public static final int sl_post_message=0x7f03001b;
        public static final int sl_profile=0x7f03001c;
        public static final int sl_profile_clickfriend=0x7f03001d;
        public static final int sl_profile_file=0x7f03001e;
        public static final int sl_profile_friend_list_item=0x7f03001f;
        public static final int sl_profile_friends=0x7f030020;
        public static final int sl_profile_friendsb=0x7f030021;
        public static final int sl_profile_main=0x7f030022;
        public static final int sl_profile_mainb=0x7f030023;
        public static final int sl_profile_searchfriend=0x7f030024;
        public static final int sl_profile_stats=0x7f030025;
    }
    public static final class raw {
        public static final int sfx_choose=0x7f040000;
        public static final int sfx_error=0x7f040001;
        public static final int sfx_line=0x7f040002;
        public static final int sfx_lost=0x7f040003;
        public static final int sfx_press=0x7f040004;
        public static final int sfx_time=0x7f040005;
        public static final int sfx_win=0x7f040006;
    }
    public static final class string {
        public static final int app_highscores=0x7f07008c;
        public static final int app_name=0x7f07007b;
        public static final int btn_accept_challenge=0x7f07001c;
        public static final int btn_be_added=0x7f070048;
        public static final int btn_challenge=0x7f07003f;
        public static final int btn_check_rank=0x7f070012;
        public static final int btn_choose_opponent=0x7f07001b;
        public static final int btn_directly_challenge_back=0x7f070019;
        public static final int btn_directly_challenge_this_user=0x7f070018;
        public static final int btn_game_over=0x7f070011;
        public static final int btn_ha_add=0x7f070047;
        public static final int btn_ha_challenge=0x7f070046;
        public static final int btn_load_next=0x7f070014;
        public static final int btn_load_prev=0x7f070013;
        public static final int btn_open_url=0x7f07000e;
        public static final int btn_play_challenge=0x7f07001a;
        public static final int btn_random_score=0x7f070010;
        public static final int btn_reject_challenge=0x7f07001d;
        public static final int btn_remove=0x7f070040;
        public static final int btn_search_email=0x7f070042;
        public static final int btn_search_name=0x7f070041;
        public static final int btn_show_me=0x7f070015;
        public static final int btn_sl_back=0x7f070016;
        public static final int btn_update_profile=0x7f070017;
        public static final int chalenge_stake_cap=0x7f070024;
        public static final int challenge_anyone=0x7f070027;
        public static final int challenge_anyone_cap=0x7f070026;
        public static final int challenge_assigned=0x7f07002c;
        public static final int challenge_complete=0x7f07002d;
        public static final int challenge_confirmation_format=0x7f07004d;
        public static final int challenge_invalid_cap=0x7f070025;
        public static final int challenge_new_menu_item_direct=0x7f070023;
        public static final int challenge_new_menu_item_open=0x7f070022;
        public static final int challenge_open=0x7f07002e;
        public static final int challenge_open_cap=0x7f070029;
        public static final int challenge_opponent_format=0x7f07004e;
        public static final int challenge_other_cap=0x7f07002a;
        public static final int challenge_pending_cap=0x7f07002b;
        public static final int challenge_rejected_cap=0x7f070028;
        public static final int challenge_score_result_format=0x7f070032;
        public static final int challenge_stake_lost_format=0x7f070031;
        public static final int challenge_stake_won_format=0x7f070030;
        public static final int challenge_tab_help=0x7f070021;
        public static final int challenge_tab_history=0x7f07001f;
        public static final int challenge_tab_new=0x7f070020;
        public static final int challenge_tab_open=0x7f07001e;
        public static final int challenge_won_lost_format=0x7f07002f;
        public static final int d_cancel=0x7f070087;
        public static final int d_continue=0x7f0700a2;
        public static final int d_exit=0x7f07008b;
        public static final int d_newgame=0x7f0700a3;
        public static final int d_ok=0x7f070086;
        public static final int d_restart=0x7f07008a;
        public static final int d_update=0x7f0700a0;
        public static final int error_balance_to_low=0x7f07005c;
        public static final int error_message_cannot_accept_challenge=0x7f070051;
        public static final int error_message_cannot_reject_challenge=0x7f070052;
        public static final int error_message_challenge_upload=0x7f070054;
        public static final int error_message_email_already_taken=0x7f07005a;
        public static final int error_message_insufficient_balance=0x7f070053;
        public static final int error_message_invalid_email_format=0x7f07005b;
        public static final int error_message_name_already_taken=0x7f070059;
        public static final int error_message_network=0x7f070058;
        public static final int error_message_not_on_highscore_list=0x7f070057;
        public static final int error_message_request_cancelled=0x7f070055;
        public static final int error_message_self_challenge=0x7f070050;
        public static final int error_message_user_info_update_failed=0x7f070056;
        public static final int facebook_comm_cancelled=0x7f070070;
        public static final int facebook_comm_failed=0x7f07006f;
        public static final int facebook_comm_ok=0x7f07006e;
        public static final int facebook_invalid_credentials=0x7f070071;
        public static final int favor2=0x7f070098;
        public static final int favor2_summary=0x7f070099;
        public static final int game_help_word=0x7f07009d;
        public static final int game_menu_word=0x7f07009f;
        public static final int game_mode_label=0x7f07005d;
        public static final int game_paused_title=0x7f07009b;
        public static final int game_resume_word=0x7f07009c;
        public static final int game_score_label=0x7f07005e;
        public static final int game_setting_word=0x7f07009e;
        public static final int hello=0x7f07007a;
        public static final int high_action_op=0x7f070045;
        public static final int history_challenge_info_format=0x7f07004f;
        public static final int lost=0x7f07006a;
        public static final int mainmenu_competition=0x7f0700a4;
        public static final int mainmenu_marathon=0x7f0700a5;
        public static final int message_no_auth=0x7f07000f;
        public static final int message_post_failed=0x7f07006d;
        public static final int message_post_ok=0x7f07006c;
        public static final int money_format=0x7f07006b;
        public static final int myspace_comm_cancelled=0x7f070074;
        public static final int myspace_comm_failed=0x7f070073;
        public static final int myspace_comm_ok=0x7f070072;
        public static final int myspace_invalid_credentials=0x7f070075;
        public static final int name_cap=0x7f070067;
        public static final int new_challenge_balance=0x7f07004b;
        public static final int new_challenge_stake_header=0x7f07004c;
        public static final int new_direct_challenge=0x7f070049;
        public static final int new_open_challenge=0x7f07004a;
        public static final int opting_choose_btn1=0x7f07008d;
        public static final int opting_choose_btn2=0x7f07008e;
        public static final int opting_choose_btn3=0x7f07008f;
        public static final int opting_content=0x7f070090;
        public static final int option_effects1=0x7f070092;
        public static final int option_effects1_summary=0x7f070093;
        public static final int option_effects2=0x7f070094;
        public static final int option_effects2_summary=0x7f070095;
        public static final int option_effects3=0x7f070096;
        public static final int option_title1=0x7f070091;
        public static final int option_title2=0x7f070097;
        public static final int play_for_random_score=0x7f070065;
        public static final int profile_btn_addfriend=0x7f07003c;
        public static final int profile_btn_friendslist=0x7f07003e;
        public static final int profile_btn_removefriend=0x7f07003d;
        public static final int profile_email_label=0x7f070035;
        public static final int profile_name_label=0x7f070034;
        public static final int profile_stats_lost=0x7f07003b;
        public static final int profile_stats_name=0x7f070039;
        public static final int profile_stats_won=0x7f07003a;
        public static final int profile_tab_friends=0x7f070038;
        public static final int profile_tab_profile=0x7f070036;
        public static final int profile_tab_stats=0x7f070037;
        public static final int progress_message_default=0x7f070066;
        public static final int ranking_check_failed=0x7f070063;
        public static final int ranking_check_label=0x7f070064;
        public static final int s_btn_challenge=0x7f07007d;
        public static final int s_btn_help=0x7f07007e;
        public static final int s_btn_high=0x7f070080;
        public static final int s_btn_hint=0x7f070083;
        public static final int s_btn_more=0x7f070081;
        public static final int s_btn_profile=0x7f07007f;
        public static final int s_btn_reset=0x7f070082;
        public static final int s_btn_start=0x7f07007c;
        public static final int s_dtitle_continue=0x7f0700a1;
        public static final int s_dtitle_exit=0x7f070088;
        public static final int s_dtitle_loading=0x7f070084;
        public static final int s_dtitle_lost=0x7f070089;
        public static final int s_dtitle_quit=0x7f070085;
        public static final int score_submit_failed=0x7f070062;
        public static final int sl_help_c1=0x7f070007;
        public static final int sl_help_c2=0x7f070009;
        public static final int sl_help_c3=0x7f07000b;
        public static final int sl_help_c4=0x7f07000d;
        public static final int sl_help_t1=0x7f070006;
        public static final int sl_help_t2=0x7f070008;
        public static final int sl_help_t3=0x7f07000a;
        public static final int sl_help_t4=0x7f07000c;
        public static final int sl_menu=0x7f070004;
        public static final int sl_pro_clickfriend=0x7f070043;
        public static final int sl_pro_friend_result=0x7f070044;
        public static final int sl_profile_help=0x7f070005;
        public static final int sl_restart=0x7f070002;
        public static final int sl_result_game=0x7f070001;
        public static final int sl_result_ok=0x7f070000;
        public static final int sl_submit=0x7f070003;
        public static final int status_cap=0x7f070068;
        public static final int submitted_challenge_score_info=0x7f070061;
        public static final int submitted_challenge_score_label=0x7f070060;
        public static final int submitted_score_label=0x7f07005f;
        public static final int twitter_comm_cancelled=0x7f070078;
        public static final int twitter_comm_failed=0x7f070077;
        public static final int twitter_comm_ok=0x7f070076;
        public static final int twitter_invalid_credentials=0x7f070079;
        public static final int user_info_format=0x7f070033;
        public static final int ver_content=0x7f07009a;
        public static final int won=0x7f070069;
    }
    public static final class style {
        public static final int translucent=0x7f080000;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_admob_android_ads_AdView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_backgroundColor gt.labs.linlink.free:backgroundColor}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_isGoneWithoutAd gt.labs.linlink.free:isGoneWithoutAd}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_keywords gt.labs.linlink.free:keywords}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_refreshInterval gt.labs.linlink.free:refreshInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_testing gt.labs.linlink.free:testing}</code></td><td></td></tr>
           <tr><td><code>{@link #com_admob_android_ads_AdView_textColor gt.labs.linlink.free:textColor}</code></td><td></td></tr>
           </table>
           @see #com_admob_android_ads_AdView_backgroundColor
           @see #com_admob_android_ads_AdView_isGoneWithoutAd
           @see #com_admob_android_ads_AdView_keywords
           @see #com_admob_android_ads_AdView_refreshInterval
           @see #com_admob_android_ads_AdView_testing
           @see #com_admob_android_ads_AdView_textColor
         */
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link gt.labs.linlink.free.R.attr#backgroundColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name gt.labs.linlink.free:backgroundColor
        */
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        /**
          <p>This symbol is the offset where the {@link gt.labs.linlink.free.R.attr#isGoneWithoutAd}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name gt.labs.linlink.free:isGoneWithoutAd
        */
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
        /**
          <p>This symbol is the offset where the {@link gt.labs.linlink.free.R.attr#keywords}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name gt.labs.linlink.free:keywords
        */
        public static final int com_admob_android_ads_AdView_keywords = 3;
        /**
          <p>This symbol is the offset where the {@link gt.labs.linlink.free.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name gt.labs.linlink.free:refreshInterval
        */
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        /**
          <p>This symbol is the offset where the {@link gt.labs.linlink.free.R.attr#testing}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name gt.labs.linlink.free:testing
        */
        public static final int com_admob_android_ads_AdView_testing = 0;
        /**
          <p>This symbol is the offset where the {@link gt.labs.linlink.free.R.attr#textColor}
          attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.
          @attr name gt.labs.linlink.free:textColor
        */
        public static final int com_admob_android_ads_AdView_textColor = 2;
    };
}
