package com.cydelix.mobile.android.core.presentation.onboarding.viewmodels

import android.view.View
import com.cydelix.mobile.android.core.appbase.BaseViewModel

/**
 * The automatic download explanation as explain_automatic_download binds it: its two buttons.
 */
interface AutomaticDownloadExplanationViewModel : BaseViewModel {

    /**
     * Properties rather than methods, so the layout binds each listener directly.
     */
    val laterClickListener: View.OnClickListener

    val settingsClickListener: View.OnClickListener
}
