/*
 * Builds one Gson JsonObject holding a system_context object and an events array from a context
 * map and a list of monitoring events. serializeBatch calls eventToJson for each event, and that
 * uses contextToJson for the event's context. putIfNotNull drops any key whose value is null.
 */
package analytics

import app.monitoring.MonitoringEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import logging.ErrorLogger

/**
 * Class used to build and serialize events to JSON.
 *
 */
internal class EventBatchSerializer {

    /**
     * Leaves the key out entirely rather than writing a JSON null.
     */
    private fun putIfNotNull(json: JsonObject, key: String, value: JsonElement?) {
        if (value != null) {
            json.add(key, value)
        }
    }

    private fun contextToJson(map: Map<String, Any?>?): JsonElement? {
        if (map == null) return null

        val json = JsonObject()

        for ((key, value) in map) {
            when (value) {
                // Null entries stay as explicit JSON null, so {"a": 1, "b": null} gives
                // {"a":1,"b":null}.
                null -> json.add(key, JsonNull.INSTANCE)
                is Boolean -> json.addProperty(key, value)
                is Int -> json.addProperty(key, value)
                is Float -> json.addProperty(key, value)
                is Double -> json.addProperty(key, value)
                is String -> json.addProperty(key, value)
                else -> {
                    // Other types, such as Long or a nested map, are skipped: the key is omitted,
                    // the error is logged and recorded, and the loop goes on.
                    val errorMessage = "Unsupported context value class: ${value.javaClass.name}"
                    ErrorLogger.log(errorMessage)
                    FirebaseCrashlytics.getInstance()
                        .recordException(IllegalArgumentException(errorMessage))
                }
            }
        }

        return json
    }

    private fun eventToJson(event: MonitoringEvent): JsonObject {
        val json = JsonObject()

        json.addProperty("event_type", event.eventType)
        putIfNotNull(json, "context", contextToJson(event.context))

        return json
    }

    fun serializeBatch(systemContext: Map<String, Any?>, events: List<MonitoringEvent>): JsonObject {
        val json = JsonObject()
        putIfNotNull(json, "system_context", contextToJson(systemContext))

        val eventsArray = JsonArray()

        for (event in events) {
            eventsArray.add(eventToJson(event))
        }

        // An empty event list still yields "events": [].
        json.add("events", eventsArray)

        return json
    }

}
