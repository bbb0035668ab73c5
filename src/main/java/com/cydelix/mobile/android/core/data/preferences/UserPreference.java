/*
 * Stores User in a preference as JSON, returning the given default for null or unparseable
 * content.
 */
package com.cydelix.mobile.android.core.data.preferences;

import com.cydelix.mobile.android.core.data.entities.User;
import com.squareup.moshi.Moshi;

public class UserPreference extends JsonPreference<User> {
  public UserPreference(User defaultValue) {
    super(new Moshi.Builder().build().adapter(User.class), defaultValue);
  }
}
