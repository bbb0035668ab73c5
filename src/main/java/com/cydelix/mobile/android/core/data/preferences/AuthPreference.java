/*
 * Stores Auth in a preference as JSON using a Moshi adapter, with a caller-chosen default.
 */
package com.cydelix.mobile.android.core.data.preferences;

import com.cydelix.mobile.android.core.data.entities.Auth;
import com.squareup.moshi.Moshi;

public class AuthPreference extends JsonPreference<Auth> {
  public AuthPreference(Auth defaultValue) {
    super(new Moshi.Builder().build().adapter(Auth.class), defaultValue);
  }
}
