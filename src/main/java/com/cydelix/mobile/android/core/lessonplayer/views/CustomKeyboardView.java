/*
 * Draws an in-app keyboard for lesson answers. It picks a Russian, German, French, English or
 * emoji layout and inserts each typed key into the target SolutionEditText at its cursor. The
 * keyboard itself is the touch listener: a press selects the key under the finger and shows a
 * preview popup, and holding for 500 ms turns that popup into a grid of accent variants (special
 * characters for the comma key) that a drag chooses from. Lifting the finger types the chosen
 * letter or key. The fields pressedButton, popupWindow, popupShown and selectedLetter carry this
 * state between events, and dismissPopup resets them. Holding space for over three seconds
 * switches to emoji, a speech button fills the input from a recogniser, and the done button's
 * label and enabled state follow the input's text and hint.
 */
package com.cydelix.mobile.android.core.lessonplayer.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydelix.mobile.android.core.common.device.DensityUtils;
import com.cydelix.mobile.android.core.common.util.DeviceScreenUtils;
import com.cydelix.mobile.android.core.lessonplayer.LessonPlayerComponent;
import com.cydelix.mobile.android.core.lessonplayer.R;
import com.cydelix.mobile.android.core.lessonplayer.presenter.PlayerPresenterView;
import com.cydelix.mobile.android.core.lessonplayer.speech.SpeechRecognizer;
import com.cydelix.mobile.android.core.lessonplayer.markup.LetterTracker;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextSegment;
import com.cydelix.mobile.android.core.lessonplayer.markup.TextToken;
import com.cydelix.mobile.android.core.lessonplayer.matching.AccentVariants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public class CustomKeyboardView extends BaseKeyboardView implements View.OnTouchListener,
    SpeechRecognizer.SpeechListener {

  /**
   * Keys that touches can select, rebuilt by each setupKeyboardLayout; each key's tag is true when
   * usable and false when disabled.
   */
  private List<StyledSolutionButton> keyButtons = new ArrayList<>();
  private List<TextView> letterPopupViews = new ArrayList<>();
  private boolean shiftActive = false;
  /**
   * One Timer thread runs every long-press task; the tasks run off the UI thread, so they post
   * back through a Handler.
   */
  private Timer timer = new Timer();
  private TimerTask longPressTask;
  /**
   * Key currently under the finger; it is kept when the finger leaves all keys, so lifting still
   * types it, and it is cleared on up or cancel.
   */
  private View pressedButton;
  private TextView selectedLetter;
  private PopupWindow popupWindow;
  /**
   * True while the long-press letter grid is open; moves then choose among its letters instead of
   * keys.
   */
  private boolean popupShown;
  private View shiftButton;
  private View backspaceButton;
  private View speechButton;
  private View typoOverlay;
  private TextView typoText;

  private SpeechRecognizer speechRecognizer;
  private boolean speechActive = false;

  private Set<String> specialCharacters;

  private static final Pattern WORD_PATTERN = Pattern.compile("[\\w ]+");

  /**
   * Gap of 10 dp between a key's top and its popup's bottom, also part of the drag tolerance; it
   * is static, so each new instance overwrites it for all.
   */
  private static int markerPx;

  private static int maxKeyboardHeight;

  /**
   * Time the space key's press began, or 0; onKeyPressed compares it with the release time to
   * detect a hold.
   */
  private long spaceDownTime;

  private final Context context;
  private final String courseLanguage;
  private final String localeCode;
  private final Locale locale;
  private boolean isRussian;

  /**
   * Selects the emoji layout in setupKeyboardLayout; only onKeyPressed toggles it.
   */
  private boolean emojiMode = false;

  public CustomKeyboardView(final Context context, final boolean doneEnabled, final String courseLanguage,
                            final String localeCode, final AnimatedView animationDelegate) {
    super(context, animationDelegate);
    this.context = context;
    this.doneEnabled = doneEnabled;
    this.courseLanguage = courseLanguage;
    this.localeCode = localeCode;
    locale = new Locale(localeCode);
    initialize();
  }

  private void initialize() {
    markerPx = DensityUtils.toPixels(10, getContext());
    maxKeyboardHeight = DensityUtils.toPixels(250, getContext());
    isRussian = localeCode.equalsIgnoreCase("ru");
    screenHeight = getScreenHeight();
    // Without doneEnabled the layout is first built by setSolution; post queues the build to run
    // later on the UI thread rather than inside the constructor.
    if (doneEnabled) {
      getAllSpecialCharacters();
      post(this::setupKeyboardLayout);
    }
  }

  @Override
  @SuppressLint("WrongConstant")
  protected Void setupKeyboardLayout() {
    // Each call rebuilds from scratch, so rows, listeners, the speech recogniser and the overlay
    // are all recreated.
    removeAllViews();
    keyButtons.clear();
    // Emoji mode wins over the language checks; the Russian check reads localeCode while German
    // and French read courseLanguage.
    if(emojiMode) {
      inflate(getContext(), R.layout.keyboard_emoji, this);
    } else if (isRussian) {
      inflate(getContext(), R.layout.keyboard_ru, this);
    } else if (courseLanguage.equalsIgnoreCase("DEU")) {
      inflate(getContext(), R.layout.keyboard_de, this);
    } else if (courseLanguage.equalsIgnoreCase("FRA")) {
      inflate(getContext(), R.layout.keyboard_fr, this);
    } else {
      inflate(getContext(), R.layout.keyboard_en, this);
    }
    ViewGroup row1 = findViewById(R.id.keyboard_1st_row);
    for (int i = 0; i < row1.getChildCount(); i++) {
      keyButtons.add((StyledSolutionButton) row1.getChildAt(i));
    }
    ViewGroup row2 = findViewById(R.id.keyboard_2nd_row);
    for (int i = 0; i < row2.getChildCount(); i++) {
      keyButtons.add((StyledSolutionButton) row2.getChildAt(i));
    }
    ViewGroup row3 = findViewById(R.id.keyboard_3rd_row);
    // The first and last children of the third row are skipped, so selectButtonAt never treats
    // them as keys.
    for (int i = 1; i < row3.getChildCount() - 1; i++) {
      keyButtons.add((StyledSolutionButton) row3.getChildAt(i));
    }
    StyledSolutionButton spaceButton = findViewById(R.id.keyboard_space_button);
    StyledSolutionButton extraButton = findViewById(R.id.keyboard_extra_button);

    keyButtons.add(spaceButton);
    keyButtons.add(extraButton);

    // Each key's text must be non-empty, because its first character decides the tag.
    for (StyledSolutionButton keyButton : keyButtons) {
      Character keyChar = keyButton.getText().charAt(0);
      // For Russian, a letter key that LetterTracker lacks stays usable only if it, or one of its
      // accent variants, appears in the answer; otherwise it gets alpha 64 through onSetAlpha and
      // tag false, so selectButtonAt ignores it.
      if (isRussian && keyChar != ' ' && keyChar != ',' && !LetterTracker.getInstance().containsLetter(keyChar)) {
        if(isSolutionChar(keyChar) || (matchesVariant(keyChar))) {
          keyButton.setTag(true);
        } else {
          keyButton.onSetAlpha(64);
          keyButton.setTag(false);
        }
      } else {
        keyButton.setTag(true);
      }
    }

    speechButton = findViewById(R.id.keyboard_speech_rec);
    bindButtons();

    // Example: a 1600 px phone screen at 3x density gives min(800, 750) = 750 px, while a tablet
    // takes the full 800.
    if (DeviceScreenUtils.isTablet(getContext())) {
      getLayoutParams().height = screenHeight / 2;
    } else {
      getLayoutParams().height = Math.min((screenHeight / 2), maxKeyboardHeight);
    }

    // The context must answer this custom service name with a LessonPlayerComponent, or the next
    // line throws.
    LessonPlayerComponent lessonPlayerComponent = (LessonPlayerComponent)
        context.getSystemService("lesson.player.component");

    PlayerPresenterView controller = lessonPlayerComponent.getLessonController();

    speechRecognizer = new SpeechRecognizer(context, localeCode, this, controller,
        lessonPlayerComponent.getAudioPlayer());
    if (!speechRecognizer.isAvailable()) {
      speechButton.setVisibility(GONE);
    }

    // Inflated after the keys, so the overlay is the last child and draws above them.
    inflate(getContext(), R.layout.keyboard_typo_overlay, this);
    typoOverlay = findViewById(R.id.keyboard_typo_overlay);
    typoText = findViewById(R.id.keyboard_typo_text);

    return null;
  }

  @Override
  public void setTargetView(SolutionEditText inputView) {
    // Registering as a text watcher makes afterTextChanged relabel the done button on every edit.
    editText = inputView;
    editText.addTextChangedListener(this);
  }

  @Override
  public void setSolution(TextSegment solution) {
    this.solution = solution;
    getAllSpecialCharacters();
    // Rebuilt at once so the Russian key tags reflect the new answer.
    setupKeyboardLayout();
  }

  @Override
  void showKeyboard() {
    // Assumes setupKeyboardLayout has run; unlike hideKeyboard, it does not check the buttons for
    // null.
    setOnTouchListener(this);
    shiftButton.setEnabled(true);
    backspaceButton.setEnabled(true);
    speechButton.setEnabled(true);
  }

  @Override
  void hideKeyboard() {
    // Removing the listener stops onTouch from typing; the null checks cover calls made before the
    // first layout build.
    setOnTouchListener(null);
    if (shiftButton != null) {
      shiftButton.setEnabled(false);
    }
    if (backspaceButton != null) {
      backspaceButton.setEnabled(false);
    }
    if (speechButton != null) {
      speechButton.setEnabled(false);
    }
  }

  @Override
  public void onShow() {

  }

  @Override
  public void onHide() {

  }

  @Override
  public void onLevelChanged(float rmsdB) {
  }

  /**
   * Ends the speech state on any result. The first recognised result, not the recording path, is
   * what gets written into the input.
   */
  @Override
  public void onSpeechResult(boolean ready, String errorEvent, float level, List<String>
      speechResults, float[] scores, String debugOutput, String recordingPath) {
    speechActive = false;
    speechButton.setPressed(false);
    // Only the first result is used; it is trimmed and replaces the whole input.
    if(speechResults != null && !speechResults.isEmpty() && speechResults.get(0) != null) {
      editText.setTextAndNotify(speechResults.get(0).trim());
    }
  }

  /**
   * Answer characters are upper-cased before the comparison, so symbol must be upper case, as key
   * labels are; example: the token "dom" matches 'D' but not 'd'. Returns false while no solution
   * is set.
   */
  private boolean isSolutionChar(char symbol) {
    if(solution != null) {
      List<TextToken> tokens = solution.getAnswerTokens();
      for (TextToken token : tokens) {
        String original = token.getOriginal();
        for (int i = 0; i < original.length(); i++) {
          char c = original.charAt(i);
          if (Character.toUpperCase(c) == symbol) {
            return true;
          }
        }
      }
    }

    return false;
  }

  /**
   * Tests the upper-cased first character of each accent variant of the key's letter against the
   * answer.
   */
  private boolean matchesVariant(char symbol) {
    Collection<String> variants = AccentVariants.getAccentVariants(localeCode, Character.toString(symbol));

    for (String variant : variants) {
      if (isSolutionChar(variant.toUpperCase().charAt(0))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Orders views by the rounded straight-line distance from their screen centres to origin;
   * example: origin (0,0) and centre (3,4) give 5. Equal distances compare as 0, and
   * Collections.sort keeps their earlier order.
   */
  class DistanceComparator implements Comparator {
    private Point origin;

    DistanceComparator(Point origin) {
      this.origin = origin;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
      return compareViews((View) lhs, (View) rhs);
    }

    public int compareViews(View lhs, View rhs) {

      Point lhsPoint = getViewCenter(lhs);
      Point rhsPoint = getViewCenter(rhs);

      int lhsDistance = distance(origin, lhsPoint);
      int rhsDistance = distance(origin, rhsPoint);

      return lhsDistance - rhsDistance;
    }

    private int distance(Point lhs, Point rhs) {
      int x = Math.abs(lhs.x - rhs.x);
      int y = Math.abs(lhs.y - rhs.y);

      return (int) Math.round(Math.sqrt(
          Math.pow(x, 2)
              + Math.pow(y, 2)
      ));
    }
  }

  /**
   * Starts from the locale's special characters and adds each answer character that is neither a
   * word character nor a space; Java's \w is ASCII-only by default, so the answer "C'est é" adds
   * both "'" and "é".
   */
  private void getAllSpecialCharacters() {
    specialCharacters = AccentVariants.getSpecialCharacters(localeCode);

    if (solution != null) {
      for (TextToken token : solution.getAnswerTokens()) {
        for (char c : token.getOriginal().toCharArray()) {
          if (!WORD_PATTERN.matcher(String.valueOf(c)).find()) {
            specialCharacters.add(String.valueOf(c));
          }
        }
      }
    }
  }

  private void bindButtons() {
    doneButton = findViewById(R.id.keyboard_done_button);
    shiftButton = findViewById(R.id.keyboard_shift_button);
    backspaceButton = findViewById(R.id.keyboard_back_button);

    // Done, shift and backspace clicks all reach onClick; done starts labelled for an empty input.
    doneButton.setOnClickListener(this);
    shiftButton.setOnClickListener(this);
    backspaceButton.setOnClickListener(this);

    setupDoneButton(false);

    speechButton.setOnTouchListener((View v, MotionEvent event) -> onSpeechButtonTouch(v, event));
  }

  private boolean onSpeechButtonTouch(View v, MotionEvent event) {
    // Only a press toggles listening; every other action returns false.
    if(event.getAction() != MotionEvent.ACTION_DOWN) {
      return false;
    }
    if(speechActive) {
      speechActive = false;
      v.setPressed(false);
      speechRecognizer.stopListening();
    } else {
      // Starting clears the input so that the recognised text replaces it; onSpeechResult also
      // ends the active state.
      editText.setText(null);
      speechActive = true;
      v.setPressed(true);
      speechRecognizer.startListening();
    }
    // performClick keeps click and accessibility handling in step with the consumed touch.
    v.performClick();
    return true;
  }


  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Set on the whole keyboard by showKeyboard; it returns true, consuming each event it sees.
    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
        if (popupShown) {
          updateSelectionFromDrag(motionEvent);
        } else {
          selectButtonAt(motionEvent);
        }
        break;
      case MotionEvent.ACTION_UP:
        if (pressedButton != null) {
          pressedButton.setSelected(false);
          // While the grid is open the selected letter is typed, otherwise the pressed key; a null
          // selectedLetter only closes the popup in onKeyPressed.
          onKeyPressed(popupShown
              ? selectedLetter
              : pressedButton
          );
          // Closing 100 ms later leaves the preview visible briefly after the letter is typed.
          scheduleDismiss();
          pressedButton = null;
        }
        break;
      // Cancel types nothing and clears spaceDownTime, so a held space cannot switch layouts.
      case MotionEvent.ACTION_CANCEL:
        if (pressedButton != null) {
          pressedButton.setSelected(false);
        }
        dismissPopup();
        pressedButton = null;
        spaceDownTime = 0;
        break;
    }
    return true;
  }

  private void selectButtonAt(MotionEvent motionEvent) {
    boolean foundButton = false;
    for (StyledSolutionButton button : keyButtons) {
      if (button.getVisibility() == View.VISIBLE) {
        if ((button.getTag() == null || (Boolean) button.getTag()) && isTouchInside(button, motionEvent)) {
          // Staying on the same key breaks out without reopening the preview, so the 500 ms
          // long-press timer keeps running; moving to a new key restarts it.
          if (pressedButton != button) {
            if (pressedButton != null) {
              pressedButton.setSelected(false);
            }
            button.setSelected(true);
            pressedButton = button;
            foundButton = true;
          }
          break;
        }
      }
    }
    // When the touch hits no usable key, nothing changes and pressedButton keeps the last key.
    if (foundButton) {
      dismissPopup();
      showPopupPreview(pressedButton);
    }
  }

  private void updateSelectionFromDrag(MotionEvent motionEvent) {
    if (pressedButton == null) {
      dismissPopup();
      selectButtonAt(motionEvent);
    } else {
      View contentView = popupWindow.getContentView();
      int[] popupXY = new int[2];
      contentView.getLocationOnScreen(popupXY);
      Point popupPreviewXY = new Point(popupXY[0], popupXY[1]);
      Point touchXY = new Point(Math.round(motionEvent.getRawX()),
          Math.round(motionEvent.getRawY()));

      // The tolerance is one key height plus the marker gap; example: 100 px keys and a 30 px gap
      // let the finger stray 130 px past any side of the grid.
      int allowedOverflow = pressedButton.getHeight() + markerPx;

      // The four tests cover left, right, top and bottom in turn; leaving closes the grid, after
      // which moves select keys again.
      if (popupPreviewXY.x - touchXY.x > allowedOverflow
          || touchXY.x - popupPreviewXY.x - contentView.getRight() > allowedOverflow
          || popupPreviewXY.y - touchXY.y > allowedOverflow
          || touchXY.y - popupPreviewXY.y - contentView.getBottom() > allowedOverflow) {
        dismissPopup();
      } else {
        selectNearestLetter(touchXY);
      }
    }
  }

  private void selectNearestLetter(Point touchXY) {
    // After sorting by distance to the touch, the first view is the nearest letter; the list is
    // non-empty because showLetterPopup returns before filling it with nothing.
    Collections.sort(letterPopupViews, new DistanceComparator(touchXY));
    if (selectedLetter != null) {
      selectedLetter.setSelected(false);
    }
    selectedLetter = letterPopupViews.get(0);
    selectedLetter.setSelected(true);
  }

  public void onKeyPressed(View keyView) {
    if (keyView == null) {
      dismissPopup();
      return;
    }
    String buttonLetter;
    if (keyView instanceof StyledSolutionButton) {
      buttonLetter = ((StyledSolutionButton) keyView).getText();
    } else {
      buttonLetter = ((TextView) keyView).getText().toString();
    }

    // In emoji mode any space press leaves emoji; otherwise a space held over 3000 ms enters it,
    // e.g. down at 10,000 ms and up at 13,500 ms. The letter read above is still inserted after
    // the rebuild.
    if((emojiMode && buttonLetter.equals(" "))
        || !emojiMode && spaceDownTime > 0 && System.currentTimeMillis() - spaceDownTime > 3000) {
      spaceDownTime = 0;
      emojiMode = !emojiMode;
      setupKeyboardLayout();
    }

    // Shift lasts for one key: without it the label is lower-cased in the course locale; with it
    // the label is kept and shift turns off.
    if (!shiftActive) {
      buttonLetter = buttonLetter.toLowerCase(locale);
    } else {
      shiftActive = false;
      ImageView shiftImage = findViewById(R.id.keyboard_shift_button);
      // Padding is re-applied because setting a background resource can replace it with the
      // drawable's own padding.
      int buttonPadding = shiftImage.getPaddingTop();
      shiftImage.setBackgroundResource(R.drawable.shift_key_button_states);
      shiftImage.setImageResource(R.drawable.shift_key_button_icon_states);
      shiftImage.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
    }

    // Inserts at the cursor and moves the cursor past the text; example: "ab" with the cursor at 1
    // and key "c" gives "acb" with the cursor at 2.
    int cursorPosition = editText.getSelectionStart();
    editText.setText(editText.getText().<Editable>insert(cursorPosition, buttonLetter));
    editText.setSelection(cursorPosition + buttonLetter.length());

    // Typing one fixed word, in any case, swaps the done button's text for the logo drawable.
    if (editText.getText().toString().equalsIgnoreCase("cydelix")) {
      setCydelixButton(doneButton);
    }
  }

  @Override
  public void onClick(View view) {
    // The base class handles the click first; this method handles only shift, toggling its state
    // and icon.
    super.onClick(view);
    if (view.getId() == R.id.keyboard_shift_button) {
      shiftActive = !shiftActive;
      ImageView button = (ImageView) view;
      int buttonPadding = button.getPaddingTop();
      if (shiftActive) {
        button.setBackgroundResource(R.drawable.shift_key_button_states_active);
        button.setImageResource(R.drawable.shift_key_button_icon_states_active);
      } else {
        button.setBackgroundResource(R.drawable.shift_key_button_states);
        button.setImageResource(R.drawable.shift_key_button_icon_states);
      }
      button.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
    }
  }

  private void showPopupPreview(View button) {
    String buttonLetter;

    if (button instanceof StyledSolutionButton) {
      buttonLetter = ((StyledSolutionButton) button).getText();
    } else {
      buttonLetter = ((TextView) button).getText().toString();
    }
    // Space shows no preview and starts no long-press; it only records when the press began.
    if(buttonLetter.equals(" ")) {
      spaceDownTime = System.currentTimeMillis();
      return;
    } else {
      spaceDownTime = 0;
    }

    // A new PopupWindow each time; selectButtonAt calls dismissPopup to close the previous one
    // before this runs.
    popupWindow = new PopupWindow(getContext());

    ViewGroup popupView = (ViewGroup) inflate(getContext(),
        R.layout.keyboard_popup, null);

    ((TextView) popupView.getChildAt(popupView.getChildCount() - 1)).setText(buttonLetter);
    popupView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ));
    popupView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    popupWindow.setContentView(popupView);
    popupWindow.setBackgroundDrawable(null);
    popupWindow.setWidth(popupView.getMeasuredWidth());
    popupWindow.setHeight(popupView.getMeasuredHeight());

    // Centres the preview over the key and lifts it so its bottom sits markerPx above the key's
    // top, since showAsDropDown would otherwise place it below the key; example: an 80x100 key, a
    // 120x150 popup and a 30 px marker give offsets -20 and -280.
    int offsetX = button.getWidth() / 2 - popupWindow.getWidth() / 2;
    int offsetY = -(popupWindow.getHeight() + button.getHeight() + markerPx);

    popupWindow.showAsDropDown(button, offsetX, offsetY);

    // The Handler binds to this thread's looper, so the task's run on the Timer thread posts
    // showLetterPopup back here after 500 ms.
    final Handler handler = new Handler();
    longPressTask = new TimerTask() {
      private void onDelayElapsed() {
        showLetterPopup();
      }

      @Override
      public void run() {
        handler.post(() -> onDelayElapsed());
      }
    };

    timer.schedule(longPressTask, 500);
  }

  private void showLetterPopup() {
    // pressedButton is null once the finger has lifted, so a task that fires late does nothing.
    if (pressedButton == null) {
      return;
    }
    Collection<String> availableCharacters;
    String buttonLetter;
    String key = null;
    if (pressedButton instanceof StyledSolutionButton) {
      buttonLetter = ((StyledSolutionButton) pressedButton).getText();
      key = ((StyledSolutionButton) pressedButton).getNumber();
    } else {
      buttonLetter = ((TextView) pressedButton).getText().toString();
    }

    // The comma key offers the special characters and any other key its accent variants; the key's
    // number, when it has one, joins the set.
    if (buttonLetter.equalsIgnoreCase(",")) {
      availableCharacters = specialCharacters;
    } else {
      availableCharacters = AccentVariants.getAccentVariants(localeCode, buttonLetter);
    }

    if(key != null) {
      availableCharacters.add(key);
    }

    // With nothing to offer, the single-letter preview stays and no grid opens.
    if(availableCharacters == null || availableCharacters.isEmpty()) {
      return;
    }
    popupShown = true;

    fillLetterPopup(availableCharacters);

    Point buttonCenterXY = getViewCenter(pressedButton);

    // Posted so the grid can be laid out before screen positions are read; the key's centre picks
    // the first selected letter.
    post(() -> selectLetter(buttonCenterXY));
  }

  private void selectLetter(Point touchXY) {
    selectNearestLetter(touchXY);
  }

  private void fillLetterPopup(Collection<String> letters) {
    LinearLayout contentView = (LinearLayout) popupWindow.getContentView();
    contentView.removeAllViews();
    letterPopupViews.clear();
    contentView.setOrientation(LinearLayout.VERTICAL);
    LinearLayout currentRow = null;
    int index = 0;
    for (String letter : letters) {
      // Five letters per row; example: seven letters make a row of five and a row of two.
      if (index % 5 == 0) {
        currentRow = new LinearLayout(getContext());
        currentRow.setOrientation(LinearLayout.HORIZONTAL);
        contentView.addView(currentRow);
      }
      inflate(getContext(), R.layout.keyboard_popup_letter, currentRow);
      TextView letterView = (TextView) currentRow.getChildAt(currentRow.getChildCount() - 1);
      // ß is kept as it is, because upper-casing it in Java yields "SS".
      if(!letter.equals("ß")) {
        letter = letter.toUpperCase(locale);
      }
      letterView.setText(letter);
      // letterPopupViews holds only this popup's views, which are sorted in
      // selectNearestLetter.
      letterPopupViews.add(letterView);
      index++;
    }

    contentView.invalidate();
    contentView.requestLayout();

    contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

    int offsetX = pressedButton.getWidth() / 2 - contentView.getMeasuredWidth() / 2;
    int offsetY = -(contentView.getMeasuredHeight() + pressedButton.getHeight() + markerPx);
    // Moves the grid left when it would pass the keyboard's right edge; example: width 1000, key
    // left 900, key width 80 and grid width 300 give offsetX -110 and xDiff -90, so the grid spans
    // 700 to 1000 when the key's row starts at the keyboard's left.
    int xDiff = Math.min(
        getWidth() - pressedButton.getLeft() - contentView.getMeasuredWidth() - offsetX, 0);

    popupWindow.update(pressedButton,
        offsetX + xDiff,
        offsetY,
        contentView.getMeasuredWidth(),
        contentView.getMeasuredHeight());

  }

  /**
   * Resets all popup state; repeating the call only repeats the resets.
   */
  private void dismissPopup() {
    cancelLongPressTask();
    selectedLetter = null;
    popupShown = false;
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  private void scheduleDismiss() {
    postDelayed(() -> dismissPopup(), 100);
  }

  private void cancelLongPressTask() {
    if (longPressTask != null) longPressTask.cancel();
  }

  /**
   * Screen coordinates of the view's centre, so they can be compared with MotionEvent raw
   * coordinates.
   */
  private Point getViewCenter(View view) {
    int[] viewXY = new int[2];
    view.getLocationOnScreen(viewXY);
    viewXY[0] += view.getWidth() / 2;
    viewXY[1] += view.getHeight() / 2;
    return new Point(Math.round(viewXY[0]), Math.round(viewXY[1]));
  }

  private void setCydelixButton(View button) {
    if (button == null) {
      return;
    }

    TextView buttonView = (TextView) button;

    buttonView.setText(null);
    buttonView.setBackgroundResource(R.drawable.logo);
  }

  /**
   * Reused for every hit test, so touch events allocate no rectangle.
   */
  private final RectF hitRect = new RectF();

  private boolean isTouchInside(View v, MotionEvent e) {
    // Uses the full height of the parent row, which makes the detection less strict

    View parent = ((View) v.getParent());
    // The horizontal bounds come from the key and the vertical bounds from its row, compared with
    // event coordinates local to this keyboard.
    hitRect.set(v.getLeft(), parent.getTop(), v.getRight(), parent.getBottom());
    return hitRect.contains(e.getX(), e.getY());
  }

  @Override
  void onStateChanged(boolean hasTypo) {
    int text;
    if(hasTypo) {
      text = R.string.lessonPlayer_feedbackBar_typo;
    } else {
      text = R.string.lessonPlayer_feedbackBar_correct;
    }
    typoText.setText(text);
    typoOverlay.setVisibility(VISIBLE);
    // Done stays disabled after onReset until setupDoneButton runs again on the next text change.
    doneButton.setEnabled(false);
  }

  @Override
  void onReset() {
    typoOverlay.setVisibility(GONE);
  }

  @Override
  public void afterTextChanged(Editable editable) {
    setupDoneButton(editable.length() > 0);
  }

  @Override
  protected void setupDoneButton(boolean hasText) {
    // The label and the enabled state follow different rules; example: with doneEnabled false and
    // no text, a hint gives a disabled done label, and no hint gives an enabled showSolution
    // label.
    boolean showDone = doneEnabled || editText.hasHint() || hasText;
    doneButton.setLimitToOneLine(showDone);
    int resource = showDone
        ? R.string.lessonPlayer_customKeyboard_labels_button_done
        : R.string.lessonPlayer_customKeyboard_labels_button_showSolution;

    doneButton.setText(resource);
    doneButton.setEnabled(doneEnabled || !editText.hasHint() || hasText);

  }

}
