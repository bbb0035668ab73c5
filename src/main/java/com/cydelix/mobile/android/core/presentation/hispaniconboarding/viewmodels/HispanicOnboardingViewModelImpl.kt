/*
 * Drives a pager-based onboarding flow: it builds the page list on each resume, tracks the
 * selected page and tab as observable fields, and sets the button label from the current position.
 * Swipes reach the view model through onPageChangeListener, while button presses go through
 * goToNextPage. On the last page the button runs the home presenter and then opens the purchase
 * screen in full-screen mode. Both paths treat the list's last index as the final page.
 */
package com.cydelix.mobile.android.core.presentation.hispaniconboarding.viewmodels

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import android.databinding.ObservableField
import android.support.v4.view.ViewPager
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayConfig
import com.cydelix.mobile.android.core.presentation.base.commands.DisplayMode
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingFinalPageModel
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingItemsListPageModel
import com.cydelix.mobile.android.core.presentation.hispaniconboarding.models.HispanicOnboardingPageModel
import com.cydelix.mobile.android.core.presentation.purchase.navigation.PurchaseNavigator
import com.cydelix.mobile.android.core.presentation.registration.navigation.RegistrationNavigator
import com.cydelix.mobile.android.core.presentation.utils.ResourceProvider
import com.cydelix.mobile.android.da.R
import io.reactivex.disposables.CompositeDisposable

class HispanicOnboardingViewModelImpl(
    private val resourceProvider: ResourceProvider,
    private val displayRegistrationScreenCommand: RegistrationNavigator,
    private val displayHomeScreenCommand: HomePresenter,
    private val displayPurchaseCommand: PurchaseNavigator
) : HispanicOnboardingViewModel {

    /**
     * Stays empty until onScreenResumed fills it, so the page checks below see no pages before the
     * first resume.
     */
    override val adapterData = ObservableField<List<HispanicOnboardingPageModel>>(emptyList())
    override val selectedPage = ObservableField(0)
    override val selectedTab = ObservableField(0)
    /**
     * Starts with the continue label, which matches the starting page 0.
     */
    override val continueButtonText = ObservableField<String>(resourceProvider.string(R.string.hispaniconboarding_continue_button))

    private val disposables = CompositeDisposable()

    override val onPageChangeListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        // Keeps the tab and the page in step and picks the label from the position. With three
        // pages, positions 0 and 1 get the continue label and position 2 gets the plans label.
        // With an empty list, lastPage is -1, the range 0..-2 is empty and no position equals -1,
        // so the label is left unchanged.
        override fun onPageSelected(position: Int) {
            selectedTab.set(position)
            selectedPage.set(position)
            adapterData.get()?.let {
                val minimumPage = 0
                val lastPage = it.size -1
                val isOnboardingPage = position in minimumPage..(lastPage - 1)
                val isFinalPage = position == lastPage

                if (isOnboardingPage) {
                    continueButtonText.set(resourceProvider.string(R.string.hispaniconboarding_continue_button))
                } else if (isFinalPage) {
                    continueButtonText.set(resourceProvider.string(R.string.hispaniconboarding_plans_button))
                }
            }
        }
    }

    override fun onClose() {
        displayHomeScreenCommand.run()
    }

    /**
     * Uses selectedTab as the current page. Before the last page it only advances selectedTab, and
     * selectedPage and the label change only when onPageSelected is called. For example, with
     * three pages tab 1 becomes 2, while tab 2 triggers the exit.
     */
    override fun goToNextPage() {
        selectedTab.get()?.let { page ->
            adapterData.get()?.let {
                val minimumPage = 0
                val lastPage = it.size -1
                val isOnboardingPage = page in minimumPage..(lastPage - 1)
                val isFinalPage = page == lastPage

                if(isOnboardingPage) {
                    selectedTab.set(page + 1)
                } else if (isFinalPage) {
                    // Leaving the last page closes the onboarding and opens the purchase screen
                    onClose()
                    // Because this runs after onClose, the home presenter runs before the purchase
                    // screen is requested in full-screen mode.
                    displayPurchaseCommand.accept(
                        DisplayConfig(
                            displayMode = DisplayMode.FULL_SCREEN
                        )
                    )
                }
            }
        }
    }

    /**
     * Rebuilds the page list on every resume, so the strings are read again from resourceProvider
     * each time. The tab and page indexes are not reset here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onScreenResumed() {
        adapterData.set(createAdapterData())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onScreenPaused() {
        disposables.dispose()
    }

    /**
     * The order of this list sets behavior: the final page model must stay last, because both
     * onPageSelected and goToNextPage treat index size - 1 as the final page and every earlier
     * index as an item-list page.
     */
    private fun createAdapterData() : List<HispanicOnboardingPageModel> {
        return listOf(
            HispanicOnboardingItemsListPageModel(
                mainHeading = resourceProvider.string(R.string.hispaniconboarding_intro_title),
                itemIconResFirst = R.drawable.ic_chat,
                itemTextFirst = resourceProvider.string(R.string.hispaniconboarding_intro_correct),
                itemIconResSecond = R.drawable.ic_validate_repeat,
                itemTextSecond = resourceProvider.string(R.string.hispaniconboarding_intro_remember),
                itemIconResThird = R.drawable.ic_medal,
                itemTextThird = resourceProvider.string(R.string.hispaniconboarding_intro_quick)
            ),
            HispanicOnboardingItemsListPageModel(
                mainHeading = resourceProvider.string(R.string.hispaniconboarding_science_title),
                itemIconResFirst = R.drawable.ic_academic_hat,
                itemTextFirst = resourceProvider.string(R.string.hispaniconboarding_science_experts),
                itemIconResSecond = R.drawable.ic_validation_square,
                itemTextSecond = resourceProvider.string(R.string.hispaniconboarding_science_speech),
                itemIconResThird = R.drawable.ic_watch,
                itemTextThird = resourceProvider.string(R.string.hispaniconboarding_science_convenient)
            ),
            HispanicOnboardingFinalPageModel
        )
    }
}
