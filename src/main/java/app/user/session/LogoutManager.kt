/*
 * On logout, moves any stored Android id into the app preferences as the device id, clears it, and
 * turns off the first-open flag.
 */
package app.user.session

import com.calleria.store.UserStore
import prefs.AppPreferences

class LogoutManager(
    private val userStore: UserStore,
    private val appPrefs: AppPreferences,
) {

  fun logout() {
    userStore.androidId?.let {
      userStore.isFirstOpen = false
      // This copy must come before the next line; if the two were swapped, deviceId would be set
      // to null.
      appPrefs.deviceId = userStore.androidId
      userStore.androidId = null
    }
  }
}
