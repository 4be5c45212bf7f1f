/*
 * Groups a titled list of products, with value-based equality over title, englishTitle and
 * products.
 */
package app.product.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

class SeltaRiaCategory(
    title: String,
    englishTitle: String,
    products: List<ProductData>,
) {
    val title = title
    /**
     * Only code inside this class can reassign it; equals and hashCode read its current value, so
     * a change also changes the hash.
     */
    var englishTitle = englishTitle
        private set
    val products = products

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeltaRiaCategory) return false
        if (title != other.title) return false
        if (englishTitle != other.englishTitle) return false
        // Products are compared as lists, element by element in order.
        if (products != other.products) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + englishTitle.hashCode()
        result = 31 * result + products.hashCode()
        return result
    }

    override fun toString(): String {
        return "SeltaRiaCategory(title=$title, englishTitle=$englishTitle, products=$products)"
    }
}
