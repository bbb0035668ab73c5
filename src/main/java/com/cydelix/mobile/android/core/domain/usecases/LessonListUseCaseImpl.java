/*
 * Turns the current language combination and the user's auth into the lesson list of one course.
 * fetchLessons waits for the combination Single. CombinationToLessonsMapper then subscribes to the
 * auth stream and, for each auth value, asks the graph repository for the course and converts it
 * into one LessonContextModel per lesson. The mapper captures contextId and courseId and uses them
 * for both the request and the models.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.Course;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.data.entities.Lesson;
import com.cydelix.mobile.android.core.domain.models.LessonContextModel;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.repositories.GraphRepository;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

public class LessonListUseCaseImpl implements LessonListUseCase {

    private final LanguageCombinationUseCase languageCombinationUseCase;
    private final AuthService authService;
    private final GraphRepository graphRepository;

    LessonListUseCaseImpl(LanguageCombinationUseCase languageCombinationUseCase, AuthService authService, GraphRepository graphRepository) {
        this.languageCombinationUseCase = languageCombinationUseCase;
        this.authService = authService;
        this.graphRepository = graphRepository;
    }

    @Override
    public Observable<List<LessonContextModel>> fetchLessons(String contextId, String courseId) {
        // flatMapObservable turns the single combination into a stream. The result emits once per
        // course load triggered by the auth stream, and it fails if the combination lookup fails.
        return languageCombinationUseCase.fetchLanguageCombinations()
                .flatMapObservable(new CombinationToLessonsMapper(contextId, courseId));
    }

    /**
     * Untyped Function used with flatMapObservable(); apply casts its input to LanguageCombination, so any other
     * input type fails with a ClassCastException.
     */
    private class CombinationToLessonsMapper implements Function {

        private final String contextId;
        private final String courseId;

        CombinationToLessonsMapper(String contextId, String courseId) {
            this.contextId = contextId;
            this.courseId = courseId;
        }

        public ObservableSource<List<LessonContextModel>> mapCombination(LanguageCombination combination) {
            // flatMap lets course loads for several auth values overlap, so their lists arrive in
            // completion order rather than auth order.
            return authService.observeAuth().toObservable()
                    .flatMap(auth -> loadCourses(combination, auth));
        }

        private ObservableSource loadCourses(LanguageCombination combination, Auth auth) throws Exception {
            // The combination supplies the locale and learn language, auth supplies the uuid, and
            // the mapper's captured ids select the course.
            return graphRepository.getCourse(combination.getLocale(),
                    combination.getLearnLanguageAlpha3(),
                    auth.getUuid(),
                    contextId,
                    courseId)
                    .toObservable()
                    .map(this::extractLessons);
        }

        private List extractLessons(Course course) throws Exception {
            return toLessonItems(contextId, course);
        }

        @Override
        public Object apply(Object combination) throws Exception {
            return mapCombination((LanguageCombination) combination);
        }
    }

    private static List<LessonContextModel> toLessonItems(String contextId, Course course) {
        List<LessonContextModel> items = new ArrayList<>();
        // Produces one model per lesson, in the course's lesson order, each carrying the same
        // contextId and course. For example, three lessons give three models, and a course with no
        // lessons gives an empty list.
        for (Lesson lesson : course.getLessons()) {
            items.add(new LessonContextModel(contextId, course, lesson));
        }
        return items;
    }
}
