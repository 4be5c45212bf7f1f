/*
 * Receives Firebase push messages, records delivery of tagged pushes and passes Braze pushes on to
 * the Braze SDK. Each message first has its "extra" JSON checked for a push id to sync through
 * DeliveryRepository. Braze pushes also have any content card deeplink saved in UserStore before
 * the Braze SDK handles the message. Parsing and syncing run as coroutines in a scope that lives
 * until the service is destroyed. Failures in that work are sent to Crashlytics.
 */
package configuration

import android.os.Bundle

import com.appsflyer.AppsFlyerLib
import com.braze.configuration.BrazeConfigurationProvider
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeFirebaseMessagingService
import com.braze.support.toBundle
import com.calleria.store.UserStore
import com.calleria.utils.ComponentDependencyLookup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken

import repository.DeliveryRepository
import injection.ConfiguratorDependencies
import injection.ServiceInjectorFactory

import app.core.logging.Logger2 as Logger
import com.albevo.featuretoggle.FeatureManager

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The injected fields are lateinit, so they are only usable once onCreate has run its injection.
 */
class CustomPushService : FirebaseMessagingService() {

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var featureToggles: FeatureManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var deliveryRepository: DeliveryRepository

    /**
     * The SupervisorJob keeps one failed push job from cancelling the other jobs still running in
     * the scope.
     */
    private val supervisorJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(Dispatchers.Default + supervisorJob)

    override fun onCreate() {
        // Injection runs before super.onCreate, so the fields are set before any callback can use
        // them.
        val component = ServiceInjectorFactory.createFactory()
            .create(
                ComponentDependencyLookup.getComponentDependencies(this)[ConfiguratorDependencies::class.java]
                    as ConfiguratorDependencies
            )
        component.configurePushService(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any delivery sync or deeplink write that is still running.
        coroutineScope.cancel()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Logger.log("Push received: ${remoteMessage.data}")
        handleIncomingPushData(remoteMessage.data)
        if (BrazeFirebaseMessagingService.isBrazePushNotification(remoteMessage)) {
            handleBrazePushData(remoteMessage.data)
        }
        // Every message reaches the Braze handler after the app's own handling, whether or not it
        // is a Braze push.
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Passes each refreshed FCM token to AppsFlyer for uninstall tracking.
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }

    private fun handleIncomingPushData(data: Map<String, String>) {
        if (data.containsKey("extra")) {
            coroutineScope.launch(IncomingPushExceptionHandler()) {
                // For example, extra = {"snoosend_push_id":"abc"} leads to syncDelivery("abc").
                val extra =
                    gson.fromJson<Map<String, String>>(data["extra"], object : TypeToken<Map<String, String>>() {}.type)
                        .get("snoosend_push_id")
                // A missing or empty id ends the job without a sync.
                val pushId = extra ?: return@launch
                if (pushId.isNotEmpty()) {
                    deliveryRepository.syncDelivery(pushId)
                }
            }
        }
    }

    private fun handleBrazePushData(data: Map<String, String>) {
        val brazeExtras = data.toBundle()
        val brazeNotificationPayload = BrazeNotificationPayload(
            brazeExtras,
            BrazeNotificationPayload.getAttachedBrazeExtras(brazeExtras),
            this,
            BrazeConfigurationProvider(this)
        )
        // Without content card sync data the stored deeplink keeps its previous value.
        val contentCardData = brazeNotificationPayload.contentCardSyncData ?: return
        coroutineScope.launch(BrazePushExceptionHandler()) {
            // The content card sync payload carries the deeplink under the "u" key
            val deeplinkUrl = gson.fromJson(contentCardData, JsonElement::class.java).asJsonObject.get("u")
            // The plain string value is stored (toString() would keep the JSON quotes); a missing
            // or null key stores null.
            userStore.brazeContentCardPushDeeplink = deeplinkUrl?.takeUnless { it.isJsonNull }?.asString
        }
    }

    /**
     * Exceptions in a job launched with this handler are recorded in Crashlytics and do not crash
     * the service.
     */
    private class IncomingPushExceptionHandler : CoroutineExceptionHandler by CoroutineExceptionHandler(
        handler = { _, exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    )

    private class BrazePushExceptionHandler : CoroutineExceptionHandler by CoroutineExceptionHandler(
        handler = { _, exception ->
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    )

    private companion object
}
