package com.cydelix.mobile.android.core.lessonplayer;

/**
 * The lesson player's resource ids under the names its screens and views use. Each value is the id
 * that the generated {@link R} gives the resource of the same name.
 */
public final class Resources2 {

        public static final class Id {
        public static final int trainer_flipper = R.id.trainer_flipper;
        public static final int trainer_container = R.id.trainer_container;
        public static final int trainer_continue_button = R.id.trainer_continue_button;
        public static final int dev_navigation_next = R.id.dev_navigation_next;
        public static final int trainer_title = R.id.trainer_title;
        public static final int trainer_progressBar = R.id.trainer_progressBar;
        public static final int trainer_count_current = R.id.trainer_count_current;
        public static final int trainer_topbar_close = R.id.trainer_topbar_close;
        public static final int trainer_gap = R.id.trainer_gap;
        public static final int trainer_scrollview = R.id.trainer_scrollview;
        public static final int trainer_input_view = R.id.trainer_input_view;
        public static final int memory_card_myImage = R.id.memory_card_myImage;
        public static final int popup_info_image = R.id.popup_info_image;
        public static final int popup_info_text = R.id.popup_info_text;
        public static final int styled_solution_button_letter = R.id.styled_solution_button_letter;
        public static final int styled_solution_button_number = R.id.styled_solution_button_number;
        public static final int comprehension_audiodialog_trainer_audio_fwd = R.id.comprehension_audiodialog_trainer_audio_fwd;
        public static final int comprehension_audiodialog_trainer_audio_rwd = R.id.comprehension_audiodialog_trainer_audio_rwd;
        public static final int comprehension_audiodialog_trainer_description = R.id.comprehension_audiodialog_trainer_description;
        public static final int comprehension_audiodialog_trainer_play = R.id.comprehension_audiodialog_trainer_play;
        public static final int comprehension_audiodialog_trainer_seekBar = R.id.comprehension_audiodialog_trainer_seekBar;
        public static final int comprehension_questionaire_trainer_current_nr = R.id.comprehension_questionaire_trainer_current_nr;
        public static final int comprehension_questionaire_trainer_radioGroup = R.id.comprehension_questionaire_trainer_radioGroup;
        public static final int comprehension_questionaire_trainer_text = R.id.comprehension_questionaire_trainer_text;
        public static final int comprehension_questionaire_trainer_total_nr = R.id.comprehension_questionaire_trainer_total_nr;
        public static final int comprehension_text_trainer_description = R.id.comprehension_text_trainer_description;
        public static final int comprehension_text_trainer_item_text = R.id.comprehension_text_trainer_item_text;
        public static final int comprehension_text_trainer_item_translation = R.id.comprehension_text_trainer_item_translation;
        public static final int comprehension_text_trainer_itemsBox = R.id.comprehension_text_trainer_itemsBox;
        public static final int dictate_trainer_audio_button = R.id.dictate_trainer_audio_button;
        public static final int dictate_trainer_choiceText = R.id.dictate_trainer_choiceText;
        public static final int dictate_trainer_fillinText = R.id.dictate_trainer_fillinText;
        public static final int dictate_trainer_info = R.id.dictate_trainer_info;
        public static final int dictate_trainer_refText = R.id.dictate_trainer_refText;
        public static final int dictate_trainer_wordorderText = R.id.dictate_trainer_wordorderText;
        public static final int flashcard_trainer_1st = R.id.flashcard_trainer_1st;
        public static final int flashcard_trainer_2nd = R.id.flashcard_trainer_2nd;
        public static final int flashcard_trainer_container = R.id.flashcard_trainer_container;
        public static final int flashcard_trainer_known = R.id.flashcard_trainer_known;
        public static final int flashcard_trainer_list = R.id.flashcard_trainer_list;
        public static final int flashcard_trainer_list_learn_text = R.id.flashcard_trainer_list_learn_text;
        public static final int flashcard_trainer_list_ref_text = R.id.flashcard_trainer_list_ref_text;
        public static final int flashcard_trainer_list_translation_button = R.id.flashcard_trainer_list_translation_button;
        public static final int flashcard_trainer_switch = R.id.flashcard_trainer_switch;
        public static final int flashcard_trainer_unknown = R.id.flashcard_trainer_unknown;
        public static final int groupsort_trainer_bottom_item = R.id.groupsort_trainer_bottom_item;
        public static final int groupsort_trainer_gap = R.id.groupsort_trainer_gap;
        public static final int groupsort_trainer_group = R.id.groupsort_trainer_group;
        public static final int groupsort_trainer_groups = R.id.groupsort_trainer_groups;
        public static final int groupsort_trainer_item = R.id.groupsort_trainer_item;
        public static final int groupsort_trainer_item_body = R.id.groupsort_trainer_item_body;
        public static final int groupsort_trainer_item_image = R.id.groupsort_trainer_item_image;
        public static final int groupsort_trainer_item_info = R.id.groupsort_trainer_item_info;
        public static final int groupsort_trainer_item_text = R.id.groupsort_trainer_item_text;
        public static final int groupsort_trainer_item_translation = R.id.groupsort_trainer_item_translation;
        public static final int groupsort_trainer_item_zigzag_bottom = R.id.groupsort_trainer_item_zigzag_bottom;
        public static final int groupsort_trainer_item_zigzag_top = R.id.groupsort_trainer_item_zigzag_top;
        public static final int groupsort_trainer_phone_blur = R.id.groupsort_trainer_phone_blur;
        public static final int groupsort_trainer_phone_info = R.id.groupsort_trainer_phone_info;
        public static final int groupsort_trainer_phone_main_bg = R.id.groupsort_trainer_phone_main_bg;
        public static final int groupsort_trainer_phone_text = R.id.groupsort_trainer_phone_text;
        public static final int groupsort_trainer_phone_translation = R.id.groupsort_trainer_phone_translation;
        public static final int groupsort_trainer_phone_zigzag_bottom = R.id.groupsort_trainer_phone_zigzag_bottom;
        public static final int groupsort_trainer_phone_zigzag_top = R.id.groupsort_trainer_phone_zigzag_top;
        public static final int sentencegap_trainer_text_learn = R.id.sentencegap_trainer_text_learn;
        public static final int sentencegap_trainer_text_ref = R.id.sentencegap_trainer_text_ref;
        public static final int singlephrasetranslation_trainer_text_learn = R.id.singlephrasetranslation_trainer_text_learn;
        public static final int singlephrasetranslation_trainer_text_reference = R.id.singlephrasetranslation_trainer_text_reference;
        public static final int sortlist_trainer_border_left = R.id.sortlist_trainer_border_left;
        public static final int sortlist_trainer_border_right = R.id.sortlist_trainer_border_right;
        public static final int sortlist_trainer_item_content = R.id.sortlist_trainer_item_content;
        public static final int sortlist_trainer_item_content_cover = R.id.sortlist_trainer_item_content_cover;
        public static final int sortlist_trainer_item_learnText = R.id.sortlist_trainer_item_learnText;
        public static final int sortlist_trainer_item_refText = R.id.sortlist_trainer_item_refText;
        public static final int sortlist_trainer_item_translation_button = R.id.sortlist_trainer_item_translation_button;
        public static final int sortlist_trainer_item_zigzag_bottom = R.id.sortlist_trainer_item_zigzag_bottom;
        public static final int sortlist_trainer_item_zigzag_top = R.id.sortlist_trainer_item_zigzag_top;
        public static final int sortlist_trainer_item_zigzag_top_bg = R.id.sortlist_trainer_item_zigzag_top_bg;
        public static final int sortlist_trainer_item_zigzag_top_cover = R.id.sortlist_trainer_item_zigzag_top_cover;
        public static final int sortlist_trainer_left = R.id.sortlist_trainer_left;
        public static final int sortlist_trainer_phone_item = R.id.sortlist_trainer_phone_item;
        public static final int sortlist_trainer_phone_item_content = R.id.sortlist_trainer_phone_item_content;
        public static final int sortlist_trainer_phone_item_learnText = R.id.sortlist_trainer_phone_item_learnText;
        public static final int sortlist_trainer_phone_item_refText = R.id.sortlist_trainer_phone_item_refText;
        public static final int sortlist_trainer_phone_item_translation_button = R.id.sortlist_trainer_phone_item_translation_button;
        public static final int sortlist_trainer_phone_item_zigzag_bottom = R.id.sortlist_trainer_phone_item_zigzag_bottom;
        public static final int sortlist_trainer_phone_item_zigzag_top = R.id.sortlist_trainer_phone_item_zigzag_top;
        public static final int sortlist_trainer_phone_item_zigzag_top_bg = R.id.sortlist_trainer_phone_item_zigzag_top_bg;
        public static final int sortlist_trainer_phone_table_one = R.id.sortlist_trainer_phone_table_one;
        public static final int sortlist_trainer_phone_table_two = R.id.sortlist_trainer_phone_table_two;
        public static final int sortlist_trainer_right = R.id.sortlist_trainer_right;
        public static final int textdictate_trainer_box = R.id.textdictate_trainer_box;
        public static final int textdictate_trainer_description = R.id.textdictate_trainer_description;
        public static final int textdictate_trainer_item_info = R.id.textdictate_trainer_item_info;
        public static final int textdictate_trainer_item_learn_choice = R.id.textdictate_trainer_item_learn_choice;
        public static final int textdictate_trainer_item_learn_fillin = R.id.textdictate_trainer_item_learn_fillin;
        public static final int textdictate_trainer_item_learn_text = R.id.textdictate_trainer_item_learn_text;
        public static final int textdictate_trainer_item_play = R.id.textdictate_trainer_item_play;
        public static final int textdictate_trainer_item_ref = R.id.textdictate_trainer_item_ref;
        public static final int textdictate_trainer_item_translation = R.id.textdictate_trainer_item_translation;
        public static final int textdictate_trainer_item_translation_text = R.id.textdictate_trainer_item_translation_text;
        public static final int trainer_overlay = R.id.trainer_overlay;
    }

