/*
 * Defines integer ids as public static final int fields in two nested holder classes, IntegerIds
 * and StringIds, with no methods and no state that changes after class initialization. Callers
 * read a field by its qualified name, such as ResourceIds.StringIds.button_label_ok, and pass the
 * int on; nothing here looks an id up, checks it or maps it to anything. Most fields have a
 * literal initializer and so are compile-time constants, while a few are blank finals that each
 * holder fills in its own static block. Within each holder every value is larger than the one
 * above it, so no two fields in a holder share a value.
 */
package com.cydelix.mobile.android.core.domain;

/**
 * Declared final, so no subclass can add or shadow ids. The outer class has no fields of its own
 * and only groups the two holders under one name.
 */
public final class ResourceIds {

    /**
     * Seventeen fields whose values run from 2131361792 to 2131361812; that span covers 21
     * numbers, so four of them belong to no field here, and a caller must not derive one id by
     * adding an offset to another.
     */
    public static final class IntegerIds {
        /**
         * Lowest IntegerIds value; the next field is exactly one higher at 2131361793, but this
         * adjacency holds only within runs and is not a rule the class keeps.
         */
        public static final int abc_config_activityDefaultDur = 2131361792;
        public static final int abc_config_activityShortDur = 2131361793;
        public static final int app_bar_elevation_anim_duration = 2131361794;
        /**
         * The values jump here from 2131361794 to 2131361799, leaving 2131361795 through
         * 2131361798 unused, which shows why neighbouring names do not imply neighbouring values.
         */
        public static final int bottom_sheet_slide_duration = 2131361799;
        public static final int cancel_button_image_alpha = 2131361800;
        public static final int config_tooltipAnimTime = 2131361801;
        public static final int design_snackbar_text_max_lines = 2131361802;
        public static final int design_tab_indicator_anim_duration_ms = 2131361803;
        /**
         * Blank final, so it is not a constant variable: it cannot be a case label in a switch,
         * callers read it from the class at run time instead of having it copied in, and the first
         * such read initializes IntegerIds.
         */
        public static final int emarsys_contact_field_id;
        /**
         * The literal initializer makes this a constant variable, so the compiler copies
         * 2131361805 into each class that reads it; a changed value reaches those callers only
         * once they are recompiled, and such reads never trigger initialization of IntegerIds.
         */
        public static final int google_play_services_version = 2131361805;
        public static final int hide_password_duration = 2131361806;
        public static final int mtrl_btn_anim_delay_ms = 2131361807;
        public static final int mtrl_btn_anim_duration_ms = 2131361808;
        public static final int mtrl_chip_anim_duration = 2131361809;
        public static final int mtrl_tab_indicator_anim_duration_ms = 2131361810;
        public static final int show_password_duration = 2131361811;
        /**
         * Highest IntegerIds value; the lowest StringIds value, 2131820544, is 458732 above it, so
         * the two holders' ranges do not overlap and an id from one never equals an id from the
         * other.
         */
        public static final int status_bar_notification_info_maxnum = 2131361812;

        static {
            // Runs once, when IntegerIds is initialized, and gives emarsys_contact_field_id the
            // value 2131361804, which keeps the ascending order between
            // design_tab_indicator_anim_duration_ms (2131361803) and google_play_services_version
            // (2131361805). Java requires a blank static final to be definitely assigned exactly
            // once here, so deleting this line or adding a second assignment fails compilation.
            emarsys_contact_field_id = 2131361804;
        }
    }

