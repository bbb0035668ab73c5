/*
 * Holds int constants for string resource ids, all inside the nested StringIds class and grouped
 * by name prefix. Each field is a static final int set from a literal, so Java copies the value
 * into every class that reads it at compile time; a changed value here reaches already compiled
 * callers only after they are rebuilt. Nothing here checks the numbers against any resource table
 * at run time.
 */
package com.cydelix.mobile.android.core.common.tracking;

public final class ResourceIds {
  /**
   * Names are in alphabetical order and the values strictly increase along that order, so every
   * value is distinct; the sequence has gaps, e.g. from abc_font_family_title_material to
   * abc_search_hint it jumps by 11.
   */
  public static final class StringIds {
    /**
     * The abc_ group runs in two consecutive blocks: 20 values ending at
     * abc_font_family_title_material, then nine starting at abc_search_hint and ending at
     * abc_toolbar_collapse_description.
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
     * The adjust_ group holds ten consecutive values, 2131820588 through 2131820597, starting six
     * above the last abc_ value.
     */
    public static final int adjust_demo_finished = 2131820588;

    public static final int adjust_demo_started = 2131820589;

    public static final int adjust_funnel_started = 2131820590;

    public static final int adjust_key = 2131820591;

    public static final int adjust_language_selected = 2131820592;

    public static final int adjust_launch = 2131820593;

    public static final int adjust_purchase_entered = 2131820594;

    public static final int adjust_purchase_option = 2131820595;

    public static final int adjust_purchase_success = 2131820596;

    public static final int adjust_register = 2131820597;

    /**
     * From here to common_signin_button_text_long the values run without a gap, 41 ids from
     * 2131820665 to 2131820705, spanning both the com_facebook_ and common_ prefixes.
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

    /**
     * The common_google_play_services_ entries take 15 consecutive values, 2131820688 through
     * 2131820702.
     */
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
     * The last three constants lie far from the blocks above and from each other: this one is 424
     * above common_signin_button_text_long, search_menu_title another 139 higher and
     * status_bar_notification_info_overflow 48 beyond that.
     */
    public static final int messenger_send_button_text = 2131821129;

    public static final int search_menu_title = 2131821268;

    public static final int status_bar_notification_info_overflow = 2131821316;
  }
}
