/*
 * Contract for recording events, setting shared context values and starting uploads.
 */
package com.obnerel.albevo.monitoring

interface Monitoring {
    fun start()
    fun trackEvent(eventType: String, properties: Map<String, Any?>?)
    fun setContextValue(key: String, value: Any?)
}
