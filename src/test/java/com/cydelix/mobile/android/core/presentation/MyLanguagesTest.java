/*
 * Drives My languages from a fresh app launch, with an account that shows the app in English and
 * learns Spanish, and checks what each choice stores. Each test first calls openMyLanguages, which
 * waits for home, opens the screen from the profile, and checks that the picker shows US English
 * and that no dialog is up. The test then acts on the list or the picker and polls current() with
 * runUntil until the stored combination changes. Choices that change the display language are
 * stored only after the dialog looked up by dialogShowing is confirmed.
 */
package com.cydelix.mobile.android.core.presentation;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.Spinner;

import com.cydelix.mobile.android.core.data.entities.LanguageCombination;
import com.cydelix.mobile.android.core.domain.DomainTestGraph;
import com.cydelix.mobile.android.core.presentation.base.AlertDialogFragment;
import com.cydelix.mobile.android.core.presentation.home.screen.HomeViewFragment;
import com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesConflictScreen;
import com.cydelix.mobile.android.core.presentation.mylanguages.screens.MyLanguagesScreen;
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem;
import com.cydelix.mobile.android.da.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * My languages from the profile tab, with a signed-in user learning Spanish with English as
 * display language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyLanguagesTest extends AppTest {

    /**
     * Kept so that current() reads the combination source that this account's sign-in wrote to.
     */
    private DomainTestGraph graph;

    @Before
    public void signIn() {
        backend.setClientStatus("ok");
        graph = new DomainTestGraph(backend.origin());
        // Every test starts from locale "en" and learn language "SPA", and the assertions below
        // compare against these two values.
        graph.signIn("polyglot@example.com", new LanguageCombination("en", "SPA", false, false));
    }

    @Test
    public void choosingAnotherLanguageToLearnStoresTheNewCombination() throws Exception {
        openMyLanguages();
        assertTrue(app.texts().contains("Spanish"));
        // The French entry appears only once the list has loaded, so this polls for up to 5 s
        // instead of checking once.
        assertTrue("the languages learnable in English", app.runUntil(() -> app.texts().contains("French"), 5000));

        app.tap("French");
        // Only the learn language changes, and the next line checks that the display locale is
        // still "en".
        assertTrue("stored", app.runUntil(() -> current().getLearnLanguageAlpha3().equals("FRA"), 5000));
        assertEquals("en", current().getLocale());
    }

    @Test
    public void aDisplayLanguageThatTeachesTheLearnLanguageIsStoredOnceConfirmed() throws Exception {
        openMyLanguages();
        // Picking French in the picker stores nothing yet; it first opens a confirmation dialog,
        // which is found by its title.
        app.select(R.id.my_languages_picker, Locale.FRENCH);
        AlertDialog dialog = dialogShowing("Show the app in French?");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("stored", app.runUntil(() -> current().getLocale().equals("fr"), 5000));
        // Confirming the display language keeps the learn language as it was.
        assertEquals("SPA", current().getLearnLanguageAlpha3());
    }

    @Test
    public void aDisplayLanguageThatCannotTeachTheLearnLanguageShowsTheConflict() throws Exception {
        openMyLanguages();
        // Spanish can't be learned with Spanish as display language
        app.select(R.id.my_languages_picker, new Locale("es"));
        // While the conflict screen shows, nothing has been stored, so the locale is still "en".
        assertTrue("the conflict screen", app.runUntil(() -> app.shows(MyLanguagesConflictScreen.class)
                && app.texts().contains("Spanish can't be learned in this display language. Choose a language to learn."), 5000));
        assertEquals("en", current().getLocale());

        // choosing a language that Spanish speakers learn stores both once it is confirmed
        app.tap("Francés");
        // The tap above uses the Spanish name of French, so the conflict screen lists its
        // languages in the chosen display language; confirming stores both locale "es" and learn
        // language "FRA".
        dialogShowing("Show the app in Spanish?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("stored", app.runUntil(() -> current().getLocale().equals("es"), 5000));
        assertEquals("FRA", current().getLearnLanguageAlpha3());
        // the one choice raised one conflict: once it is resolved, My languages shows again
        assertTrue("my languages", app.runUntil(() -> app.shows(MyLanguagesScreen.class)
                && !app.shows(MyLanguagesConflictScreen.class), 5000));
        // After a further wait, the conflict screen must not have come back; a second conflict
        // raised by the same choice would fail here.
        app.runUntil(() -> true, 1000);
        assertFalse(app.shows(MyLanguagesConflictScreen.class));
    }

    /**
     * Blocks until the source emits the combination that is stored now, so every call reflects the
     * latest write.
     */
    private LanguageCombination current() {
        return graph.getLanguageCombinationSource().getCurrent().blockingGet();
    }

    private void openMyLanguages() throws Exception {
        app = AppScreen.launch();
        assertTrue("home", app.runUntil(() -> app.shows(HomeViewFragment.class) && app.texts().contains("Greetings"), 20000));
        app.fromProfile("My languages");
        assertTrue("my languages", app.runUntil(() -> app.shows(MyLanguagesScreen.class), 20000));
        app.runUntil(() -> true, 1000);
        Spinner picker = app.activity().findViewById(R.id.my_languages_picker);
        // The stored locale is "en", but the selected item's locale must equal Locale.US exactly;
        // a null selection fails the check.
        assertTrue("English is the display language", app.runUntil(() -> picker.getSelectedItem() != null
                && ((LanguageDisplayItem) picker.getSelectedItem()).getLocale().equals(Locale.US), 5000));
        // Opening the screen alone must not show a dialog.
        assertFalse(dialogs());
    }

    /**
     * Counts any AlertDialogFragment that is added, whatever its title.
     */
    private boolean dialogs() {
        for (Fragment fragment : app.activity().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AlertDialogFragment && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }

    private AlertDialog dialogShowing(String title) throws Exception {
        // A one-element array, because the lambda can't assign a local variable; it is filled when
        // a dialog with this title is found.
        AlertDialog[] shown = new AlertDialog[1];
        assertTrue("the dialog " + title, app.runUntil(() -> {
            for (Fragment fragment : app.activity().getSupportFragmentManager().getFragments()) {
                // The title is read from the fragment's "title" argument, so an added dialog with
                // another title is skipped.
                if (fragment instanceof AlertDialogFragment && fragment.isAdded()
                        && title.equals(((AlertDialogFragment) fragment).getArguments().getString("title"))) {
                    shown[0] = (AlertDialog) ((AlertDialogFragment) fragment).getDialog();
                    return true;
                }
            }
            return false;
        }, 5000));
        // The result can only be non-null here, because the assertion above failed otherwise.
        return shown[0];
    }
}
