package com.cydelix.mobile.android.core.lessonplayer.trainer.player.step;

import com.cydelix.mobile.android.core.lessonplayer.trainer.Trainer2;

/**
 * One step of a lesson played by TutorialWrapper: a run of pages, or one vocabulary page. A step
 * can be skipped page by page (to continue a lesson where it was left) and counts the pages it has
 * completed.
 */
public interface PlayerStep extends Trainer2 {

    /**
     * True while a page remains that skip would pass over without showing it.
     */
    boolean canSkip();

    void skip();

    int getCompletedCount();
}
