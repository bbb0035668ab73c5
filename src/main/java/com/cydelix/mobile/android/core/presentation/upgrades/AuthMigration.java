/*
 * Upgrade from version 106 to 107 that copies a legacy token and user id from the userInfo shared
 * preferences into the Auth preference, then starts the injected UserDataClearer in the
 * background.
 */
package com.cydelix.mobile.android.core.presentation.upgrades;

import android.content.Context;
import android.content.SharedPreferences;

import com.f2prateek.rx.preferences2.Preference;
import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.domain.usecases.UserDataClearer;

public class AuthMigration extends Upgrade {

    private final Context context;
    private final Preference<Auth> authStore;
    private final UserDataClearer loginService;

    AuthMigration(Context context, Preference<Auth> authStore, UserDataClearer loginService) {

        super(106, 107);

        this.context = context;
        this.authStore = authStore;
        this.loginService = loginService;

    }

    @Override
    public void run() {
        copyLegacyAuth();
        // This starts after the copy. Because it is scheduled on the io scheduler, run returns
        // before the clearing finishes, and its result is not used.
        loginService.execute()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    private void copyLegacyAuth() {
        SharedPreferences sharedPreferences = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        String token = sharedPreferences.getString("AuthToken", null);
        String userId = sharedPreferences.getString("CydelixUuid", null);

        // Both values must be present; if either one is missing, the Auth preference is left as it
        // was.
        if (token != null && userId != null) {
            Auth auth = new Auth(token, userId);
            authStore.set(auth);
        }
    }
}
