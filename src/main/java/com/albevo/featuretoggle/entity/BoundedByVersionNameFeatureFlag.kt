package com.albevo.featuretoggle.entity

/**
 * Implement this only for feature checking by versionName
 */
abstract class BoundedByVersionNameFeatureFlag: VersionedFeature {
    abstract override val featureTitle: String

    /**
     * Null means no minimum version name is set.
     */
    abstract val minVersionName: String?

    override val featureMinVersionName: String?
        get() = minVersionName

    companion object {
        /**
         * Lowest possible version name, usable when every version qualifies.
         */
        const val DEFAULT_MIN_VERSION_NAME: String = "0.0.0"
    }
}
