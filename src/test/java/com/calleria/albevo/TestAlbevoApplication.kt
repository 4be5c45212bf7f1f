package com.calleria.albevo

import app.di2.KoinRegistry
import app.di2.appModule
import localapi.LocalApi
import run.connectBoundServices

/**
 * Test harness, not app code: Robolectric creates "Test" + the manifest's application class when the tests hold one.
 * Before the app's own start it does what the device and the run do: connects the app's bound services (see
 * run.connectBoundServices), starts the local API server, pointing the app's server setting at it, and gives the
 * shared module's Koin a fresh start.
 */
class TestAlbevoApplication : AlbevoApplication() {
    override fun onCreate() {
        connectBoundServices(this)
        LocalApi.start(this)
        // Each test is a fresh start, as a new process would be: the process-wide Koin registry drops the instances
        // that an earlier test's Application built (its clients hold that Application's user store).
        KoinRegistry.getComponent().run { unloadModules(listOf(appModule)); loadModules(listOf(appModule)) }
        super.onCreate()
    }
}
