package run

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test harness, not app code: what the Android system does when the app binds to a service of its own process.
 * Robolectric connects a bindService() call only to a binder registered for that component; Firebase Sessions
 * (merged into the app's manifest as the served library declares it) binds SessionLifecycleService at start, and
 * without a binder its client fails on a background thread. The service is created as the system would and its
 * own onBind() binder is handed to the app's bind calls.
 */
fun connectBoundServices(app: Application) {
    val type = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
    val service = Robolectric.buildService(type).create().get()
    val component = ComponentName(app, type)
    shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent().setComponent(component)))
}
