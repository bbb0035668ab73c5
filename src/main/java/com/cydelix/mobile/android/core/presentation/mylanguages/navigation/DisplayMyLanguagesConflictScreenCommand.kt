package com.cydelix.mobile.android.core.presentation.mylanguages.navigation

import com.cydelix.mobile.android.core.common.command.NoReturnCommand

/**
 * Shows the language conflict screen for a display language whose languages don't include the
 * learn language.
 */
interface DisplayMyLanguagesConflictScreenCommand : NoReturnCommand<DisplayMyLanguagesConflictScreenCommand.Args> {

    /**
     * [conflict]: the locale code of the chosen display language.
     */
    sealed class Args(val conflict: String)

    /**
     * Args is sealed, so a when over it can list every kind; this is the only one.
     */
    class DisplayConflictScreen(conflict: String) : Args(conflict)
}
