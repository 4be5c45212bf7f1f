/*
 * Calls CustomPushService.onMessageReceived directly with built RemoteMessages and checks what the
 * service leaves behind. The first test runs on the real application and reads its UserStore from
 * the dependency map. It checks the posted notification's content intent and the stored
 * content-card link, then has ForefrontActivity use that link exactly once. The second test runs
 * on PushTestApplication, whose map holds only ConfiguratorDependencies with a recording
 * DeliveryRepository, and checks that only a non-empty push id is reported. Both use waitUntil
 * because the service finishes its work asynchronously.
 */
package configuration

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.ForefrontActivity
import com.calleria.store.UserStore
import com.calleria.utils.ServiceProvider
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import deeplink.TestFeatureManager
import injection.ConfiguratorDependencies
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.DeliveryRepository

/**
 * Push side: a Braze push reaches CustomPushService, which posts the notification carrying
 * the link, reports the delivery push id and keeps the content-card link for the router. The
 * service's dependencies come from AlbevoApplication's app component; to see which ids are
 * reported, a test application holds the map with a recording delivery repository.
 */
@RunWith(AndroidJUnit4::class)
class CustomPushServiceTest {

    @Test
    fun aPushPostsItsNotificationAndItsLinkOpensTheScreen() {
        // The cast only holds when the running application is AlbevoApplication; any other class
        // throws ClassCastException here.
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The map is keyed by Class, and the store read here is the instance the service writes
        // the content-card link into.
        val store = ((app.dependencies as Map<*, *>)[ConfiguratorDependencies::class.java] as ConfiguratorDependencies).store
        // setupService builds the service and runs its onCreate before any message is delivered.
        val service = Robolectric.setupService(CustomPushService::class.java)
        // Per the assertions, "uri" becomes the notification's link and the "u" inside "ab_cd"
        // becomes the kept content-card link.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(
                    mapOf(
                        "_ab" to "true",
                        "t" to "Your order",
                        "a" to "Tell us what went wrong",
                        "uri" to "albevo://support/55",
                        "extra" to """{"snoosend_push_id":"77"}""",
                        "ab_cd" to """{"u":"albevo://support/55"}""",
                    )
                )
                .build()
        )

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The test waits for both results because the notification and the stored link may land at
        // different times.
        waitUntil { notifications.allNotifications.isNotEmpty() && store.brazeContentCardPushDeeplink != null }

        // single requires exactly one posted notification.
        val notification = notifications.allNotifications.single()
        // savedIntent is the intent inside the notification's PendingIntent.
        val opened = shadowOf(notification.contentIntent).savedIntent
        assertEquals("albevo://support/55", opened.getStringExtra("uri"))
        assertEquals("albevo://support/55", store.brazeContentCardPushDeeplink)

        // The kept link is the plain URL, which the running app opens once when it is brought up without a link.
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup()
        shell.newIntent(Intent())
        // nextStartedActivity removes the intent it returns, so each check sees only what that
        // activity started.
        assertEquals("albevo://support/55", shadowOf(shell.get()).nextStartedActivity?.data?.toString())
        assertTrue(shell.get().isFinishing)
        assertNull(store.brazeContentCardPushDeeplink)
        // The link was cleared above, so a second activity brought up the same way starts nothing.
        val again = Robolectric.buildActivity(ForefrontActivity::class.java).setup()
        again.newIntent(Intent())
        assertNull(shadowOf(again.get()).nextStartedActivity)
    }

    @Test
    @Config(application = PushTestApplication::class)
    fun aPushWithoutADeliveryIdReportsNothing() {
        val app = ApplicationProvider.getApplicationContext<PushTestApplication>()
        val service = Robolectric.setupService(CustomPushService::class.java)
        // The three messages have no push id key, an empty id and then "5", and only the last
        // should reach syncDelivery.
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("extra" to """{"other":"1"}"""))
                .build()
        )
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("extra" to """{"snoosend_push_id":""}"""))
                .build()
        )
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(mapOf("extra" to """{"snoosend_push_id":"5"}"""))
                .build()
        )
        // After the first id arrives, the 200 ms sleep gives any later wrong report time to land
        // before the list is compared exactly.
        waitUntil { app.delivered.isNotEmpty() }
        Thread.sleep(200)
        assertEquals(listOf("5"), app.delivered)
    }

    /**
     * The loop alternates main-looper idling and short sleeps for up to 10 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The condition is checked again so that a timeout fails with "timed out" and does not
        // pass silently.
        assertTrue("timed out", condition())
    }
}

/** Holds the push service's part of the dependency map, with a delivery repository that records the reported ids. */
class PushTestApplication : Application(), ServiceProvider {
    /**
     * The list is synchronized because ids are added from the repository's suspend call, which may
     * run on a thread other than the one the test reads from.
     */
    val delivered: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    /**
     * The store is lazy, so it is created only after the application has a usable context.
     */
    val store by lazy { UserStore(this, Gson()) }

    /**
     * The key must be cast to Class<Any> to fit the map's declared type, which is why the
     * unchecked warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override val dependencies: Map<Class<Any>, Any> by lazy {
        mapOf(
            ConfiguratorDependencies::class.java as Class<Any> to object : ConfiguratorDependencies {
                // The getter returns the application's one lazy store, so the service and the test
                // see the same instance.
                override val store get() = this@PushTestApplication.store
                override val gson = Gson()
                // pricingRepository holds a DeliveryRepository whose only job is to record each id
                // passed to syncDelivery.
                override val pricingRepository = object : DeliveryRepository {
                    override suspend fun syncDelivery(deliveryId: String) {
                        delivered += deliveryId
                    }
                }
                override val featureToggles = TestFeatureManager()
            }
        )
    }
}
