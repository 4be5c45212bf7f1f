package di

import com.calleria.AppConfig
import com.calleria.DeviceIdentifier
import com.calleria.MockHeaderPrefs
import com.calleria.store.UserStore
import prefs.AppPreferences

/**
 * What the debug values screen takes from the app component: the device identifiers and the
 * preferences they are kept in, the user store, the app config and the mocked header values.
 */
interface AppConfigScreenDependencies {
    val deviceIdentifier: DeviceIdentifier
    val appPreferences: AppPreferences
    val store: UserStore
    val appConfig: AppConfig
    val mockHeaderPrefs: MockHeaderPrefs
}
