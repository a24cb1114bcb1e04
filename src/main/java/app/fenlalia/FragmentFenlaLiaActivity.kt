/*
 * This is a base FragmentActivity that is its own CoroutineScope. Coroutines launched on it run on
 * dispatchers.main under a Job created in onCreate and cancelled in onDestroy. Dagger injects it
 * in onCreate, and fragmentInjector serves its fragments.
 */
package app.fenlalia

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import teldeza.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

abstract class FragmentFenlaLiaActivity : FragmentActivity(), CoroutineScope, HasAndroidInjector {
    protected lateinit var job: Job
    protected lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    /**
     * The getter reads both lateinit fields, so launching before onCreate throws.
     */
    override val coroutineContext: CoroutineContext get() = dispatchers.main + job
    protected lateinit var dispatchers: CoroutineDispatchers

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // A new Job is made on each onCreate; once onDestroy cancels it, new launches on this
        // scope are cancelled at once.
        job = Job()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
