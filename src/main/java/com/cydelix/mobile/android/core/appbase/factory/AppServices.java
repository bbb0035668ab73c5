package com.cydelix.mobile.android.core.appbase.factory;

import com.cydelix.mobile.android.core.common.config.Clock;
import com.cydelix.mobile.android.core.common.tracking.Tracker;
import com.cydelix.mobile.android.core.common.util.DeviceIdentifier;
import com.cydelix.mobile.android.core.common.util.UserAgentBuilder;
import com.cydelix.mobile.android.core.domain.repositories.AuthService;
import com.cydelix.mobile.android.core.domain.usecases.LanguageCombinationUseCase;

/**
 * What {@link ServiceFactory} builds from the six tracking dependencies; nothing asks it for more
 * than its own instance.
 */
public class AppServices {

    /**
     * Each of the six parameters has a distinct type, so a call with its arguments reordered fails
     * to compile rather than passing a wrong dependency.
     */
    public AppServices(LanguageCombinationUseCase languageCombinationUseCase, AuthService authService,
                       UserAgentBuilder userAgentBuilder, DeviceIdentifier deviceIdentifier, Clock clock,
                       Tracker tracker) {
    }
}
