/*
 * Stand-in for the Adjust SDK's LogLevel, which is not served. Only the constant the app uses.
 */
package com.adjust.sdk;

public enum LogLevel {
  SUPRESS
}
