/*
 * Read contract for the session id, device id, platform and version.
 */
package app.identity2

interface AppIdentifiers {
    fun getSessionId(): String
    fun getDeviceId(): String
    fun getPlatform(): String
    fun getAppVersionName(): String
}
