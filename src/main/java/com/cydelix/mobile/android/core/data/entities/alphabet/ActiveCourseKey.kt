package com.cydelix.mobile.android.core.data.entities.alphabet

/**
 * A key of a Store; each store maps its keys to file names itself.
 */
interface ActiveCourseKey
