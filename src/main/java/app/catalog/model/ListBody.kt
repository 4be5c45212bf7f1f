/*
 * Body holding a list of PopularBrand entries, with no count.
 */
package app.catalog.model

import app.fee.PopularBrand

class ListBody(
    val items: List<PopularBrand>
)
