/*
 * This is a base activity that Dagger injects in onCreate and that hands fragmentInjector to its
 * fragments. It reports its lifecycle to connectionTriggers: true on create and false on destroy.
 * Finishing after a transition always returns RESULT_OK with an empty Intent. Screens that
 * implement UpNavigationListener handle up navigation themselves.
 */
package app.fenlalia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import teldeza.ConnectionTriggers
import teldeza.CoroutineDispatchers
import teldeza.UpNavigationListener

abstract class FenlaLiaActivity : AppCompatActivity(), HasAndroidInjector {
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var fragmentInjector: DispatchingAndroidInjector<Any>
    lateinit var connectionTriggers: ConnectionTriggers
    lateinit var dispatchers: CoroutineDispatchers

    override fun finishAfterTransition() {
        val data = Intent()
        // The Intent carries no extras, so the caller learns only RESULT_OK.
        setResult(Activity.RESULT_OK, data)

        super.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before updateActivityState, because connectionTriggers is lateinit
        // and set by injection. It must also run before super.onCreate, so that fragments restored
        // there can be injected.
        AndroidInjection.inject(this)
        connectionTriggers.updateActivityState(true)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector

    override fun onDestroy() {
        // This pairs with the true sent in onCreate.
        connectionTriggers.updateActivityState(false)
        super.onDestroy()
    }

    /** A screen that is an UpNavigationListener handles up navigation itself. */
    override fun supportNavigateUpTo(upIntent: Intent) {
        if (this is UpNavigationListener) onUpNavigate(upIntent) else super.supportNavigateUpTo(upIntent)
    }

    override fun postponeEnterTransition() {
        super.postponeEnterTransition()
    }

    override fun startPostponedEnterTransition() {
        super.startPostponedEnterTransition()
    }
}
