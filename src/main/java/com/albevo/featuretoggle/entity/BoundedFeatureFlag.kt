package com.albevo.featuretoggle.entity

/**
 * Implement this only for feature checking by versionCode
 */
abstract class BoundedFeatureFlag: VersionedFeature {
    abstract override val featureTitle: String

    /**
     * Null means no minimum version code is set.
     */
    abstract val minVersionCode: Int?

    override val featureMinVersionCode: Int?
        get() = minVersionCode

    companion object {
        /**
         * Version code zero, usable when every version qualifies.
         */
        const val DEFAULT_MIN_VERSION_CODE: Int = 0
    }
}
