package teldeza

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector

/** The tests' application: it injects the tile services and screens as the test says, for the app's component is not there yet. */
class TilesTestApp : Application(), HasAndroidInjector {
    var inject: (Any) -> Unit = {}

    override fun androidInjector() = AndroidInjector<Any> { inject(it) }
}
