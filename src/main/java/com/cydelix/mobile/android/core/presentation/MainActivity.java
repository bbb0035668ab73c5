package com.cydelix.mobile.android.core.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;

import com.cydelix.mobile.android.core.appbase.BaseActivity;
import com.cydelix.mobile.android.core.presentation.base.navigation.BackCommand;
import com.cydelix.mobile.android.core.presentation.courseoverview.commands.DisplayCourseOverviewListScreenCommand;
import com.cydelix.mobile.android.core.presentation.home.presenter.HomePresenter;
import com.cydelix.mobile.android.core.presentation.login.oauth.GoogleSocialLoginFlow;
import com.cydelix.mobile.android.core.presentation.profile.command.DisplayProfileCommand;
import com.cydelix.mobile.android.core.presentation.reviewitemlist.navigation.ReviewItemsNavigation;
import com.cydelix.mobile.android.core.presentation.splashscreen.navigation.DisplaySplashScreenCommand;
import com.cydelix.mobile.android.da.R;
import com.facebook.CallbackManager;

import javax.inject.Inject;

import dagger.Lazy;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The one activity of the app: the screens are fragments that the navigator shows in
 * R.id.core_container, starting with the splash screen. Each screen sets, when it resumes, the
 * visibility of the bottom navigation bar (setBottomNavigationBarVisibility) and its selected tab
 * (setBottomNavigationBarSelectedItem); a tab that is clicked opens its screen.
 */
public class MainActivity extends BaseActivity implements HasSupportFragmentInjector, MainActivitySplashScreenWrapper {

    @Inject DispatchingAndroidInjector<Fragment> supportFragmentInjector;
    @Inject DisplaySplashScreenCommand displaySplashScreenCommand;
    @Inject BackCommand backCommand;
    @Inject HomePresenter homePresenter;
    @Inject DisplayCourseOverviewListScreenCommand displayCourseOverviewListScreenCommand;
    @Inject ReviewItemsNavigation reviewItemsNavigation;
    @Inject DisplayProfileCommand displayProfileCommand;
    // The sign-in flows start their activities from here, so their results come back here; the
    // Google flow is only built once a sign-in needs it.
    @Inject Lazy<GoogleSocialLoginFlow> googleLoginFlow;
    @Inject CallbackManager facebookCallbackManager;

    private BottomNavigationView bottomNavigationBar;
    private View loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, because fragments restored there already need
        // supportFragmentInjector to attach.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        loading = findViewById(R.id.main_loading);
        bottomNavigationBar = findViewById(R.id.bottom_navigation_bar);
        bottomNavigationBar.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
        // A recreated activity gets its screens back from the fragment manager.
        if (savedInstanceState == null) {
            // The login flag comes from the launch intent; without the extra it counts as not
            // logged in.
            displaySplashScreenCommand.execute(new DisplaySplashScreenCommand.Args(getIntent().getBooleanExtra("is_logged_in", false)));
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void setBottomNavigationBarVisibility(int resource) {
        bottomNavigationBar.setVisibility(resource);
    }

    @Override
    public void setBottomNavigationBarSelectedItem(int resource) {
        // 0 selects no tab; checking the item does not call the tab listener.
        if (resource != 0) {
            // The id must be an item of the bar's menu, since findItem is used on it directly.
            bottomNavigationBar.getMenu().findItem(resource).setChecked(true);
        }
    }

    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                // Returning true shows the tab as selected; the default's false leaves the
                // selection as it was.
                homePresenter.run();
                return true;
            case R.id.action_courses:
                displayCourseOverviewListScreenCommand.execute();
                return true;
            case R.id.action_review:
                reviewItemsNavigation.run();
                return true;
            case R.id.action_profile:
                displayProfileCommand.execute();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        // The first screen has nothing beneath it: back then leaves the app.
        if (!backCommand.get()) {
            // Only reached when backCommand has nothing left to go back to.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to both sign-in flows. get() builds the Google flow on first use, so a
        // result can be what creates it.
        googleLoginFlow.get().onActivityResult(requestCode, resultCode, data);
        facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
