/*
 * Holds the start index and image URLs for the images screen. fromBundle rebuilds them from a
 * Bundle and rejects a missing index or a missing or null URL array.
 */
package com.calleria.feature_product.presentation.photos

import android.os.Bundle
import androidx.navigation.NavArgs

class ProductImagesFragmentArgs(
    val index: Int,
    val urls: Array<String>,
) : NavArgs {

    /**
     * Arrays are compared by content, so two args with equal URLs at the same index are equal even
     * when the arrays are separate objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductImagesFragmentArgs) return false
        if (index != other.index) return false
        if (!urls.contentEquals(other.urls)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = index
        // Uses contentHashCode so the hash agrees with the content-based equals.
        result = 31 * result + urls.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "ProductImagesFragmentArgs(index=$index, urls=${urls.contentToString()})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductImagesFragmentArgs {
            bundle.classLoader = ProductImagesFragmentArgs::class.java.classLoader
            val index: Int
            if (bundle.containsKey("index")) {
                index = bundle.getInt("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            val urls: Array<String>
            if (bundle.containsKey("urls")) {
                // A key that is present but holds null fails with its own message, separate from a
                // missing key.
                if (bundle.getStringArray("urls") != null) {
                    urls = bundle.getStringArray("urls")!!
                } else {
                    throw IllegalArgumentException("Argument \"urls\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"urls\" is missing and does not have an android:defaultValue")
            }
            return ProductImagesFragmentArgs(index, urls)
        }
    }
}
