package app.featureflags2

import com.albevo.feature.SubcategorySearchThreeColumnsAbTest
import com.albevo.feature.apollo.CategoryTreeInProductBasedSearchAbTest
import com.albevo.feature.qcommerce.UpSellInProductPageAbTest

/**
 * The A/B tests that features are built with. Each test is keyed by the key of the feature flag
 * whose creator takes it (the flag and test values come from different sources, so the keys do
 * not meet).
 */
class DefaultAbTestRegistry : AbTestRegistry {
    private val classes: Map<String, Class<*>> = mapOf(
        "android_search_subcategory" to SubcategorySearchThreeColumnsAbTest::class.java,
        "android_up_sell_in_product_page" to UpSellInProductPageAbTest::class.java,
        "android_search_category_path_or_tree_filters" to CategoryTreeInProductBasedSearchAbTest::class.java,
    )

    override fun abTestKeys(): Map<String, String> = classes.keys.associateWith { it }

    override fun abTestClasses(): Map<String, Class<*>> = classes

    override fun abTestClassKeys(): Map<Class<*>, String> = classes.entries.associate { (key, clazz) -> clazz to key }
}
