/*
 * Declares three suspending fetches that turn a bundle filter, brand or selection into schedule,
 * summary or item data, so callers need a coroutine.
 */
package api.ranges

import bundle2.BundleBrand
import bundle2.BundleDetails
import bundle2.BundleFilter
import bundle2.BundleItemsData
import bundle2.BundleSelection
import bundle2.BundlesData

interface RangeService {
    suspend fun fetchSchedule(filter: BundleFilter): BundlesData
    suspend fun fetchSummary(brand: BundleBrand): BundleDetails
    suspend fun fetchDetails(selection: BundleSelection): BundleItemsData
}
