/*
 * Back-navigation command whose Boolean result tells whether back was consumed.
 */
package com.cydelix.mobile.android.core.presentation.base.navigation;

import com.cydelix.mobile.android.core.common.command.Supplier;

public interface BackCommand extends Supplier<Boolean> { }
