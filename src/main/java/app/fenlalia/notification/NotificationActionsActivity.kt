/*
 * Shows a full-screen panel of quick actions for one light group. It can appear over the lock
 * screen, and it opens the scenes, colors or lights destination chosen by the launching intent. It
 * creates the GroupDetailViewModel in the activity's store, so fragments that request it from the
 * activity share that instance and its group. Drags the user makes on the seek bar go to
 * NotificationActionLauncher along with the bar's progress.
 */
package app.fenlalia.notification

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.fenlalia.FenlaLiaActivity
import app.fenlalia.R
import teldeza.ActionsGroupObserver
import teldeza.ActivityNotificationActionsBinding
import teldeza.GroupDetailViewModel
import teldeza.NotificationActionLauncher
import teldeza.NotificationActionType
import teldeza.NotificationClickListener
import teldeza.SeekBarChangeAdapter

class NotificationActionsActivity : FenlaLiaActivity() {

    companion object {

        const val FIRST_ACTION = 0
    }

    lateinit var binding: ActivityNotificationActionsBinding
    lateinit var viewModel: GroupDetailViewModel
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.section_fragment) as NavHostFragment
    }

    override fun androidInjector() = fragmentInjector

    /**
     * Back closes the whole activity instead of popping the navigation back stack, so it never
     * returns to an earlier destination inside this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        supportActionBar?.hide()
        // From API 27 only show-when-locked is set. Older versions also get the keep-screen-on
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams
                    .FLAG_KEEP_SCREEN_ON
            )
        }
        viewModel = ViewModelProvider(this, viewModelFactory)[GroupDetailViewModel::class.java]

        // Inflated with no parent, so the root's layout parameters are dropped. The window size is
        // set explicitly further down.
        binding = ActivityNotificationActionsBinding(null, layoutInflater.inflate(R.layout.activity_notification_actions, null))
        setContentView(binding.root)

        viewModel.groupDetailState.observe(this, ActionsGroupObserver(this))

        // Only changes made by the user trigger an action, so setting the progress from code does
        // not fire one.
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeAdapter({ progress, fromUser -> if (fromUser) NotificationActionLauncher(this).invoke(progress) }, null))

        // Called after setContentView. It makes the window fill the screen in both directions.
        window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.viewAnimator.setInAnimation(this, android.R.anim.slide_in_left)
        binding.viewAnimator.setOutAnimation(this, android.R.anim.slide_out_right)

        // This runs only when extras exist. Then group_id must be a Long and action a
        // NotificationActionType, or the casts throw. The group id is sent before navigating so the
        // chosen destination's shared view model already has it.
        intent?.extras?.apply {
            val groupId = get("group_id") as Long
            viewModel.observeGroupDetail(groupId)
            val action = get("action") as NotificationActionType
            // A recreated activity has its destination back from the saved navigation state.
            if (savedInstanceState == null) when (action) {
                NotificationActionType.Scenes -> navHostFragment.navController.navigate(R.id.navigation_notification_scenes)
                NotificationActionType.Colors -> navHostFragment.navController.navigate(R.id.navigation_notification_colors)
                NotificationActionType.Lights -> navHostFragment.navController.navigate(R.id.navigation_notification_lights)
            }
        }
        binding.button.setOnClickListener(NotificationClickListener(this))
    }
}
