/*
 * Starts the app process: it runs the bootstrap, has Dagger fill every @Inject field, builds debug
 * flags and A/B tests, and sets night mode from a feature flag. It then configures the HTTP
 * client, logs out, starts a fresh session and sets up Crashlytics, the language and analytics
 * ids. Last, it clears chat notifications and sends logged errors to Crashlytics. The injected
 * fields are only usable after inject(this) in onCreate, so any code that reads them must run
 * after that point.
 */
package com.calleria.albevo

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import app.chat.launcher.ChatLauncher
import com.calleria.DeviceIdentifier
import com.calleria.store.UserStore
import com.calleria.utils.ServiceProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.albevo.analytics.AnalyticsTracker
import com.albevo.featuremanager.debug.abtest.AbTestBuilder
import com.albevo.featuremanager.debug.flags.DebugFlagBuilder
import com.albevo.featuretoggle.FeatureManager
import configuration.LanguageConfiguration
import app.factory.OkHttpConfigurer
import app.logging.DaggerAppComponent
import app.featureflags3.CollectIdsInFirebaseState
import app.featureflags3.DarkModeState
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import app.core.logging.ErrorLogger
import map.prepareContext
import app.user.session.LogoutManager
import unnamed.AppBootstrap

open class AlbevoApplication : Application(), ServiceProvider {
    @Inject
    lateinit var abTestManager: AbTestBuilder

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    override lateinit var dependencies: Map<Class<Any>, @JvmSuppressWildcards Any>

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var debugFlags: DebugFlagBuilder

    @Inject
    lateinit var appIdentifiers: DeviceIdentifier

    @Inject
    lateinit var prefsMigrator: LogoutManager

    @Inject
    lateinit var debugger: OkHttpConfigurer

    @Inject
    lateinit var chatLauncher: ChatLauncher

    private fun initFirebaseCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // runBlocking waits on the main thread for the flag; collection itself is enabled either
        // way, and only the id keys depend on the flag.
        if (runBlocking { featureManager.getFeature(CollectIdsInFirebaseState::class.java).isEnabled }) {
            setCustomValues()
        }
    }

    private fun setCustomValues() {
        // Attaches the device, session and user ids to crash reports as custom keys
        FirebaseCrashlytics.getInstance().setCustomKey("device_id", appIdentifiers.getDeviceId())
        FirebaseCrashlytics.getInstance().setCustomKey("session_id", appIdentifiers.getSessionId())
        // A null user id is still written as a key, as an empty value.
        FirebaseCrashlytics.getInstance().setCustomKey("user_id", userStore.userId ?: "")
    }

    private fun reportError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    override fun onCreate() {
        super.onCreate()

        AppBootstrap.init(this)

        // Must run before any injected field is touched; a lateinit read before this throws
        // UninitializedPropertyAccessException.
        DaggerAppComponent
            .factory()
            .create(
                applicationContext,
            )
            .inject(this)
        // Built right after injection and before the feature manager is queried below.
        debugFlags.build()
        abTestManager.build()

        // Featureflags
        if (runBlocking { featureManager.getFeature(DarkModeState::class.java) }.isEnabled()) AppCompatDelegate.setDefaultNightMode(
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
        )
        else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        debugger.prepare()

        // Runs on every start, followed by a new session id, so each launch begins logged out in a
        // new session.
        prefsMigrator.logout()
        appIdentifiers.resetSessionId()

        // Comes after resetSessionId, so the session_id key gets the new id.
        initFirebaseCrashlytics()

        // Only once the user has picked a language
        if (userStore.languageSelected) LanguageConfiguration.configure(this)

        AnalyticsTracker.setDeviceId(
            this,
            appIdentifiers.getDeviceId(),
        )
        // The user id may be null here.
        AnalyticsTracker.setUserId(
            this,
            userStore.userId,
        )

        prepareContext()
        chatLauncher.clearChatNotifications()

        // Installed last, so errors logged through ErrorLogger are recorded as non-fatal
        // Crashlytics reports.
        ErrorLogger.setupErrorLogging { reportError(it) }
    }
}
