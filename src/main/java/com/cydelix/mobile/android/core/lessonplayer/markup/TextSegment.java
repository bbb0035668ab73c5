/*
 * Holds one segment of marked-up text as its original string, its markup-stripped form and its
 * tokens, and scores user input against it. evaluate normalizes the input, resets the match
 * fields, and lets findBestMatch keep the closest token whose plain flag is set. It then returns
 * either a classified error or a behaviour that LanguageSpecificDiscriminator derives from the
 * best distance.
 */
package com.cydelix.mobile.android.core.lessonplayer.markup;

import com.cydelix.mobile.android.core.data.entities.lessonplayer.ClassifiedError;
import com.cydelix.mobile.android.core.lessonplayer.matching.ClassifiedErrorUtil;
import com.cydelix.mobile.android.core.lessonplayer.matching.InputNormalizer;
import com.cydelix.mobile.android.core.lessonplayer.matching.LanguageSpecificDiscriminator;
import com.cydelix.mobile.android.core.lessonplayer.matching.MarkupParser;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;

public class TextSegment {
	private String original;
	private boolean plain = true;
	
	private List<TextToken> tokens;

	private String normalizedText;
	
	private TextToken matchedToken;

	private InputNormalizer normalizer = new InputNormalizer();
	
	private LanguageSpecificDiscriminator evaluator;
	
	/**
	 * Match state for the latest evaluate call; MAX_VALUE means no token has been scored yet, and
	 * index counts the tokens examined so far.
	 */
	private double bestDistance = Double.MAX_VALUE;
	private int index = 0;
	private int bestIndex = 0;
	
	public TextSegment() {
		this.normalizedText = "";
	}

	public TextSegment(String text, boolean plain) {
		this.original = text;
		this.plain = plain;

		// parse hint segment as is, tokenize only non-hints
		if (!this.plain) {
			parseHint(text);
		} else {
			tokenize(text);
		}
		
		this.normalizedText = MarkupParser.stripMarkup(text);
	}
	
	private void tokenize(String text) {
		this.tokens = MarkupParser.splitIntoTokens(text);
	}

	/**
	 * Returns the first token whose plain flag is set, or an empty TextToken with normalized text
	 * "" when there is none.
	 */
	public TextToken getAnswerToken() {
		for (TextToken token : this.tokens) {
			if (!token.getPlain()) continue;
			return token;
		}
		return new TextToken();
	}

	/**
	 * Returns all plain tokens.
	 */
	public List<TextToken> getAnswerTokens() {
		List<TextToken> answers = new ArrayList<TextToken>();
		for (TextToken token : this.tokens) {
			if (!token.getPlain()) continue;
			answers.add(token);
		}
		return answers;
	}
	
	/**
	 * Hint text is parsed as a whole instead of being split into tokens.
	 */
	private void parseHint(String text) {
		this.tokens = MarkupParser.parseBoldSegments(text);
	}


	public Evaluation evaluate(String userInput, String correctAnswer, List<ClassifiedError> classifiedErrors, Collator collator, boolean isPuzzle) {

		String compare = this.normalizer.normalize(userInput);
		
		// Created before findBestMatch because that method measures distances with it.
		this.evaluator = new LanguageSpecificDiscriminator(collator, isPuzzle);
		
		this.bestDistance = Double.MAX_VALUE;
		this.index = 0;
		this.bestIndex = 0;
		
		findBestMatch(compare);
		
		// check for classified errors
		// return here, if match is found
		if (!isPuzzle && this.bestDistance > 0) {
			ClassifiedErrorUtil errorMatcher = new ClassifiedErrorUtil(classifiedErrors, collator);
            if (errorMatcher.findMatch(compare)) {
            	return new Evaluation(this.bestIndex, errorMatcher.getBehaviour(), errorMatcher.getErrorClass());
			}
		}
		
		String behaviour = this.evaluator.determineBehaviour(this.bestDistance, correctAnswer); 
		
		return new Evaluation(this.bestIndex, behaviour, null);
	}

	/**
	 * An exact match stops the loop before index is bumped, so bestIndex is that token's position
	 * among the answer tokens. Only a strictly smaller distance replaces the best, so ties keep
	 * the earlier token: distances 2, 1, 1 give bestIndex 1. With no answer tokens, bestDistance
	 * stays MAX_VALUE and bestIndex stays 0.
	 */
	private void findBestMatch(String compare) {
		for (TextToken token : getAnswerTokens()) {
			// no behaviours required
			// we only care about the smallest distance found
			
			String check = this.normalizer.normalize(token.getNormalized());
			
			double distance = this.evaluator.levenshteinDistance(compare, check);
			
			if (distance == 0) {
				recordExact(token);
				return;
			}
				
			if (distance < this.bestDistance) {
				recordBest(token, distance);
			}
			
			this.index++;
		}
	}


	private void recordBest(TextToken token, double distance) {
		this.bestDistance = distance;
		this.matchedToken = token;
		this.bestIndex = this.index;
	}

	private void recordExact(TextToken token) {
		this.bestDistance = 0;
		this.matchedToken = token;
		this.bestIndex = this.index;
	}

	public String getNormalized() {
		return this.normalizedText;
	}

	public boolean isPlain() {
		return this.plain;
	}
	
	public List<TextToken> getTokens() {
		return tokens;
	}
	
	/**
	 * Falls back to the first answer token when evaluate recorded no match, and keeps it for later
	 * calls.
	 */
	public TextToken getBestToken() {
		if (this.matchedToken == null) {
			this.matchedToken = getAnswerToken();
		}
		return this.matchedToken;
	}

	public String getOriginal() {
		return this.original;
	}
	
	@Override
	public String toString() {
		return this.tokens.toString();
	}
	
	/**
	 * answer holds the behaviour alone, while display appends the error class after a colon when
	 * there is one, so behaviour b with class c gives b:c.
	 */
	public class Evaluation {
		public final int position;
		public final String display;
		public final String answer;

		private Evaluation(int position, String behaviour, String errorClass) {
			this.position = position;
			this.answer = behaviour;
			this.display = errorClass != null ? behaviour + ":" + errorClass : behaviour;
		}
	}


}
