/*
 * Builds navigation actions out of the product screen: the companion's two factories hide private
 * NavDirections classes, and each class gives an action id and a new Bundle of arguments on every
 * read. Equality and hashing follow the carried arguments, so actions with equal specs, or with
 * equal index and URL contents, compare equal.
 */
package product.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calleria.feature_product.contract.ProductPageSpec
import java.io.Serializable

class ProductPageArgs private constructor() {
    companion object {
        fun toProductPage(spec: ProductPageSpec): NavDirections =
            ToProductPageAction(spec)

        fun toProductImages(
            index: Int,
            urls: Array<String>,
        ): NavDirections =
            ToProductImagesAction(index, urls)
    }

    private class ToProductPageAction(
        val spec: ProductPageSpec,
    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIds.actionProductFragmentToProductFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    // The check is on the declared class, so every call takes the same branch.
                    // Parcelable is tried first, so a spec type that is both Parcelable and
                    // Serializable goes in as Parcelable. If the type is neither, the exception
                    // comes when arguments is read, not when the action is built.
                    Parcelable::class.java.isAssignableFrom(ProductPageSpec::class.java) -> {
                        result.putParcelable("spec", spec as Parcelable)
                    }

                    Serializable::class.java.isAssignableFrom(ProductPageSpec::class.java) -> {
                        result.putSerializable("spec", spec as Serializable)
                    }

                    else -> throw UnsupportedOperationException(ProductPageSpec::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Only another page action can be equal; hashCode hashes the spec alone to agree with
            // this.
            if (other !is ToProductPageAction) return false

            if (spec != other.spec) return false
            return true
        }

        override fun hashCode(): Int =
            spec.hashCode()

        override fun toString(): String =
            "ActionProductFragmentToProductFragment(spec=$spec)"
    }

    private class ToProductImagesAction(
        val index: Int,
        val urls: Array<String>,
    ) : NavDirections {
        override val actionId: Int
            get() = ResourceIds.actionProductFragmentToProductImagesFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("index", index)
                result.putStringArray("urls", urls)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ToProductImagesAction) return false

            if (index != other.index) return false
            // Arrays compare by reference, so contentEquals makes actions with the same URLs
            // equal; hashCode uses contentHashCode to match.
            if (!urls.contentEquals(other.urls)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = index.hashCode()
            // For index 2 and a URL array with content hash h, the result is 62 + h.
            result = 31 * result + urls.contentHashCode()
            return result
        }

        override fun toString(): String =
            "ActionProductFragmentToProductImagesFragment(index=$index, urls=${urls.contentToString()})"
    }
}
