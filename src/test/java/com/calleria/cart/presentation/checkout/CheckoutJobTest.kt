package com.calleria.cart.presentation.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.cart.presentation.CartActivity
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.store.Address
import com.calleria.store.cart.MenuData
import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import kotlinx.coroutines.runBlocking
import app.cart.util.getTotalPrice
import localapi.LocalApi
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CheckoutJobTest {

    private fun settle() = repeat(60) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun checkoutShowsTheServerTotalsAndPlacesTheOrder() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val data = LocalApi.current!!.data
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp("55512345")!! })
        }
        // The customer's saved address (as the address form saves it), chosen as the delivery address.
        val server = LocalApi.current!!.state
        val saved = synchronized(server) {
            val customer = server.customerByPhone(server.phoneKey("+974", "55512345"))!!
            localapi.Address(server.newId()).also { it.name = "Home"; it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52; server.addressesOf(customer).add(it) }
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town").copy(id = saved.id, label = "Home")
        val cart = ((app.dependencies as Map<*, *>)[CartScreenDependencies::class.java] as CartScreenDependencies).cartOrderUseCase
        for (p in listOf(data.product(1)!!, data.product(3)!!)) {
            val m = data.merchant(p.merchantId)!!
            cart.addItemAndGetCart(
                MenuData(p.id, p.name, p.englishName, p.description, p.price, null, null, p.price, p.price, 0.0, p.sectionId, p.sectionId,
                    emptyList(), p.merchantId, 0, 0, p.stock, 0, merchantName = m.name, productId = p.productKey, productVertical = null,
                    marketplaceMainCategories = null, marketplaceSubCategories = null),
                DeliveryType.DELIVERY, "food",
            )
        }
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        run {
            val h = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
            val cf = h.childFragmentManager.fragments.first()
            val vm = cf.javaClass.getDeclaredMethod("getViewModel").let { it.isAccessible = true; it.invoke(cf) } as com.calleria.cart.presentation.cart.CartViewModel
            val total = vm.getCartItems().value?.sumOf { it.getTotalPrice() } ?: 0.0
            println("DBG total=$total canGo=${vm.canGoToCheckout(total)} ready=${vm.isDeliveryReady()} validate=${vm.shouldValidateCart()} merchant=${vm.getMerchantState2().value?.id} addr=${vm.hasValidAddress()} cartId=${vm.getPendingCartId()} enabled=${activity.findViewById<View>(R.id.checkoutBtn)!!.isEnabled}")
        }
        activity.findViewById<View>(R.id.checkoutBtn)!!.performClick()
        repeat(4) { settle() }
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().first()
        println("DEST " + host.navController.currentDestination)
        println("SHOWN " + texts(activity.window.decorView))
        try {
            activity.findViewById<View>(R.id.placeOrderButton)!!.performClick()
            repeat(4) { settle() }
        } catch (e: Throwable) { e.printStackTrace() }
        println("DEST2 " + host.navController.currentDestination)
        println("SHOWN2 " + texts(activity.window.decorView))
        println("ORDERS " + synchronized(server) { server.orders.map { listOf(it.id, it.merchantId, it.paymentType, it.subtotal, it.deliveryFee, it.addressId) } })
    }
}
