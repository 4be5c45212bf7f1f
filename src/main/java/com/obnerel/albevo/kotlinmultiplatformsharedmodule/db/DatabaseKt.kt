/*
 * Assembles the ValvabexDatabase from a newly created driver, with column adapters that store
 * choice_item_ids as comma-joined text and convert quantity through LongIntAdapter.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.db

import app.db.adapters.LongIntAdapter
import app.valvabex.db.ValvabexDatabase
import app.valvabex.db.ValvabexItem

internal fun createDatabase(
    driverFactory: DatabaseDriverFactory
): ValvabexDatabase {

    return ValvabexDatabase(
        driver = driverFactory.createDriver(),
        valvabexItemAdapter = ValvabexItem.Adapter(
            choice_item_idsAdapter = stringSetAdapter,
            quantityAdapter = LongIntAdapter
        )
    )
}
