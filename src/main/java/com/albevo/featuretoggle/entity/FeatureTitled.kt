/*
 * Feature contract: required title, with an optional description that is null unless overridden.
 */
package com.albevo.featuretoggle.entity

interface FeatureTitled {
    val featureTitle: String

    val featureDescription: String?
        get() = null
}
