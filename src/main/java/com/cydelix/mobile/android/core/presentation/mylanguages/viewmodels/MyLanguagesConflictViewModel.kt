package com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels

import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.cydelix.mobile.android.core.appbase.BaseViewModel
import com.cydelix.mobile.android.core.uilibrary.language.LanguageDisplayItem

/**
 * The language conflict screen as language_selection_conflict binds it.
 */
interface MyLanguagesConflictViewModel : BaseViewModel {

    /**
     * The locale code of the display language that conflicts with the learn language.
     */
    var chosenLanguage: String

    val descriptionText: ObservableField<String>

    val displayLanguageFlag: ObservableInt

    val learningLanguageFlag: ObservableInt

    /**
     * Nullable, so the binding has to cope with no list.
     */
    val learningLanguages: ObservableField<List<LanguageDisplayItem>?>

    /**
     * A property so it can be passed on as a value; it gets the clicked item.
     */
    val onLearningLanguageClicked: (LanguageDisplayItem) -> Unit

    fun onCloseButtonClicked(): Boolean
}
