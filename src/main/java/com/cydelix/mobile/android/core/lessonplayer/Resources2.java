package com.cydelix.mobile.android.core.lessonplayer;

/**
 * The lesson player's resource ids under the names its screens and views use. Each value is the id
 * that the generated {@link R} gives the resource of the same name.
 */
public final class Resources2 {

    public static final class Id {
        public static final int trainer_flipper = R.id.trainer_flipper;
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
    }

    public static final class Color2 {
        public static final int cydelix_grey = R.color.cydelix_grey;
        public static final int cydelix_orange = R.color.cydelix_orange;
        public static final int cydelix_beige = R.color.cydelix_beige;
        public static final int cydelix_fontDarkGrey = R.color.cydelix_fontDarkGrey;
        public static final int cydelix_grey50 = R.color.cydelix_grey50;
        public static final int cydelix_red = R.color.cydelix_red;
    }

    public static final class Layout2 {
        public static final int trainer_super_container = R.layout.trainer_super_container;
        public static final int button_view_template = R.layout.button_view_template;
        public static final int infotext_popupwindow = R.layout.infotext_popupwindow;
        public static final int styled_solution_button = R.layout.styled_solution_button;
    }

    public static final class Drawable2 {
        public static final int icon_translation = R.drawable.icon_translation;
        public static final int speech_bubble = R.drawable.speech_bubble;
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
}
