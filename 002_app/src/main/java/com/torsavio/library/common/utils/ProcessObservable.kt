/*
 * Tracks whether the app is in the foreground by counting started activities. The lazy instance
 * registers itself on first access, so only activities created after that join its list. Lifecycle
 * callbacks run on the main thread, which setting value directly requires.
 */
package com.torsavio.library.common.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.core2.AppGlobals

/**
 * Follows the app's activities: stateLiveData gets FOREGROUND when the first one starts and
 * BACKGROUND when the last one stops, with the activities alive at that moment.
 */
class ProcessObservable private constructor(application: Application) : Application.ActivityLifecycleCallbacks {

    val stateLiveData = MutableLiveData<ActivityState>()
    private val activities = ArrayList<Activity?>()
    private var startedCount = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // Post-increment means only the step from 0 to 1 posts FOREGROUND. During a rotation the
        // new activity starts before the old one stops, so the count goes 1, 2, 1 and nothing is
        // posted.
        if (startedCount++ == 0) {
            // The list is copied, so later creates and destroys don't change a state that was
            // already delivered.
            stateLiveData.value = ActivityState(State.FOREGROUND, ArrayList(activities))
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // The > 0 guard keeps the count from going negative when an activity that started before
        // registration stops.
        if (startedCount > 0 && --startedCount == 0) {
            stateLiveData.value = ActivityState(State.BACKGROUND, ArrayList(activities))
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        val instance: ProcessObservable by lazy {
            ProcessObservable(AppGlobals.appContext.applicationContext as Application)
        }
    }
}
