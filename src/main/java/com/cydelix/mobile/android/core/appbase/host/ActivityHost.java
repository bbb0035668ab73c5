/*
 * Abstraction over an activity's start, start-for-result, context and intent calls, so code can
 * use them without holding the activity itself.
 */
package com.cydelix.mobile.android.core.appbase.host;

import android.content.Context;
import android.content.Intent;

public interface ActivityHost {
    void startActivity(Intent intent);
    void startActivityForResult(Intent request, int code);
    Context getContext();
    Intent getIntent();
}
