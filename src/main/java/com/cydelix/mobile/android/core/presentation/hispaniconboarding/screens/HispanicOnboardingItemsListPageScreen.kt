/*
 * Shows one onboarding items-list page as a plain Fragment. newInstance puts the page model into
 * the arguments Bundle as a Parcelable, and onCreateView reads it back and binds it to the
 * inflated layout. Fragments must therefore be built through newInstance.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.screens

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydelix.mobile.android.core.presentation.databinding.HispanicOnboardingItemsListPageBinding
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingItemsListPageModel

class HispanicOnboardingItemsListPageScreen : Fragment() {

    companion object {
        /**
         * The same key is used to write and to read the model, so changing it in only one place
         * breaks the lookup.
         */
        private const val MODEL_KEY_NAME = "page.model"

        fun newInstance(pageModel: HispanicOnboardingItemsListPageModel): HispanicOnboardingItemsListPageScreen {

            return HispanicOnboardingItemsListPageScreen().apply {
                // The model goes in arguments, not a field, because the system keeps arguments
                // when it recreates the fragment.
                arguments = Bundle().also { it.putParcelable(MODEL_KEY_NAME, pageModel) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = HispanicOnboardingItemsListPageBinding.inflate(inflater, container, false)
        // The !! throws if the fragment has no arguments, for example when it was built with the
        // bare constructor.
        arguments!!.getParcelable<HispanicOnboardingItemsListPageModel>(MODEL_KEY_NAME).apply {
            binding.setItem(this)
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
