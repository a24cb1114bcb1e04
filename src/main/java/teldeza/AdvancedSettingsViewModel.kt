package teldeza

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The advanced settings: the app's version, and the sample data that can be loaded and removed. */
class AdvancedSettingsViewModel(
    val buildInfo: BuildInfo,
    private val sampleData: SampleDataInteractor,
    private val bridgeCleanup: BridgeCleanup
) : BaseViewModel2() {
    fun loadSampleData() = viewModelScope.launch { sampleData(Unit) }

    fun removeSampleData() = viewModelScope.launch { bridgeCleanup(Unit) }
}

/** The version the settings show. */
class BuildInfo(val versionName: String, val buildNumber: Int)
