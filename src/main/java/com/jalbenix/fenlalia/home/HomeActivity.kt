/*
 * Hosts the main screen: a bottom navigation bar that switches among three fragment sections. The
 * selected section is saved in onSaveInstanceState and handed back to BottomNavigationSwitcher in
 * onCreate. Context, resources and the menu inflater all go through LocalizationManager, which is
 * set up in attachBaseContext before anything else uses them. Up navigation, back and bridge
 * refresh go to navController. onPostCreate records the launch in prefs and launches the version
 * upgrade and the review prompt in lifecycleScope.
 */
package com.jalbenix.fenlalia.home

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.fenlalia.BridgeStatusActivity
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.bridges.BridgesFragment
import teldeza.ActivityMainBinding
import teldeza.AdapterHost
import teldeza.BottomNavigationHost
import teldeza.BottomNavigationSwitcher
import teldeza.FragmentSection
import teldeza.LocalizationManager
import teldeza.Singleton
import teldeza.NavigationObserver
import teldeza.PrefManager
import teldeza.ReviewManager
import teldeza.UpNavigationListener
import teldeza.VersionInfo
import teldeza.navigateClearingBackStack
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeActivity : BridgeStatusActivity(true),
    UpNavigationListener, BottomNavigationHost {

    companion object {
        const val NO_VALUE = 0
        /**
         * Bundle key under which the selected section's fragmentId is saved, and from which
         * onCreate reads it back.
         */
        private const val HOME_CURRENT_FRAGMENT_ID = "home_current_fragment"
    }

    @Inject lateinit var prefs: PrefManager
    @Inject lateinit var versionInfo: VersionInfo
    @Inject lateinit var reviewManager: ReviewManager

    private lateinit var binding: ActivityMainBinding
    /**
     * While this is null, up navigation and bridge refresh do nothing and back finishes the
     * activity.
     */
    var navController: NavController? = null
    private lateinit var navigationHandler: BottomNavigationSwitcher

    /**
     * Cache for getResources. cachedResourcesHash holds the hashCode of the framework Resources
     * that the cached wrapper was built from, and starts at NO_VALUE.
     */
    private var cachedResources: Resources? = null
    private var cachedResourcesHash: Int = NO_VALUE

    override val handlesBridgeNavigation: Boolean = true

    /**
     * The incoming upIntent is ignored, and up is handled by the navigation controller instead.
     */
    override fun onUpNavigate(upIntent: Intent) {
        navController?.navigateUp()
    }

    /**
     * Returns null while BridgesFragment is current, and the fragment's own anchor if it is an
     * AdapterHost. Otherwise it returns binding.anchor, which also covers the case where no
     * fragment is current.
     */
    override fun getAnchorView(): View? {
        val fragment = navigationHandler.currentFragment
        if (fragment != null) {
            if (fragment is BridgesFragment) {
                return null
            }
            if (fragment is AdapterHost) {
                return fragment.getAnchorView()
            }
        }
        return binding.anchor
    }

    override fun refreshBridgeState() {
        // Delegates to navigateClearingBackStack with the bridges destination, and does nothing
        // while navController is null.
        navController?.navigateClearingBackStack(R.id.navigation_bridges, false)
    }

    override fun attachBaseContext(newBase: Context) {
        LocalizationManager.configure(86400000, 14400000, 86400000, 14400000, 0, 300000, 2 * 1024, 256 * 1024, true, false)
        LocalizationManager.init(
            newBase,
            Singleton.INSTANCE,
            "YOUR_APP_KEY",
            "b:release"
        )
        // configure and init must run before this call, and the framework receives the context that
        // wrapContext returns instead of newBase.
        super.attachBaseContext(LocalizationManager.wrapContext(newBase, this))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Tapping outside the focused text field clears its focus and hides the keyboard
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            // Only an EditText that holds focus is checked, so touches while any other view has
            // focus pass straight through.
            if (v != null && v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // For example, if the field spans x 0..1080 and y 300..420, a tap at (500, 350)
                // keeps focus, while a tap at (500, 900) clears it and hides the keyboard.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    im?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is passed on in every case, so the tapped view still receives it after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    override fun getResources(): Resources {
        val origResources = super.getResources()
        val actualResources = super.getResources()
        // The wrapResources wrapper is rebuilt only on the first call or when the framework returns a
        // Resources with a different hashCode. Otherwise the same wrapper is returned on every
        // call.
        if (cachedResources == null || cachedResourcesHash != actualResources.hashCode()) {
            cachedResources = LocalizationManager.wrapResources(actualResources)
            cachedResourcesHash = actualResources.hashCode()
        }
        // This is non-null here because the branch above assigns it whenever it is null.
        return cachedResources!!
    }

    override fun getMenuInflater(): MenuInflater {
        // LocalizationManager.wrapMenuInflater is called each time a menu inflater is requested.
        return LocalizationManager.wrapMenuInflater(this, super.getMenuInflater())
    }

    override fun setNavigationVisible(isVisible: Boolean) {
        binding.navigation.isVisible = isVisible
    }

    override fun onBackPressed() {
        // popBackStack returns false when there is nothing to pop, and a null controller gives
        // null rather than true, so in both cases the activity finishes.
        if (navController?.popBackStack() != true) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null on a fresh start, and after recreation it is the fragmentId saved in
        // onSaveInstanceState.
        val restoredFragmentId = savedInstanceState?.getInt(HOME_CURRENT_FRAGMENT_ID)

        // Each FragmentSection pairs a section id, a navigation destination and a container view,
        // and only the first section is passed true.
        navigationHandler = BottomNavigationSwitcher(
            supportFragmentManager, listOf(
                FragmentSection(R.id.section_home, R.id.navigation_groups, binding.sectionHome, true),
                FragmentSection(R.id.section_scenes, R.id.navigation_scenes, binding.sectionScenes, false),
                FragmentSection(R.id.section_settings, R.id.navigation_settings, binding.sectionSettings, false)
            ), binding.navigation
        )
        navigationHandler.setupNavigation(restoredFragmentId)

        navigationHandler.selectedNavController.observe(this, NavigationObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal holds the lock on annotatedMethods itself, so it cannot interleave with other code that
        // synchronizes on it.
        synchronized(LocalizationManager.annotatedMethods) {
            LocalizationManager.annotatedMethods.remove(this)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The version upgrade is launched only if navController is already set at this point. The
        // launch count, the first-launch mark and the review prompt run every time.
        if (navController != null) {
            lifecycleScope.launch {
                versionInfo.upgrade()
            }
        }
        prefs.incrementLaunchCount()
        prefs.markFirstLaunch()
        lifecycleScope.launch {
            reviewManager.showReviewPrompt(this@HomeActivity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the key that onCreate reads, so recreation restores the same section.
        outState.putInt(HOME_CURRENT_FRAGMENT_ID, navigationHandler.selectedItem.fragmentId)
    }

}
