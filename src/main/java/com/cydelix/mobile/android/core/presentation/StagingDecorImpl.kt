/*
 * Overlays a full-size staging label on each started activity while a boolean preference is true.
 * setup subscribes to the preference. A true value registers lifecycle callbacks that add the
 * label on start and remove it on stop. A false value unregisters them and strips the label from
 * every activity still tracked.
 */
package com.cydelix.mobile.android.core.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.f2prateek.rx.preferences2.Preference
import com.cydelix.mobile.android.da.R
import io.reactivex.Single
import java.util.Collections
import java.util.WeakHashMap

class StagingDecorImpl(private val useStagingEnvironment: Preference<Boolean>) : StagingDecor {
    /**
     * Weak keys let activities be garbage-collected even if a stop callback never removes them.
     */
    private val activities = Collections.newSetFromMap(WeakHashMap<Activity, Boolean>())
    private val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            addDecor(activity)
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            removeDecor(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    @SuppressLint("CheckResult")
    override fun setup(app: Application) {
        // A preference error becomes false, and false is also emitted when the stream completes,
        // so the label is torn down in both cases. distinctUntilChanged drops repeated values, so
        // the callbacks are never registered twice in a row.
        useStagingEnvironment.asObservable()
            .onErrorReturnItem(false)
            .concatWith(Single.just(false))
            .distinctUntilChanged()
            .subscribe { enabled ->
                if (enabled) {
                    registerDecor(app)
                } else {
                    unregisterDecor(app)
                }
            }
    }

    private fun registerDecor(application: Application) {
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    private fun unregisterDecor(application: Application) {
        application.unregisterActivityLifecycleCallbacks(callbacks)
        // The set is copied before clearing, so cleanup runs over a snapshot rather than the live
        // set.
        val tracked = activities.toList()
        activities.clear()
        tracked.forEach { activity: Activity -> cleanup(activity) }
    }

    private fun addDecor(activity: Activity) {
        activities.add(activity)
        init(activity)
    }

    @SuppressLint("SetTextI18n")
    private fun init(activity: Activity) {
        // Any existing label is removed first, so a second start without a stop leaves one label,
        // not two.
        cleanup(activity)
        val view = activity.layoutInflater.inflate(R.layout.decor_staging, null).let {
            // The label is detached from the inflated layout root because addContentView needs a
            // view that has no parent.
            it.findViewById<TextView>(R.id.decor_root)
                .removeFromParent()
        }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        activity.addContentView(view, params)
        view.text = "staging 20.17.1"
    }

    private fun cleanup(activity: Activity) {
        val decor = activity.window.decorView
        decor.findViewById<TextView>(R.id.decor_root)
            ?.removeFromParent()
    }

    private fun removeDecor(activity: Activity) {
        cleanup(activity)
        activities.remove(activity)
    }

    private fun <V : View> V.removeFromParent(): V = apply {
        (parent as? ViewGroup)?.removeView(this)
    }
}
