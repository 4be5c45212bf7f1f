/*
 * Saves a cart snapshot to the local database and reads it back. Saving replaces all stored data
 * in one transaction: it deletes the old data, inserts one row per item, then records the current
 * time as metadata. Loading returns null when no metadata row exists. Otherwise it pairs the
 * metadata with the stored items. Both methods catch any Exception, pass it to logNonFatal, and
 * report the failure as null or false instead of throwing.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage

import com.obnerel.albevo.kmm.AppDatabase
import com.obnerel.albevo.kmm.ValvabexItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.AppDispatchers
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.CartItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.ValvabexShortInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.ProductInfo
import common.MarkerIconSource
import kotlinx.datetime.Clock

class DbValvabexStorage(
    private val appDatabase: AppDatabase,
    private val nonFatalErrorLogger: AppDispatchers,
) : ValvabexStorage {

    /**
     * Maps a stored row's id, categories and name onto ProductInfo. The row's quantity goes into
     * CartItem instead.
     */
    private fun ValvabexItem.toProductInfo(): ProductInfo {
        return ProductInfo(
            productId = id,
            category = categories,
            productName = name
        )
    }

    override suspend fun loadShortInfo(): MarkerIconSource<ValvabexShortInfo>? {
        return try {
            val queries = appDatabase.valvabexQueries
            // A missing metadata row means nothing was saved, so the method returns null before it
            // reads any items.
            val metadata = queries
                .selectValvabexMetadata()
                .executeAsOneOrNull()
                ?: return null

            val items = queries.selectValvabexItems()
                .executeAsList()
                .map { valvabexItem ->
                    CartItem(
                        product = valvabexItem.toProductInfo(),
                        quantity = valvabexItem.quantity
                    )
                }

            MarkerIconSource(
                value = metadata,
                item = ValvabexShortInfo(items = items)
            )

        } catch (ex: Exception) {
            nonFatalErrorLogger.logNonFatal(ex)
            null
        }
    }

    override suspend fun saveValvabex(info: ValvabexShortInfo): Boolean {
        return try {
            val queries = appDatabase.valvabexQueries
            // Running the delete and the inserts in one transaction means a failure partway
            // through does not leave old and new rows mixed.
            queries.transaction {
                queries.deleteValvabexData()

                info.items.forEach { cartItem ->
                    queries.insertValvabexItem(
                        id = cartItem.product.productId,
                        categories = cartItem.product.category,
                        name = cartItem.product.productName,
                        quantity = cartItem.quantity,
                    )
                }

                // VALVABEX METADATA
                queries.insertValvabexMetadata(Clock.System.now().toEpochMilliseconds())
            }

            true

        } catch (ex: Exception) {
            nonFatalErrorLogger.logNonFatal(ex)

            false
        }
    }
}
