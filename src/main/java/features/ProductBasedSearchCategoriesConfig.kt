/*
 * Combines a feature flag and an A/B test into one ProductBasedSearchCategoriesState.
 * flag.isEnabled becomes flagEnabled, which the state's isEnabled reports. abTest.isEnabled
 * becomes the public featureEnabled field.
 */
package features

import app.featureflags.FeatureCreator
import com.albevo.feature.apollo.CategoriesInProductBasedSearchFeatureFlag
import com.albevo.feature.apollo.CategoryTreeInProductBasedSearchAbTest

/**
 * Creates [ProductBasedSearchCategoriesState] from its feature flag and A/B test.
 */
class ProductBasedSearchCategoriesConfig :
    FeatureCreator<
        ProductBasedSearchCategoriesState,
        CategoriesInProductBasedSearchFeatureFlag,
        CategoryTreeInProductBasedSearchAbTest
    >() {

    // A new A/B test object is built from the constant false on every read.
    override val abTest: CategoryTreeInProductBasedSearchAbTest get() {
        return CategoryTreeInProductBasedSearchAbTest(false)
    }

    // A new flag object is built on every read, the same way as abTest.
    override val flag: CategoriesInProductBasedSearchFeatureFlag get() {
        return CategoriesInProductBasedSearchFeatureFlag(
            false,
            "0.0.0"
        )
    }

    override fun createFeature(
        flag: CategoriesInProductBasedSearchFeatureFlag,
        abTest: CategoryTreeInProductBasedSearchAbTest,
    ): ProductBasedSearchCategoriesState {
        // The two values are kept apart, so isEnabled depends on the flag alone. Callers read the
        // A/B test result separately through featureEnabled.
        return ProductBasedSearchCategoriesState(
            flagEnabled = flag.isEnabled,
            featureEnabled = abTest.isEnabled
        )
    }
}