        public static final class Color2 {
        public static final int cydelix_grey = R.color.cydelix_grey;
        public static final int cydelix_orange = R.color.cydelix_orange;
        public static final int cydelix_beige = R.color.cydelix_beige;
        public static final int cydelix_fontDarkGrey = R.color.cydelix_fontDarkGrey;
        public static final int cydelix_grey50 = R.color.cydelix_grey50;
        public static final int cydelix_red = R.color.cydelix_red;
        public static final int cydelix_beige50 = R.color.cydelix_beige50;
        public static final int cydelix_beige75 = R.color.cydelix_beige75;
        public static final int cydelix_green = R.color.cydelix_green;
        public static final int cydelix_grey25 = R.color.cydelix_grey25;
        public static final int cydelix_red75 = R.color.cydelix_red75;
    }

        public static final class Layout2 {
        public static final int trainer_super_container = R.layout.trainer_super_container;
        public static final int button_view_template = R.layout.button_view_template;
        public static final int infotext_popupwindow = R.layout.infotext_popupwindow;
        public static final int styled_solution_button = R.layout.styled_solution_button;
        public static final int comprehension_audiodialog_trainer = R.layout.comprehension_audiodialog_trainer;
        public static final int comprehension_text_trainer = R.layout.comprehension_text_trainer;
        public static final int comprehension_text_trainer_item = R.layout.comprehension_text_trainer_item;
        public static final int dictate_trainer = R.layout.dictate_trainer;
        public static final int flashcard_trainer = R.layout.flashcard_trainer;
        public static final int flashcard_trainer_list_item = R.layout.flashcard_trainer_list_item;
        public static final int groupsort_trainer = R.layout.groupsort_trainer;
        public static final int groupsort_trainer_group = R.layout.groupsort_trainer_group;
        public static final int groupsort_trainer_item = R.layout.groupsort_trainer_item;
        public static final int groupsort_trainer_phone_item = R.layout.groupsort_trainer_phone_item;
        public static final int sentencegap_trainer = R.layout.sentencegap_trainer;
        public static final int singlephrasetranslation_trainer = R.layout.singlephrasetranslation_trainer;
        public static final int sortlist_trainer = R.layout.sortlist_trainer;
        public static final int sortlist_trainer_item = R.layout.sortlist_trainer_item;
        public static final int sortlist_trainer_phone = R.layout.sortlist_trainer_phone;
        public static final int sortlist_trainer_phone_item = R.layout.sortlist_trainer_phone_item;
        public static final int textdictate_trainer = R.layout.textdictate_trainer;
        public static final int textdictate_trainer_item = R.layout.textdictate_trainer_item;
    }

