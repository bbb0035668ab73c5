/*
 * Two difficulty levels, EASY and HARD, with no JSON names attached.
 */
package com.cydelix.mobile.android.core.data.entities;

public enum Difficulty {

    EASY, HARD
}
