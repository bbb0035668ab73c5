/*
 * Stand-in for the Emarsys Mobile Engage SDK's MobileEngageConfig, which is not served. Only the
 * members the app calls; it holds the values it is given.
 */
package com.emarsys.mobileengage.config;

import android.app.Application;

import com.emarsys.mobileengage.MobileEngageStatusListener;

/**
 * Builder collects the application, the credentials, the status listener and the default channel's
 * name and description, and build copies them into final fields; the status listener is the only
 * one of them this class gives back.
 */
public class MobileEngageConfig {

  private final Application application;
  private final String applicationCode;
  private final String applicationPassword;
  private final MobileEngageStatusListener statusListener;
  private final String defaultChannelName;
  private final String defaultChannelDescription;

  private MobileEngageConfig(Builder builder) {
    this.application = builder.application;
    this.applicationCode = builder.applicationCode;
    this.applicationPassword = builder.applicationPassword;
    this.statusListener = builder.statusListener;
    this.defaultChannelName = builder.defaultChannelName;
    this.defaultChannelDescription = builder.defaultChannelDescription;
  }

  public MobileEngageStatusListener getStatusListener() {
    return statusListener;
  }

  public static class Builder {
    private Application application;
    private String applicationCode;
    private String applicationPassword;
    private MobileEngageStatusListener statusListener;
    private String defaultChannelName;
    private String defaultChannelDescription;

    public Builder application(Application application) {
      this.application = application;
      return this;
    }

    public Builder credentials(String applicationCode, String applicationPassword) {
      this.applicationCode = applicationCode;
      this.applicationPassword = applicationPassword;
      return this;
    }

    public Builder statusListener(MobileEngageStatusListener statusListener) {
      this.statusListener = statusListener;
      return this;
    }

    public Builder enableDefaultChannel(String name, String description) {
      this.defaultChannelName = name;
      this.defaultChannelDescription = description;
      return this;
    }

    public MobileEngageConfig build() {
      return new MobileEngageConfig(this);
    }
  }
}