        public static final class Drawable2 {
        public static final int icon_translation = R.drawable.icon_translation;
        public static final int speech_bubble = R.drawable.speech_bubble;
        public static final int btn_custom_keyboard_green = R.drawable.btn_custom_keyboard_green;
        public static final int btn_custom_keyboard_grey = R.drawable.btn_custom_keyboard_grey;
        public static final int btn_custom_keyboard_orange = R.drawable.btn_custom_keyboard_orange;
        public static final int btn_custom_keyboard_red = R.drawable.btn_custom_keyboard_red;
        public static final int button_translate = R.drawable.button_translate;
        public static final int button_translated_sml = R.drawable.button_translated_sml;
        public static final int zigzag_bottom_repeat = R.drawable.zigzag_bottom_repeat;
        public static final int zigzag_top_repeat = R.drawable.zigzag_top_repeat;
    }

    public static final class StyleableIds {
        public static final int[] TextLayout = R.styleable.TextLayout;
        public static final int TextLayout_textSize = R.styleable.TextLayout_textSize;
        public static final int TextLayout_textColor = R.styleable.TextLayout_textColor;
        public static final int TextLayout_gravity = R.styleable.TextLayout_gravity;
        public static final int[] StyledSolutionButton = R.styleable.StyledSolutionButton;
        public static final int StyledSolutionButton_text = R.styleable.StyledSolutionButton_text;
        public static final int StyledSolutionButton_number = R.styleable.StyledSolutionButton_number;
    }

