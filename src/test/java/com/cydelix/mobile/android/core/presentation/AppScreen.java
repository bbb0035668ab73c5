package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.cydelix.mobile.android.core.lessonplayer.trainer.CydelixTrainerActivity;
import com.cydelix.mobile.android.core.presentation.playall.ReviewItemPlayAllService;
import com.cydelix.mobile.android.core.presentation.profile.screen.ProfileScreen;
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem;
import com.cydelix.mobile.android.da.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's launcher activity as a person sees it under Robolectric: it is started with its
 * launch intent, the main looper runs while the app works (its background work runs on its own
 * threads), and what the screen shows is read from the visible views.
 */
final class AppScreen {

    /**
     * setup() has already taken this controller through create, start and resume.
     */
    private final ActivityController<MainActivity> controller;

    private AppScreen(ActivityController<MainActivity> controller) {
        this.controller = controller;
    }

    /**
     * Starts the launcher activity as the launcher does, after the manifest's content providers
     * are made as Android makes them when the app's process starts (Robolectric makes them only
     * when they are used). The welcome screen plays its video through a MediaPlayer, so
     * Robolectric's player is given the media it needs.
     */
    static AppScreen launch() throws Exception {
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Starts the launcher activity with this intent, as a link that opens the app does. */
    static AppScreen launch(Intent intent) throws Exception {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // Each manifest provider is built under its own authority, so the app's lookups by
        // authority find it. The class must be on the test classpath.
        for (android.content.pm.ProviderInfo provider : context.getPackageManager().getPackageInfo(
                context.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                    .create(provider.authority);
        }
        // Android creates a service when the app binds it; Robolectric hands over the binder it is given
        Intent playAll = new Intent(context, ReviewItemPlayAllService.class);
        // Binding the play-all service then returns the binder of a service created here, as a
        // running app would.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(playAll,
                playAll.getComponent(), Robolectric.buildService(ReviewItemPlayAllService.class, playAll).create().get().onBind(playAll));
        // Every data source reports 1000 ms of media with no preparation delay, so the welcome
        // video can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        return new AppScreen(Robolectric.buildActivity(MainActivity.class, intent).setup());
    }

    MainActivity activity() {
        return controller.get();
    }

    /** The activity pauses, as when a screen that it started covers it. */
    void pause() {
        controller.pause();
    }

    /** The activity resumes, as when the screen that covered it has finished. */
    void resume() {
        controller.resume();
    }

    /** Runs the main looper until the condition holds, or fails after the timeout. */
    boolean runUntil(Callable<Boolean> condition, long timeoutMillis) throws Exception {
        // The timeout is wall-clock time. Sleeps between passes give the app's own threads time to
        // post back to the main looper.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            // The condition is checked after each idle, so runUntil(() -> true, ...) runs exactly
            // one pass. A timeout of 0 runs none.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** The screen (fragment) that the navigator shows in the activity's container. */
    Fragment screen() {
        return activity().getSupportFragmentManager().findFragmentById(com.cydelix.mobile.android.da.R.id.core_container);
    }

    /** Whether a screen of this class is shown, in the container or as a dialog. */
    boolean shows(Class<? extends Fragment> screen) {
        // getFragments lists dialog fragments too, so a dialog screen counts. A hidden or detached
        // fragment does not.
        for (Fragment fragment : activity().getSupportFragmentManager().getFragments()) {
            if (screen.isInstance(fragment) && fragment.isAdded() && !fragment.isHidden()) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the visible text views and buttons, in layout order. */
    List<String> texts() {
        List<String> texts = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), texts);
        // A dialog draws in its own window, outside the activity's decor view, so its texts are
        // added after the activity's.
        for (Fragment fragment : activity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof android.support.v4.app.DialogFragment
                    && ((android.support.v4.app.DialogFragment) fragment).getDialog() != null) {
                collect(((android.support.v4.app.DialogFragment) fragment).getDialog().getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** Taps the view that shows this text (its clickable parent), then lets the app answer. */
    void tap(String text) throws Exception {
        // Only the activity's window is searched, so text shown in a dialog cannot be tapped this
        // way.
        View view = find(activity().getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " in " + texts());
        }
        clickable(view).performClick();
        runUntil(() -> true, 1000);
    }

    /** The profile tab, then its section of that name. */
    void fromProfile(String section) throws Exception {
        ((BottomNavigationView) activity().findViewById(R.id.bottom_navigation_bar)).setSelectedItemId(R.id.action_profile);
        // Waits for both the profile screen and the section, because the section's text can appear
        // after the screen.
        if (!runUntil(() -> shows(ProfileScreen.class) && texts().contains(section), 20000)) {
            throw new AssertionError("the profile, with " + section + ": " + texts());
        }
        runUntil(() -> true, 1000);
        tap(section);
    }

    /** Chooses the row of this locale in the language picker with this id, then lets the app answer. */
    void select(int pickerId, Locale locale) throws Exception {
        Spinner picker = activity().findViewById(pickerId);
        for (int i = 0; i < picker.getCount(); i++) {
            // Every row must be a LanguageDisplayItem, or the cast throws.
            if (((LanguageDisplayItem) picker.getItemAtPosition(i)).getLocale().equals(locale)) {
                picker.setSelection(i);
                runUntil(() -> true, 1000);
                return;
            }
        }
        throw new AssertionError("no " + locale + " in the picker");
    }

    /** The view itself if it takes clicks, else its nearest parent that does (null for null). */
    static View clickable(View view) {
        while (view != null && !view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The Start button of home's lesson page with this number (a laid-out page), or null. */
    View startButton(String lessonNumber) {
        ViewPager pager = activity().findViewById(R.id.home_screen_viewpager);
        // Only the pages the pager has created are its children, so a page far from the current
        // one is not found.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (lessonNumber.equals(((TextView) pager.getChildAt(i).findViewById(R.id.home_screen_page_lesson_number_text)).getText().toString())) {
                return pager.getChildAt(i).findViewById(R.id.home_screen_start_lesson_button);
            }
        }
        return null;
    }

    /** The lesson player that home started, built from the intent home sent; home pauses while the player is shown. */
    ActivityController<CydelixTrainerActivity> startedPlayer() throws Exception {
        return Robolectric.buildActivity(CydelixTrainerActivity.class, startedIntent()).setup();
    }

    /** The intent of the screen that this activity started last; it pauses while that screen is shown. */
    Intent startedIntent() throws Exception {
        Intent[] started = new Intent[1];
        // The one-element array carries the intent out of the lambda. getNextStartedActivity
        // removes it from the queue, so it can be read only once.
        if (!runUntil(() -> (started[0] = shadowOf(activity()).getNextStartedActivity()) != null, 20000)) {
            throw new AssertionError("nothing started");
        }
        pause();
        return started[0];
    }

    /** The shown text view below this view whose text is this one, or null. */
    static View find(View view, String text) {
        // The search is depth-first and returns the first shown match. A view is tested before its
        // children.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown hides its whole subtree. Texts that are blank after trimming
        // are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
