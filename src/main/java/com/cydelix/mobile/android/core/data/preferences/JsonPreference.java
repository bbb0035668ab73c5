/*
 * Converts preference strings to and from objects through a Moshi JsonAdapter. Reading never
 * fails: both a JSON null and a parse error yield the default given at construction.
 */
package com.cydelix.mobile.android.core.data.preferences;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

class JsonPreference<T> implements Preference.Converter<T> {
  private final JsonAdapter<T> adapter;
  private final T defaultValue;

  JsonPreference(JsonAdapter<T> adapter, T defaultValue) {
    this.adapter = adapter;
    this.defaultValue = defaultValue;
  }

  @Override
  public T deserialize(String json) {
    try {
      T value = adapter.fromJson(json);
      // The JSON literal null parses to null, so the default is substituted here as well.
      return value == null ? defaultValue : value;
    } catch (IOException e) {
      //do nothing, fallback to default
      return defaultValue;
    }
  }

  @Override
  public String serialize(T value) {
    return adapter.toJson(value);
  }
}
