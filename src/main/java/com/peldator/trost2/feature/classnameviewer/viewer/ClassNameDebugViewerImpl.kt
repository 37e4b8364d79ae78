/*
 * Shows the simple class names of an activity and of its visible fragments on a debug overlay,
 * using lifecycle observers. The constructor runs only in debug mode. initialize sets up the
 * overlay and watches the activity, and registerFragment watches a fragment's view lifecycle. Both
 * do nothing while the settings are disabled. Names go to OverlayManager, which is cleared when
 * the activity is destroyed.
 */
package com.peldator.trost2.feature.classnameviewer.viewer

import androidx.activity.ComponentActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import debugconfig.DebugSettings
import debugconfig.ViewerConfig
import overlay.OverlayManager

class ClassNameDebugViewerImpl(
    private val activity: ComponentActivity,
    private val overlayManager: OverlayManager,
    private val config: ViewerConfig,
    private val settings: DebugSettings
) : ClassNameDebugViewer {

    init {
        // Construction fails with IllegalArgumentException when debug mode is off, so no instance
        // exists outside debug mode.
        require(settings.isDebugMode) { "ClassNameDebugViewer should only be used in debug builds" }
    }

    override fun initialize() {
        if (!settings.isEnabled) return

        overlayManager.initialize(config)
        // An observer added after onCreate still receives that event, because the lifecycle
        // replays earlier states to new observers, so the activity name appears even if initialize
        // runs late.
        activity.lifecycle.addObserver(ActivityLifecycleObserver())
    }

    override fun registerFragment(fragment: Fragment) {
        if (!settings.isEnabled) return
        // viewLifecycleOwner throws if the fragment has no view, so call this only while the
        // fragment's view exists.
        fragment.viewLifecycleOwner.lifecycle.addObserver(FragmentLifecycleObserver(fragment))
    }

    override fun clear() {
        overlayManager.clearOverlay()
    }

    private inner class ActivityLifecycleObserver : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            overlayManager.addActivityName(activity.javaClass.simpleName)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            clear()
        }
    }

    private inner class FragmentLifecycleObserver(
        private val fragment: Fragment
    ) : DefaultLifecycleObserver {
        private val fragmentName = fragment.javaClass.simpleName

        /**
         * Resume adds the name and pause removes it, so the name is listed only while the fragment
         * is resumed.
         */
        override fun onResume(owner: LifecycleOwner) {
            overlayManager.addFragmentName(fragmentName)
        }

        override fun onPause(owner: LifecycleOwner) {
            overlayManager.removeFragmentName(fragmentName)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            // DialogFragment인 경우에만 뷰 파괴 시 이름을 제거
            if (fragment is DialogFragment) {
                overlayManager.removeFragmentName(fragmentName)
            }
        }
    }
}
