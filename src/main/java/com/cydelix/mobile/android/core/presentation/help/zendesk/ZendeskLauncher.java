package com.cydelix.mobile.android.core.presentation.help.zendesk;

import com.cydelix.mobile.android.core.common.command.Action;

/**
 * Action type for opening help; ZendeskLauncherImpl implements it.
 */
public interface ZendeskLauncher extends Action {
}
