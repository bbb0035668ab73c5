/*
 * Carries the values that one lesson player start needs, in an immutable object that only its
 * nested Builder can create. A caller gets a Builder from builder(), chains any of its setters and
 * then calls build(). build() hands the builder to the private constructor, which copies each of
 * the thirteen values into a final field. The built object is read only through getters and has no
 * setters. Nothing is checked on build, so a value that was not set reads back as null, or as
 * false for the two boolean flags.
 */
package com.cydelix.mobile.android.core.lessonplayer.demo;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.data.entities.ExerciseType;
import com.cydelix.mobile.android.core.data.entities.Statistics;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;

/**
 * What a lesson player start needs: the lesson (tutorial), the host that starts the player, the
 * session type, whether saved progress is loaded, whether the lesson is not completed yet, the
 * course, lesson and lesson include ids, the lesson title, the alphabet, and the interaction type,
 * statistics and proficiency the lesson end page reports. The starters turn each into an intent
 * extra. Built with {@link #builder()}.
 */
public final class LessonPlayerParams {

    /**
     * Every field is final and set once in the constructor. The objects they point to are the
     * caller's own, held by reference, so later changes to those objects show through the getters.
     */
    private final LessonPayload tutorial;
    private final ActivityHost activityHost;
    private final SessionType sessionType;
    private final boolean loadData;
    private final ExerciseType interactionType;
    private final Statistics statistics;
    private final boolean lessonNotCompletedYet;
    private final String proficiency;
    private final String courseUuid;
    private final String lessonIncludeId;
    private final String lessonId;
    private final String lessonTitle;
    private final Characters alphabet;

    /**
     * Reads the builder's fields at the moment build() runs, so setting the builder again
     * afterwards does not change an instance already built.
     */
    private LessonPlayerParams(Builder builder) {
        tutorial = builder.tutorial;
        activityHost = builder.activityHost;
        sessionType = builder.sessionType;
        loadData = builder.loadData;
        interactionType = builder.interactionType;
        statistics = builder.statistics;
        lessonNotCompletedYet = builder.lessonNotCompletedYet;
        proficiency = builder.proficiency;
        courseUuid = builder.courseUuid;
        lessonIncludeId = builder.lessonIncludeId;
        lessonId = builder.lessonId;
        lessonTitle = builder.lessonTitle;
        alphabet = builder.alphabet;
    }

    /**
     * Each call returns a fresh Builder with all values unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    public LessonPayload getTutorial() {
        return tutorial;
    }

    public ActivityHost getActivityHost() {
        return activityHost;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public boolean getLoadData() {
        return loadData;
    }

    public ExerciseType getInteractionType() {
        return interactionType;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public boolean isLessonNotCompletedYet() {
        return lessonNotCompletedYet;
    }

    public String getProficiency() {
        return proficiency;
    }

    public String getCourseUuid() {
        return courseUuid;
    }

    public String getLessonIncludeId() {
        return lessonIncludeId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public Characters getAlphabet() {
        return alphabet;
    }

    /**
     * A mutable holder with no synchronization. Each setter overwrites its one field, so setting a
     * value twice keeps the last one, and the same builder can be built more than once.
     */
    public static final class Builder {
        /**
         * Reference fields start as null and the two booleans start as false until their setters
         * run.
         */
        private LessonPayload tutorial;
        private ActivityHost activityHost;
        private SessionType sessionType;
        private boolean loadData;
        private ExerciseType interactionType;
        private Statistics statistics;
        private boolean lessonNotCompletedYet;
        private String proficiency;
        private String courseUuid;
        private String lessonIncludeId;
        private String lessonId;
        private String lessonTitle;
        private Characters alphabet;

        /**
         * Every setter returns this builder so calls chain, as in
         * builder().tutorial(t).loadData(true).build().
         */
        public Builder tutorial(LessonPayload tutorial) {
            this.tutorial = tutorial;
            return this;
        }

        public Builder activityHost(ActivityHost activityHost) {
            this.activityHost = activityHost;
            return this;
        }

        public Builder sessionType(SessionType sessionType) {
            this.sessionType = sessionType;
            return this;
        }

        public Builder loadData(boolean loadData) {
            this.loadData = loadData;
            return this;
        }

        public Builder interactionType(ExerciseType interactionType) {
            this.interactionType = interactionType;
            return this;
        }

        public Builder statistics(Statistics statistics) {
            this.statistics = statistics;
            return this;
        }

        public Builder lessonNotCompletedYet(boolean lessonNotCompletedYet) {
            this.lessonNotCompletedYet = lessonNotCompletedYet;
            return this;
        }

        public Builder proficiency(String proficiency) {
            this.proficiency = proficiency;
            return this;
        }

        public Builder courseUuid(String courseUuid) {
            this.courseUuid = courseUuid;
            return this;
        }

        public Builder lessonIncludeId(String lessonIncludeId) {
            this.lessonIncludeId = lessonIncludeId;
            return this;
        }

        public Builder lessonId(String lessonId) {
            this.lessonId = lessonId;
            return this;
        }

        public Builder lessonTitle(String lessonTitle) {
            this.lessonTitle = lessonTitle;
            return this;
        }

        public Builder alphabet(Characters alphabet) {
            this.alphabet = alphabet;
            return this;
        }

        /**
         * Each call makes a separate instance from the values set so far. A builder reused after
         * build() therefore yields a second params object, while the first keeps its own values.
         */
        public LessonPlayerParams build() {
            return new LessonPlayerParams(this);
        }
    }
}
