/*
 * Supplies the Android-specific values for the identifier base class: the device id comes from the
 * ANDROID_ID secure setting, and a random UUID replaces it when that setting is null or unusable,
 * while the platform name and version are fixed strings. Construction immediately stores a device
 * id and a session id if none are saved.
 */
package app.identity2

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

class AndroidAppIdentifiers(
    private val appContext: Context,
    appIdentifiersStorage: AppIdentifiersStorage,
    mockAppIdentifiersStorage: MockAppIdentifiersStorage
) : BaseAppIdentifiers(
    appIdentifiersStorage = appIdentifiersStorage,
    mockAppIdentifiersStorage = mockAppIdentifiersStorage
) {
    private val platform = "Android"
    private val appVersionName = "3.41.0.1643.GMS"

    // An id made only of zeros and whitespace is not usable
    private fun isValidAndroidId(id: String): Boolean {
        // For example, "0000 00" becomes " " after removing zeros and "" after trimming, so it is
        // rejected.
        return id.replace("0", "").trim().isNotEmpty()
    }

    private fun createFallbackId(): String = generateUuid()

    /**
     * This runs after the base constructor has finished, and appContext is already set, so
     * readDeviceId can use it.
     */
    init {
        ensureDeviceId()
        ensureSessionId()
    }
    @SuppressLint("HardwareIds")
    override fun readDeviceId(): String {
        val raw = Settings.Secure.getString(
            appContext.contentResolver,
            Settings.Secure.ANDROID_ID
        ) ?: return createFallbackId()

        return if (!isValidAndroidId(raw)) createFallbackId() else raw
    }

    override fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }

    override fun getPlatform2(): String {
        return platform
    }

    override fun getAppVersionName2(): String {
        return appVersionName
    }
}
