package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.repository.storage

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.cart4.ProductIdentity
import app.cart4.ValvabexProductItem
import app.cart4.ValvabexShortInfo
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.createErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.db.DatabaseDriverFactory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.db.createDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The multi-merchant cart kept in app_database.db (valvabexMetadata + valvabexItem), through the
 * database the shared module's platform module builds.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the storage alone, without the app's start
class SqlDelightValvabexStorageTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openStorage() =
        SqlDelightValvabexStorage(createDatabase(DatabaseDriverFactory(app)), createErrorReporter())

    @Test
    fun aSavedCartSurvivesReopeningTheDatabaseAndEachSaveReplacesTheLast() = runBlocking {
        val storage = openStorage()
        assertNull(storage.loadValvabex()) // nothing was ever saved

        val burger = ProductIdentity.create("p1", setOf("c1", "c2"), "no onions")
        val water = ProductIdentity.create("p2", null, null)
        assertTrue(storage.replaceValvabex(ValvabexShortInfo.of(ValvabexProductItem(burger, 2), ValvabexProductItem(water, 1))))

        // A second driver on the same file is what the next start of the app opens.
        val saved = openStorage().loadValvabex()!!
        assertEquals(listOf(ValvabexProductItem(burger, 2), ValvabexProductItem(water, 1)), saved.value.items)

        assertTrue(storage.replaceValvabex(ValvabexShortInfo.of(ValvabexProductItem(water, 4))))
        assertEquals(listOf(ValvabexProductItem(water, 4)), storage.loadValvabex()!!.value.items)

        // An emptied cart is still a saved cart: no items, but a timestamp.
        assertTrue(storage.replaceValvabex(ValvabexShortInfo.empty()))
        val emptied = storage.loadValvabex()
        assertNotNull(emptied)
        assertEquals(emptyList<ValvabexProductItem>(), emptied!!.value.items)
    }
}
