/*
 * Feature contract: required title, while description, minimum version code and minimum version
 * name default to null.
 */
package com.albevo.featuretoggle.entity

interface VersionedFeature {
    val featureTitle: String

    val featureDescription: String?
        get() = null

    val featureMinVersionCode: Int?
        get() = null

    val featureMinVersionName: String?
        get() = null
}
