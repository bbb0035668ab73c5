/*
 * Drives the onboarding pager with three fixed pages, built from string, colour and raw resources
 * when the view model is created. currentPosition is the shared state. Swipes reach it through
 * onPageChangeListener, which also hides skip on the last page, and the next button moves it
 * forward. Next on the last page runs the funnel navigator instead. Skip runs the login navigator
 * from any page.
 */
package com.cydelix.mobile.android.core.presentation.onboarding.viewmodels

import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.support.v4.view.ViewPager
import android.view.View
import com.cydelix.mobile.android.core.presentation.funnel.commands.FunnelNavigator
import com.cydelix.mobile.android.core.presentation.login.navigation.LoginNavigator
import com.cydelix.mobile.android.core.presentation.onboarding.models.OnboardingPageModel
import com.cydelix.mobile.android.da.R

/**
 * The product tour: its pages, the page shown, and where it leads. Next goes one page on and, on
 * the last page, on to the funnel; skip leaves the tour for the login.
 */
class OnboardingViewModelImpl(
    private val context: Context,
    private val loginNavigator: LoginNavigator,
    private val funnelNavigator: FunnelNavigator
) : OnboardingViewModel {

    /**
     * createPages runs during construction, so the context must already be usable at that point.
     */
    override val itemsList = ObservableField<List<OnboardingPageModel>>(createPages())

    /**
     * Starts on the first page, with skip visible to match.
     */
    override val currentPosition = ObservableInt(0)

    override val skipVisibility = ObservableInt(View.VISIBLE)

    override val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        // the position follows the swipe; skip is offered on every page but the last
        override fun onPageSelected(position: Int) {
            currentPosition.set(position)
            skipVisibility.set(if (isLastPage(position)) View.GONE else View.VISIBLE)
        }
    }

    override fun onNextClicked() {
        val position = currentPosition.get()
        if (isLastPage(position)) {
            funnelNavigator.run()
        } else {
            // Sets only currentPosition; skipVisibility is changed in onPageSelected, not here.
            currentPosition.set(position + 1)
        }
    }

    override fun onSkipClicked() {
        loginNavigator.run()
    }

    /**
     * A page counts as last once the position reaches size minus one: with three pages, positions
     * 2 and up count. With no list the limit is -1, so every position counts as last.
     */
    private fun isLastPage(position: Int) = position >= (itemsList.get()?.size ?: 0) - 1

    private fun createPages() = listOf(
        OnboardingPageModel(context.getString(R.string.onboarding_page_speak_title),
            context.getString(R.string.onboarding_page_speak_description),
            R.color.onboarding_page_speak_background, R.raw.onboarding_page_speak),
        OnboardingPageModel(context.getString(R.string.onboarding_page_review_title),
            context.getString(R.string.onboarding_page_review_description),
            R.color.onboarding_page_review_background, R.raw.onboarding_page_review),
        OnboardingPageModel(context.getString(R.string.onboarding_page_offline_title),
            context.getString(R.string.onboarding_page_offline_description),
            R.color.onboarding_page_offline_background, R.raw.onboarding_page_offline)
    )
}
