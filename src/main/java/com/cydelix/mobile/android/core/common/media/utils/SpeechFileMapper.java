package com.cydelix.mobile.android.core.common.media.utils;

/**
 * Made by SpeechFileMapperFactory; nothing in the app calls a member of it.
 */
public class SpeechFileMapper {
}
