/*
 * Wraps a LanguageCombination and an Auth into one LanguageCombinationAndAuth, in the form of an
 * RxJava BiFunction that takes two values.
 */
package com.cydelix.mobile.android.core.domain.lessons.download;

import com.cydelix.mobile.android.core.data.entities.Auth;
import com.cydelix.mobile.android.core.data.entities.LanguageCombination;

import io.reactivex.functions.BiFunction;

public class CombineFunction implements BiFunction {
    @Override
    public Object apply(Object o, Object o2) throws Exception {
        // The first argument must be a LanguageCombination and the second an Auth, or the cast
        // throws ClassCastException.
        return combine((LanguageCombination) o, (Auth) o2);
    }

    public LanguageCombinationAndAuth combine(LanguageCombination languageCombination, Auth auth) {
        return new LanguageCombinationAndAuth(languageCombination, auth);
    }
}
