package app.user.session

import com.calleria.store.UserStore
import prefs.AppPreferences

class LogoutManager(
    private val userStore: UserStore,
    private val appPrefs: AppPreferences,
) {

  fun logout() {
    // Does nothing when no id is stored, so a second logout leaves the saved device id untouched.
    userStore.androidId2?.let {
      userStore.setFirstOpen(false)
      appPrefs.setDeviceId(userStore.androidId2)
      // Cleared last, after its value has been copied into the app preferences.
      userStore.setAndroidId(null)
    }
  }
}
