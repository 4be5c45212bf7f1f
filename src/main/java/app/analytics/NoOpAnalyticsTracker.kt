/*
 * Implements Monitoring with empty methods, so start calls, context values and events are all
 * discarded.
 */
package app.analytics

object NoOpAnalyticsTracker : com.obnerel.albevo.monitoring.Monitoring {
  override fun start() {}
  override fun setContextValue(key: String, value: Any?) {}
  override fun trackEvent(eventType: String, map: Map<String, Any?>?) {}
}
