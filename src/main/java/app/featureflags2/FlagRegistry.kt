package app.featureflags2

/**
 * The feature flags the feature manager knows: each remote config key with the class its value is
 * parsed into.
 */
interface FlagRegistry {
    /** Remote config key -> flag class. */
    fun flagClasses(): Map<String, Class<*>>

    /** Flag class -> remote config key. */
    fun flagKeys(): Map<Class<*>, String>
}
