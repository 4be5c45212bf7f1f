package com.calleria

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import prefs.AppPreferences
import java.util.UUID

class DeviceIdentifier(
    private val context: Context,
    private val appPrefs: AppPreferences,
    private val mockHeadersStorage: MockHeaderPrefs
) {

    init {
        // Initialize strings proactively
        loadOrCreateDeviceId()
        loadOrCreateSessionId()
    }

    private fun isMeaningfulId(id: String): Boolean {
        val normalized = id.filter { it != '0' }
        return normalized.trim().isNotEmpty()
    }

    private fun loadOrCreateDeviceId(): String {
        val existingId = appPrefs.deviceId
        return if (existingId.isNullOrBlank()) {
            val newId = readAndroidId()
            appPrefs.deviceId = newId
            newId
        } else {
            existingId
        }
    }

    private fun loadOrCreateSessionId(): String {
        val existingId = appPrefs.sessionId
        return if (existingId.isNullOrBlank()) {
            val newId = generateSessionId()
            appPrefs.sessionId = newId
            newId
        } else {
            existingId
        }
    }

    @SuppressLint("HardwareIds")
    private fun readAndroidId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            ?: return generateRandomId()
        return if (isMeaningfulId(androidId)) androidId else generateRandomId()
    }

    private fun generateRandomId(): String = UUID.randomUUID().toString()
    private fun generateSessionId(): String = UUID.randomUUID().toString()

    fun getDeviceId(): String = loadOrCreateDeviceId()
    fun getSessionId(): String = loadOrCreateSessionId()
    fun resetSessionId() {
        appPrefs.sessionId = null
    }
}
