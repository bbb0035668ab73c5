/*
 * Starts the app process. The dependency component is tied to the base context before anything
 * else. onCreate then fills this object's injected fields and brings up crash reporting, logging,
 * support, rating events, sync, tracking and background jobs. The same component also serves
 * activity, service and lesson player injection. The order inside onCreate matters because later
 * steps use injected fields such as userSubject, appPreferences and appStartTracker.
 */
package com.cydelix.mobile.android.core.presentation;

import android.app.Activity;
import android.app.Service;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

import com.cydelix.mobile.android.core.appbase.component.InjectorKt;
import com.cydelix.mobile.android.core.common.tracking.adjust.AdjustLifecycleCallbacks;
import com.cydelix.mobile.android.core.domain.events.AppEventType;
import com.cydelix.mobile.android.core.domain.events.DeepLinkFeature;
import com.cydelix.mobile.android.core.domain.usecases.DeleteOldContentUseCase;
import com.cydelix.mobile.android.core.lessonplayer.HasLessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerModule;
import com.cydelix.mobile.android.core.presentation.di.AppComponent;
import com.cydelix.mobile.android.core.presentation.di.AppComponentFactory;
import com.cydelix.mobile.android.core.presentation.utils.CrashlyticsTree;
import com.cydelix.mobile.android.core.presentation.utils.CydelixJobCreator;
import com.cydelix.mobile.android.core.presentation.utils.rx.ErrorHandlersKt;
import com.cydelix.rateus.Event;
import com.cydelix.rateus.EventType;
import com.cydelix.rateus.RateUs;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;
import com.evernote.android.job.JobManager;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;
import io.fabric.sdk.android.Fabric;

public class BaseApplication extends MultiDexApplication implements HasLessonPlayerComponent, HasActivityInjector, HasServiceInjector {
    @Inject
    DispatchingAndroidInjector<Activity> activityInjector;

    @Inject
    DispatchingAndroidInjector<Service> serviceInjector;

    @Inject
    io.reactivex.subjects.Subject<AppEventType> userSubject;

    @Inject
    DeepLinkFeature userObserver;

    @Inject
    CydelixJobCreator appPreferences;

    @Inject
    AppStartTracker appStartTracker;

    @Inject
    DeleteOldContentUseCase progressRepository;

    @Inject
    StagingDecor appInitializer;

    @Override
    protected void attachBaseContext(final Context base) {
        // Hands buildComponent to InjectorKt.wrap together with the incoming context; component()
        // later reads the component back through InjectorKt.obtainDaggerComponent.
        super.attachBaseContext(InjectorKt.wrap(base, this::buildComponent));
    }

    @Override
    public Context getBaseContext() {
        // Strips one ContextWrapper layer, so callers get the context inside the wrapper installed
        // in attachBaseContext; the cast throws ClassCastException if that base is not a
        // ContextWrapper.
        return ((ContextWrapper) super.getBaseContext()).getBaseContext();
    }

    @Override
    public void onCreate() {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        AppComponent component = component();
        // Injection runs before super.onCreate and before any use of an @Inject field below;
        // moving it later would leave those fields null when they are read.
        component.injectApplication(this);

        super.onCreate();

        // Errors that RxJava cannot deliver to a subscriber go to the shared default handler
        // instead of the thread's uncaught exception handler.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(ErrorHandlersKt.getDefaultErrorHandler());

        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder()
                .disabled(false)
                .build()).build());

        // From this point on, Timber log calls also go through CrashlyticsTree.
        timber.log.Timber.plant(new CrashlyticsTree());

        ZendeskInitializer.initZendesk(this);

        appInitializer.setup(this);

        RateUs.init(this);
        RateUs.logEvent(new Event(EventType.APP_STATE, "Cydelix app start"));
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());

        // The push provider is set up before anything logs a user in to it or tracks through it.
        component.getSyncManager().init();
        component.getTrackingService().run();
        component.getSessionTracker().start();

        // Events pushed into userSubject are handled by userObserver on an io thread, off the main
        // thread.
        userSubject.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(userObserver);

        // The creator has to be added before JobManager can build jobs from their tags.
        JobManager jobManager = JobManager.create(this);
        jobManager.addJobCreator(appPreferences);

        registerLifecycleObserver();

        // Old cached content is deleted on an io thread at every start; success is ignored, and a
        // failure is only logged through logDeleteError.
        progressRepository.deleteAll().subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(io.reactivex.internal.functions.Functions.EMPTY_ACTION, BaseApplication::logDeleteError);

    }

    /**
     * Declared to throw Exception so that it fits RxJava's Consumer as a method reference.
     */
    private static void logDeleteError(Throwable throwable) throws Exception {
        timber.log.Timber.e(throwable, "Failed to delete old cached content");
    }

    private void registerLifecycleObserver() {
        // appStartTracker then receives process-wide lifecycle events rather than per-activity
        // ones.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appStartTracker);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return serviceInjector;
    }

    protected AppComponent buildComponent() {
        return AppComponentFactory.builder()
                .setApplication(this)
                .build();
    }

    @Override
    public synchronized LessonPlayerComponent getLessonPlayerComponent() {
        // Each call builds a new lesson player subcomponent with a fresh module; nothing is
        // cached, and synchronized only serializes the calls.
        return component().createLessonPlayerComponent(new LessonPlayerModule());
    }

    private AppComponent component() {
        return InjectorKt.obtainDaggerComponent(this);
    }

}
