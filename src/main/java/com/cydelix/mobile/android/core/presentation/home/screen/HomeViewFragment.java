/*
 * Home screen fragment that acts as the HomeNavigator for its lesson pages. onCreateView registers
 * it on the HomeView, and openLesson resets play-all tracking, builds LessonPlayerParams and sends
 * them either to speech recognition selection or to the lesson player. A result of 1 under the
 * player's request code relaunches the returned intent. The remaining overrides give the base
 * class its layout, screen name and bottom bar settings.
 */
package com.cydelix.mobile.android.core.presentation.home.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydelix.mobile.android.core.appbase.host.ActivityHost;
import com.cydelix.mobile.android.core.data.entities.Characters;
import com.cydelix.mobile.android.core.domain.events.SessionType;
import com.cydelix.mobile.android.core.domain.models.LessonPayload;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonPlayerParams;
import com.cydelix.mobile.android.core.lessonplayer.demo.LessonStarter;
import com.cydelix.mobile.android.core.presentation.base.BaseFragment;
import com.cydelix.mobile.android.core.presentation.base.commands.ResetPlayAllCommand;
import com.cydelix.mobile.android.core.presentation.home.HomeNavigator;
import com.cydelix.mobile.android.core.presentation.home.view.HomeView;
import com.cydelix.mobile.android.core.presentation.home.viewmodels.HomeViewModel;
import com.cydelix.mobile.android.core.presentation.speechrecognitionselection.navigation.SpeechRecognitionSelectionNavigator;
import com.cydelix.mobile.android.da.R;

public class HomeViewFragment extends BaseFragment<HomeViewModel> implements ActivityHost,
    HomeNavigator {

  LessonStarter lessonPlayer;

  SpeechRecognitionSelectionNavigator speechRecognitionSelection;

  ResetPlayAllCommand lessonTracker;

  public static HomeViewFragment newInstance() {
    return new HomeViewFragment();
  }

  public HomeViewFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState) {
    final HomeView homeView = (HomeView) super.onCreateView(inflater, container, savedInstanceState);

    // Passing this as the callbacks is what routes a page's lesson start back to openLesson below.
    homeView.setOnLessonReadyCallbacks(this);

    return homeView;
  }

  @Override
  public void openLesson(LessonPayload payload,
                         String title,
                         String subTitle,
                         String imageUrl,
                         String description,
                         Characters characters,
                         boolean isSpeechRecEnabled,
                         boolean isLessonPlayable,
                         boolean isReview) {
      // Tracking is reset before either route is taken, so it runs once for every opened lesson.
      lessonTracker.execute();
      final LessonPlayerParams params = LessonPlayerParams.builder()
              .tutorial(payload)
              .courseUuid(title)
              .lessonId(subTitle)
              .lessonIncludeId(imageUrl)
              .lessonTitle(description)
              .activityHost(this)
              .sessionType(SessionType.LESSON)
              .alphabet(characters)
              .loadData(isLessonPlayable)
              .lessonNotCompletedYet(isReview)
              .build();

      // Speech recognition selection is shown only when speech recognition is on and the lesson is
      // not playable. For example, true and false goes there, while true and true, or speech
      // recognition off, goes straight to the lesson player.
      if (isSpeechRecEnabled && !isLessonPlayable) {
          speechRecognitionSelection.accept(params);
      } else {
          lessonPlayer.accept(params);
      }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The lesson end page's "Mistakes" (result 1) hands back the player's intent with the
    // lesson's mistakes, which are played again.
    if (requestCode == 64206 && resultCode == 1 && data != null) {
      // Reusing the same request code brings the next result back here, so the replay can repeat
      // for as long as result 1 arrives with data.
      startActivityForResult(data, 64206);
    }
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.home_screen;
  }

  @Override
  public String getScreenName() {
    return "HomeScreen";
  }

  @Override
  protected int getBottomNavigationBarVisibility() {
    // Together with the selected item below, this keeps the bottom bar shown with the home item
    // selected while this screen is visible.
    return View.VISIBLE;
  }

  @Override
  public Intent getIntent() {
    return null;
  }

  @Override
  protected int getBottomNavigationBarSelectedItem() {
    return R.id.action_home;
  }
}
