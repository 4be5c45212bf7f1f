/*
 * Body holding a list of Banner items, with no count field.
 */
package app.catalog.model

import app.banner.Banner

class ItemsBody(
    val items: List<Banner>
)
