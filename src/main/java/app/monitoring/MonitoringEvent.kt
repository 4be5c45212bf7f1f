/*
 * Pairs an event type string with a context map that may be null and may hold null values.
 */
package app.monitoring

data class MonitoringEvent(val eventType: String, val context: Map<String, Any?>?)
