package app.featureflags2

/**
 * The features the feature manager can build: feature class -> (feature flag key, class of the
 * creator that builds the feature from the flag and its A/B test).
 */
interface FactoryRegistry {
    fun factories(): Map<Class<*>, Pair<String, Class<*>>>
}
