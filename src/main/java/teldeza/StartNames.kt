package teldeza

/** The names that the launcher and home screens give to the app's own classes. */
typealias PrefManager = AppPreferences

typealias IntroBinding = ActivityIntroBinding

typealias LocalizationSdk = LocalizationManager

fun AppPreferences.isFirstTimeLaunch() = isFirstLaunch()

fun AppPreferences.setFirstTimeLaunch(isFirst: Boolean) = setFirstLaunch(isFirst)
