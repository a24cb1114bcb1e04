/*
 * Application entry point that builds the Dagger injector, runs the injected initializers at
 * startup, and serves the platform resources through a cached wrapper.
 */
package com.jalbenix.fenlalia

import android.content.res.Resources
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import teldeza.ApplicationInitializers
import teldeza.DaggerApplicationInjectorComponent
import teldeza.wrapResources
import javax.inject.Inject

class FenlaLiaApplication : DaggerApplication() {

    @Inject
    lateinit var initializers: ApplicationInitializers

    private var cachedResources: Resources? = null
    private var cachedResourcesHash = 0

    override fun applicationInjector(): AndroidInjector<out DaggerApplication?> {
        return DaggerApplicationInjectorComponent.builder().application(this).build()
    }

    /**
     * Returns wrapped resources, wrapping them again whenever the underlying resources change
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        super.getResources()
        // A null cache or a changed hash of the current resources forces a new wrapper, so the
        // wrapper follows the resources the framework returns.
        if (cachedResources == null || cachedResourcesHash != resources.hashCode()) {
            cachedResources = wrapResources(resources)
            cachedResourcesHash = resources.hashCode()
        }
        return cachedResources
    }

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, where DaggerApplication performs injection, so initializers
        // is already set here.
        initializers.initialize(this)
    }
}
