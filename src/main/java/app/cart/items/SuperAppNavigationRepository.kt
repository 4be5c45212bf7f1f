/*
 * Declares a suspending source that returns the list of sections.
 */
package app.cart.items

import app.catalog3.Section

interface SuperAppNavigationRepository {
    suspend fun load(): List<Section>
}
