/*
 * Runs the first-launch introduction. Returning users go straight to HomeActivity; everyone else
 * gets the shared IntroViewModel, a bridge search, and a pager of intro pages with a dots
 * indicator. The Next button, the back handling and the pager's scroll position all switch between
 * two layouts, primary and secondary. Resources, menu inflation and the base context go through
 * LocalizationSdk wrappers, and onDestroy removes this activity from
 * LocalizationManager.annotatedMethods.
 */
package com.jalbenix.fenlalia.intro

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import app.fenlalia.FenlaLiaActivity
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.HomeActivity
import teldeza.IntroBinding
import teldeza.PageChangeListener
import teldeza.onIntroFinished
import teldeza.IntroPagerAdapter
import teldeza.IntroViewModel
import teldeza.LocalizationManager
import teldeza.LocalizationSdk
import teldeza.Singleton
import teldeza.PrefManager
import teldeza.isFirstTimeLaunch
import teldeza.setFirstTimeLaunch
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntroActivity : FenlaLiaActivity() {

    lateinit var binding: IntroBinding
    lateinit var viewModel: IntroViewModel
    @Inject
    lateinit var prefManager: PrefManager
    lateinit var adapter: IntroPagerAdapter

    override fun attachBaseContext(newBase: Context) {
        // The SDK is configured and initialised before wrapContext runs, and the activity's base
        // context is the wrapped one rather than newBase.
        LocalizationSdk.configure(86400000, 14400000, 86400000, 14400000, 0, 300000, 2048, 262144, true, false)
        LocalizationManager.init(newBase, Singleton.INSTANCE, "YOUR_APP_KEY", "b:release")
        super.attachBaseContext(LocalizationSdk.wrapContext(newBase, this))
    }

    /**
     * Holds the wrapped Resources handed out by getResources; cachedResourcesHash stores the
     * hashCode of the unwrapped object it came from, and is 0 before the first call.
     */
    var cachedResources: Resources? = null
    var cachedResourcesHash: Int = 0

    override fun getResources(): Resources {
        val res = super.getResources()
        super.getResources()
        // A new wrapper is built on the first call, or when the unwrapped object's hashCode
        // differs from the cached one; otherwise the same wrapper is returned.
        if (cachedResources == null || cachedResourcesHash != res.hashCode()) {
            cachedResources = LocalizationSdk.wrapResources(res)
            cachedResourcesHash = res.hashCode()
        }
        return cachedResources!!
    }

    /**
     * btnBack uses this too: from the secondary layout it returns to the primary one, and only
     * from the primary layout does it close the activity.
     */
    override fun onBackPressed() {
        if (binding.secondaryLayout.visibility == View.VISIBLE) {
            binding.secondaryLayout.visibility = View.GONE
            binding.primaryLayout.visibility = View.VISIBLE
        } else {
            finish()
        }
    }

    /**
     * The first-launch flag is cleared before HomeActivity starts, so later onCreate calls take
     * the early redirect; finish() keeps the intro off the back stack.
     */
    fun openHome() {
        prefManager.setFirstTimeLaunch(false)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = IntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // redirect to home activity if not first time app is open
        if (prefManager.isFirstTimeLaunch().not()) {
            // binding was inflated and set above, so onBackPressed can still read it; viewModel
            // stays uninitialised on this path.
            openHome()
            return
        }
        // view model
        viewModel = ViewModelProvider(this, viewModelFactory).get(IntroViewModel::class.java)
        // The fragments get this instance through activityViewModels, so they observe the state
        // this search produces.
        binding.setVm(viewModel)
        // search bridges
        lifecycleScope.launch {
            // Launched in lifecycleScope, so the suspend call is cancelled if the activity is
            // destroyed first.
            viewModel.searchBridges()
        }
        // init default settings
        PreferenceManager.setDefaultValues(this, R.xml.notification_preference_screen, false)
        // transparent status bar, layout drawn behind it
        with(window) {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN draws the content under the transparent status
            // bar.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // views
        binding.apply {
            btnBack.setOnClickListener { onBackPressed() } // go back
            btnSkip.setOnClickListener { openHome() } // skip intro
            // Switches layouts without moving the pager; the scroll callback below applies the
            // same page-to-layout mapping.
            btnNext.setOnClickListener {
                primaryLayout.visibility = View.GONE
                secondaryLayout.visibility = View.VISIBLE
            } // show the second section
            btnDone.setOnClickListener { lifecycleScope.launch { onIntroFinished() } } // close intro, open home
        }
        // view pager and adapter
        adapter = IntroPagerAdapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // position is the first visible page, so page 0 shows the primary layout and page
                // 1 the secondary one; from page 2 on, both layouts keep their current visibility.
                when (position) {
                    0 -> binding.apply { primaryLayout.visibility = View.VISIBLE; secondaryLayout.visibility = View.GONE }
                    1 -> binding.apply { primaryLayout.visibility = View.GONE; secondaryLayout.visibility = View.VISIBLE }
                }
            }
        })
        // Both callbacks get every page event.
        binding.viewPager.registerOnPageChangeCallback(PageChangeListener(this))
        // viewpagerdotsindicator
        binding.dotsIndicator.setViewPager2(binding.viewPager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop tracking this activity
        synchronized(LocalizationManager.annotatedMethods) {
            LocalizationManager.annotatedMethods.remove(this)
        }
    }

    override fun getMenuInflater(): MenuInflater {
        // Every menu inflated through this activity passes through the SDK wrapper.
        return LocalizationSdk.wrapMenuInflater(this, super.getMenuInflater())
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
