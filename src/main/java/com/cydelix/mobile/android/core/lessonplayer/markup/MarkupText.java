/*
 * Parses a lesson string into an ordered list of segments. Runs in double parentheses, optionally
 * wrapped in ** or quotes, become non-plain segments, and the text around them becomes plain ones.
 * The constructor strips popup tags, then leading empty parentheses, and parses once. The getters
 * rebuild display or answer strings by taking plain segments as they are and, for marked ones,
 * their answer token.
 */
package com.cydelix.mobile.android.core.lessonplayer.markup;

import com.cydelix.mobile.android.core.lessonplayer.matching.MarkupParser;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkupText {
	private String text;
	private List<TextSegment> segments;
	
	private boolean plainText;

	public MarkupText(String text) {
		this.text = MarkupParser.stripLeadingEmptyParens(MarkupParser.stripPopupTags(text));

		this.segments = parseSegments(this.text);
		
		// True only for a single plain segment, which is what text without any marked run
		// produces.
		this.plainText = this.segments.size() == 1 && this.segments.get(0).isPlain();
	}
	
	public List<TextSegment> getNonHintSegments() {
		List<TextSegment> nonHints = new ArrayList<TextSegment>();
		for (TextSegment segment : segments) {
			if (segment.isPlain()) continue;
			nonHints.add(segment);
		}
		return nonHints;
	}
	
	public List<TextSegment> getSegments() {
		return segments;
	}

	public String getDisplayText() {
		StringBuilder display = new StringBuilder();
		for (TextSegment segment : segments) {
			display.append(segment.isPlain() ? segment.getNormalized() : segment.getAnswerToken().getNormalized());
		}
		return display.toString();
	}
	
	public String getAnswerText() {
		StringBuilder display = new StringBuilder();
		for (TextSegment segment : segments) {
			display.append(segment.isPlain() ? segment.getOriginal() : segment.getAnswerToken().getOriginal());
		}
		return display.toString();
	}

	public boolean isPlainText() {
		return plainText;
	}

	@Override
	public String toString() {
		return segments.toString();
	}
	
	/**
	 * Splits the text into plain segments and segments marked with double parentheses.
	 */
	private List<TextSegment> parseSegments(String text) {
		List<TextSegment> parsedSegments = new ArrayList<TextSegment>();
		// split string into answer and non-answer
		// non-greedy prefix followed by a "((...))" section, optionally wrapped in bold markers
		String regex = ".*?[^\\(\\(]*?((?:\\*\\*|\")*\\(\\(.*?\\){2,3}(?:\\*\\*|\")*)";

		Matcher seg = Pattern.compile(regex, Pattern.DOTALL).matcher(text);

		// lookingAt only tests whether a match begins at the start, and reset then lets find walk
		// every match from the beginning. Example: "I ((am)) here" yields plain "I " and marked
		// "((am))" here, and the trailing " here" is added below.
		if (seg.lookingAt()) {

			seg.reset();
			while (seg.find()) {
					
				// split each match into prefix, marked section and suffix
				Matcher part = Pattern.compile("(.*?)((?:\\*\\*|\")*\\(\\(.*\\)\\)(?:\\*\\*|\")*)(.*)", Pattern.DOTALL).matcher(seg.group(0));
				if (part.matches()) {
					if (part.group(1) != null && !part.group(1).isEmpty()) parsedSegments.add(new TextSegment(part.group(1), true));
					if (part.group(2) != null && !part.group(2).isEmpty()) parsedSegments.add(new TextSegment(part.group(2), false));
					if (part.group(3) != null && !part.group(3).isEmpty()) parsedSegments.add(new TextSegment(part.group(3), true));
				}
			}
		} else {
			parsedSegments.add(new TextSegment(text.trim(), true));
		}

		// Final non-hint part, if any
		Matcher last = Pattern.compile(".*(?:\\*\\*|\")*\\(\\(.*\\)\\)(?:\\*\\*|\")*(.*)$", Pattern.DOTALL).matcher(text);
		if (last.matches() && !last.group(1).isEmpty()) {
			parsedSegments.add(new TextSegment(last.group(1), true));
		}
		return parsedSegments;
	}
}
