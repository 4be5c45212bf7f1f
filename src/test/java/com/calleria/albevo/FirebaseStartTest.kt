package com.calleria.albevo

import android.app.Application
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The start's crash-reporting step as the manifest wires it: Firebase's init provider starts the
 * default app from the options in res, and Crashlytics (which refuses to start without the build id
 * the Android build writes into res) takes the settings AlbevoApplication.onCreate gives it.
 */
@RunWith(RobolectricTestRunner::class)
// The framework Application stands in, so that this runs the provider step alone (AlbevoApplicationTest runs the whole start).
@Config(application = Application::class)
class FirebaseStartTest {

    @Test
    fun manifestInitProviderStartsFirebaseAndCrashlyticsTakesTheStartSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric does not start the manifest's content providers on its own: start the one the
        // manifest declares, with its authority, as the system does before Application.onCreate.
        val provider = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
            .providers.single { it.name == FirebaseInitProvider::class.java.name }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, provider.authority)

        val firebase = FirebaseApp.getInstance()
        assertEquals(app.getString(R.string.google_app_id), firebase.options.applicationId)
        assertEquals("local-app", firebase.options.projectId)

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        crashlytics.setCustomKey("session_id", "first-session")
        crashlytics.setUserId("")
        assertTrue(crashlytics.isCrashlyticsCollectionEnabled)
    }
}
