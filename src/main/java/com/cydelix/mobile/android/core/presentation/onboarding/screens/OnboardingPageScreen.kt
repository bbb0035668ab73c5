/*
 * One onboarding page in the pager. newInstance stores an OnboardingPageModel as a Parcelable in
 * the fragment's arguments, and onCreateView reads it back and binds it to the inflated
 * OnboardingPageBinding. Keeping the model in the arguments, not in a field, lets a fragment that
 * the system recreates get its model again.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.screens

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydelix.mobile.android.core.presentation.databinding.OnboardingPageBinding
import com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel

class OnboardingPageScreen : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        val binding = OnboardingPageBinding.inflate(inflater, container, false)
        // With no arguments or no stored model, a null view model is bound.
        binding.setViewModel(arguments?.getParcelable(MODEL_KEY_NAME))
        return binding.root
    }

    companion object {
        private val MODEL_KEY_NAME = "page.model"

        @JvmStatic
        fun newInstance(pageModel: OnboardingPageModel): OnboardingPageScreen {
            val f = OnboardingPageScreen()
            val args = Bundle()
            args.putParcelable(MODEL_KEY_NAME, pageModel)
            // Arguments must be set before the fragment is attached; the support library throws
            // once its state is saved.
            f.arguments = args
            return f
        }
    }
}
