package app.featureflags2

/**
 * The A/B tests the feature manager knows: which test goes with which feature flag, and the class
 * each test's value is parsed into.
 */
interface AbTestRegistry {
    /** Feature flag key -> key of the A/B test that goes with it. */
    fun abTestKeys(): Map<String, String>

    /** A/B test key -> A/B test class. */
    fun abTestClasses(): Map<String, Class<*>>

    /** A/B test class -> A/B test key. */
    fun abTestClassKeys(): Map<Class<*>, String>
}
