/*
 * Converts the catalog Subcategory, imported as Subcategory2, into the domain Subcategory by
 * copying id, name, englishName and imageUrl unchanged.
 */
package app.merchant.model

import app.merchant.catalog.Subcategory as Subcategory2
import com.calleria.merchant.domain.entity.Subcategory

fun Subcategory2.toSubcategory(): Subcategory =
    Subcategory(
        id = id,
        name = name,
        englishName = englishName,
        imageUrl = imageUrl
    )
