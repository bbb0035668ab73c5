/*
 * Resets user state with one Completable that runs three jobs together: clearing the user,
 * deleting the current lesson, and recursively deleting the given file or directory.
 */
package com.cydelix.mobile.android.core.domain.usecases;

import com.cydelix.mobile.android.core.domain.repositories.CourseRepository;
import com.cydelix.mobile.android.core.domain.repositories.UserService;

import java.io.File;

import io.reactivex.Completable;
import io.reactivex.functions.Action;

public class DefaultResetTask implements ResetTask {

    private final UserService source;
    private final CourseRepository store;
    private final File file;

    DefaultResetTask(
            final UserService source,
            final CourseRepository store,
            final File file) {
        this.source = source;
        this.store = store;
        this.file = file;
    }

    @Override
    public Completable execute() {
        // The DelayError merge lets every job run even if another one fails. Errors are reported
        // only after all three have ended, so one failure does not skip the others.
        return Completable.mergeArrayDelayError(
                source.clearUser(),
                store.deleteCurrentLesson(),
                Completable.fromAction(new Action() {
                    @Override
                    public void run() {
                        // The boolean result is dropped, so a delete that only partly succeeds
                        // still completes normally.
                        kotlin.io.FilesKt.deleteRecursively(file);
                    }
                })
        );
    }
}
