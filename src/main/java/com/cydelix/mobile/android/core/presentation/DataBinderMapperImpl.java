/*
 * Turns a layout resource id, plus the tag on its inflated root view, into the matching data
 * binding class. A lookup goes through two tables: INTERNAL_LAYOUT_ID_LOOKUP turns the resource id
 * into a local code from 1 to 23. getDataBinder then switches on that code and compares the root's
 * tag to pick among resource-folder variants such as layout-land or layout-sw600dp.
 * LAYOUT_ID_BY_TAG runs the other way, from tag to resource id, for getLayoutId.
 * collectDependencies names two further mappers. Adding a layout means updating the constant, both
 * tables and the switch together.
 */
package com.cydelix.mobile.android.core.presentation;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.cydelix.mobile.android.core.presentation.databinding.ContentItemBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.CourseListBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.InviteFriendsBinding;
import com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesConflictBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.LanguageItemBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesToolbarBinding;
import com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesContentBinding;
import com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesMainContentBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.OnboardingPageBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.OnboardingScreenBinding;
import com.cydelix.mobile.android.core.presentation.databinding.ProfileScreenBinding;
import com.cydelix.mobile.android.core.presentation.databinding.ProfileScreenGuidelineBinding;
import com.cydelix.mobile.android.core.presentation.databinding.ProfileFragmentBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.ProfileItemBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.ProfileItemSelectedBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.RateAppMainContentBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.RateAppWithToolbarBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.RateAppWithoutToolbarBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.ConstraintBinding;
import com.cydelix.mobile.android.core.presentation.databinding.ConstraintBindingAlt;
import com.cydelix.mobile.android.core.presentation.databinding.CourseOverviewListBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.AutomaticDownloadExplanationBinding2;
import com.cydelix.mobile.android.core.presentation.databinding.AutomaticDownloadExplanationGuidelinesBinding;
import com.cydelix.mobile.android.core.presentation.databinding.LanguageSelectionNoGuidelineBinding;
import com.cydelix.mobile.android.core.presentation.databinding.LanguageSelectionWithGuidelineBinding;
import com.cydelix.mobile.android.core.presentation.databinding.FunnelSetupQuestionnaireBinding;
import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingFinalPageBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingFinalPageBindingImplAlt;
import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingItemsListPageBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingItemsListPageNoGuideBindingImpl;
import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingBinding2;
import com.cydelix.mobile.android.core.presentation.databinding.InviteFriendsScreenBinding;
import com.cydelix.mobile.android.core.presentation.databinding.InviteFriendsPlainBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as a layout this class does not handle. Every code must stay unique and
   * match exactly one case in the switch.
   */
  private static final int LAYOUT_CONTENTLISTITEMLAYOUT = 1;

  private static final int LAYOUT_COURSELIST = 2;

  private static final int LAYOUT_COURSEOVERVIEWLIST = 3;

  private static final int LAYOUT_EXPLAINAUTOMATICDOWNLOAD = 4;

  private static final int LAYOUT_FUNNELLANGUAGESELECTION = 5;

  private static final int LAYOUT_FUNNELQUESTIONNAIRESCREEN = 6;

  private static final int LAYOUT_HISPANICONBOARDINGFINALPAGESCREEN = 7;

  private static final int LAYOUT_HISPANICONBOARDINGITEMSLISTPAGE = 8;

  private static final int LAYOUT_HISPANICONBOARDINGSCREEN = 9;

  private static final int LAYOUT_INVITEFRIENDS = 10;

  private static final int LAYOUT_INVITEFRIENDSMAINCONTENT = 11;

  private static final int LAYOUT_LANGUAGESELECTIONCONFLICT = 12;

  private static final int LAYOUT_LEARNINGLANGUAGEITEM = 13;

  private static final int LAYOUT_MYLANGUAGES = 14;

  private static final int LAYOUT_MYLANGUAGESMAINCONTENT = 15;

  private static final int LAYOUT_ONBOARDINGPAGE = 16;

  private static final int LAYOUT_ONBOARDINGSCREEN = 17;

  private static final int LAYOUT_PROFILESCREEN = 18;

  private static final int LAYOUT_PROFILESCREENMAINCONTENT = 19;

  private static final int LAYOUT_PROFILESECTION = 20;

  private static final int LAYOUT_RATEAPPMAINCONTENT = 21;

  private static final int LAYOUT_RATEAPPSCREEN = 22;

  /**
   * The highest code, 23, equals the number of layouts registered below.
   */
  private static final int LAYOUT_SPLASHSCREEN = 23;

  /**
   * Sized for the 23 resource ids put into it in the static block. Keys are resource ids from the
   * da package's R class, and values are the local codes above.
   */
  private static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(23);

  static {
    // Each layout appears once here, even when it has several folder variants; the variants are
    // told apart later by tag, not by resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.content_list_item_layout, LAYOUT_CONTENTLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.course_list, LAYOUT_COURSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.course_overview_list, LAYOUT_COURSEOVERVIEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.explain_automatic_download, LAYOUT_EXPLAINAUTOMATICDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.funnel_language_selection, LAYOUT_FUNNELLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.funnel_questionnaire_screen, LAYOUT_FUNNELQUESTIONNAIRESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_final_page_screen, LAYOUT_HISPANICONBOARDINGFINALPAGESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_items_list_page, LAYOUT_HISPANICONBOARDINGITEMSLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_screen, LAYOUT_HISPANICONBOARDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.invite_friends, LAYOUT_INVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.invite_friends_main_content, LAYOUT_INVITEFRIENDSMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.language_selection_conflict, LAYOUT_LANGUAGESELECTIONCONFLICT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.learning_language_item, LAYOUT_LEARNINGLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.my_languages, LAYOUT_MYLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.my_languages_main_content, LAYOUT_MYLANGUAGESMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.onboarding_page, LAYOUT_ONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.onboarding_screen, LAYOUT_ONBOARDINGSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.profile_screen, LAYOUT_PROFILESCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.profile_screen_main_content, LAYOUT_PROFILESCREENMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.profile_section, LAYOUT_PROFILESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.rate_app_main_content, LAYOUT_RATEAPPMAINCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.rate_app_screen, LAYOUT_RATEAPPSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.cydelix.mobile.android.da.R.layout.splash_screen, LAYOUT_SPLASHSCREEN);
  }

  /**
   * Maps each tag that getDataBinder accepts to its resource layout id, for binding a layout root
   * that was inflated without data binding.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(33);

  static {
    // Tags have the form folder/name_0, so one resource id can appear under several keys: 33 tags
    // cover 23 layouts. For example, both layout/invite_friends_0 and layout-land/invite_friends_0
    // map to R.layout.invite_friends.
    LAYOUT_ID_BY_TAG.put("layout/content_list_item_layout_0", com.cydelix.mobile.android.da.R.layout.content_list_item_layout);
    LAYOUT_ID_BY_TAG.put("layout/course_list_0", com.cydelix.mobile.android.da.R.layout.course_list);
    LAYOUT_ID_BY_TAG.put("layout/course_overview_list_0", com.cydelix.mobile.android.da.R.layout.course_overview_list);
    LAYOUT_ID_BY_TAG.put("layout/explain_automatic_download_0", com.cydelix.mobile.android.da.R.layout.explain_automatic_download);
    // A variant tag such as this layout-large one returns the same id as the default tag, so
    // getLayoutId cannot tell which folder a tag came from.
    LAYOUT_ID_BY_TAG.put("layout-large/explain_automatic_download_0", com.cydelix.mobile.android.da.R.layout.explain_automatic_download);
    LAYOUT_ID_BY_TAG.put("layout-land/funnel_language_selection_0", com.cydelix.mobile.android.da.R.layout.funnel_language_selection);
    LAYOUT_ID_BY_TAG.put("layout/funnel_language_selection_0", com.cydelix.mobile.android.da.R.layout.funnel_language_selection);
    LAYOUT_ID_BY_TAG.put("layout/funnel_questionnaire_screen_0", com.cydelix.mobile.android.da.R.layout.funnel_questionnaire_screen);
    LAYOUT_ID_BY_TAG.put("layout-sw600dp/hispanic_onboarding_final_page_screen_0", com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_final_page_screen);
    LAYOUT_ID_BY_TAG.put("layout/hispanic_onboarding_final_page_screen_0", com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_final_page_screen);
    LAYOUT_ID_BY_TAG.put("layout-sw600dp/hispanic_onboarding_items_list_page_0", com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_items_list_page);
    LAYOUT_ID_BY_TAG.put("layout/hispanic_onboarding_items_list_page_0", com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_items_list_page);
    LAYOUT_ID_BY_TAG.put("layout/hispanic_onboarding_screen_0", com.cydelix.mobile.android.da.R.layout.hispanic_onboarding_screen);
    LAYOUT_ID_BY_TAG.put("layout-land/invite_friends_0", com.cydelix.mobile.android.da.R.layout.invite_friends);
    LAYOUT_ID_BY_TAG.put("layout/invite_friends_0", com.cydelix.mobile.android.da.R.layout.invite_friends);
    LAYOUT_ID_BY_TAG.put("layout/invite_friends_main_content_0", com.cydelix.mobile.android.da.R.layout.invite_friends_main_content);
    LAYOUT_ID_BY_TAG.put("layout/language_selection_conflict_0", com.cydelix.mobile.android.da.R.layout.language_selection_conflict);
    LAYOUT_ID_BY_TAG.put("layout/learning_language_item_0", com.cydelix.mobile.android.da.R.layout.learning_language_item);
    LAYOUT_ID_BY_TAG.put("layout-land/my_languages_0", com.cydelix.mobile.android.da.R.layout.my_languages);
    LAYOUT_ID_BY_TAG.put("layout/my_languages_0", com.cydelix.mobile.android.da.R.layout.my_languages);
    LAYOUT_ID_BY_TAG.put("layout/my_languages_main_content_0", com.cydelix.mobile.android.da.R.layout.my_languages_main_content);
    LAYOUT_ID_BY_TAG.put("layout/onboarding_page_0", com.cydelix.mobile.android.da.R.layout.onboarding_page);
    LAYOUT_ID_BY_TAG.put("layout/onboarding_screen_0", com.cydelix.mobile.android.da.R.layout.onboarding_screen);
    LAYOUT_ID_BY_TAG.put("layout/profile_screen_0", com.cydelix.mobile.android.da.R.layout.profile_screen);
    LAYOUT_ID_BY_TAG.put("layout-land/profile_screen_0", com.cydelix.mobile.android.da.R.layout.profile_screen);
    LAYOUT_ID_BY_TAG.put("layout/profile_screen_main_content_0", com.cydelix.mobile.android.da.R.layout.profile_screen_main_content);
    LAYOUT_ID_BY_TAG.put("layout/profile_section_0", com.cydelix.mobile.android.da.R.layout.profile_section);
    LAYOUT_ID_BY_TAG.put("layout-land/profile_section_0", com.cydelix.mobile.android.da.R.layout.profile_section);
    LAYOUT_ID_BY_TAG.put("layout/rate_app_main_content_0", com.cydelix.mobile.android.da.R.layout.rate_app_main_content);
    LAYOUT_ID_BY_TAG.put("layout-land/rate_app_screen_0", com.cydelix.mobile.android.da.R.layout.rate_app_screen);
    LAYOUT_ID_BY_TAG.put("layout/rate_app_screen_0", com.cydelix.mobile.android.da.R.layout.rate_app_screen);
    LAYOUT_ID_BY_TAG.put("layout-sw600dp/splash_screen_0", com.cydelix.mobile.android.da.R.layout.splash_screen);
    LAYOUT_ID_BY_TAG.put("layout/splash_screen_0", com.cydelix.mobile.android.da.R.layout.splash_screen);
  }

  /**
   * Binds a single inflated root view. An unknown layout id returns null. A known id with a null
   * tag throws RuntimeException. A known id whose tag matches none of its variants throws
   * IllegalArgumentException, and the message names the tag it received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view, int layoutId) {
    // A miss yields 0 here, so a layout from another module skips every tag check and falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is the folder-qualified string that decides which binding class is built,
      // so it is checked before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Layouts with one variant accept only their default layout/ tag; any other tag, even a
        // layout-land one, is rejected.
        case  LAYOUT_CONTENTLISTITEMLAYOUT: {
          if("layout/content_list_item_layout_0".equals(tag)) {
            return new ContentItemBindingImpl(mapperComponent, view);
          }
          // The received tag in the message shows which resource folder the rejected view came
          // from.
          throw new IllegalArgumentException("The tag for content_list_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSELIST: {
          if("layout/course_list_0".equals(tag)) {
            return new CourseListBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_list is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEOVERVIEWLIST: {
          if("layout/course_overview_list_0".equals(tag)) {
            return new CourseOverviewListBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for course_overview_list is invalid. Received: " + tag);
        }
        // Two variants share this resource id: the default folder builds
        // AutomaticDownloadExplanationBinding2, and layout-large builds
        // AutomaticDownloadExplanationGuidelinesBinding. The tags are distinct strings, so the
        // order of the two checks does not change the result.
        case  LAYOUT_EXPLAINAUTOMATICDOWNLOAD: {
          if("layout/explain_automatic_download_0".equals(tag)) {
            return new AutomaticDownloadExplanationBinding2(mapperComponent, view);
          }
          if("layout-large/explain_automatic_download_0".equals(tag)) {
            return new AutomaticDownloadExplanationGuidelinesBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for explain_automatic_download is invalid. Received: " + tag);
        }
        // For funnel_language_selection, the layout-land tag gives
        // LanguageSelectionWithGuidelineBinding and the plain layout tag gives
        // LanguageSelectionNoGuidelineBinding.
        case  LAYOUT_FUNNELLANGUAGESELECTION: {
          if("layout-land/funnel_language_selection_0".equals(tag)) {
            return new LanguageSelectionWithGuidelineBinding(mapperComponent, view);
          }
          if("layout/funnel_language_selection_0".equals(tag)) {
            return new LanguageSelectionNoGuidelineBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for funnel_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FUNNELQUESTIONNAIRESCREEN: {
          if("layout/funnel_questionnaire_screen_0".equals(tag)) {
            return new FunnelSetupQuestionnaireBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for funnel_questionnaire_screen is invalid. Received: " + tag);
        }
        // The sw600dp folder, selected on devices whose smallest width is at least 600dp, maps to
        // HispanicOnboardingFinalPageBindingImplAlt; the default folder maps to
        // HispanicOnboardingFinalPageBindingImpl.
        case  LAYOUT_HISPANICONBOARDINGFINALPAGESCREEN: {
          if("layout-sw600dp/hispanic_onboarding_final_page_screen_0".equals(tag)) {
            return new HispanicOnboardingFinalPageBindingImplAlt(mapperComponent, view);
          }
          if("layout/hispanic_onboarding_final_page_screen_0".equals(tag)) {
            return new HispanicOnboardingFinalPageBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for hispanic_onboarding_final_page_screen is invalid. Received: " + tag);
        }
        // Here the sw600dp tag builds HispanicOnboardingItemsListPageNoGuideBindingImpl, while for
        // funnel_language_selection it is the default tag that builds the NoGuideline class. Read
        // the tag strings, not the class names, when matching variants.
        case  LAYOUT_HISPANICONBOARDINGITEMSLISTPAGE: {
          if("layout-sw600dp/hispanic_onboarding_items_list_page_0".equals(tag)) {
            return new HispanicOnboardingItemsListPageNoGuideBindingImpl(mapperComponent, view);
          }
          if("layout/hispanic_onboarding_items_list_page_0".equals(tag)) {
            return new HispanicOnboardingItemsListPageBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for hispanic_onboarding_items_list_page is invalid. Received: " + tag);
        }
        case  LAYOUT_HISPANICONBOARDINGSCREEN: {
          if("layout/hispanic_onboarding_screen_0".equals(tag)) {
            return new HispanicOnboardingBinding2(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for hispanic_onboarding_screen is invalid. Received: " + tag);
        }
        // A landscape invite_friends root yields InviteFriendsPlainBinding, and a default one
        // yields InviteFriendsScreenBinding. InviteFriendsBinding belongs to
        // invite_friends_main_content below, not to this layout.
        case  LAYOUT_INVITEFRIENDS: {
          if("layout-land/invite_friends_0".equals(tag)) {
            return new InviteFriendsPlainBinding(mapperComponent, view);
          }
          if("layout/invite_friends_0".equals(tag)) {
            return new InviteFriendsScreenBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_INVITEFRIENDSMAINCONTENT: {
          if("layout/invite_friends_main_content_0".equals(tag)) {
            return new InviteFriendsBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for invite_friends_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LANGUAGESELECTIONCONFLICT: {
          // language_selection_conflict has its own code, 12, and binds through
          // MyLanguagesConflictBindingImpl, separate from the my_languages cases.
          if("layout/language_selection_conflict_0".equals(tag)) {
            return new MyLanguagesConflictBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for language_selection_conflict is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNINGLANGUAGEITEM: {
          if("layout/learning_language_item_0".equals(tag)) {
            return new LanguageItemBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for learning_language_item is invalid. Received: " + tag);
        }
        // Landscape my_languages gives MyLanguagesContentBinding, and the default folder gives
        // MyLanguagesToolbarBinding.
        case  LAYOUT_MYLANGUAGES: {
          if("layout-land/my_languages_0".equals(tag)) {
            return new MyLanguagesContentBinding(mapperComponent, view);
          }
          if("layout/my_languages_0".equals(tag)) {
            return new MyLanguagesToolbarBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_MYLANGUAGESMAINCONTENT: {
          if("layout/my_languages_main_content_0".equals(tag)) {
            return new MyLanguagesMainContentBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for my_languages_main_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPAGE: {
          if("layout/onboarding_page_0".equals(tag)) {
            return new OnboardingPageBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGSCREEN: {
          if("layout/onboarding_screen_0".equals(tag)) {
            return new OnboardingScreenBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_screen is invalid. Received: " + tag);
        }
        // For profile_screen the default tag is tested first, then layout-land; since a tag can
        // equal only one of them, the order has no effect.
        case  LAYOUT_PROFILESCREEN: {
          if("layout/profile_screen_0".equals(tag)) {
            return new ProfileScreenBinding(mapperComponent, view);
          }
          if("layout-land/profile_screen_0".equals(tag)) {
            return new ProfileScreenGuidelineBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_screen is invalid. Received: " + tag);
        }
        // profile_screen_main_content accepts only its default-folder tag and builds
        // ProfileFragmentBindingImpl.
        case  LAYOUT_PROFILESCREENMAINCONTENT: {
          if("layout/profile_screen_main_content_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_screen_main_content is invalid. Received: " + tag);
        }
        // profile_section has a default variant bound by ProfileItemBindingImpl and a landscape
        // variant bound by ProfileItemSelectedBindingImpl.
        case  LAYOUT_PROFILESECTION: {
          if("layout/profile_section_0".equals(tag)) {
            return new ProfileItemBindingImpl(mapperComponent, view);
          }
          if("layout-land/profile_section_0".equals(tag)) {
            return new ProfileItemSelectedBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_section is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEAPPMAINCONTENT: {
          if("layout/rate_app_main_content_0".equals(tag)) {
            return new RateAppMainContentBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for rate_app_main_content is invalid. Received: " + tag);
        }
        // For rate_app_screen, layout-land builds RateAppWithoutToolbarBindingImpl and the default
        // folder builds RateAppWithToolbarBindingImpl.
        case  LAYOUT_RATEAPPSCREEN: {
          if("layout-land/rate_app_screen_0".equals(tag)) {
            return new RateAppWithoutToolbarBindingImpl(mapperComponent, view);
          }
          if("layout/rate_app_screen_0".equals(tag)) {
            return new RateAppWithToolbarBindingImpl(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for rate_app_screen is invalid. Received: " + tag);
        }
        // splash_screen is matched like the other sw600dp layouts: the wide-screen tag gives
        // ConstraintBindingAlt and the default tag gives ConstraintBinding.
        case  LAYOUT_SPLASHSCREEN: {
          if("layout-sw600dp/splash_screen_0".equals(tag)) {
            return new ConstraintBindingAlt(mapperComponent, view);
          }
          if("layout/splash_screen_0".equals(tag)) {
            return new ConstraintBinding(mapperComponent, view);
          }
          throw new IllegalArgumentException("The tag for splash_screen is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case in
    // the switch above either returns or throws.
    return null;
  }

  /**
   * Binds a layout whose content is several root views, reading the tag from the first of them.
   * The switch has no cases, so any input that passes the checks returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A null tag still throws for a registered layout,
      // even though no binding would be built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any registered code reaches this empty switch and falls out to the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from tag to resource id. Unknown tags return 0, the same no-match value that
   * SparseIntArray gives above. For example, layout-sw600dp/splash_screen_0 returns
   * R.layout.splash_screen.
   */
  @Override
  public int getLayoutId(String tag) {
    Integer layoutId = LAYOUT_ID_BY_TAG.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // returning.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Returns a new list on every call. It holds the base-adapters mapper from the data binding
   * library and the mapper of the databindingrecyclerview package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydelix.mobile.android.core.presentation.databindingrecyclerview.DataBinderMapperImpl());
    return result;
  }
}
