/*
 * Adds no members to `Tracker` and only gives Firebase tracking its own type.
 */
package com.cydelix.mobile.android.core.common.tracking

interface FirebaseTracker : Tracker
