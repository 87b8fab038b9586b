/*
 * Sets up process-wide state when the application starts: the application context, a shared
 * AppViewModel from the base class's provider, MMKV storage, and a lifecycle callback that tracks
 * the foreground activity. Activities and helpers read these companion fields, so onCreate must
 * assign them before any activity is created.
 */
package com.galraro.cobwebx.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import kotlin.properties.Delegates

class App : BaseApp() {

    companion object {
        lateinit var appViewModel: AppViewModel
        /**
         * Reading this before onCreate assigns it throws IllegalStateException. BaseAc sets it
         * again, to the application context, in each newly created activity.
         */
        var appContext: Context by Delegates.notNull()
        var currentActivity: Activity?
            get() = _currentActivity?.get()
            set(value) {
                // The activity is held weakly, so this static slot never keeps a finished activity
                // from being collected; after that, the getter returns null.
                _currentActivity = if (value != null) WeakReference(value) else null
            }

        private var _currentActivity: WeakReference<Activity>? = null
    }

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        appViewModel = getAppViewModelProvider().get(AppViewModel::class.java)
        MMKV.initialize(this)

        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                currentActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
                // Clear only when the stopping activity is still the tracked one. When going from
                // A to B, B starts and resumes before A stops, so an unconditional clear would
                // drop B.
                if (currentActivity == activity) {
                    currentActivity = null
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity == activity) {
                    currentActivity = null
                }
            }
        })
    }


}
