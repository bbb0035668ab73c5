package com.cydelix.mobile.android.core.presentation.invitefriends.share;

import com.cydelix.mobile.android.core.common.command.Action;

/**
 * Base interface for invite friends commands
 */
public interface InviteFriendsCommand extends Action {
}
