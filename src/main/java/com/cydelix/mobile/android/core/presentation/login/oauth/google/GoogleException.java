/*
 * A checked exception that carries only a reason message, passed unchanged to Exception.
 */
package com.cydelix.mobile.android.core.presentation.login.oauth.google;

public class GoogleException extends Exception {

  public GoogleException(String reason) {
    super(reason);
  }

}
