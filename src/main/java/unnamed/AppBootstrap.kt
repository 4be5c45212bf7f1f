package unnamed

import android.app.Application
import com.google.firebase.FirebaseApp

/**
 * What the application needs before its component is built: the default Firebase app (the init
 * provider normally creates it first; this returns that one, or creates it from the resources).
 */
object AppBootstrap {
    fun init(application: Application) {
        FirebaseApp.initializeApp(application)
    }
}
