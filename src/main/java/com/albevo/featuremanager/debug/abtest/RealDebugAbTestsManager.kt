/*
 * Turns debug edits of registered ab-tests into saved JSON overrides and reads stored tests back
 * as editable, key-sorted field lists. updateTests builds each test from its fields with
 * buildAbTest and queues the resulting map on a conflated channel. The collector started in init
 * debounces that channel and writes to the repository. loadTests merges default tests with saved
 * debug overrides and splits each test back into fields with parseFields. All work runs on the
 * injected dispatcher inside one supervised scope whose uncaught exceptions are only logged.
 */
package com.albevo.featuremanager.debug.abtest

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuretoggle.entity.FeatureTitled
import fields.BooleanValueField
import fields.NumberValueField
import fields.ObjectValueField
import fields.StringReadOnlyValueField
import fields.StringValueField
import fields.ValueField
import converter.JsonConverter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import debug.abtest.DebugAbTestData
import app.featureflags2.AbTestRegistry
import storage.AbTestRepository
import values.AbTestValue

class RealDebugAbTestsManager(
    private val abTestRegistry: AbTestRegistry,
    repository: AbTestRepository,
    private val converter: JsonConverter,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : AbTestProvider {

    /**
     * Pretty printing makes the JSON text stored in ObjectValueField span several indented lines.
     */
    private val gson = GsonBuilder()
        .setPrettyPrinting()
        .create()

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so the save collector keeps
     * running after an updateTests failure.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, e -> logException(e) }
    )
    private val repository = repository
    /**
     * With CONFLATED, a send never suspends and only the newest unread map is kept, so older
     * pending saves are dropped.
     */
    private val saveChannel = Channel<Map<String, String>>(Channel.CONFLATED)

    /**
     * Starts the only collector of saveChannel. consumeAsFlow can be collected once, so this must
     * not run a second time.
     */
    init {
        startSaveEventsProcessing()
    }

    /**
     * Rebuilds a test by putting each field under its key in one JSON object and then letting Gson
     * map it onto abTestClass. For example, enabled=true and limit=3 become
     * {"enabled":true,"limit":3}. It returns null after logging if any step fails.
     */
    private fun buildAbTest(
        key: String,
        abTestClass: Class<*>,
        fieldList: List<ValueField>
    ): Any? {
        val jsonResult = JsonObject()

        for (field in fieldList) {
            when (field) {
                is BooleanValueField -> jsonResult.addProperty(field.key, field.value)
                is NumberValueField -> jsonResult.addProperty(field.key, field.value)
                is StringValueField -> jsonResult.addProperty(field.key, field.value)
                is StringReadOnlyValueField -> jsonResult.addProperty(field.key, field.value)
                is ObjectValueField -> {
                    try {
                        // The object value is JSON text, so it is parsed and nested as JSON
                        // instead of being added as a string.
                        val valueJson = gson.fromJson(field.value, JsonElement::class.java)
                        jsonResult.add(field.key, valueJson)
                    } catch (e: Exception) {
                        logger.log(
                            level = Logger.Level.ERROR,
                            tag = "DebugAbTestManager",
                            message = "Fail to parse object value",
                            details = mapOf("field_key" to field.key, "field_value" to field.value),
                            e = e
                        )
                        // One bad object field drops the whole test, not just that field.
                        return null
                    }
                }
            }
        }

        try {
            // Mismatched types, such as a string where the class has a number, throw here and make
            // the test null.
            return gson.fromJson(jsonResult, abTestClass)
        } catch (e: Exception) {
            logger.log(
                level = Logger.Level.ERROR,
                tag = "DebugAbTestManager",
                message = "Fail to build ab-test",
                details = mapOf("ab_test_key" to key),
                e = e
            )
            return null
        }
    }

    /**
     * Works as the reverse of buildAbTest: each top-level key becomes one typed field, and nested
     * objects or arrays become ObjectValueField holding their JSON text.
     */
    private fun parseFields(json: String): List<ValueField> {
        val fieldList = mutableListOf<ValueField>()
        try {
            // asJsonObject throws for a non-object root. The outer catch then logs and returns
            // only the fields collected so far, which is an empty list.
            val jsonObject = gson.fromJson(json, JsonElement::class.java).asJsonObject
            jsonObject.keySet().forEach { key ->
                try {
                    val jsonElement = jsonObject[key]
                    when {
                        // JSON nulls are skipped and yield no ValueField.
                        jsonElement.isJsonNull -> {}
                        !jsonElement.isJsonPrimitive -> {
                            fieldList.add(ObjectValueField(key, gson.toJson(jsonElement)))
                        }
                        else -> {
                            val primitive = jsonElement.asJsonPrimitive
                            when {
                                primitive.isBoolean -> fieldList.add(BooleanValueField(key, primitive.asBoolean))
                                primitive.isNumber -> fieldList.add(NumberValueField(key, primitive.asNumber))
                                primitive.isString -> fieldList.add(StringValueField(key, primitive.asString))
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A field that fails is left out, and the other keys are still parsed.
                    logger.log(
                        level = Logger.Level.WARN,
                        tag = "DebugAbTestManager",
                        message = "Fail to parse ab-test field",
                        details = mapOf("field_key" to key)
                    )
                }
            }
        } catch (e: Exception) {
            logger.log(
                level = Logger.Level.WARN,
                tag = "DebugAbTestManager",
                message = "Fail to parse ab-test json",
                details = mapOf("json" to json)
            )
        }
        // Sorting by key gives the fields a stable order that does not depend on the JSON key
        // order.
        return fieldList.sortedBy { it.key }
    }

    private fun logException(e: Throwable) {
        logger.log(
            level = Logger.Level.ERROR,
            tag = "DebugAbTestManager",
            message = "Exception inside CoroutineScope",
            e = e
        )
    }

    private fun startSaveEventsProcessing() {
        saveChannel
            .consumeAsFlow()
            .debounce(500)
            .onEach { map ->
                runCatching {
                    repository.save(map)
                    map
                }.onSuccess { map ->
                    logger.log(
                        level = Logger.Level.INFO,
                        tag = "DebugAbTestManager",
                        message = "Debug ab-tests saved: ${converter.toJson(map)}"
                    )
                }.onFailure { e ->
                    logger.log(
                        level = Logger.Level.ERROR,
                        tag = "DebugAbTestManager",
                        message = "Exception while saving debug ab-tests",
                        e = e
                    )
                }
            }
            .flowOn(dispatcher)
            .launchIn(scope)
    }

    /**
     * Returns at once. The map is built and queued on the scope, so the save happens later.
     */
    override fun updateTests(abTestsFields: Map<String, List<ValueField>>) {
        scope.launch {
            val map = mutableMapOf<String, String>()
            for ((key, fieldList) in abTestsFields.entries) {
                // Keys with no registered class are skipped, and tests that fail to build are left
                // out of the saved map as well.
                val abTestClass = abTestRegistry.abTestClasses()[key] ?: continue
                buildAbTest(key, abTestClass, fieldList)?.let { abTest ->
                    map[key] = converter.toJson(abTest)
                }
            }
            // The map is still sent when it is empty, for example when no key was registered.
            saveChannel.send(map)
        }
    }

    /**
     * Only keys that are in the default tests and also registered are listed, so debug entries
     * without a default never appear.
     */
    override suspend fun loadTests(): List<DebugAbTestData> = withContext(dispatcher) {
        val defaultTestsMap = repository.loadAbTests()
        val debugTestsMap = repository.loadDebugAbTests()

        val list = defaultTestsMap.mapNotNull { (key, abTestValue) ->
            val title = key.takeIf { it in abTestRegistry.abTestClasses() } ?: return@mapNotNull null
            // Throws ClassCastException if a stored value is not an AbTestValue, and that fails
            // the whole call.
            val abTestValueTyped = abTestValue as AbTestValue

            val hasDebugOverride = debugTestsMap.containsKey(title)
            // The saved debug override wins over the definition default, and isChecked shows which
            // of the two is used.
            val currentTest = debugTestsMap[title] ?: abTestValueTyped.definition.defaultValue

            val debugData = DebugAbTestData(
                featureFlagKey = key,
                abTestKey = key,
                title = title,
                abTestFields = parseFields(converter.toJson(currentTest as FeatureTitled)),
                description = currentTest.featureTitle,
                isChecked = hasDebugOverride
            )
            debugData
        }

        // The result is sorted by key so that list order is stable between loads.
        return@withContext list.sortedBy { it.abTestKey }
    }
}
