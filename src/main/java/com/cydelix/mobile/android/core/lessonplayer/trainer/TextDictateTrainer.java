/*
 * Runs a dictation exercise that reveals items one at a time as rows appended to a scrolling list.
 * On each step, hasRecordPermission takes the next item from remainingItems, inflates a row and
 * decides whether the learner answers through a fill-in or word-choice widget or only reads the
 * text. An answer arrives through onAnswerChecked, which scores it in LearningStats and flags
 * wrong items for repeat in the session model. It then advances either by showing the item's info
 * popup, whose dismissal calls hasRecordPermission again, or after a one-second delay. Rows that
 * need no answer advance the same way straight away, and the session model's JSON is what
 * getPurgeErrorJson returns.
 */
package com.cydelix.mobile.android.core.lessonplayer.trainer;

import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cydelix.mobile.android.audio.events.SoundDescriptor;
import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.common.util.StringUtils;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.HintType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TrainerType;
import com.cydelix.mobile.android.core.data.entities.lessonplayer.TranslationVisibility;
import com.cydelix.mobile.android.core.domain.lesson.Exercise;
import com.cydelix.mobile.android.core.domain.lesson.TrainerItem2;
import com.cydelix.mobile.android.core.lessonplayer.markup.MarkupText;
import com.cydelix.mobile.android.core.lessonplayer.matching.LessonJsonModel;
import com.cydelix.mobile.android.core.lessonplayer.views.DelegatingViewGroup;
import com.cydelix.mobile.android.core.lessonplayer.views.FillinTextLayout;
import com.cydelix.mobile.android.core.lessonplayer.views.InfoTextPopup;
import com.cydelix.mobile.android.core.lessonplayer.views.StyledTextView;
import com.cydelix.mobile.android.da.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class TextDictateTrainer extends TrainerView implements View.OnClickListener, InfoTextPopup.DismissListener, DelegatingViewGroup.Delegate
{
	// --------------------------------------------------------------------------
	// Constants
	// --------------------------------------------------------------------------

	private static final String TRAINER_SHOWN = "TextDictate";

	// --------------------------------------------------------------------------
	// Fields
	// --------------------------------------------------------------------------

	private List<String> audioTexts;

	/** The mode for the fill-in widget, either user-typed text or choice from words cloud. */
	private HintType mode;

	/**
	 * Receives one inflated row per shown item, so child order matches item order.
	 */
	private LinearLayout itemBox;
	/**
	 * Info button of the newest row, or null when its item has no info text. It decides whether
	 * the trainer advances through the popup or after the timed delay.
	 */
	private ImageView infoButton;
	/**
	 * Overlay taken from the activity. Its dismiss callback is what moves on to the next item
	 * after an info text is shown.
	 */
	private InfoTextPopup infoPopup;

	/** When set to true, the answer and translation are hidden, to be revealed by a button. */
	private boolean isPartial;
	/**
	 * Set once any item is answered with errors, and read only when the list is finished.
	 */
	private boolean hasCorrectAnswer;

	/**
	 * lastIndex is the position of the newest row. It equals that row's index in audioTexts
	 * because each row appends exactly one sound id. currentIndex is the row whose audio was
	 * played last.
	 */
	private int lastIndex = -1;
	private int currentIndex = -1;

	/** All items of the current group, together with their repeat status */
	private Iterator<Pair<TrainerItem2, Boolean>> remainingItems;

	/** Active item of the trainer */
	private TrainerItem2 currentItem;

	/**
	 * Collects the items and repeat marks of this run and is written out by getPurgeErrorJson.
	 */
	private LessonJsonModel session;
	private ScrollView scrollView;

	// --------------------------------------------------------------------------
	// Creating and setup
	// --------------------------------------------------------------------------

	public static TextDictateTrainer createFromLesson( CydelixTrainerActivity lessonPlayer, Exercise exercise,
													   String sourceLanguage, String targetLanguage,
													   boolean sound )
	{
		return new TextDictateTrainer( lessonPlayer, exercise, sourceLanguage, targetLanguage, sound );
	}

	public static TextDictateTrainer createFromJson( CydelixTrainerActivity lessonPlayer, JSONObject json,
													 String sourceLanguage, String targetLanguage,
													 boolean sound)
	{
		return new TextDictateTrainer( lessonPlayer, new LessonJsonModel( json ), sourceLanguage, targetLanguage, sound );
	}

	/**
	 * Every item of the first group is marked for repeat, so each marked-up item gets an input
	 * widget. The session must exist before the loop adds items, and remainingItems must be set
	 * before initViews, because initViews shows the first item at once.
	 */
	private TextDictateTrainer( CydelixTrainerActivity lessonPlayer, Exercise exercise,
								String sourceLanguage, String targetLanguage, boolean sound )
	{
		super( lessonPlayer, exercise, sourceLanguage, targetLanguage, sound );
		hasCorrectAnswer = false;
		mode = exercise.getMode();
		isPartial = exercise.getDifficulty() == TranslationVisibility.PARTIAL;
		audioTexts = new ArrayList<>();

		String title = exercise.getTitle();
		String description = exercise.getIdentifier();

		createSession( title, mode );
		List<Pair<TrainerItem2, Boolean>> temp = new ArrayList<>();

		for( TrainerItem2 item : exercise.getGroups().get( 0 ).getItems() )
		{
			temp.add( new Pair<>( item, true ) );
			session.addItem( item );
		}

		remainingItems = temp.iterator();
		initViews( title, description );
	}

	/* Constructor from JSON */
	private TextDictateTrainer( CydelixTrainerActivity lessonPlayer, LessonJsonModel lessonJson,
								String sourceLanguage, String targetLanguage, boolean sound )
	{
		super( lessonPlayer, lessonJson, sourceLanguage, targetLanguage, sound );
		hasCorrectAnswer = false;
		mode = lessonJson.getInteraction();
		isPartial = lessonJson.getTranslationVisibility() == TranslationVisibility.PARTIAL;
		audioTexts = new ArrayList<>();

		String title = lessonJson.getTitle();
		String description = lessonJson.getDescription();

		createSession( title, mode );
		List<Pair<TrainerItem2, Boolean>> temp = new ArrayList<>();

		for( int i = 0; i < lessonJson.getItemCount(); i++ )
		{
			TrainerItem2 item = lessonJson.getItem( i );
			// Repeat flags come from the stored JSON here, so items not marked for repeat are
			// shown as plain text without an input.
			temp.add( new Pair<>( item, lessonJson.isRepeat( i ) ) );
			session.addItem( item );
		}

		remainingItems = temp.iterator();
		initViews( title, description );
	}

	private void initViews( String title, String description )
	{
		setPadding( 0, 0, 0, 0 );

		scrollView = getScrollView();
		inflate( getContext(), R.layout.textdictate_trainer, this );

		if( description != null && !description.isEmpty() )
		{
			StyledTextView descView = (StyledTextView) findViewById( R.id.textdictate_trainer_description );
			descView.setVisibility( VISIBLE );
			descView.setRawText( description );
		}

		itemBox = (LinearLayout) findViewById( R.id.textdictate_trainer_box );
		// Falls back to the generic instruction string when the title is null or empty.
		setTitle( StringUtils.isNullOrEmpty( title ) ? getResources().getString( R.string.lessonPlayer_textDictate_labels_instruction ) : title );

		infoPopup = (InfoTextPopup) activity.findViewById( R.id.trainer_overlay );
		// Shows the first item as soon as the layout is inflated.
		hasRecordPermission();
	}

	private void hasRecordPermission()
	{
		// Each call adds at most one new row. When the iterator is exhausted, it finishes the list
		// instead.
		if( remainingItems.hasNext() )
		{
			lastIndex++;
			currentIndex = lastIndex;
			Pair<TrainerItem2, Boolean> pair = remainingItems.next();
			currentItem = pair.first;
			boolean repeat = pair.second;

			// Added even when the sound id is null or empty, so indexes stay aligned with rows.
			audioTexts.add( currentItem.getSoundId() );
			inflate( this.activity, R.layout.textdictate_trainer_item, itemBox );

			// The row just inflated is the last child of itemBox.
			View item = itemBox.getChildAt( itemBox.getChildCount() - 1 );
			boolean autoTranslate = false;

			// With no learning text there is nothing to answer, so only the reference text is
			// shown, in grey, and the item advances on its own.
			if( currentItem.getLearningText().length() == 0 )
			{
				StyledTextView view = (StyledTextView) item.findViewById( R.id.textdictate_trainer_item_ref );
				view.setRawText( currentItem.getReferenceText() );
				view.setVisibility( StyledTextView.VISIBLE );
				view.setTextColor( ContextCompat.getColor( this.getContext(), R.color.cydelix_fontDarkGrey ) );
				autoTranslate = true;
			}
			else
			{
				ImageView playButton = (ImageView) item.findViewById( R.id.textdictate_trainer_item_play );
				// Example: the third call sets lastIndex to 2, so this button is tagged 2 and
				// onClick reads audioTexts.get(2).
				playButton.setTag( lastIndex );
				playButton.setVisibility( StringUtils.isNullOrEmpty( currentItem.getSoundId() ) ? INVISIBLE : VISIBLE );
				playButton.setOnClickListener( this );
				playButton.setColorFilter( ContextCompat.getColor( this.getContext(), R.color.cydelix_grey50 ) );

				// Only marked-up items that are to be repeated get an input widget
				MarkupText markup = new MarkupText( currentItem.getLearningText() );
				View input;
				// Example: a plain-text item, or a marked-up item whose repeat flag is false, is
				// shown read-only and advances automatically.
				if( markup.isPlainText() == false && repeat )
				{
					DelegatingViewGroup fillin;
					if( mode == HintType.CHOOSE )
					{
						fillin = (DelegatingViewGroup) item.findViewById( R.id.textdictate_trainer_item_learn_choice );
					}
					else
					{
						fillin = (DelegatingViewGroup) item.findViewById( R.id.textdictate_trainer_item_learn_fillin );
					}
					
					fillin.setup( getKeyboardContainer(), getSourceLanguageAlpha3(), getTargetLanguageAlpha2(), trainerData.isShuffled() );
					fillin.setPhrase( markup, getTargetLanguageAlpha2(), isPlayAudio() );
					fillin.setDelegate( this );
					fillin.setVisibility( VISIBLE );
					fillin.reset();
					input = fillin;
				}
				else
				{
					StyledTextView view = (StyledTextView) item.findViewById( R.id.textdictate_trainer_item_learn_text );
					view.setRawText( currentItem.getLearningText() );
					view.setVisibility( StyledTextView.VISIBLE );
					autoTranslate = true;
					input = view;
				}

				StyledTextView view = (StyledTextView) item.findViewById( R.id.textdictate_trainer_item_ref );
				view.setRawText( currentItem.getReferenceText() );

				// In partial mode the translation goes to a separate view. The show button carries
				// its toggle state as a Boolean tag and, under a keyed tag, whichever input view
				// this row used, because onClick has no other link to it.
				if( isPartial )
				{
					ImageView showButton = (ImageView) item.findViewById( R.id.textdictate_trainer_item_translation );
					showButton.setVisibility( VISIBLE );
					showButton.setTag( false );
					showButton.setTag( R.id.textdictate_trainer_item_learn_text, input );
					showButton.setOnClickListener( this );
					showButton.setColorFilter( ContextCompat.getColor( this.getContext(), R.color.cydelix_grey50 ) );

					view = (StyledTextView) item.findViewById( R.id.textdictate_trainer_item_translation_text );
					view.setRawText( currentItem.getReferenceText() );
				}
				else if( currentItem.getReferenceText() != null && !currentItem.getReferenceText().isEmpty() )
				{
					// Otherwise the reference text is shown only when it is non-empty.
					view.setVisibility( StyledTextView.VISIBLE );
				}
			}

			// The info button stays invisible until the item is done, so its text cannot be opened
			// before answering.
			if( currentItem.getInfoText().length() > 0 )
			{
				infoButton = (ImageView) item.findViewById( R.id.textdictate_trainer_item_info );
				infoButton.setTag( currentItem.getInfoText() );
				infoButton.setOnClickListener( this );
				infoButton.setVisibility( View.INVISIBLE );
				infoButton.setColorFilter( ContextCompat.getColor( this.getContext(), R.color.cydelix_grey50 ) );
			}
			else
			{
				infoButton = null;
			}

			// Rows without input never trigger onAnswerChecked, so they advance here. With info
			// text they go through the popup, whose dismissal calls popupDismissed; otherwise they
			// advance after the one-second delay.
			if( autoTranslate )
			{
				if( infoButton != null )
				{
					infoPopup.setDismissListener( this );
					infoButton.setVisibility( View.VISIBLE );
					infoButton.performClick();
				}
				else
				{
					getViewModelClass();
				}
			}

			// Hides the hint of the previous row's fill-in widget, so only the newest row shows
			// one.
			if( itemBox.getChildCount() > 1 )
			{
				View lastItem = itemBox.getChildAt( itemBox.getChildCount() - 2 );
				FillinTextLayout fillinTextLayout = (FillinTextLayout) lastItem.findViewById( R.id.textdictate_trainer_item_learn_fillin );
				fillinTextLayout.hideHintView();
			}
		}
		else
		{
			// Once all items are shown, bottom padding is added: 150 dp on tablets or 100 dp
			// otherwise, converted to pixels for this screen.
			int height = DensityUtils.toPixels( DeviceScreenUtils.isTablet( activity ) ? 150.0F : 100.0F, activity );
			itemBox.setPadding( 0, 0, 0, height );

			clearInput();

			if( hasCorrectAnswer )
			{
				clearInput();
			}
		}

		// Runs on both branches and scrolls to the bottom after a short delay, so the newly added
		// row is laid out first.
		postDelayed( () -> TextDictateTrainer.this.refreshLayout(), 20 );
	}

	private void refreshLayout()
	{
		scrollView.fullScroll( View.FOCUS_DOWN );
	}

	/** Shows the next item after a short delay. */
	private void getViewModelClass()
	{
		postDelayed( () -> TextDictateTrainer.this.hasRecordPermission(), 1000 );
	}

	// --------------------------------------------------------------------------
	// Answer logic
	// --------------------------------------------------------------------------

	@Override
	public void onAnswerChecked( int errors, boolean forceText )
	{
		// Every answer is scored, including correct ones. LearningStats keeps per-item errors only
		// for UUIDs seeded for the session.
		LearningStats.recordScore( currentItem.getUuid(), errors );

		// Any error marks the item for repeat in the session model, so the JSON from
		// getPurgeErrorJson records it.
		if( errors > 0 )
		{
			hasCorrectAnswer = true;
			session.markRepeatByUuid( currentItem.getUuid() );
		}

		activity.incrementProgress();

		// forceText skips the correct or wrong sound.
		if( !forceText )
		{
			getSoundPool().load( activity, errors == 0 ? R.raw.cydelix_correct : R.raw.cydelix_wrong, 0 );
		}

		// Follows the same advance rule as rows without input: the info popup first, otherwise the
		// one-second delay.
		if( infoButton != null )
		{
			infoPopup.setDismissListener( this );
			infoButton.setVisibility( View.VISIBLE );
			infoButton.performClick();
		}
		else
		{
			getViewModelClass();
		}
	}

	@Override
	public void onTextSubmitted( String input, String expect )
	{
		// Logged with the flag true. The variants that carry a hint pass false and the hint.
		logAttemptResult( currentItem, input, expect, true );
	}

	@Override
	public void onTextSubmittedWithExtra( String input, String expect, String hint )
	{
		// Plays the typo sound before logging the attempt with its hint.
		this.getSoundPool().load( this.activity, R.raw.cydelix_typo, 1 );
		this.logAttemptResult( currentItem, input, expect, false, hint );
	}

	@Override
	public void onTextChanged( String input, String expect )
	{
		this.logAttemptStarted( currentItem, input, expect );
	}

	@Override
	public void onDragEnd()
	{
		// Each drag end shows the hint of the current item.
		this.showHint( currentItem );
	}

	@Override
	public void onTextChangedWithExtra( String input, String expect, String hint )
	{
		this.logAttemptResult( currentItem, input, expect, false, hint );
	}

	@Override
	public void popupDismissed()
	{
		// Dismissing the info popup is how items with info text move on to the next item.
		this.hasRecordPermission();
	}

	@Override
	public void onClick( View v )
	{
		int id = v.getId();

		// Play audio of the item indicated by the Integer tag
		if( id == R.id.textdictate_trainer_item_play )
		{
			// The tag, not currentItem, selects the audio, so tapping an earlier row replays that
			// row's sound.
			currentIndex = (Integer) v.getTag();
			String audio = audioTexts.get( currentIndex );
			if( !StringUtils.isNullOrEmpty( audio ) )
				getAudioPlayer().play( new SoundDescriptor( audio ) );
		}
		// Toggle visibility of type-in field or choice words, and translation
		else if( id == R.id.textdictate_trainer_item_translation )
		{
			// Example: the tag starts false, so the first tap sets it true, hides the input and
			// shows the translation. A second tap reverses both.
			boolean show = !(Boolean) v.getTag();
			v.setTag( show );

			View item = (View) v.getParent();
			// Only the input view this row actually used is toggled.
			View input = (View) v.getTag( R.id.textdictate_trainer_item_learn_text );
			input.setVisibility( show ? View.GONE : View.VISIBLE );
			item.findViewById( R.id.textdictate_trainer_item_translation_text ).setVisibility( show ? View.VISIBLE : View.GONE );
		}
		// Show info popup
		else if( id == R.id.textdictate_trainer_item_info )
		{
			// The tag holds the info text set when the row was built.
			infoPopup.show( (String) v.getTag() );
		}
	}

	// --------------------------------------------------------------------------
	// Replay
	// --------------------------------------------------------------------------

	private void createSession( String title, HintType mode )
	{
		// Translation visibility is stored as UNSPECIFIED whatever the exercise's difficulty is.
		session = new LessonJsonModel( TrainerType.TEXTDICTATE,
									   title, getDescription(), mode, TranslationVisibility.UNSPECIFIED,
									   trainerData.isMandatory(), trainerData.isShuffled() );
	}

	@Override
	protected JSONObject getPurgeErrorJson()
	{
		// Returns an empty object when no session was created.
		return session == null ? new JSONObject() : session.getJson();
	}

	@Override
	protected String getTrainerShown()
	{
		return TRAINER_SHOWN;
	}

	@Override
	protected void startTrainer()
	{

	}

	@Override
	protected void stopTrainer()
	{

	}
}