    /**
     * Holds 702 fields whose values run from 2131820544 to 2131821339; that span covers 796
     * numbers, so 94 of them belong to no field here. Where names share a prefix, values rise in
     * the character-code order of the names, as the worked examples further down show.
     */
    public static final class StringIds {
        /**
         * Starts a run in which each value is one above the previous, from 2131820544 through
         * 2131820610 at appShouldUpdate_title, counting the values that the static block assigns;
         * the run breaks at appbar_scrolling_view_behavior, whose value is 2131820613.
         */
        public static final int abc_action_bar_home_description = 2131820544;
        public static final int abc_action_bar_up_description = 2131820545;
        public static final int abc_action_menu_overflow_description = 2131820546;
        public static final int abc_action_mode_done = 2131820547;
        public static final int abc_activity_chooser_view_see_all = 2131820548;
        public static final int abc_activitychooserview_choose_application = 2131820549;
        public static final int abc_capital_off = 2131820550;
        public static final int abc_capital_on = 2131820551;
        public static final int abc_font_family_body_1_material = 2131820552;
        public static final int abc_font_family_body_2_material = 2131820553;
        public static final int abc_font_family_button_material = 2131820554;
        public static final int abc_font_family_caption_material = 2131820555;
        public static final int abc_font_family_display_1_material = 2131820556;
        public static final int abc_font_family_display_2_material = 2131820557;
        public static final int abc_font_family_display_3_material = 2131820558;
        public static final int abc_font_family_display_4_material = 2131820559;
        public static final int abc_font_family_headline_material = 2131820560;
        public static final int abc_font_family_menu_material = 2131820561;
        public static final int abc_font_family_subhead_material = 2131820562;
        public static final int abc_font_family_title_material = 2131820563;
        public static final int abc_menu_alt_shortcut_label = 2131820564;
        public static final int abc_menu_ctrl_shortcut_label = 2131820565;
        public static final int abc_menu_delete_shortcut_label = 2131820566;
        public static final int abc_menu_enter_shortcut_label = 2131820567;
        public static final int abc_menu_function_shortcut_label = 2131820568;
        public static final int abc_menu_meta_shortcut_label = 2131820569;
        public static final int abc_menu_shift_shortcut_label = 2131820570;
        public static final int abc_menu_space_shortcut_label = 2131820571;
        public static final int abc_menu_sym_shortcut_label = 2131820572;
        public static final int abc_prepend_shortcut_label = 2131820573;
        public static final int abc_search_hint = 2131820574;
        public static final int abc_searchview_description_clear = 2131820575;
        public static final int abc_searchview_description_query = 2131820576;
        public static final int abc_searchview_description_search = 2131820577;
        public static final int abc_searchview_description_submit = 2131820578;
        public static final int abc_searchview_description_voice = 2131820579;
        public static final int abc_shareactionprovider_share_with = 2131820580;
        public static final int abc_shareactionprovider_share_with_application = 2131820581;
        public static final int abc_toolbar_collapse_description = 2131820582;
        /**
         * The account_choices_screen_ entries take 2131820583 through 2131820587 with no unused
         * values, continuing the run that starts at the top of this holder.
         */
        public static final int account_choices_screen_go_to_registration_text = 2131820583;
        public static final int account_choices_screen_login_with_email = 2131820584;
        public static final int account_choices_screen_login_with_facebook = 2131820585;
        public static final int account_choices_screen_login_with_google = 2131820586;
        public static final int account_choices_screen_title = 2131820587;
        /**
         * The adjust_ entries occupy fifteen consecutive values, 2131820588 through 2131820602;
         * six of them are blank finals whose values come from the static block instead of an
         * initializer on their declaration.
         */
        public static final int adjust_demo_finished = 2131820588;
        public static final int adjust_demo_started = 2131820589;
        public static final int adjust_funnel_started = 2131820590;
        /**
         * Gets 2131820591 in the static block, filling the slot between adjust_funnel_started
         * (2131820590) and adjust_language_selected (2131820592); like every blank final, it is
         * read at run time and cannot serve as a switch case label.
         */
        public static final int adjust_key;
        public static final int adjust_language_selected = 2131820592;
        public static final int adjust_launch = 2131820593;
        public static final int adjust_purchase_entered = 2131820594;
        public static final int adjust_purchase_option = 2131820595;
        public static final int adjust_purchase_success = 2131820596;
        public static final int adjust_register = 2131820597;
        /**
         * This field and the four after it receive 2131820598 through 2131820602 in the static
         * block, one apart, so the values run without a break from adjust_register (2131820597) to
         * appDeprecated_message (2131820603).
         */
        public static final int adjust_secret_id;
        public static final int adjust_secret_info1;
        public static final int adjust_secret_info2;
        public static final int adjust_secret_info3;
        public static final int adjust_secret_info4;
        /**
         * These entries sit after adjust_register and before appbar_scrolling_view_behavior,
         * matching character-code order, in which the upper-case D, M and S sort below the
         * lower-case b that follows app in appbar.
         */
        public static final int appDeprecated_message = 2131820603;
        public static final int appDeprecated_title = 2131820604;
        public static final int appMustUpdate_button = 2131820605;
        public static final int appMustUpdate_message = 2131820606;
        public static final int appMustUpdate_title = 2131820607;
        public static final int appShouldUpdate_button = 2131820608;
        public static final int appShouldUpdate_message = 2131820609;
        public static final int appShouldUpdate_title = 2131820610;
        /**
         * Value 2131820613 follows appShouldUpdate_title at 2131820610, so 2131820611 and
         * 2131820612 belong to no field here.
         */
        public static final int appbar_scrolling_view_behavior = 2131820613;
        /**
         * Begins twelve consecutive values, 2131820617 through 2131820628; the value before is
         * 2131820613 and the next one, on bottom_navigation_bar_courses_title, is 2131820646, so
         * seventeen values in between go unused.
         */
        public static final int cydelix_rate_us_entry_negative = 2131820617;
        public static final int cydelix_rate_us_entry_positive = 2131820618;
        public static final int cydelix_rate_us_entry_text = 2131820619;
        public static final int cydelix_rate_us_entry_title = 2131820620;
        public static final int cydelix_rate_us_feedback_negative = 2131820621;
        public static final int cydelix_rate_us_feedback_positive = 2131820622;
        public static final int cydelix_rate_us_feedback_text = 2131820623;
        public static final int cydelix_rate_us_feedback_title = 2131820624;
        public static final int cydelix_rate_us_review_negative = 2131820625;
        public static final int cydelix_rate_us_review_positive = 2131820626;
        public static final int cydelix_rate_us_review_text = 2131820627;
        public static final int cydelix_rate_us_review_title = 2131820628;
        public static final int bottom_navigation_bar_courses_title = 2131820646;
        public static final int bottom_navigation_bar_home_title = 2131820647;
        public static final int bottom_navigation_bar_profile_title = 2131820648;
        public static final int bottom_navigation_bar_review_title = 2131820649;
        public static final int bottom_sheet_behavior = 2131820650;
        public static final int button_label_cancel = 2131820651;
        public static final int button_label_continue = 2131820652;
        public static final int button_label_get_access = 2131820653;
        public static final int button_label_log_out = 2131820654;
        public static final int button_label_no = 2131820655;
        public static final int button_label_ok = 2131820656;
        public static final int button_label_share_via_email = 2131820657;
        public static final int button_label_share_via_google = 2131820658;
        public static final int button_label_share_via_sms = 2131820659;
        public static final int button_label_yes = 2131820660;
        public static final int character_counter_content_description = 2131820662;
        public static final int character_counter_pattern = 2131820663;
        /**
         * From here through common_signin_button_text_long the values run from 2131820665 to
         * 2131820705 with no unused number, 41 fields in all; the value just above this one,
         * 2131820663, leaves 2131820664 unused.
         */
        public static final int com_facebook_device_auth_instructions = 2131820665;
        public static final int com_facebook_image_download_unknown_error = 2131820666;
        public static final int com_facebook_internet_permission_error_message = 2131820667;
        public static final int com_facebook_internet_permission_error_title = 2131820668;
        public static final int com_facebook_like_button_liked = 2131820669;
        public static final int com_facebook_like_button_not_liked = 2131820670;
        public static final int com_facebook_loading = 2131820671;
        public static final int com_facebook_loginview_cancel_action = 2131820672;
        public static final int com_facebook_loginview_log_in_button = 2131820673;
        public static final int com_facebook_loginview_log_in_button_continue = 2131820674;
        public static final int com_facebook_loginview_log_in_button_long = 2131820675;
        public static final int com_facebook_loginview_log_out_action = 2131820676;
        public static final int com_facebook_loginview_log_out_button = 2131820677;
        public static final int com_facebook_loginview_logged_in_as = 2131820678;
        public static final int com_facebook_loginview_logged_in_using_facebook = 2131820679;
        public static final int com_facebook_send_button_text = 2131820680;
        public static final int com_facebook_share_button_text = 2131820681;
        public static final int com_facebook_smart_device_instructions = 2131820682;
        public static final int com_facebook_smart_device_instructions_or = 2131820683;
        public static final int com_facebook_smart_login_confirmation_cancel = 2131820684;
        public static final int com_facebook_smart_login_confirmation_continue_as = 2131820685;
        public static final int com_facebook_smart_login_confirmation_title = 2131820686;
        public static final int com_facebook_tooltip_default = 2131820687;
        public static final int common_google_play_services_enable_button = 2131820688;
        public static final int common_google_play_services_enable_text = 2131820689;
        public static final int common_google_play_services_enable_title = 2131820690;
        public static final int common_google_play_services_install_button = 2131820691;
        public static final int common_google_play_services_install_text = 2131820692;
        public static final int common_google_play_services_install_title = 2131820693;
        public static final int common_google_play_services_notification_channel_name = 2131820694;
        public static final int common_google_play_services_notification_ticker = 2131820695;
        public static final int common_google_play_services_unknown_issue = 2131820696;
        public static final int common_google_play_services_unsupported_text = 2131820697;
        public static final int common_google_play_services_update_button = 2131820698;
        public static final int common_google_play_services_update_text = 2131820699;
        public static final int common_google_play_services_update_title = 2131820700;
        public static final int common_google_play_services_updating_text = 2131820701;
        public static final int common_google_play_services_wear_update_text = 2131820702;
        public static final int common_open_on_phone = 2131820703;
        public static final int common_signin_button_text = 2131820704;
        public static final int common_signin_button_text_long = 2131820705;
        /**
         * Value 2131820707 follows 2131820705, leaving 2131820706 unused; the
         * continue_lesson_popup_ entries then take four consecutive values.
         */
        public static final int continue_lesson_popup_continue = 2131820707;
        public static final int continue_lesson_popup_start_again = 2131820708;
        public static final int continue_lesson_popup_text = 2131820709;
        public static final int continue_lesson_popup_title = 2131820710;
        public static final int course_overview_list_title = 2131820711;
        public static final int courses_overview_banner_subscription_plans = 2131820712;
        public static final int courses_overview_banner_subtitle = 2131820713;
        public static final int courses_overview_banner_title = 2131820714;
        public static final int courses_overview_toolbar_title = 2131820715;
        public static final int deeplink_courses_change_language_combination_dialog_both_message = 2131820716;
        public static final int deeplink_courses_change_language_combination_dialog_both_title = 2131820717;
        public static final int deeplink_courses_change_language_combination_dialog_cancel_button = 2131820718;
        public static final int deeplink_courses_change_language_combination_dialog_confirm_button = 2131820719;
        public static final int deeplink_courses_change_language_combination_dialog_display_message = 2131820720;
        public static final int deeplink_courses_change_language_combination_dialog_display_title = 2131820721;
        public static final int deeplink_courses_change_language_combination_dialog_learn_message = 2131820722;
        public static final int deeplink_courses_change_language_combination_dialog_learn_title = 2131820723;
        public static final int deeplink_courses_content_unavailable_dialog_confirmation_button = 2131820724;
        public static final int deeplink_courses_content_unavailable_dialog_message = 2131820725;
        public static final int deeplink_courses_content_unavailable_dialog_title = 2131820726;
        public static final int email_confirmation_check_mail_text = 2131820728;
        public static final int email_confirmation_hint = 2131820729;
        public static final int email_confirmation_question = 2131820730;
        public static final int email_confirmation_request_text = 2131820731;
        public static final int email_confirmation_send_again = 2131820732;
        public static final int email_confirmation_title = 2131820733;
        public static final int email_login_button_label = 2131820734;
        public static final int email_login_screen_email_hint = 2131820735;
        public static final int email_login_screen_forgot_password_text = 2131820736;
        public static final int email_login_screen_password_hint = 2131820737;
        public static final int email_login_screen_title = 2131820738;
        public static final int email_validation_sent_toast = 2131820739;
        /**
         * Blank finals set in the static block to 2131820740 and 2131820741, one above
         * email_validation_sent_toast (2131820739); the next literal, 2131820745 on
         * explain_automatic_download_button_later, leaves 2131820742 through 2131820744 unused.
         */
        public static final int emarsys_application_code;
        public static final int emarsys_application_pwd;
        public static final int explain_automatic_download_button_later = 2131820745;
        public static final int explain_automatic_download_button_settings = 2131820746;
        public static final int explain_automatic_download_header_label = 2131820747;
        public static final int explain_automatic_download_text = 2131820748;
        public static final int fab_transformation_scrim_behavior = 2131820749;
        public static final int fab_transformation_sheet_behavior = 2131820750;
        public static final int failed_to_play_sound_dialog_message = 2131820752;
        public static final int failed_to_play_sound_dialog_positive_button = 2131820753;
        public static final int failed_to_play_sound_dialog_title = 2131820754;
        /**
         * Value 2131820757 follows failed_to_play_sound_dialog_title at 2131820754, so 2131820755
         * and 2131820756 are unused, and flashcards_title below skips 2131820758 as well.
         */
        public static final int fcm_fallback_notification_channel_label = 2131820757;
        public static final int flashcards_title = 2131820759;
        public static final int font_fontFamily_medium = 2131820760;
        public static final int font_fontFamily_regular = 2131820761;
        public static final int funnel_globe_advanced_button_label = 2131820762;
        public static final int funnel_globe_advanced_page_title = 2131820763;
        public static final int funnel_globe_beginner_button_label = 2131820764;
        public static final int funnel_globe_beginner_page_title = 2131820765;
        public static final int funnel_globe_first_page_title = 2131820766;
        public static final int funnel_globe_second_page_title = 2131820767;
        public static final int funnel_globe_start_button_label = 2131820768;
        public static final int funnel_globe_third_page_title = 2131820769;
        public static final int funnel_language_selection_toolbar = 2131820770;
        public static final int funnel_questionnaire_first_age_question = 2131820771;
        public static final int funnel_questionnaire_how_do_you_know_cydelix_question = 2131820772;
        public static final int funnel_questionnaire_personalize_learning_header = 2131820773;
        public static final int funnel_questionnaire_play_store_question = 2131820774;
        public static final int funnel_questionnaire_second_age_question = 2131820775;
        public static final int funnel_questionnaire_start_button_label = 2131820776;
        public static final int funnel_questionnaire_why_learn_language_question = 2131820777;
        public static final int generic_error_message = 2131820779;
        /**
         * Value 2131820788 follows generic_error_message at 2131820779, leaving eight values
         * unused, 2131820780 through 2131820787.
         */
        public static final int hide_bottom_view_on_scroll_behavior = 2131820788;
        public static final int hispaniconboarding_continue_button = 2131820789;
        public static final int hispaniconboarding_intro_correct = 2131820790;
        public static final int hispaniconboarding_intro_quick = 2131820791;
        public static final int hispaniconboarding_intro_remember = 2131820792;
        public static final int hispaniconboarding_intro_title = 2131820793;
        public static final int hispaniconboarding_plans_button = 2131820794;
        public static final int hispaniconboarding_plans_directions = 2131820795;
        public static final int hispaniconboarding_plans_doctor = 2131820796;
        public static final int hispaniconboarding_plans_food = 2131820797;
        public static final int hispaniconboarding_plans_grocery = 2131820798;
        public static final int hispaniconboarding_plans_guarantee = 2131820799;
        public static final int hispaniconboarding_plans_interview = 2131820800;
        public static final int hispaniconboarding_plans_introduce = 2131820801;
        public static final int hispaniconboarding_plans_monthprice = 2131820802;
        public static final int hispaniconboarding_plans_seecourses = 2131820803;
        public static final int hispaniconboarding_plans_title = 2131820804;
        public static final int hispaniconboarding_plans_work = 2131820805;
        public static final int hispaniconboarding_science_convenient = 2131820806;
        public static final int hispaniconboarding_science_experts = 2131820807;
        public static final int hispaniconboarding_science_speech = 2131820808;
        public static final int hispaniconboarding_science_title = 2131820809;
        public static final int home_screen_page_button_continue = 2131820810;
        public static final int home_screen_page_button_get_access = 2131820811;
        public static final int home_screen_page_button_repeat = 2131820812;
        public static final int home_screen_page_button_start = 2131820813;
        public static final int home_screen_page_completed_lessons_text = 2131820814;
        public static final int home_screen_page_lesson_number_text = 2131820815;
        public static final int infotext_popupwindow_button = 2131820816;
        public static final int invite_email_select_email_app_title = 2131820817;
        public static final int invite_friends_email_subject = 2131820818;
        public static final int invite_friends_email_text = 2131820819;
        public static final int invite_friends_toolbat_toolbar_title = 2131820820;
        public static final int invite_my_friends_email_unknown_error_message = 2131820821;
        public static final int invite_my_friends_error_dialog_title = 2131820822;
        public static final int invite_my_friends_google_unknown_error_message = 2131820823;
        public static final int invite_my_friends_no_email_app_error_message = 2131820824;
        public static final int invite_my_friends_no_google_app_error_message = 2131820825;
        public static final int invite_my_friends_no_sms_app_error_message = 2131820826;
        public static final int invite_my_friends_sms_unknown_error_message = 2131820827;
        public static final int language_conflict_description = 2131820828;
        public static final int language_conflict_learning_languages_header = 2131820829;
        /**
         * Only two fields carry the language_name_ prefix, both with upper-case suffixes, while
         * learning_language_name_ has fourteen; a name built as language_name_ plus a code matches
         * a field here only for ENG and QAE. The language_ entries come before langvar0 because u
         * sorts below v in language versus langvar.
         */
        public static final int language_name_ENG = 2131820830;
        public static final int language_name_QAE = 2131820831;
        public static final int language_selection_find_other_languages_tip = 2131820832;
        public static final int language_selection_learning_language_header = 2131820833;
        public static final int language_selection_speaking_language_header = 2131820834;
        /**
         * Starts 240 consecutive values, 2131820835 through 2131821074: sixteen groups, langvar0
         * to langvar15, each a base field plus fourteen fields suffixed dan, deu, eng, fra, ind,
         * ita, nld, nor, pol, por, rus, spa, swe and tur, in that order.
         */
        public static final int langvar0 = 2131820835;
        public static final int langvar0_dan = 2131820836;
        public static final int langvar0_deu = 2131820837;
        public static final int langvar0_eng = 2131820838;
        public static final int langvar0_fra = 2131820839;
        public static final int langvar0_ind = 2131820840;
        public static final int langvar0_ita = 2131820841;
        public static final int langvar0_nld = 2131820842;
        public static final int langvar0_nor = 2131820843;
        public static final int langvar0_pol = 2131820844;
        public static final int langvar0_por = 2131820845;
        public static final int langvar0_rus = 2131820846;
        public static final int langvar0_spa = 2131820847;
        public static final int langvar0_swe = 2131820848;
        public static final int langvar0_tur = 2131820849;
        /**
         * The base langvar1 (2131820850) is followed by langvar10 instead of langvar1_dan, because
         * in character-code order a digit (0 is code 48) sorts below the underscore (code 95). All
         * of langvar10 through langvar15 therefore sit between langvar1 and its own suffixed
         * fields.
         */
        public static final int langvar1 = 2131820850;
        /**
         * First of the six two-digit groups, which take 90 values from 2131820851 through
         * 2131820940 before the langvar1_ suffixed fields resume.
         */
        public static final int langvar10 = 2131820851;
        public static final int langvar10_dan = 2131820852;
        public static final int langvar10_deu = 2131820853;
        public static final int langvar10_eng = 2131820854;
        public static final int langvar10_fra = 2131820855;
        public static final int langvar10_ind = 2131820856;
        public static final int langvar10_ita = 2131820857;
        public static final int langvar10_nld = 2131820858;
        public static final int langvar10_nor = 2131820859;
        public static final int langvar10_pol = 2131820860;
        public static final int langvar10_por = 2131820861;
        public static final int langvar10_rus = 2131820862;
        public static final int langvar10_spa = 2131820863;
        public static final int langvar10_swe = 2131820864;
        public static final int langvar10_tur = 2131820865;
        public static final int langvar11 = 2131820866;
        public static final int langvar11_dan = 2131820867;
        public static final int langvar11_deu = 2131820868;
        public static final int langvar11_eng = 2131820869;
        public static final int langvar11_fra = 2131820870;
        public static final int langvar11_ind = 2131820871;
        public static final int langvar11_ita = 2131820872;
        public static final int langvar11_nld = 2131820873;
        public static final int langvar11_nor = 2131820874;
        public static final int langvar11_pol = 2131820875;
        public static final int langvar11_por = 2131820876;
        public static final int langvar11_rus = 2131820877;
        public static final int langvar11_spa = 2131820878;
        public static final int langvar11_swe = 2131820879;
        public static final int langvar11_tur = 2131820880;
        public static final int langvar12 = 2131820881;
        public static final int langvar12_dan = 2131820882;
        public static final int langvar12_deu = 2131820883;
        public static final int langvar12_eng = 2131820884;
        public static final int langvar12_fra = 2131820885;
        public static final int langvar12_ind = 2131820886;
        public static final int langvar12_ita = 2131820887;
        public static final int langvar12_nld = 2131820888;
        public static final int langvar12_nor = 2131820889;
        public static final int langvar12_pol = 2131820890;
        public static final int langvar12_por = 2131820891;
        public static final int langvar12_rus = 2131820892;
        public static final int langvar12_spa = 2131820893;
        public static final int langvar12_swe = 2131820894;
        public static final int langvar12_tur = 2131820895;
        public static final int langvar13 = 2131820896;
        public static final int langvar13_dan = 2131820897;
        public static final int langvar13_deu = 2131820898;
        public static final int langvar13_eng = 2131820899;
        public static final int langvar13_fra = 2131820900;
        public static final int langvar13_ind = 2131820901;
        public static final int langvar13_ita = 2131820902;
        public static final int langvar13_nld = 2131820903;
        public static final int langvar13_nor = 2131820904;
        public static final int langvar13_pol = 2131820905;
        public static final int langvar13_por = 2131820906;
        public static final int langvar13_rus = 2131820907;
        public static final int langvar13_spa = 2131820908;
        public static final int langvar13_swe = 2131820909;
        public static final int langvar13_tur = 2131820910;
        public static final int langvar14 = 2131820911;
        public static final int langvar14_dan = 2131820912;
        public static final int langvar14_deu = 2131820913;
        public static final int langvar14_eng = 2131820914;
        public static final int langvar14_fra = 2131820915;
        public static final int langvar14_ind = 2131820916;
        public static final int langvar14_ita = 2131820917;
        public static final int langvar14_nld = 2131820918;
        public static final int langvar14_nor = 2131820919;
        public static final int langvar14_pol = 2131820920;
        public static final int langvar14_por = 2131820921;
        public static final int langvar14_rus = 2131820922;
        public static final int langvar14_spa = 2131820923;
        public static final int langvar14_swe = 2131820924;
        public static final int langvar14_tur = 2131820925;
        public static final int langvar15 = 2131820926;
        public static final int langvar15_dan = 2131820927;
        public static final int langvar15_deu = 2131820928;
        public static final int langvar15_eng = 2131820929;
        public static final int langvar15_fra = 2131820930;
        public static final int langvar15_ind = 2131820931;
        public static final int langvar15_ita = 2131820932;
        public static final int langvar15_nld = 2131820933;
        public static final int langvar15_nor = 2131820934;
        public static final int langvar15_pol = 2131820935;
        public static final int langvar15_por = 2131820936;
        public static final int langvar15_rus = 2131820937;
        public static final int langvar15_spa = 2131820938;
        public static final int langvar15_swe = 2131820939;
        public static final int langvar15_tur = 2131820940;
        /**
         * Here langvar1_dan is 2131820941, which is 91 above langvar1, while langvar0_dan is only
         * 1 above langvar0; an id for a suffixed field therefore cannot be found by adding a fixed
         * offset to its base.
         */
        public static final int langvar1_dan = 2131820941;
        public static final int langvar1_deu = 2131820942;
        public static final int langvar1_eng = 2131820943;
        public static final int langvar1_fra = 2131820944;
        public static final int langvar1_ind = 2131820945;
        public static final int langvar1_ita = 2131820946;
        public static final int langvar1_nld = 2131820947;
        public static final int langvar1_nor = 2131820948;
        public static final int langvar1_pol = 2131820949;
        public static final int langvar1_por = 2131820950;
        public static final int langvar1_rus = 2131820951;
        public static final int langvar1_spa = 2131820952;
        public static final int langvar1_swe = 2131820953;
        public static final int langvar1_tur = 2131820954;
        /**
         * From langvar2 to langvar9 each base is again directly followed by its fourteen suffixed
         * fields, so within these groups each suffixed value is between 1 and 14 above its base,
         * as langvar2_dan at 2131820956 is one above 2131820955.
         */
        public static final int langvar2 = 2131820955;
        public static final int langvar2_dan = 2131820956;
        public static final int langvar2_deu = 2131820957;
        public static final int langvar2_eng = 2131820958;
        public static final int langvar2_fra = 2131820959;
        public static final int langvar2_ind = 2131820960;
        public static final int langvar2_ita = 2131820961;
        public static final int langvar2_nld = 2131820962;
        public static final int langvar2_nor = 2131820963;
        public static final int langvar2_pol = 2131820964;
        public static final int langvar2_por = 2131820965;
        public static final int langvar2_rus = 2131820966;
        public static final int langvar2_spa = 2131820967;
        public static final int langvar2_swe = 2131820968;
        public static final int langvar2_tur = 2131820969;
        public static final int langvar3 = 2131820970;
        public static final int langvar3_dan = 2131820971;
        public static final int langvar3_deu = 2131820972;
        public static final int langvar3_eng = 2131820973;
        public static final int langvar3_fra = 2131820974;
        public static final int langvar3_ind = 2131820975;
        public static final int langvar3_ita = 2131820976;
        public static final int langvar3_nld = 2131820977;
        public static final int langvar3_nor = 2131820978;
        public static final int langvar3_pol = 2131820979;
        public static final int langvar3_por = 2131820980;
        public static final int langvar3_rus = 2131820981;
        public static final int langvar3_spa = 2131820982;
        public static final int langvar3_swe = 2131820983;
        public static final int langvar3_tur = 2131820984;
        public static final int langvar4 = 2131820985;
        public static final int langvar4_dan = 2131820986;
        public static final int langvar4_deu = 2131820987;
        public static final int langvar4_eng = 2131820988;
        public static final int langvar4_fra = 2131820989;
        public static final int langvar4_ind = 2131820990;
        public static final int langvar4_ita = 2131820991;
        public static final int langvar4_nld = 2131820992;
        public static final int langvar4_nor = 2131820993;
        public static final int langvar4_pol = 2131820994;
        public static final int langvar4_por = 2131820995;
        public static final int langvar4_rus = 2131820996;
        public static final int langvar4_spa = 2131820997;
        public static final int langvar4_swe = 2131820998;
        public static final int langvar4_tur = 2131820999;
        public static final int langvar5 = 2131821000;
        public static final int langvar5_dan = 2131821001;
        public static final int langvar5_deu = 2131821002;
        public static final int langvar5_eng = 2131821003;
        public static final int langvar5_fra = 2131821004;
        public static final int langvar5_ind = 2131821005;
        public static final int langvar5_ita = 2131821006;
        public static final int langvar5_nld = 2131821007;
        public static final int langvar5_nor = 2131821008;
        public static final int langvar5_pol = 2131821009;
        public static final int langvar5_por = 2131821010;
        public static final int langvar5_rus = 2131821011;
        public static final int langvar5_spa = 2131821012;
        public static final int langvar5_swe = 2131821013;
        public static final int langvar5_tur = 2131821014;
        public static final int langvar6 = 2131821015;
        public static final int langvar6_dan = 2131821016;
        public static final int langvar6_deu = 2131821017;
        public static final int langvar6_eng = 2131821018;
        public static final int langvar6_fra = 2131821019;
        public static final int langvar6_ind = 2131821020;
        public static final int langvar6_ita = 2131821021;
        public static final int langvar6_nld = 2131821022;
        public static final int langvar6_nor = 2131821023;
        public static final int langvar6_pol = 2131821024;
        public static final int langvar6_por = 2131821025;
        public static final int langvar6_rus = 2131821026;
        public static final int langvar6_spa = 2131821027;
        public static final int langvar6_swe = 2131821028;
        public static final int langvar6_tur = 2131821029;
        public static final int langvar7 = 2131821030;
        public static final int langvar7_dan = 2131821031;
        public static final int langvar7_deu = 2131821032;
        public static final int langvar7_eng = 2131821033;
        public static final int langvar7_fra = 2131821034;
        public static final int langvar7_ind = 2131821035;
        public static final int langvar7_ita = 2131821036;
        public static final int langvar7_nld = 2131821037;
        public static final int langvar7_nor = 2131821038;
        public static final int langvar7_pol = 2131821039;
        public static final int langvar7_por = 2131821040;
        public static final int langvar7_rus = 2131821041;
        public static final int langvar7_spa = 2131821042;
        public static final int langvar7_swe = 2131821043;
        public static final int langvar7_tur = 2131821044;
        public static final int langvar8 = 2131821045;
        public static final int langvar8_dan = 2131821046;
        public static final int langvar8_deu = 2131821047;
        public static final int langvar8_eng = 2131821048;
        public static final int langvar8_fra = 2131821049;
        public static final int langvar8_ind = 2131821050;
        public static final int langvar8_ita = 2131821051;
        public static final int langvar8_nld = 2131821052;
        public static final int langvar8_nor = 2131821053;
        public static final int langvar8_pol = 2131821054;
        public static final int langvar8_por = 2131821055;
        public static final int langvar8_rus = 2131821056;
        public static final int langvar8_spa = 2131821057;
        public static final int langvar8_swe = 2131821058;
        public static final int langvar8_tur = 2131821059;
        public static final int langvar9 = 2131821060;
        public static final int langvar9_dan = 2131821061;
        public static final int langvar9_deu = 2131821062;
        public static final int langvar9_eng = 2131821063;
        public static final int langvar9_fra = 2131821064;
        public static final int langvar9_ind = 2131821065;
        public static final int langvar9_ita = 2131821066;
        public static final int langvar9_nld = 2131821067;
        public static final int langvar9_nor = 2131821068;
        public static final int langvar9_pol = 2131821069;
        public static final int langvar9_por = 2131821070;
        public static final int langvar9_rus = 2131821071;
        public static final int langvar9_spa = 2131821072;
        public static final int langvar9_swe = 2131821073;
        /**
         * Last value of the langvar block, 2131821074; the next field, learning_language_name_DAN,
         * continues at 2131821075 without an unused number.
         */
        public static final int langvar9_tur = 2131821074;
        /**
         * The fourteen learning_language_name_ fields, 2131821075 through 2131821088, use the same
         * codes as the langvar suffixes in the same order, but in upper case, so a code taken from
         * one set must change case to match a name in the other.
         */
        public static final int learning_language_name_DAN = 2131821075;
        public static final int learning_language_name_DEU = 2131821076;
        public static final int learning_language_name_ENG = 2131821077;
        public static final int learning_language_name_FRA = 2131821078;
        public static final int learning_language_name_IND = 2131821079;
        public static final int learning_language_name_ITA = 2131821080;
        public static final int learning_language_name_NLD = 2131821081;
        public static final int learning_language_name_NOR = 2131821082;
        public static final int learning_language_name_POL = 2131821083;
        public static final int learning_language_name_POR = 2131821084;
        public static final int learning_language_name_RUS = 2131821085;
        public static final int learning_language_name_SPA = 2131821086;
        public static final int learning_language_name_SWE = 2131821087;
        public static final int learning_language_name_TUR = 2131821088;
        /**
         * The lessonPlayer_ entries, 2131821089 through 2131821121, come before the lesson_list_
         * entries at 2131821122 because the upper-case P (code 80) sorts below the underscore
         * (code 95).
         */
        public static final int lessonPlayer_audioTrainer_labels_instructionWithMic = 2131821089;
        public static final int lessonPlayer_audioTrainer_labels_instructionWithoutMic = 2131821090;
        public static final int lessonPlayer_cardTrainer_labels_instructionButtonChoice = 2131821091;
        public static final int lessonPlayer_cardTrainer_labels_instructionWrite = 2131821092;
        public static final int lessonPlayer_cardTrainer_labels_instructionWritingExercise = 2131821093;
        public static final int lessonPlayer_comprehensionTrainer_labels_instructionAudioDialog = 2131821094;
        public static final int lessonPlayer_comprehensionTrainer_labels_instructionText = 2131821095;
        public static final int lessonPlayer_conjugationTrainer_labels_instruction = 2131821096;
        public static final int lessonPlayer_cubeTrainer_labels_instructionsButtonChoice = 2131821097;
        public static final int lessonPlayer_cubeTrainer_labels_instructionsWrite = 2131821098;
        public static final int lessonPlayer_customKeyboard_labels_button_done = 2131821099;
        public static final int lessonPlayer_customKeyboard_labels_button_showSolution = 2131821100;
        public static final int lessonPlayer_dialogTrainer_labels_instructionDialog = 2131821101;
        public static final int lessonPlayer_dictateTrainer_labels_instructionFillin = 2131821102;
        public static final int lessonPlayer_feedbackBar_correct = 2131821103;
        public static final int lessonPlayer_feedbackBar_typo = 2131821104;
        public static final int lessonPlayer_general_labels_button_continue = 2131821105;
        public static final int lessonPlayer_groupSortTrainer_labels_instruction = 2131821106;
        public static final int lessonPlayer_keyboard_error_button_again = 2131821107;
        public static final int lessonPlayer_keyboard_error_button_solution = 2131821108;
        public static final int lessonPlayer_keyboard_error_message = 2131821109;
        public static final int lessonPlayer_matchingTrainer_labels_instruction = 2131821110;
        public static final int lessonPlayer_memoryTrainer_labels_instruction = 2131821111;
        public static final int lessonPlayer_sortListTrainer_labels_instruction = 2131821112;
        public static final int lessonPlayer_summaryView_labels_maxPoints = 2131821113;
        /**
         * The four reached fields take 2131821114 through 2131821117 in character-code order of
         * their names: 0to9, then 100percent, then 10to49, then 50to99, because 0 sorts below t.
         * Their values therefore do not rise with the percentage band, and code that picks one by
         * score has to name each field directly instead of stepping through consecutive values.
         */
        public static final int lessonPlayer_summaryView_labels_reached0to9percent = 2131821114;
        public static final int lessonPlayer_summaryView_labels_reached100percent = 2131821115;
        public static final int lessonPlayer_summaryView_labels_reached10to49percent = 2131821116;
        public static final int lessonPlayer_summaryView_labels_reached50to99percent = 2131821117;
        public static final int lessonPlayer_textDictate_labels_instruction = 2131821118;
        public static final int lessonPlayer_trainerView_speakTrainer_confirmation = 2131821119;
        public static final int lessonPlayer_wordOrderTrainer_labels_instruction = 2131821120;
        public static final int lessonPlayer_writingExerciseTrainer_labels_instruction = 2131821121;
        /**
         * The lesson_list_ entries take 2131821122 through 2131821126; after
         * make_review_available_offline at 2131821127, the values skip 2131821128 and then
         * 2131821130, so messenger_send_button_text and mtrl_chip_close_icon_content_description
         * are not adjacent to their neighbours.
         */
        public static final int lesson_list_cancel_all_lessons_label = 2131821122;
        public static final int lesson_list_course_description_more_button_label = 2131821123;
        public static final int lesson_list_download_all_failed = 2131821124;
        public static final int lesson_list_download_all_lessons_label = 2131821125;
        public static final int lesson_list_number_of_lessons = 2131821126;
        public static final int make_review_available_offline = 2131821127;
        public static final int messenger_send_button_text = 2131821129;
        public static final int mtrl_chip_close_icon_content_description = 2131821131;
        public static final int my_languages_current_learning_language_section_title = 2131821132;
        public static final int my_languages_language_change_dialog_message = 2131821133;
        public static final int my_languages_language_change_dialog_negative_button_label = 2131821134;
        public static final int my_languages_language_change_dialog_positive_button_label = 2131821135;
        public static final int my_languages_language_change_dialog_title = 2131821136;
        public static final int my_languages_more_languages_section_title = 2131821137;
        public static final int my_languages_screen_title = 2131821138;
        public static final int newsletter_confirmation_agree_button = 2131821140;
        public static final int newsletter_confirmation_deny_button = 2131821141;
        public static final int newsletter_confirmation_explanation = 2131821142;
        public static final int newsletter_confirmation_title = 2131821143;
        public static final int no_connection_error_message = 2131821144;
        public static final int ola_more_languages_screen_multi_language_app_section_title = 2131821145;
        public static final int ola_more_languages_screen_multi_language_app_text = 2131821146;
        public static final int ola_more_languages_screen_single_language_apps_section_title = 2131821147;
        public static final int ola_more_languages_screen_toolbar_title = 2131821148;
        public static final int oops = 2131821149;
        public static final int password_reset_btn = 2131821150;
        public static final int password_reset_completed_message = 2131821151;
        public static final int password_reset_completed_title = 2131821152;
        public static final int password_reset_hint = 2131821153;
        public static final int password_reset_message = 2131821154;
        public static final int password_reset_title = 2131821155;
        public static final int password_toggle_content_description = 2131821156;
        public static final int path_password_eye = 2131821157;
        public static final int path_password_eye_mask_strike_through = 2131821158;
        public static final int path_password_eye_mask_visible = 2131821159;
        public static final int path_password_strike_through = 2131821160;
        public static final int payment_headline = 2131821161;
        public static final int payment_per_month = 2131821162;
        public static final int payment_select_package = 2131821163;
        public static final int payment_verification_failed_button = 2131821164;
        public static final int payment_verification_failed_label = 2131821165;
        public static final int payments_not_available = 2131821166;
        public static final int producttour_anytimeanywhere_body = 2131821167;
        public static final int producttour_anytimeanywhere_header = 2131821168;
        public static final int producttour_madeforlearning_body = 2131821169;
        public static final int producttour_madeforlearning_header = 2131821170;
        public static final int producttour_onboarding_continue_button = 2131821171;
        public static final int producttour_onboarding_login_button = 2131821172;
        public static final int producttour_realtalk_body = 2131821173;
        public static final int producttour_realtalk_header = 2131821174;
        public static final int producttour_registration_fineprint = 2131821175;
        public static final int producttour_registration_newtobabbel = 2131821176;
        public static final int producttour_registration_register = 2131821177;
        public static final int producttour_registration_registertostart = 2131821178;
        public static final int producttour_reminders_allow = 2131821179;
        public static final int producttour_reminders_dontallow = 2131821180;
        public static final int producttour_reminders_getreminders = 2131821181;
        public static final int producttour_reminders_stayontrack = 2131821182;
        public static final int producttour_survey_hiusername = 2131821183;
        public static final int producttour_survey_letsget = 2131821184;
        public static final int producttour_survey_startlearning = 2131821185;
        public static final int producttour_wanttips_body = 2131821186;
        public static final int producttour_wanttips_header = 2131821187;
        public static final int producttour_wanttips_maybelater = 2131821188;
        public static final int producttour_wanttips_yes = 2131821189;
        public static final int profile_screen_toolbar_title = 2131821190;
        /**
         * Value 2131821192 follows profile_screen_toolbar_title at 2131821190, leaving 2131821191
         * unused; the purchase_screen_buddy_campaign_ entries then run to 2131821195.
         */
        public static final int purchase_screen_buddy_campaign_explanation = 2131821192;
        public static final int purchase_screen_buddy_campaign_legal_text = 2131821193;
        public static final int purchase_screen_buddy_campaign_name = 2131821194;
        public static final int purchase_screen_buddy_campaign_title = 2131821195;
        public static final int purge_errors_button = 2131821196;
        public static final int rate_app_screen_button_label = 2131821197;
        public static final int rate_app_toolbar_title = 2131821198;
        public static final int register_account_choice_title = 2131821199;
        public static final int register_email_step_name_hint = 2131821200;
        public static final int register_email_step_question = 2131821201;
        public static final int register_email_step_title = 2131821202;
        public static final int register_go_to_login_text = 2131821203;
        public static final int register_login_terms_and_conditions_text_first_paragraph = 2131821204;
        public static final int register_login_terms_and_conditions_text_second_paragraph = 2131821205;
        public static final int register_name_step_name_hint = 2131821206;
        public static final int register_name_step_question = 2131821207;
        public static final int register_name_step_title = 2131821208;
        public static final int register_password_step_button_label = 2131821209;
        public static final int register_password_step_password_hint = 2131821210;
        public static final int register_password_step_privacy_policy_acceptance_text = 2131821211;
        public static final int register_password_step_question = 2131821212;
        public static final int register_password_step_title = 2131821213;
        public static final int register_password_step_tos_text = 2131821214;
        public static final int register_with_email_toolbar_title = 2131821215;
        public static final int reminder_channel_description = 2131821216;
        public static final int reminder_channel_name = 2131821217;
        public static final int reminder_logged_in_text = 2131821218;
        public static final int reminder_text = 2131821219;
        public static final int reminder_title = 2131821220;
        /**
         * Value 2131821254 follows reminder_title at 2131821220, leaving thirty-three values,
         * 2131821221 through 2131821253, unused, the widest such span between any two neighbouring
         * fields in this holder.
         */
        public static final int review_content_type_selection_flashcards_text = 2131821254;
        public static final int review_content_type_selection_writing_exercises_text = 2131821255;
        public static final int review_item_list_collapsed_info_text = 2131821256;
        public static final int review_item_list_header_item_count = 2131821257;
        public static final int review_item_list_header_label = 2131821258;
        public static final int review_item_list_items_ready_for_review = 2131821259;
        public static final int review_item_list_play_all_download_error = 2131821260;
        public static final int review_item_list_review_not_downloaded = 2131821261;
        public static final int review_item_list_start_review_button_label = 2131821262;
        public static final int review_items_list_header_play_all = 2131821263;
        public static final int review_items_list_now_playing_title = 2131821264;
        public static final int review_items_list_toolbar_title = 2131821265;
        public static final int review_session_downloaded = 2131821266;
        public static final int review_sessions_downloading = 2131821267;
        public static final int search_menu_title = 2131821268;
        public static final int settings_about_title = 2131821270;
        public static final int settings_account_title = 2131821271;
        public static final int settings_automatic_content_download_explanation_label = 2131821272;
        public static final int settings_automatic_content_download_label = 2131821273;
        public static final int settings_automatic_content_download_mobile_data_explanation_label = 2131821274;
        public static final int settings_automatic_content_download_mobile_data_label = 2131821275;
        public static final int settings_delete_downloaded_data_btn = 2131821276;
        public static final int settings_delete_downloaded_data_dialog_message = 2131821277;
        public static final int settings_delete_downloaded_data_toast_confirmation = 2131821278;
        public static final int settings_downloads_title = 2131821279;
        public static final int settings_general_title = 2131821280;
        public static final int settings_imprint_label = 2131821281;
        public static final int settings_invite_friends_2nd_level_text = 2131821282;
        public static final int settings_language_alert_cancel_button_title = 2131821283;
        public static final int settings_language_alert_confirm_button_title = 2131821284;
        public static final int settings_language_alert_message_default = 2131821285;
        public static final int settings_language_alert_title = 2131821286;
        public static final int settings_logout_dialog_text = 2131821287;
        public static final int settings_logout_dialog_title = 2131821288;
        public static final int settings_microphone = 2131821289;
        public static final int settings_microphone_sensitivity_text = 2131821290;
        public static final int settings_microphone_sensitivity_title = 2131821291;
        public static final int settings_microphone_sensitivity_value = 2131821292;
        public static final int settings_microphone_speak_text = 2131821293;
        public static final int settings_microphone_speak_title = 2131821294;
        public static final int settings_native_language_label = 2131821295;
        /**
         * Blank final set to 2131821296 in the static block, between
         * settings_native_language_label (2131821295) and settings_picture_credits_label
         * (2131821297), so the run of settings_ values stays unbroken.
         */
        public static final int settings_notification_label;
        public static final int settings_picture_credits_label = 2131821297;
        public static final int settings_privacy_label = 2131821298;
        public static final int settings_rate_this_app_2nd_level_text = 2131821299;
        public static final int settings_sound_feedback_label = 2131821300;
        public static final int settings_strict_mode_label = 2131821301;
        public static final int settings_tandc_label = 2131821302;
        public static final int settings_user_free_account_label = 2131821303;
        public static final int settings_user_premium_account_label = 2131821304;
        public static final int sidebar_title_courses = 2131821305;
        public static final int sidebar_title_rate = 2131821306;
        public static final int sidebar_title_review = 2131821307;
        public static final int sidebar_title_settings = 2131821308;
        public static final int sidebar_title_support = 2131821309;
        public static final int speech_recognition_hint_text = 2131821310;
        public static final int speech_recognition_selection_text = 2131821311;
        public static final int speech_recognition_selection_title = 2131821312;
        public static final int speech_recognition_selection_with_text = 2131821313;
        public static final int speech_recognition_selection_with_title = 2131821314;
        public static final int speech_recognition_selection_without_title = 2131821315;
        /**
         * Shares its prefix with IntegerIds.status_bar_notification_info_maxnum, but the values
         * are unrelated (2131821316 here, 2131361812 there); since both are plain ints, passing
         * one where the other is meant compiles without any warning.
         */
        public static final int status_bar_notification_info_overflow = 2131821316;
        /**
         * Value 2131821327 follows 2131821316, leaving ten values unused; the pair here is
         * followed by vocabulary_channel_description at 2131821333, which leaves four more,
         * 2131821329 through 2131821332, unused.
         */
        public static final int unrecoverable_error_retry_button_label = 2131821327;
        public static final int unrecoverable_error_retry_button_label_short = 2131821328;
        public static final int vocabulary_channel_description = 2131821333;
        public static final int vocabulary_channel_name = 2131821334;
        public static final int welcome_screen_go_to_login_text = 2131821335;
        public static final int welcome_screen_start_button_label = 2131821336;
        public static final int welcome_screen_try_demo_lesson = 2131821337;
        public static final int welcome_subtitle_claim = 2131821338;
        /**
         * Highest StringIds value; it sits 15662308 below Integer.MAX_VALUE (2147483647), so int
         * arithmetic that adds more than that to an id wraps around to a negative number.
         */
        public static final int writing_trainer_text = 2131821339;

        static {
            // Runs once, when StringIds is initialized, and assigns all nine blank finals of this
            // holder, each exactly once as Java requires; a new blank final added to StringIds
            // needs its own line here or the class fails to compile. The assignments do not depend
            // on each other, so their order does not matter, and only a read of one of these nine
            // fields, not of a literal field, triggers this block.
            adjust_key = 2131820591;
            adjust_secret_id = 2131820598;
            adjust_secret_info1 = 2131820599;
            adjust_secret_info2 = 2131820600;
            adjust_secret_info3 = 2131820601;
            adjust_secret_info4 = 2131820602;
            // The values 2131820740 and 2131820741 are adjacent, matching the order in which
            // emarsys_application_code and emarsys_application_pwd are declared.
            emarsys_application_code = 2131820740;
            emarsys_application_pwd = 2131820741;
            // The value 2131821296 lies within the settings_ run, so every value in StringIds
            // stays larger than the one declared above it.
            settings_notification_label = 2131821296;
        }
    }
}