    public static final class AudioResources {
        public static final int cydelix_correct = R.raw.cydelix_correct;
        public static final int cydelix_typo = R.raw.cydelix_typo;
        public static final int cydelix_wrong = R.raw.cydelix_wrong;
    }

    public static final class ColorResources {
        public static final int cydelix_beige = R.color.cydelix_beige;
        public static final int cydelix_green = R.color.cydelix_green;
        public static final int cydelix_grey50 = R.color.cydelix_grey50;
        public static final int cydelix_red = R.color.cydelix_red;
    }

    public static final class Dimen {
        public static final int trainer_padding = R.dimen.trainer_padding;
    }

    public static final class DrawableResources {
        public static final int zigzag_top_repeat = R.drawable.zigzag_top_repeat;
    }

    public static final class IdResources {
        public static final int matching_trainer_phone_bottom_box = R.id.matching_trainer_phone_bottom_box;
        public static final int matching_trainer_phone_bottom_item = R.id.matching_trainer_phone_bottom_item;
        public static final int matching_trainer_phone_bottom_item_info_button = R.id.matching_trainer_phone_bottom_item_info_button;
        public static final int matching_trainer_phone_bottom_item_text = R.id.matching_trainer_phone_bottom_item_text;
        public static final int matching_trainer_phone_bottom_item_translation_button = R.id.matching_trainer_phone_bottom_item_translation_button;
        public static final int matching_trainer_phone_option = R.id.matching_trainer_phone_option;
        public static final int matching_trainer_phone_option_text = R.id.matching_trainer_phone_option_text;
        public static final int matching_trainer_phone_option_zigzag = R.id.matching_trainer_phone_option_zigzag;
        public static final int matching_trainer_phone_top_box = R.id.matching_trainer_phone_top_box;
        public static final int matching_trainer_phone_top_item_text = R.id.matching_trainer_phone_top_item_text;
        public static final int matching_trainer_phone_top_zigzag = R.id.matching_trainer_phone_top_zigzag;
        public static final int trainer_overlay = R.id.trainer_overlay;
    }

    public static final class LayoutResources {
        public static final int matching_trainer_phone = R.layout.matching_trainer_phone;
        public static final int matching_trainer_phone_options_item = R.layout.matching_trainer_phone_options_item;
        public static final int matching_trainer_phone_table_item = R.layout.matching_trainer_phone_table_item;
    }

    public static final class LessonPlayerStrings {
        public static final int flashcards_title = R.string.flashcards_title;
        public static final int lessonPlayer_cardTrainer_labels_instructionButtonChoice = R.string.lessonPlayer_cardTrainer_labels_instructionButtonChoice;
        public static final int lessonPlayer_cardTrainer_labels_instructionWrite = R.string.lessonPlayer_cardTrainer_labels_instructionWrite;
        public static final int lessonPlayer_comprehensionTrainer_labels_instructionAudioDialog = R.string.lessonPlayer_comprehensionTrainer_labels_instructionAudioDialog;
        public static final int lessonPlayer_comprehensionTrainer_labels_instructionText = R.string.lessonPlayer_comprehensionTrainer_labels_instructionText;
        public static final int lessonPlayer_dictateTrainer_labels_instructionFillin = R.string.lessonPlayer_dictateTrainer_labels_instructionFillin;
        public static final int lessonPlayer_groupSortTrainer_labels_instruction = R.string.lessonPlayer_groupSortTrainer_labels_instruction;
        public static final int lessonPlayer_sortListTrainer_labels_instruction = R.string.lessonPlayer_sortListTrainer_labels_instruction;
        public static final int lessonPlayer_textDictate_labels_instruction = R.string.lessonPlayer_textDictate_labels_instruction;
    }

    public static final class StringResources {
        public static final int lessonPlayer_matchingTrainer_labels_instruction = R.string.lessonPlayer_matchingTrainer_labels_instruction;
    }
}
