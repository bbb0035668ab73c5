/*
 * Hosts the lesson player and exposes its component through getSystemService. onCreate requires
 * the application to implement HasLessonPlayerComponent. The component is fetched lazily on the
 * first lookup of the "lesson.player.component" name and dropped in onDestroy.
 */
package com.cydelix.mobile.android.core.lessonplayer;

import android.os.Bundle;

import com.cydelix.mobile.android.core.appbase.BaseActivity;

public class LessonPlayerActivity extends BaseActivity {

    private LessonPlayerComponent component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Failing fast here means the cast in getComponent cannot later throw ClassCastException.
        if (!(getApplication() instanceof HasLessonPlayerComponent)) {
            throw new IllegalStateException(getClass().getSimpleName() + " cannot be created with an " +
                    "application that doesn't implement " + HasLessonPlayerComponent.class.getSimpleName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (true) {
            component = null;
        }
    }

    private LessonPlayerComponent getComponent() {
        if (component == null) {
            component = ((HasLessonPlayerComponent) getApplication()).getLessonPlayerComponent();
        }

        return component;
    }

    @Override
    public void setBottomNavigationBarVisibility(int layoutResId) {

    }

    @Override
    public void setBottomNavigationBarSelectedItem(int titleResId) {

    }

    @Override
    public Object getSystemService(String name) {
        // Any other name falls through to the platform lookup, so standard system services still
        // resolve.
        if ("lesson.player.component".equals(name)) {
            return getComponent();
        }

        return super.getSystemService(name);
    }
}
