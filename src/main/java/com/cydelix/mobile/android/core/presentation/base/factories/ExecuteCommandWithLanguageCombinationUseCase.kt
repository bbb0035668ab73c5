/*
 * Declares the contract for running a command after checking a requested language combination
 * against the current one, returning the subscription's Disposable.
 */
package com.cydelix.mobile.android.core.presentation.base.factories

import android.content.Context
import com.cydelix.mobile.android.core.common.command.VoidCommand
import com.cydelix.mobile.android.core.data.entities.LanguageCombination
import io.reactivex.disposables.Disposable

interface ExecuteCommandWithLanguageCombinationUseCase {

    fun executeWith(context: Context, languageCombination: LanguageCombination, command: VoidCommand): Disposable
}
