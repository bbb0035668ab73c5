/*
 * Cell states are built only through Builder, whose defaults are a not-downloaded state, zero
 * progress, empty strings and zeros. toBuilder copies every field into a new builder. A changed
 * cell is therefore derived by calling one or more setters and then build(), which leaves the
 * original as it was. isDownloading reduces the download state to one yes-or-no.
 */
package com.cydelix.mobile.android.core.presentation.home.download;

import com.cydelix.mobile.android.core.domain.download.DownloadProgress;

/**
 * What one lesson cell of the home pager shows: the visibility of the completed and lock icons and
 * of the download indicator, the download state and progress, the button label, the lesson and
 * course titles and image, the lesson's number and the course's lesson counts, whether the lesson
 * is highlighted and the cell's margins. Immutable; a changed state is built from
 * {@link #toBuilder()}. The download error and the lesson description have no setter: no caller
 * sets them, so they stay false and empty.
 */
public final class LessonCellState {

    /**
     * The three visibility values are stored as given and default to 0; no range is checked here.
     */
    private final int completedVisibility;
    private final int lockVisibility;
    private final int downloadVisibility;
    /**
     * Exposed only through isDownloading, so DOWNLOADED and NOT_DOWNLOADED read the same from
     * outside.
     */
    private final DownloadState downloadState;
    private final DownloadProgress downloadProgress;
    private final boolean downloadError;
    private final String buttonLabel;
    private final String title;
    private final String lessonDescription;
    private final String imageUrl;
    private final String courseTitle;
    private final int lessonCount;
    private final int completedLessons;
    private final int lessonNumber;
    /**
     * The highlight and margins are carried through toBuilder with the rest.
     */
    private final boolean highlighted;
    private final int endMargin;
    private final int startMargin;

    /**
     * Copies the builder's values, so setters called on the same builder after build() do not
     * change a built state. The DownloadProgress object itself is shared by reference, not copied.
     */
    private LessonCellState(Builder builder) {
        completedVisibility = builder.completedVisibility;
        lockVisibility = builder.lockVisibility;
        downloadVisibility = builder.downloadVisibility;
        downloadState = builder.downloadState;
        downloadProgress = builder.downloadProgress;
        downloadError = builder.downloadError;
        buttonLabel = builder.buttonLabel;
        title = builder.title;
        lessonDescription = builder.lessonDescription;
        imageUrl = builder.imageUrl;
        courseTitle = builder.courseTitle;
        lessonCount = builder.lessonCount;
        completedLessons = builder.completedLessons;
        lessonNumber = builder.lessonNumber;
        highlighted = builder.highlighted;
        endMargin = builder.endMargin;
        startMargin = builder.startMargin;
    }

    /**
     * A builder with the defaults below; every field that is not set keeps them.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Carries every field over, so a state derived from this one differs only in what the caller
     * then sets.
     */
    public Builder toBuilder() {
        final Builder builder = new Builder()
                .setCompletedVisibility(completedVisibility)
                .setLockVisibility(lockVisibility)
                .setDownloadVisibility(downloadVisibility)
                .setDownloadState(downloadState)
                .setDownloadProgress(downloadProgress)
                .setButtonLabel(buttonLabel)
                .setTitle(title)
                .setImageUrl(imageUrl)
                .setCourseTitle(courseTitle)
                .setLessonCount(lessonCount)
                .setCompletedLessons(completedLessons)
                .setLessonNumber(lessonNumber)
                .setHighlighted(highlighted)
                .setEndMargin(endMargin)
                .setStartMargin(startMargin);
        // These two fields have no setter, so they are assigned directly; Java lets the outer
        // class reach the nested builder's private fields. Without these lines, a derived state
        // would fall back to false and an empty description.
        builder.downloadError = downloadError;
        builder.lessonDescription = lessonDescription;
        return builder;
    }

    public int getCompletedVisibility() {
        return completedVisibility;
    }

    public int getLockVisibility() {
        return lockVisibility;
    }

    public int getDownloadVisibility() {
        return downloadVisibility;
    }

    /**
     * A null download state also reads as not downloading.
     */
    public boolean isDownloading() {
        return downloadState == DownloadState.DOWNLOADING;
    }

    /**
     * Non-null unless a caller set null, because the builder starts with zero progress.
     */
    public DownloadProgress getDownloadProgress() {
        return downloadProgress;
    }

    public boolean hasDownloadError() {
        return downloadError;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public String getTitle() {
        return title;
    }

    public String getLessonDescription() {
        return lessonDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getLessonCount() {
        return lessonCount;
    }

    public int getCompletedLessons() {
        return completedLessons;
    }

    public int getLessonNumber() {
        return lessonNumber;
    }

    public static final class Builder {
        private int completedVisibility;
        private int lockVisibility;
        private int downloadVisibility;
        private DownloadState downloadState = DownloadState.NOT_DOWNLOADED;
        /**
         * Each builder gets its own zero progress object, since the state keeps the reference it
         * is given.
         */
        private DownloadProgress downloadProgress = new DownloadProgress(0, 0);
        private boolean downloadError;
        /**
         * The strings start empty rather than null, so the getters return empty text unless a
         * setter is given null.
         */
        private String buttonLabel = "";
        private String title = "";
        private String lessonDescription = "";
        private String imageUrl = "";
        private String courseTitle = "";
        /**
         * The counts and the lesson number start at 0 and are not checked: a completedLessons
         * value above lessonCount is stored as given.
         */
        private int lessonCount;
        private int completedLessons;
        private int lessonNumber;
        private boolean highlighted;
        private int endMargin;
        private int startMargin;

        /**
         * Each setter returns the builder itself, so calls can be chained as toBuilder does.
         */
        public Builder setCompletedVisibility(int completedVisibility) {
            this.completedVisibility = completedVisibility;
            return this;
        }

        public Builder setLockVisibility(int lockVisibility) {
            this.lockVisibility = lockVisibility;
            return this;
        }

        public Builder setDownloadVisibility(int downloadVisibility) {
            this.downloadVisibility = downloadVisibility;
            return this;
        }

        /**
         * Accepts null; isDownloading then reads false.
         */
        public Builder setDownloadState(DownloadState downloadState) {
            this.downloadState = downloadState;
            return this;
        }

        public Builder setDownloadProgress(DownloadProgress downloadProgress) {
            this.downloadProgress = downloadProgress;
            return this;
        }

        public Builder setButtonLabel(String buttonLabel) {
            this.buttonLabel = buttonLabel;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
            return this;
        }

        public Builder setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
            return this;
        }

        public Builder setCompletedLessons(int completedLessons) {
            this.completedLessons = completedLessons;
            return this;
        }

        public Builder setLessonNumber(int lessonNumber) {
            this.lessonNumber = lessonNumber;
            return this;
        }

        public Builder setHighlighted(boolean highlighted) {
            this.highlighted = highlighted;
            return this;
        }

        public Builder setEndMargin(int endMargin) {
            this.endMargin = endMargin;
            return this;
        }

        public Builder setStartMargin(int startMargin) {
            this.startMargin = startMargin;
            return this;
        }

        /**
         * Each call builds a new, separate state, so one builder can yield several states if it is
         * changed between calls.
         */
        public LessonCellState build() {
            return new LessonCellState(this);
        }
    }
}
