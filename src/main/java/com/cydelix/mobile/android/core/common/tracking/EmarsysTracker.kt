/*
 * Adds no members to `Tracker` and only gives Emarsys tracking its own type.
 */
package com.cydelix.mobile.android.core.common.tracking

interface EmarsysTracker : Tracker
