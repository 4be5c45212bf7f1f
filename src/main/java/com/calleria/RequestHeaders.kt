/*
 * Builds a map of four identification headers: platform and version from AppConfig, and device and
 * session ids from DeviceIdentifier, all read afresh on each call.
 */
package com.calleria

object RequestHeaders {
    fun buildHeaders(appIdentifiers: DeviceIdentifier, appConfig: AppConfig): Map<String, String> = mapOf(
        "Albevo-App-Platform" to appConfig.platform,
        "Albevo-App-Version" to appConfig.appVersion,
        "Albevo-App-Device-ID" to appIdentifiers.getDeviceId(),
        "Albevo-App-Session-ID" to appIdentifiers.getSessionId(),
    )
}
