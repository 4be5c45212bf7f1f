package com.calleria.feature_product

import androidx.test.core.app.ApplicationProvider
import com.calleria.albevo.AlbevoApplication
import com.calleria.feature_product.di.ProductDependencies
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.exceptions.ProductUnavailableException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 9, product detail, on the app's own wiring: the product service as the product page's component gets it
 * (ProductDependencies.productService from the Application's dependency map: the shared module's repository, its
 * Ktor client pointed at the local API). ProductFragment and its view model are still pending, so the test makes
 * the calls the view model makes: the detail by id, by the product's code, and the recommendations under it.
 */
@RunWith(RobolectricTestRunner::class)
class ProductDetailJobTest {

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val products = ((app.dependencies as Map<*, *>)[ProductDependencies::class.java] as ProductDependencies).productService

    @Test
    fun theProductDetailShowsNamePriceAndDescriptionWithItsRecommendations() = runBlocking {
        val burger = products.fetchProductById(2)
        assertEquals(listOf("Chicken Burger", "Crispy chicken, lettuce"), listOf(burger.name, burger.description))
        assertEquals(listOf(25.0, 30.0), listOf(burger.price, burger.priceOld))
        assertEquals(listOf(101, 2), listOf(burger.merchantId, burger.stockCount))
        assertEquals("Burger Yard", burger.merchantShort.name)

        val byCode = products.fetchProductByCode(burger.productId!!)
        assertEquals(burger.id to burger.name, byCode.id to byCode.name)

        val names = products.fetchBranch(burger.id).items.map { it.name }
        assertTrue(names.toString(), names.size > 1 && "Fries" in names && "Chicken Burger" !in names)

        // A product the server can't show: the page's unavailable-product branch.
        try {
            products.fetchProductByCode("no-such-product")
            fail("an unknown product was answered")
        } catch (e: Exception) {
            println("unknown product: $e")
            assertTrue(e.toString(), e is ProductUnavailableException)
        }
    }
}
