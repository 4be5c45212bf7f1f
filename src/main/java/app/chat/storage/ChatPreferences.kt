/*
 * Persists four chat strings (messages, sequence, session data and agent info) in one encrypted
 * preferences file. Each string is a SharedPreferenceDelegate property bound to a fixed key. Key
 * names are encrypted with AES256-SIV and values with AES256-GCM.
 */
package app.chat.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

/**
 * Storage implementation using encrypted shared preferences to persist the chat messages,
 * sequence, session data and agent info.
 */
class ChatPreferences(context: Context) {

    /**
     * Built in the constructor, so creating ChatPreferences reads the Android keystore master key,
     * or generates it on first use.
     */
    private val preferences = EncryptedSharedPreferences.create(
        FILE_PREFS_NAME,
        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
        context,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    var messages: String? by SharedPreferenceDelegate(preferences, KEY_MESSAGES)
    var sequence: String? by SharedPreferenceDelegate(preferences, KEY_SEQUENCE)
    var sessionData: String? by SharedPreferenceDelegate(preferences, KEY_SESSION_DATA)
    var agentInfo: String? by SharedPreferenceDelegate(preferences, KEY_AGENT_INFO)

    /**
     * Each assignment goes through its delegate, which writes with apply(), so these are four
     * separate asynchronous edits rather than one.
     */
    fun clear() {
        sessionData = null
        messages = null
        sequence = null
        agentInfo = null
    }

    companion object {
        private const val FILE_PREFS_NAME = "salesforce_chat_prefs"
        private const val KEY_SESSION_DATA = "key_session_data"
        private const val KEY_MESSAGES = "key_messages"
        private const val KEY_SEQUENCE = "key_sequence"
        private const val KEY_AGENT_INFO = "key_agent_info"
    }
}
