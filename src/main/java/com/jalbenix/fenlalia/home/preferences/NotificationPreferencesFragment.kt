/*
 * Shows the notification preference screen inflated from XML and wires click and change listeners
 * to preferences looked up by string-resource keys. Injection runs in onAttach, before any later
 * lifecycle step. onCreate then fills triggerKeys and attaches click listeners to preferences that
 * onCreatePreferences has already inflated. While the fragment is resumed it listens to
 * shared-preference changes. A key in triggerKeys emits a notification update trigger, and the
 * auto-mode key pushes the current setting to the service manager. Number-picker preferences open
 * a custom dialog, and onViewCreated observes view model events and may scroll once to the sync
 * delay entry.
 */
package com.jalbenix.fenlalia.home.preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.annotation.XmlRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.fenlalia.ui.NumberPickerPreferenceCompat
import app.fenlalia.ui.NumberPickerPreferenceDialogFragmentCompat
import com.jalbenix.fenlalia.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import teldeza.BatteryOptimizationClickListener
import teldeza.DefaultTranslationHandler
import teldeza.EnableNotificationClickListener
import teldeza.GroupSelectionClickListener
import teldeza.NotificationController
import teldeza.NotificationSettingsClickListener
import teldeza.NotificationTriggers
import teldeza.AppPreferences
import teldeza.PreferenceScreenHolder
import teldeza.PreferenceTranslator
import teldeza.PreferencesEventObserver
import teldeza.PreferencesViewModel
import teldeza.ServiceManager
import teldeza.SettingsManager
import teldeza.SyncDelayChangeListener
import teldeza.TranslationRegistry
import teldeza.ViewModelFactory
import teldeza.navigateClearingBackStack
import javax.inject.Inject

/**
 * Fragment for showing and changing notification preferences.
 */
