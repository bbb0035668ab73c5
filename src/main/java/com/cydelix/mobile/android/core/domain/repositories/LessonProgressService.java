/*
 * Serves lesson learning data and records lesson completions. fetchLearningData merges
 * progressStore's get, update and metadata streams with the lesson service's fetch under an expiry
 * policy, then maps the LearningData into a LessonPayload, while fetchLearningDataFor loads from
 * progressStore alone. saveLessonFinish builds a UTC-timestamped LessonFinish, stores a local
 * completion, sends it and rewrites the local record once sending succeeds. isLessonFinished
 * checks progressStore for the same query key fetchLearningData uses.
 */
package com.cydelix.mobile.android.core.domain.repositories;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.data.completion.local.CompletionsLocalStorage;
import com.cydelix.mobile.android.core.data.completion.local.LearningDataQuery;
import com.cydelix.mobile.android.core.data.completion.local.LearningDataSource;
import com.cydelix.mobile.android.core.data.lesson.net.LessonService;
import com.cydelix.mobile.android.core.data.entities.Difficulty;
import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.data.entities.alphabet.UserCompletion;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LearningData;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonContextType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinish;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.LessonFinishContext;
import com.cydelix.mobile.android.core.data.utils.combiner.Combiners;
import com.cydelix.mobile.android.core.data.cache.policy.CachePolicies;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.domain.models.mapper.LessonMapper;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.Single;

public class LessonProgressService implements LessonRepository {
    private final LessonMapper learningDataProcessor;
    private final CompletionsLocalStorage finishStore;
    private final LessonService lessonDataStore;
    private final LearningDataSource progressStore;
    private final CachePolicies.Expiry resultCombiner;
    /**
     * Supplies the instant stamped onto each LessonFinish.
     */
    private final Clock clock;
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance, created lazily on
     * its first get.
     */
    private static final ThreadLocal<SimpleDateFormat> utcFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return createDateFormat();
        }

        protected SimpleDateFormat createDateFormat() {
            // The fixed US locale keeps digits ASCII; the Z is a quoted literal, so the output is
            // only correct because the zone is forced to UTC on the next line.
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    };

    LessonProgressService(CompletionsLocalStorage finishStore, LessonService lessonDataStore, LearningDataSource progressStore, CachePolicies.Expiry resultCombiner, LessonMapper learningDataProcessor, Clock clock) {
        this.finishStore = finishStore;
        this.lessonDataStore = lessonDataStore;
        this.progressStore = progressStore;
        this.resultCombiner = resultCombiner;
        this.learningDataProcessor = learningDataProcessor;
        this.clock = clock;
    }

    @Override
    public Single<LessonPayload> fetchLearningData(final String courseId, final String contentId, final String levelId, final Lesson lesson) {
        // The query uses lesson.getId(), while the mapper below receives lesson.getImageId(); the
        // two getters are not interchangeable here.
        LearningDataQuery query = new LearningDataQuery(courseId, contentId, levelId, lesson.getId());
        // Combiners.combine receives the policy and four streams all keyed by the same query; the
        // resulting Single is then mapped to a LessonPayload by LearningDataMapper.
        return Combiners
                .combine(resultCombiner, progressStore.get(query), lessonDataStore
                    .fetchLesson(courseId, contentId, levelId, lesson), progressStore.update(query), progressStore.metadata(query))
        .map(new LearningDataMapper(lesson.getImageId()));
    }

    /**
     * Inner, not static, so it can reach the enclosing service's mapper; it carries the id passed
     * on to learningDataToLesson, which may be null.
     */
    private class LearningDataMapper implements Function<LearningData, LessonPayload> {
        private final String lessonId;

        LearningDataMapper(String lessonId) {
            this.lessonId = lessonId;
        }

        @Override
        public LessonPayload apply(LearningData learningData) {
            return mapLearningData(learningData);
        }

        public LessonPayload mapLearningData(LearningData learningData) {
            return learningDataProcessor.learningDataToLesson(learningData, lessonId);
        }
    }

    /**
     * Runs synchronously and may throw; callers reach it only through the deferred Single in
     * isLessonFinished.
     */
    private Boolean queryLessonFinished(final String courseId, final String languageId, final String levelId, final Lesson lesson) throws Exception {
        return progressStore.contains(new LearningDataQuery(courseId, languageId, levelId, lesson.getId()));
    }

    @Override
    public Single<Boolean> isLessonFinished(final String courseId, final String languageId, final String levelId, final Lesson lesson) {
        // fromCallable defers the lookup to subscription and turns a thrown exception into an
        // error signal instead of throwing at call time.
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return queryLessonFinished(courseId, languageId, levelId, lesson);
            }
        });
    }

    @Override
    public Completable saveLessonFinish(final String courseId, final String contentId, final String levelId, final String trackId, final Lesson lesson) {
        // Built once so the local record, the network call and the later rewritten record all
        // share the same context type and timestamp.
        final LessonFinish lessonFinish = createLessonFinish(lesson.getId());

        // The initial record carries false as its last field and the copy written after a
        // successful send carries true; if createCompletion fails, concatArray stops and the
        // network call never runs.
        UserCompletion userCompletion =
                new UserCompletion(courseId, contentId, levelId, trackId, lesson.getIncludeId(), lesson.getId(),
                        lessonFinish.getContext().getType(), lessonFinish.getCreatedAt(), false);

        // Stores the completion locally, sends it, and after sending stores it again with the flag set.
        return Completable.concatArray(
            finishStore.createCompletion(userCompletion),
            lessonDataStore
                .completeLesson(courseId, contentId, levelId, lesson.getIncludeId(), lessonFinish).doOnComplete(
                new Action() {
                    // Runs only if completeLesson completes; on an error this step is skipped and
                    // onErrorComplete turns the failure into completion, leaving the local record
                    // with false and the whole Completable succeeding.
                    @Override
                    public void run() {
                        UserCompletion userCompletion = new UserCompletion(courseId, contentId, levelId, trackId, lesson.getIncludeId(), lesson.getId(),
                                    lessonFinish.getContext().getType(), lessonFinish.getCreatedAt(), true);
                        finishStore.updateCompletion(new UserCompletion[]{userCompletion});
                    }
                })
                .onErrorComplete());
    }

    @Override
    public Single<LessonPayload> fetchLearningDataFor(String trackId, String languageId, Difficulty level) {
        // Skips the combiner and the lesson service entirely; the mapper receives a null id here.
        return progressStore.loadAsync(trackId, languageId, level).map(new LearningDataMapper(null));
    }

    private LessonFinish createLessonFinish(String id) {
        // Formats clock.now() with this thread's formatter, giving a second-precision UTC string
        // ending in Z.
        String finishedDate = getDateFormat().format(clock.now());
        // The context's id is the lesson's getId value passed in by saveLessonFinish.
        return new LessonFinish(new LessonFinishContext(LessonContextType.LESSON, id), finishedDate);
    }

    private SimpleDateFormat getDateFormat() {
        return utcFormat.get();
    }
}
