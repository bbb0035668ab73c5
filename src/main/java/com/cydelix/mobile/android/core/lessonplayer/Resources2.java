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
    }

    public static final class Color2 {
        public static final int cydelix_grey = R.color.cydelix_grey;
        public static final int cydelix_orange = R.color.cydelix_orange;
        public static final int cydelix_beige = R.color.cydelix_beige;
    }

    public static final class Layout2 {
        public static final int trainer_super_container = R.layout.trainer_super_container;
    }
}
