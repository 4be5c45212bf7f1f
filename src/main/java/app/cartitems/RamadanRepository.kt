/*
 * Suspending source that loads the list of Ramadan periods.
 */
package app.cartitems

import app.ramadan.domain.RamadanPeriod

interface RamadanRepository {
    suspend fun loadItems(): List<RamadanPeriod>
}
