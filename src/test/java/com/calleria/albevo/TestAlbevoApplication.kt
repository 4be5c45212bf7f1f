package com.calleria.albevo

import localapi.LocalApi
import run.connectBoundServices

/**
 * Test harness, not app code: Robolectric creates "Test" + the manifest's application class when the tests hold one.
 * Before the app's own start it does what the device and the run do: connects the app's bound services (see
 * run.connectBoundServices) and starts the local API server, pointing the app's server setting at it.
 */
class TestAlbevoApplication : AlbevoApplication() {
    override fun onCreate() {
        connectBoundServices(this)
        LocalApi.start(this)
        super.onCreate()
    }
}
