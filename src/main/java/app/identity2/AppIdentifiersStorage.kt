/*
 * Storage for the persisted device and session ids; reads return null when unset.
 */
package app.identity2

interface AppIdentifiersStorage {
    val deviceId: String?

    fun getSessionId4(): String?
    fun setDeviceId(deviceId: String)
    fun setSessionId(sessionId: String)
}
