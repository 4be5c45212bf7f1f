/*
 * CommerceProductSearchResult holds the products and menu subcategories returned by a search, with
 * value-based equality and Parcel support. In the parcel, the product count and products come
 * first, then the subcategory count and subcategories. createFromParcel reads them back in that
 * same order.
 */
package com.calleria.search.entity

import android.os.Parcel
import android.os.Parcelable
import com.calleria.core.merchant.entity.Menu
import com.calleria.search.domain.entity.Product

class CommerceProductSearchResult(
    val products: List<Product>,
    val subcategories: List<Menu>
) : Parcelable {
    /**
     * Products are compared with list equality. Product does not override equals, so two results
     * are equal only if they hold the same Product instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommerceProductSearchResult) return false

        if (products != other.products) return false
        if (subcategories != other.subcategories) return false

        return true
    }

    override fun hashCode(): Int {
        var result = products.hashCode()
        result = 31 * result + subcategories.hashCode()
        return result
    }

    override fun toString(): String {
        return "CommerceProductSearchResult(products=$products, subcategories=$subcategories)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommerceProductSearchResult> = CommerceProductSearchResultCreator()

        class CommerceProductSearchResultCreator : Parcelable.Creator<CommerceProductSearchResult> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                CommerceProductSearchResult(
                    products = List(readInt()) { Product.CREATOR.createFromParcel(parcel) },
                    subcategories = List(readInt()) { readParcelable<Menu>(CommerceProductSearchResult::class.java.classLoader) } as List<Menu>
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CommerceProductSearchResult>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(products.size)
        products.forEach { it.writeToParcel(dest, flags) }
        writeInt(subcategories.size)
        // Subcategories go through writeParcelable, which records the class of each item, whereas
        // the products above carry only their own fields.
        subcategories.forEach { writeParcelable(it, flags) }
    }
}
