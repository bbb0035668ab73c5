/*
 * Checks which binding class the app's data binding mapper gives the rate-app screen layout, both
 * when DataBindingUtil inflates it and when a root from a plain LayoutInflater is bound afterwards
 * through its tag. The first test also sets a view model that counts rate clicks, applies the
 * bindings, takes the included content's binding from that view and clicks its text. Exactly one
 * counted click shows that the included layout got the screen's view model through the outer
 * binding.
 */
package com.cydelix.mobile.android.core.presentation

import android.databinding.DataBindingUtil
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import com.cydelix.mobile.android.core.presentation.databinding.RateAppBinding
import com.cydelix.mobile.android.core.presentation.databinding.RateAppMainContentBinding
import com.cydelix.mobile.android.core.presentation.databinding.RateAppWithToolbarBindingImpl
import com.cydelix.mobile.android.core.presentation.rateapp.viewmodels.RateAppViewModel
import com.cydelix.mobile.android.da.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A screen layout inflated through DataBindingUtil, as DataBindingBaseFragment does it, gets the
 * binding that the app's mapper picks for its tag, with the included layout bound through the same
 * mapper.
 */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun inflatesTheMappedBindingWithItsIncludedContent() {
        // The theme wrapper gives the inflater the app's theme, so theme attributes used by the
        // layout can resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MainActivityTheme)
        // With no parent and attachToParent false, the binding's root stays a detached view tree
        // that the test inspects directly.
        val binding = DataBindingUtil.inflate<RateAppBinding>(LayoutInflater.from(context), R.layout.rate_app_screen, null, false)

        // The message names the layout tag for which the mapper picks this implementation.
        assertTrue("binding of layout/rate_app_screen_0", binding is RateAppWithToolbarBindingImpl)
        assertNotNull("toolbar bound", binding.includedRoot)

        // Kotlin lets the anonymous view model change this captured local, so the count can be
        // read after the click.
        var rateClicks = 0
        binding.setViewModel(object : RateAppViewModel {
            override fun onRateButtonClicked() {
                rateClicks++
            }

            // Returning false reports the menu item as not handled; this test never calls it.
            override fun onMenuItemSelected(menuItem: MenuItem) = false
        })
        // Without this the view model reaches the views only on a later frame, and the click below
        // could find the included binding with no model yet.
        binding.executePendingBindings()
        // getBinding gives null for a view with no binding, and the !! turns that into a test
        // failure.
        val content = DataBindingUtil.getBinding<RateAppMainContentBinding>(binding.root.findViewById(R.id.rate_app_main_content))!!
        content.rateAppText.performClick()

        assertEquals("the included content forwards its click to the screen's view model", 1, rateClicks)
    }

    @Test
    fun bindsALayoutRootInflatedWithoutDataBindingByItsTag() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.MainActivityTheme)
        // Inflated without data binding, the root carries only its layout tag, which bind reads to
        // choose the binding class.
        val root = LayoutInflater.from(context).inflate(R.layout.rate_app_screen, null, false)

        assertTrue(DataBindingUtil.bind<RateAppBinding>(root) is RateAppWithToolbarBindingImpl)
    }
}