class NotificationPreferencesFragment :
    PreferenceFragmentCompat(),
    HasAndroidInjector,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Read by onSharedPreferenceChanged to get the current auto mode setting.
     */
    @Inject
    lateinit var settingsManager: SettingsManager
    /**
     * Receives the automation mode each time the auto-mode preference changes.
     */
    @Inject
    lateinit var serviceManager: ServiceManager
    /**
     * Holds the one-shot flag that makes onViewCreated scroll to the sync delay preference.
     */
    @Inject
    lateinit var prefManager: AppPreferences

    /**
     * Returned by androidInjector, so fragments below this one can be injected through it.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Factory for the [PreferencesViewModel].
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The [NotificationTriggers] for sending the update logic of the notification.
     */
    @Inject
    lateinit var notificationTriggers: NotificationTriggers

    /**
     * The [Application] to use the string resources.
     */
    @Inject
    lateinit var app: Application

    @Inject
    lateinit var settingsStore: NotificationController

    companion object {
        /**
         * The request code to identify the dialog's callback.
         */
        const val REQUEST_CODE = 0
    }

    /**
     * Same tag the library's preference fragment uses for its own dialogs, so the check in
     * onDisplayPreferenceDialog also sees a dialog opened by the superclass.
     */
    private val DIALOG_TAG = "androidx.preference.PreferenceFragment.DIALOG"

    /**
     * A [PreferencesViewModel] shared with the activity.
     */
    val viewModel by activityViewModels<PreferencesViewModel> {
        // Read lazily on first access of viewModel, which happens in onViewCreated, after
        // injection in onAttach.
        viewModelFactory
    }

    /** List of keys which require to update the notification. */
    private val triggerKeys = ArrayList<String>()

    /**
     * Called during [onCreate] to supply the preferences for this fragment.
     *
     * @param savedInstanceState Used during initialization from a previous instance state. This will
     * be null the first time the screen is created or if the fragment
     * has not overridden `#onSaveInstanceState(Bundle)`.
     * @param rootKey            Identifier of the PreferenceScreen in the fragment's layout.
     */
    public override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {

        // Goes through the override below, which also hands the inflated screen to the translation
        // handler.
        setPreferencesFromResource(R.xml.notification_preference_screen, rootKey)

        // Both lookups use !!, so the XML must define these two keys or this line throws.
        val onOpenNotificationSettings: Preference = findPreference(getString(R.string.navigateToNotificationSettings))!!
        val priorityPreference = findPreference<ListPreference>(getString(R.string.notificationPriority))!!

        // From API 26 priority belongs to notification channels, so the channel settings link is
        // shown and the priority list hidden; below 26 it is the other way round.
        val showNotificationChannelSettings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

        onOpenNotificationSettings.setVisible(showNotificationChannelSettings)
        priorityPreference.setVisible(!showNotificationChannelSettings)

        // Optional: if the screen has no sync delay preference, neither summary nor listener is
        // set.
        val synDelay = findPreference<NumberPickerPreferenceCompat>(getString(R.string.sync_delay_notification_key))
        if (synDelay != null) {

            // Shows the stored value right away instead of waiting for the first change.
            updateSyncDelaySummary(synDelay, synDelay.value)
            synDelay.onPreferenceChangeListener = SyncDelayChangeListener(this, synDelay)
        }
    }

    /**
     * Update the summary for the sync delay with the new [delay] in seconds.
     */
    fun updateSyncDelaySummary(synDelay: NumberPickerPreferenceCompat, delay: Int) {
        // The number comes before the localized seconds word, so a delay of 15 gives "15 "
        // followed by that word.
        synDelay.setSummary("$delay ${getString(R.string.seconds)}")
    }

    /**
     * Called from onCreatePreferences; translation runs only when the fragment has an activity,
     * the screen was inflated and a handler is registered.
     */
    override fun setPreferencesFromResource(@XmlRes preferencesResId: Int, key: String?) {
        super.setPreferencesFromResource(preferencesResId, key)
        // Hand the inflated screen to the registered translation handler, if any.
        val activity = activity
        val screen = preferenceScreen
        if (activity != null && screen != null) {
            val handler = TranslationRegistry.handler
            if (handler != null) {
                PreferenceTranslator.translate(
                        activity,
                        PreferenceScreenHolder(screen),
                        preferencesResId,
                        key,
                        (handler as DefaultTranslationHandler).options
                )
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the injected fields exist for every later
        // lifecycle step.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Create the [ViewModel] of the [PreferenceFragmentCompat] and
     * observe any action.
     *
     * @param savedInstanceState See [Fragment.onCreate],
     * the state of the [Fragment].
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate calls onCreatePreferences, so the findPreference calls below see the
        // inflated screen.
        super.onCreate(savedInstanceState)

        // Keys whose change must refresh the shown notification; onSharedPreferenceChanged matches
        // changed keys against this list.
        this.triggerKeys.add(getString(R.string.enableRoomTextInNotification))
        this.triggerKeys.add(getString(R.string.notificationIconColor))
        this.triggerKeys.add(getString(R.string.notificationBackgroundColor))
        this.triggerKeys.add(getString(R.string.notificationPriority))
        this.triggerKeys.add(getString(R.string.enableColorsActionInNotification))
        this.triggerKeys.add(getString(R.string.enableScenesActionInNotification))
        this.triggerKeys.add(getString(R.string.enableLightsActionInNotification))

        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager

        val packageName = requireContext().packageName
        // Stays false below API 23, where the optimization state cannot be queried, so the title
        // then reads disabled.
        var isBatteryOptimized = false

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The app counts as optimized when the system is not ignoring battery optimizations
            // for its package.
            isBatteryOptimized = !powerManager.isIgnoringBatteryOptimizations(packageName)
        }

        val refreshLight = findPreference<Preference>(getString(R.string.navigateToBatteryOptimizationSettings))

        // Fills the title's format argument with the lowercased enabled or disabled string.
        refreshLight?.setTitle(getString(R.string.optimization_battery_title, if (isBatteryOptimized) getString(R.string.enabled).lowercase() else getString(R.string.disabled).lowercase()))

        val batteryOptimization = findPreference<Preference>(getString(R.string.navigateToBatteryOptimizationSettings))
        // Each click listener is given this fragment; the safe calls leave an absent preference
        // without a listener instead of throwing.
        batteryOptimization?.onPreferenceClickListener = BatteryOptimizationClickListener(this)

        val enableNotification = findPreference<SwitchPreferenceCompat>(getString(R.string.enable_notification))
        enableNotification?.onPreferenceClickListener = EnableNotificationClickListener(this)

        val groupSelectionNotification = findPreference<Preference>(getString(R.string.group_selection_notification))
        groupSelectionNotification?.onPreferenceClickListener = GroupSelectionClickListener(this)

        val onOpenSettings = findPreference<Preference>(getString(R.string.navigateToNotificationSettings))
        onOpenSettings?.onPreferenceClickListener = NotificationSettingsClickListener(this)
    }

    fun openNotificationGroups() {
        findNavController().navigateClearingBackStack(R.id.navigation_notification_groups)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // Returns early when a dialog with the shared tag is already shown, so quick repeated
        // clicks do not stack dialogs.
        if (parentFragmentManager.findFragmentByTag(DIALOG_TAG) != null) {
            return
        }

        var f: NumberPickerPreferenceDialogFragmentCompat? = null
        // Only number picker preferences get the custom dialog; every other type falls to the
        // library dialog in the else branch.
        if (preference is NumberPickerPreferenceCompat) {
            val key = preference.key
            f = NumberPickerPreferenceDialogFragmentCompat()
            // Passes the preference key under "key" in a one-entry bundle.
            f.setArguments(Bundle(1).apply {
                putString("key", key)
            })
        }

        if (f != null) {
            f.setTargetFragment(this, REQUEST_CODE)
            f.show(parentFragmentManager, DIALOG_TAG)
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    override fun onPause() {
        // The listener is active only between onResume and onPause, so changes made while the
        // fragment is not resumed trigger nothing here.
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume();
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Updates the notification on preference changes,
     * if the updated key is listed in [triggerKeys].
     *
     * @param sharedPreferences the SharedPreferences with the [key]
     * @param key the key of the changed value
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {

        // Ignores callbacks that arrive while the fragment is not added to an activity.
        if (!isAdded) return // check if fragment is added to an activity

        // A null key is never in the list, so it triggers no update.
        if (this.triggerKeys.contains(key)) {
            // tryEmit does not suspend, which fits this plain callback that is not a coroutine.
            notificationTriggers.events.tryEmit(NotificationTriggers.Trigger(false))
        }

        // Set the automation mode.
        if (key == app.getString(R.string.notificationAutoMode)) {
            // Reads the setting back through settingsManager instead of from sharedPreferences and
            // passes it on.
            val mode = this.settingsManager.isNotificationAutoModeEnabled()
            this.serviceManager.setAutomationMode(mode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer starts once the view lifecycle reaches STARTED and is bound to
        // viewLifecycleOwner, so it ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.observe(viewLifecycleOwner, PreferencesEventObserver(this@NotificationPreferencesFragment))
        }

        // One-shot flag: it is cleared before scrolling, so the scroll happens at most once until
        // something sets it true again.
        val shouldShowTapTarget = prefManager.getBoolean("should_show_taptarget_notification_sync", false)

        if (shouldShowTapTarget) {
            prefManager.putBoolean("should_show_taptarget_notification_sync", false)

            val preferenceKey = getString(R.string.sync_delay_notification_key)

            scrollToPreference(preferenceKey)
        }
    }

}
