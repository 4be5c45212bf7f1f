/*
 * Builds the debug screen's list of feature flags and writes edited overrides back. loadFlags
 * reads A/B tests and stored overrides from the repository. For each test it takes a stored
 * override, the feature manager's live value or the test's default variant, turns it into JSON and
 * splits that into typed ValueField rows with parseFlagFields. applyOverrides runs the other way:
 * buildFeatureFlag rebuilds each flag from its fields, and the resulting JSON map goes through a
 * conflated channel to a collector started in init, which debounces, saves, may refresh the
 * feature manager and reports success through observeEnabled.
 */
package com.albevo.featuremanager.debug.flags

import abtest.AbTestValue
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.albevo.featuremanager.core.logger.Logger
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.entity.VersionedFeature
import converter.JsonConverter
import app.debug.featureflags.DebugFeatureFlagData
import fields.BooleanValueField
import fields.NumberValueField
import fields.ObjectValueField
import fields.StringReadOnlyValueField
import fields.StringValueField
import fields.ValueField
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.featureflags2.FlagRegistry
import storage.DebugFlagsRepository
import app.util.version.VersionComparator

/**
 * Implements FeatureFlagRepository; the dispatcher parameter decides where loading, building and
 * saving run.
 */
class RealDebugFeatureFlagsManager(
    private val featureManager: FeatureManager,
    private val flagRegistry: FlagRegistry,
    private val repository: DebugFlagsRepository,
    private val converter: JsonConverter,
    private val logger: Logger,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : FeatureFlagRepository {
    /**
     * Pretty printing only changes JSON written by this instance, such as ObjectValueField text
     * shown for editing; parsing is not affected.
     */
    private val gson: Gson = GsonBuilder().setPrettyPrinting().create()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so the save collector and
     * later applyOverrides calls keep running, and the handler logs the failure.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher + ExceptionHandler())

    /**
     * CONFLATED keeps only the newest pending map: two applyOverrides results sent before the
     * collector receives leave only the second to be saved.
     */
    private val saveChannel = Channel<Pair<Map<String, String>, Boolean>>(Channel.CONFLATED)

    init {
        startSaveEventsProcessing()
    }

    /**
     * Carries the removeFlagOverrideValues value of each successful save; with no replay, a
     * subscriber that arrives after a save does not get it.
     */
    private val savedEvents = MutableSharedFlow<Boolean>()

    /**
     * Get all flags (A/B tests)
     * That flags are presented as classes ([VersionedFeature])
     * After that we convert classes to [List] of [ValueField]
     */

    override suspend fun loadFlags(): List<DebugFeatureFlagData> =
        withContext(dispatcher) {
            // The result has exactly one row per A/B test, so an override stored under a key with
            // no matching test is never shown.
            val abTestsMap: Map<String, AbTestValue> = repository.getAbTests()
            val flagsMap: Map<String, VersionedFeature> = repository.getOverriddenFlags()
            abTestsMap.map { (key, abTest) ->
                val flag = flagsMap[key]
                // Becomes isChecked, marking rows whose value comes from a stored override.
                val overrideValue = flag != null
                // Stays true for overrides and default variants; only a live flag that fails the
                // minimum version check, or whose check throws, turns it false.
                var isEnabled = true
                val realFlag = flag ?: run {
                    @Suppress("UNCHECKED_CAST")
                    // The feature manager fails a flag it holds no value for; that reads as null here.
                    val realDataFlag: VersionedFeature? = runCatching {
                        featureManager.getFeatureFlag(abTest.type as Class<VersionedFeature>)
                    }.getOrNull()
                    if (realDataFlag != null) {
                        val minVersionName = realDataFlag.featureMinVersionName
                        val minVersionCode = realDataFlag.featureMinVersionCode
                        try {
                            // minVersionName takes priority over minVersionCode, and a code of
                            // zero or less counts as no requirement. Example: if VersionComparator
                            // orders versions by their parts, minVersionName "3.50.0" compares
                            // above "3.41.0", so isBelowMinVersion is true and is_enabled shows
                            // false.
                            val isBelowMinVersion = if (minVersionName != null) {
                                VersionComparator.compare("3.41.0", minVersionName) < 0
                            } else if (minVersionCode != null && minVersionCode > 0) {
                                // Example: minVersionCode 2000 makes 1643 < 2000 true, so the row
                                // shows disabled; a code of 1000 leaves it enabled.
                                1643 < minVersionCode
                            } else {
                                false
                            }
                            if (isBelowMinVersion) isEnabled = false
                        } catch (e: Exception) {
                            // A version that cannot be compared is shown as unsupported rather
                            // than enabled.
                            isEnabled = false
                        }
                    }
                    // With no live value, the test's default variant supplies the flag and
                    // isEnabled stays true.
                    realDataFlag ?: abTest.defaultVariant.createFlag()
                }
                // Going through JSON turns any flag class into a generic field list without code
                // for each class.
                val flagJson = converter.toJson(realFlag)
                val flagFields = parseFlagFields(flagJson, isEnabled = isEnabled)

                DebugFeatureFlagData(
                    featureFlagKey = key,
                    featureFlagFields = flagFields,
                    title = realFlag.featureTitle,
                    description = realFlag.featureDescription,
                    isChecked = overrideValue
                )
            }.sortedWith(FlagTitleComparator())
        }

    override fun observeEnabled(): Flow<Boolean> = savedEvents.asSharedFlow()

    /**
     * Save override in the storage
     * @param flagsFields - map feature_flag_key to list of valueFields
     * @param removeFlagOverrideValues - true - the feature manager is not refreshed after saving
     */

    override fun applyOverrides(
        flagsFields: Map<String, List<ValueField>>,
        removeFlagOverrideValues: Boolean
    ) {
        // Work runs in the background, so the method returns before anything is built or saved.
        scope.launch {
            val newFlagValues = flagsFields.mapNotNull { fieldsEntry ->
                val flagClass = flagRegistry.flagClasses()[fieldsEntry.key] ?: return@mapNotNull null
                val featureFlag = buildFeatureFlag(fieldsEntry.key, flagClass, fieldsEntry.value)
                featureFlag?.let {
                    fieldsEntry.key to converter.toJson(it)
                }
            }.toMap()
            // Sending to a conflated channel does not wait for the collector.
            saveChannel.send(newFlagValues to removeFlagOverrideValues)
        }
    }

    /**
     * Returns null, after logging, when an object field is not valid JSON or Gson cannot map the
     * assembled object onto clazz.
     */
    private fun buildFeatureFlag(key: String, clazz: Class<*>, fields: List<ValueField>): Any? {
        val featureFlagAsJSON = JsonObject()

        // A later field with the same key replaces the earlier one, because JsonObject replaces
        // existing members.
        fields.forEach { field ->
            when (field) {
                is BooleanValueField -> featureFlagAsJSON.addProperty(field.key, field.value)
                is NumberValueField -> featureFlagAsJSON.addProperty(field.key, field.value)
                is StringValueField -> featureFlagAsJSON.addProperty(field.key, field.value)
                is StringReadOnlyValueField -> featureFlagAsJSON.addProperty(field.key, field.value)
                is ObjectValueField -> {
                    try {
                        // ObjectValueField holds raw JSON text, so it is parsed back into a tree
                        // rather than stored as a string; "[1,2]" becomes an array member.
                        val valueAsTree = gson.fromJson(field.value, JsonElement::class.java)
                        featureFlagAsJSON.add(field.key, valueAsTree)
                    } catch (e: Exception) {
                        logger.log(
                            Logger.Level.ERROR,
                            TAG,
                            "Fail to parse object value",
                            mapOf("field_key" to field.key, "field_value" to field.value),
                            e
                        )
                        // One bad object field drops the whole flag from the save, not just that
                        // field.
                        return null
                    }
                }
            }
        }

        return try {
            gson.fromJson(featureFlagAsJSON, clazz)
        } catch (e: Exception) {
            logger.log(
                Logger.Level.ERROR,
                TAG,
                "Fail to build feature flag",
                mapOf("feature_flag_key" to key),
                e
            )
            null
        }
    }

    /**
     * Produces the fields that buildFeatureFlag later puts back together, one field per non-null
     * top-level JSON member.
     */
    private fun parseFlagFields(json: String, isEnabled: Boolean = true): List<ValueField> {
        val flagFields = mutableListOf<ValueField>()

        try {
            // Fails when the JSON is not an object; the outer catch then logs it and returns an
            // empty list.
            val feature = gson.fromJson(json, JsonElement::class.java).asJsonObject

            feature.keySet().forEach { fieldKey ->
                try {
                    val fieldValue = feature.get(fieldKey)

                    // Null members are skipped, so such a field is missing from the editor and
                    // from the rebuilt JSON.
                    if (fieldValue.isJsonNull) {
                        return@forEach
                    }

                    val valueField = when {
                        // Object values
                        !fieldValue.isJsonPrimitive -> {
                            // Arrays and nested objects stay as JSON text so they can be edited
                            // and parsed back in buildFeatureFlag.
                            ObjectValueField(
                                key = fieldKey,
                                value = gson.toJson(fieldValue)
                            )
                        }

                        // Simple values
                        else -> {
                            val field = fieldValue.asJsonPrimitive
                            when {
                                // The minimum version fields are shown read-only as text whatever
                                // their JSON type: min_version_code 2000 appears as "2000".
                                fieldKey == FIELD_VERSION_CODE || fieldKey == FIELD_VERSION_NAME ->
                                    StringReadOnlyValueField(
                                        key = fieldKey,
                                        value = field.asString
                                    )
                                field.isBoolean -> {
                                    // Версия приложения не поддерживает фичу — is_enabled показываем выключенным
                                    val value = if (fieldKey == FIELD_IS_ENABLED && !isEnabled) false else field.asBoolean
                                    BooleanValueField(
                                        key = fieldKey,
                                        value = value
                                    )
                                }

                                field.isNumber -> NumberValueField(
                                    key = fieldKey,
                                    value = field.asNumber
                                )

                                field.isString -> StringValueField(
                                    key = fieldKey,
                                    value = field.asString
                                )

                                else -> null
                            }
                        }
                    }
                    if (valueField != null) {
                        flagFields.add(valueField)
                    }
                } catch (e: Exception) {
                    // A field that fails is logged without its exception and skipped; the other
                    // fields are still parsed.
                    logger.log(
                        Logger.Level.WARN,
                        TAG,
                        "Fail to parse feature flag field",
                        mapOf("field_key" to fieldKey)
                    )
                }
            }
        } catch (e: Exception) {
            logger.log(
                Logger.Level.WARN,
                TAG,
                "Fail to parse feature flag json",
                mapOf("json" to json)
            )
        }

        // Sorting by key gives a fixed field order whatever the member order in the JSON.
        return flagFields.sortedWith(FieldKeyComparator())
    }

    /**
     * One collector for the manager's lifetime; runCatching keeps a failed save from ending it.
     */
    private fun startSaveEventsProcessing() {
        saveChannel
            .receiveAsFlow()
            .debounce(500)
            .mapLatest {
                runCatching {
                    repository.saveOverriddenValue(it.first)
                    // The refresh runs only after the save returns, and only when
                    // removeFlagOverrideValues was false.
                    if (!it.second) {
                        featureManager.refresh()
                    }
                    it
                }.onSuccess { savedFlags ->
                    savedEvents.emit(it.second)

                    // Logs the whole saved pair, including the refresh choice.
                    logger.log(Logger.Level.INFO, TAG, "Debug flags saved: " + converter.toJson(savedFlags))
                }.onFailure { e ->
                    logger.log(Logger.Level.ERROR, TAG, "Exception while saving debug flags", e = e)
                }
            }
            .flowOn(dispatcher)
            .launchIn(scope)
    }

    /**
     * Orders flag rows by title for loadFlags.
     */
    private class FlagTitleComparator : Comparator<DebugFeatureFlagData> {
        override fun compare(first: DebugFeatureFlagData, second: DebugFeatureFlagData): Int {
            return compareValues(first.title, second.title)
        }
    }

    /**
     * Orders a flag's fields by key for parseFlagFields.
     */
    private class FieldKeyComparator : Comparator<ValueField> {
        override fun compare(first: ValueField, second: ValueField): Int {
            return compareValues(first.key, second.key)
        }
    }

    /**
     * Receives exceptions that escape launches in scope and sends them to the logger.
     */
    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logScopeException(exception)
        }
    }

    private fun logScopeException(e: Throwable) {
        logger.log(Logger.Level.ERROR, TAG, "Exception inside CoroutineScope", e = e)
    }

    companion object {
        private const val TAG = "DebugFeatureFlagsManager"

        /**
         * The only field that parseFlagFields forces to false when the version check fails.
         */
        private const val FIELD_IS_ENABLED = "is_enabled"
        /**
         * This field and the next are shown read-only by parseFlagFields.
         */
        private const val FIELD_VERSION_CODE = "min_version_code"
        private const val FIELD_VERSION_NAME = "min_version_name"
    }
}
