/*
 * Saves a ValvabexShortInfo to a SQLDelight database and reads it back as a Timed value.
 * replaceValvabex deletes and rewrites every item row, plus a metadata row holding the write time,
 * inside one transaction. loadValvabex reads that timestamp first and treats a missing one as no
 * saved data. Both methods run synchronous queries inside suspendCoroutine. Any Exception is sent
 * to the ErrorReporter and turned into a false or null result.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage

import app.cart4.ValvabexProductItem
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import app.valvabex.db.ValvabexDatabase
import app.valvabex.db.ValvabexItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.datetime.Clock
import app.model2.Timed

class SqlDelightValvabexStorage(
    private val appDatabase: ValvabexDatabase,
    private val nonFatalErrorLogger: ErrorReporter
) : ValvabexStorage {
    override suspend fun replaceValvabex(valvabex: ValvabexShortInfo): Boolean =
        suspendCoroutine { continuation ->
            try {
                val queries = appDatabase.queries
                // Keeping the delete and all inserts in one transaction means a failure partway
                // through rolls back to the earlier rows instead of leaving a partial set.
                queries.transaction {
                    queries.deleteAll()
                    valvabex.items.forEach { item ->
                        queries.insertItem(
                            product_id = item.productIdentity.productId,
                            choice_item_ids = item.productIdentity.choiceItemIds,
                            special_request = item.productIdentity.specialRequest,
                            quantity = item.quantity
                        )
                    }
                    // Stores when the cart was last written
                    queries.insertMetadata(Clock.System.now().toEpochMilliseconds())
                }
                continuation.resume(true)
            } catch (e: Exception) {
                nonFatalErrorLogger.report(e)
                continuation.resume(false)
            }
        }

    override suspend fun loadValvabex(): Timed<ValvabexShortInfo>? =
        suspendCoroutine { continuation ->
            try {
                val queries = appDatabase.queries
                // With no timestamp row, the items are never read and the result is null. With a
                // timestamp but no item rows, the result is a Timed wrapping an empty item list.
                val timestamp = queries.selectTimestamp().executeAsOneOrNull()
                if (timestamp != null) {
                    val items = queries.selectItems().executeAsList()
                    val localDataModel = ValvabexShortInfo(items.map {
                        ValvabexProductItem(
                            productIdentity = it.toEntity(),
                            quantity = it.quantity
                        )
                    })
                    continuation.resume(Timed(timestamp, localDataModel))
                } else {
                    continuation.resume(null)
                }
            } catch (e: Exception) {
                nonFatalErrorLogger.report(e)
                continuation.resume(null)
            }
        }

    /**
     * Rebuilds the identity from the same three columns that insertItem writes.
     */
    private fun ValvabexItem.toEntity(): ProductIdentity = ProductIdentity(product_id, choice_item_ids, special_request)
}
