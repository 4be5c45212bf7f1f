/*
 * Supplies a fixed title for a feature that has no A/B test.
 */
package com.albevo.featuretoggle.entity

class EmptyAbTest: FeatureTitled {
    override val featureTitle: String
        get() = "Feature without ab-test"
}
