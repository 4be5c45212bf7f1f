package com.albevo.featuretoggle

import app.featureflags.FeatureCreator
import com.albevo.featuretoggle.entity.FeatureTitled
import com.albevo.featuretoggle.entity.VersionedFeature

interface FeatureManager {

    suspend fun refresh()

    /**
     * Each getter is suspending because values may need loading before they can be returned.
     */
    suspend fun <Flag: VersionedFeature> getFlag(clazz: Class<Flag>): Flag

    suspend fun <AbTest: FeatureTitled> getAbTest(clazz: Class<AbTest>): AbTest

    /**
     * getFeatureFrom builds a feature from a flag and an A/B test through the given creator.
     */
    suspend fun <Feature: Any> getFeature(clazz: Class<Feature>): Feature

    suspend fun <Feature: Any, Flag: VersionedFeature, AbTest: FeatureTitled> getFeatureFrom(
        clazz: Class<Feature>,
        creator: FeatureCreator<Feature, Flag, AbTest>
    ): Feature
}
