/*
 * Declares an AndroidInjector subcomponent for InviteFriendsScreen; its nested builder creates the
 * injector that fills that screen's dependencies.
 */
package com.cydelix.mobile.android.core.presentation.di;

import com.cydelix.mobile.android.core.presentation.invitefriends.screen.InviteFriendsScreen;

import dagger.android.AndroidInjector;

public abstract  class InviteFriendsInjectorModule {

    public interface Subcomponent extends AndroidInjector<InviteFriendsScreen> {
        abstract class Builder extends AndroidInjector.Builder<InviteFriendsScreen> {}
    }
}
