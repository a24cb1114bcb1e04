package teldeza

import android.content.res.Resources

/** The application's resources seen through the localization copy (LocalizationManager.wrapResources). */
fun wrapResources(resources: Resources?): Resources? = LocalizationManager.wrapResources(resources)
