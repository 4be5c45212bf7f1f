/*
 * Optional override values; a null from any getter means no override.
 */
package app.identity2

interface MockAppIdentifiersStorage {
    val deviceId: String?
    fun getSessionId5(): String?
    fun getPlatform3(): String?
    fun getAppVersionName3(): String?
}
