/*
 * Stores a marked-up token in three forms: the original text, its style ranges from
 * MarkupParser.parseStyleRanges, and its text without markup, which toString also returns. The
 * no-argument constructor leaves the original and the style ranges null, the normalized text empty
 * and plain false. setPlain is the only setter.
 */
package com.cydelix.mobile.android.core.lessonplayer.markup;

import com.cydelix.mobile.android.core.lessonplayer.matching.MarkupParser;

import java.util.List;

/**
 * A token of marked-up text, holding its original form, its text without
 * markup and its style ranges.
 */
public class TextToken {

	private String original;

	private List<StyleRange> tokens;

	private String normalized;

	private boolean plain;
	
	public TextToken() {
		this.normalized = "";
	}

	public TextToken(String text, boolean plain) {
		this.original = text;
		this.plain = plain;
		this.tokens = MarkupParser.parseStyleRanges(text);
		this.normalized = MarkupParser.stripMarkup(text);
	}

	@Override
	public String toString() {
		return this.normalized;
	}

	public boolean getPlain() {
		return this.plain;
	}

	public String getNormalized() {
		return this.normalized;
	}

	public List<StyleRange> getTokens() {
		return this.tokens;
	}

	public void setPlain(boolean b) {
		this.plain = b;
	}

	public String getOriginal() {
		return this.original;
	}

}
