/*
 * Shows the language conflict layout for one chosen language code. newInstance stores the code in
 * the fragment's argument bundle under "chosen.language", and onViewDataBindingCreated reads it
 * back, binds the view model to the layout and passes the code to it. Both places must use the
 * same key string.
 */
package com.cydelix.mobile.android.core.presentation.mylanguages.screens

import android.os.Bundle
import com.cydelix.mobile.android.core.presentation.base.DataBindingBaseFragment
import com.cydelix.mobile.android.core.presentation.databinding.MyLanguagesConflictBinding
import com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesConflictViewModel
import com.cydelix.mobile.android.da.R

class MyLanguagesConflictScreen : DataBindingBaseFragment<MyLanguagesConflictBinding, MyLanguagesConflictViewModel>() {
    override val layoutResource: Int
        get() = R.layout.language_selection_conflict

    override val screenName: String
        get() = "MyLanguagesConflict"

    override fun onViewDataBindingCreated(binding: MyLanguagesConflictBinding) {
        binding.setViewModel(viewModel)
        // Throws IllegalArgumentException with this message when the argument is missing, for
        // example if the fragment was built with its constructor instead of newInstance.
        val chosenLanguage = requireNotNull(
                (arguments?.getString("chosen.language"))
        ) { "Cannot show language screen conflict without a chosen language" }
        // The safe call skips this silently when viewModel is null, so the code is never stored.
        viewModel?.chosenLanguage = chosenLanguage
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Building the fragment here keeps the code in its arguments, which Android restores when
         * it recreates the fragment.
         */
        fun newInstance(chosenLanguageAlpha3: String): MyLanguagesConflictScreen {
            val fragment = MyLanguagesConflictScreen()
            val args = Bundle()
            args.putString("chosen.language", chosenLanguageAlpha3)
            fragment.arguments = args
            return fragment
        }
    }
}
