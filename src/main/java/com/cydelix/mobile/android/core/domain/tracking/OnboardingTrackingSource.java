/*
 * Contract for onboarding analytics. It has two enums naming the questions asked and the fixed
 * answers a user can pick, plus calls for question events and for demo lesson start, finish and
 * abort.
 */
package com.cydelix.mobile.android.core.domain.tracking;

public interface OnboardingTrackingSource {

	/**
	 * Each constant pairs the question text, which OnboardingTracker sends as the question field,
	 * with a presentation id sent as answer_presentation_id. Braces in the text are sent as they
	 * stand.
	 */
	enum QuestionType {
		/**
		 * The ids are not consecutive. They are carried as given and are not used as indexes or
		 * ordinals here.
		 */
		HOW_OLD_ARE_YOU("How old are you?", 1),
		HOW_OLD_EXACTLY_ARE_YOU("How old are you exactly?", 2),
		WHERE_IN_THE_PLAY_STORE("Where did you find Lingora in the {Appstore}?", 6),
		HOW_DID_YOU_HEAR_ABOUT_CYDELIX("How did you hear about Lingora?", 7),
		REASON_TO_LEARN_THE_LANGUAGE("What is the main reason you want to learn {L2}?", 8);

		private final String questionText;
		private final int questionPresentationId;

		
		QuestionType(String questionText, final int questionPresentationId) {
			this.questionText = questionText;
			this.questionPresentationId = questionPresentationId;
		}
		
		public String getQuestionText() {
			return questionText;
		}

		public int getQuestionPresentationId() {
			return questionPresentationId;
		}
	}

	/**
	 * answerText, not the constant name, becomes the answer value when trackQuestionOption is
	 * used. Nothing links an option to its question, so the caller must pair them.
	 */
	enum AnswerOption {
		ANSWER_17_MINUS("17_minus"),
		ANSWER_0_6("0-6"),
		ANSWER_18_24("18-24"),
		ANSWER_25_34("25-34"),
		ANSWER_35_44("35-44"),
		ANSWER_45_54("45-54"),
		ANSWER_55_64("55-64"),
		ANSWER_65_PLUS("65_plus"),
		WEB_SEARCH_ENGINE("Web_Search_Engine"),
		RECOMMENDATION("Recommendation"),
		TV_ADVERTISING("TV_Advertising"),
		RADIO("Radio"),
		PODCAST("Podcast"),
		ONLINE_ADVERTISING("Online_Advertising"),
		MAGAZINE_NEWSPAPER("Magazine/Newspaper"),
		APPSTORE("{Appstore}"),
		EDUCATION_CATEGORY("Education_Category"),
		START_PAGE("Start_Page"),
		TOP_CHARTS("Top_Charts"),
		SEARCH_TERM("Search_Term"),
		INTEREST("Interest"),
		TRAVEL("Travel"),
		FRIENDS_FAMILY("Friends_Family"),
		SCHOOL("School"),
		WORK("Work"),
		SKILLS("Skills"),
		OTHER("Other");

		private final String answerText;

		AnswerOption(String answerText) {
			this.answerText = answerText;
		}

    public String getAnswerText() {
      return answerText;
    }
  }

	void trackQuestionAsked(final QuestionType questionType);

	void trackQuestionAnswered(final QuestionType questionType, final String answerValue);

	/**
	 * In OnboardingTracker this is equivalent to trackQuestionAnswered with the option's answer
	 * text.
	 */
	void trackQuestionOption(final QuestionType questionType, final AnswerOption selectedOption);

	/**
	 * Start takes no done, correct or position counts. Finish and abort share one parameter list
	 * that adds them.
	 */
	void trackDemoLessonStarted(final String lessonPocLinguaId,
								final int sessionItemsTotal,
								final int numberOfPagesInLesson,
								final int sessionLoop);

	void trackDemoLessonFinished(final String lessonPocLinguaId,
								 final int sessionItemsDone,
								 final int sessionItemsCorrect,
								 final int sessionItemsTotal,
								 final int positionInLesson,
								 final int numberOfPagesInLesson,
								 final int sessionLoop);

	void trackDemoLessonAborted(final String lessonPocLinguaId,
								final int sessionItemsDone,
								final int sessionItemsCorrect,
								final int sessionItemsTotal,
								final int positionInLesson,
								final int numberOfPagesInLesson,
								final int sessionLoop);
}
