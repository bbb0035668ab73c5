/*
 * Declares the application-wide object graph on top of the base AppComponent. It creates the
 * lesson player and speech recognition selection child components from their modules, fills fields
 * of the application and of the notification dismiss receiver, and exposes a fragment registry and
 * the session tracker.
 */
package com.cydelix.mobile.android.core.presentation.di;

import android.app.Application;

import com.cydelix.mobile.android.core.domain.events.SessionTracker;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerModule;
import com.cydelix.mobile.android.core.presentation.BaseApplication;
import com.cydelix.mobile.android.core.presentation.base.di.FragmentRegistry;
import com.cydelix.mobile.android.core.presentation.notification.DismissNotificationReceiver;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.SpeechRecognitionSelectionComponent;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.di.SpeechRecognitionSelectionModule;

public interface AppComponent extends com.cydelix.mobile.android.core.appbase.component.AppComponent {

    LessonPlayerComponent createLessonPlayerComponent(LessonPlayerModule lessonPlayerModule);

    SpeechRecognitionSelectionComponent createSpeechRecognitionComponent(SpeechRecognitionSelectionModule speechRecognitionSelectionModule);

    /**
     * setApplication returns the Builder, so the Application can be bound in a chain before build
     * creates the graph.
     */
    interface Builder {

        AppComponent.Builder setApplication(Application application);

        AppComponent build();
    }

    /**
     * Members injection is used for objects the Android framework constructs itself; their fields
     * are filled after creation rather than through a constructor.
     */
    void injectApplication(BaseApplication application);

    void injectDismissReceiver(DismissNotificationReceiver dismissNotificationReceiver);

    FragmentRegistry getBaseComponent();

    SessionTracker getSessionTracker();

}
