/*
 * OkHttp interceptor that lets each request proceed, then reads the response Date header and
 * passes the parsed time to the injected Clock through setServerDate. The response is returned
 * unchanged in every case, and a missing or unparseable header just skips the Clock update.
 */
package com.cydelix.mobile.android.core.common.network;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.cydelix.mobile.android.core.common.config.Clock;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Extracts the response date and notifies {@link com.cydelix.mobile.android.core.common.config.Clock}
 */
public class DateHeaderInterceptor implements Interceptor {

  private final Clock timeSyncListener;
  /**
   * SimpleDateFormat is not thread-safe, so each thread running intercept gets its own parser from
   * this holder.
   */
  private final ThreadLocal<SimpleDateFormat> dateFormatHolder;

  DateHeaderInterceptor(Clock timeSyncListener) {
    this.timeSyncListener = timeSyncListener;

    dateFormatHolder = new ThreadLocal<SimpleDateFormat>() {
      @Override
      protected SimpleDateFormat initialValue() {
        return createFormat();
      }

      protected SimpleDateFormat createFormat() {
        // Locale.ENGLISH keeps day and month names parsing the same whatever the device language
        // is.
        return new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss z", Locale.ENGLISH);
      }
    };
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);

    String dateHeader = response.header("Date");
    if (dateHeader == null) {
      return response;
    }
    try {
      Date serverDate = dateFormatHolder.get().parse(dateHeader);
      timeSyncListener.setServerDate(serverDate);
    } catch (ParseException e) {
      // The header is not in the right format, nothing to do here.
    }

    return response;
  }
}
