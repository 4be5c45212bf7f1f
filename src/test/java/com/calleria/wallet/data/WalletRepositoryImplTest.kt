package com.calleria.wallet.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.creditcard.CreditCardDtoMapper
import app.factory.DefaultOkHttpConfigurer
import app.featureflags3.DarkModeState
import app.featureflags3.GooglePayWalletTopUpFlowState
import app.featureflags3.ToggleStateBeta
import app.network2.NetworkModule
import app.payment.mapper.ThreeDSMapper
import app.response.Outcome
import app.wallet.di.WalletModule
import com.calleria.AppConfig
import com.calleria.DeviceIdentifier
import com.calleria.MockHeaderPrefs
import com.calleria.network.RetrofitProvider
import com.calleria.store.UserStore
import com.google.gson.Gson
import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper
import deeplink.TestFeatureManager
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import localapi.SavedCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import wallet.WalletTopUpRequest
import wallet.mapping.PaymentDtoMapper
import wallet.mapping.WalletHistoryMapper
import wallet.mapping.WalletTopUpMapper
import java.lang.reflect.Type

/**
 * The wallet (balance, the top-up screen's options and a top-up with a saved card) through WalletRepositoryImpl, wired as the app
 * component wires it (WalletModule's APIs on the app's RetrofitProvider and HTTP client), against the
 * local API server. The plain Application runs: the repository is built here as the component builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WalletRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun tearDown() = LocalApi.stop(app)

    @Test
    fun aTopUpWithASavedCardRaisesTheBalanceOnce() = runBlocking {
        val server = LocalApi.start(app)
        val userStore = UserStore(app, Gson())
        val (customer, token) = server.state.signIn("974:55501234")
        userStore.token = token
        server.state.cards.getOrPut(customer.id) { mutableListOf() } +=
            listOf(SavedCard(7, customer.id, "4111111111111111", "12", "30", "A"), SavedCard(8, customer.id, "4000000000000002", "12", "30", "A"))
        val features = TestFeatureManager(DarkModeState(false, false), ToggleStateBeta(false), GooglePayWalletTopUpFlowState(false, "", "", false))
        val config = AppConfig(app, MockHeaderPrefs(app))
        val device = DeviceIdentifier(app, AppPreferences(app), MockHeaderPrefs(app))
        val client = NetworkModule().createHttpClient(app, userStore, features, device, config, DefaultOkHttpConfigurer())
        // The call adapter declines every type, so Retrofit's own suspend support runs the calls.
        val noAdapter = object : CallAdapter.Factory() {
            override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? = null
        }
        val retrofit = RetrofitProvider(config, client, noAdapter, GsonConverterFactory.create(Gson()))
        val wallet = WalletRepositoryImpl(
            WalletModule.createWalletApi(retrofit), WalletModule.createWalletCardApi(retrofit),
            PaymentDtoMapper(ThreeDSMapper()), WalletHistoryMapper(), userStore,
            WalletTopUpMapper(CreditCardDtoMapper(), PaymentTypeMapper(features)),
        )

        // The top-up screen offers the saved cards; Google Pay stays off while its flag is off.
        val options = (wallet.getGifts() as Outcome.Success).data
        assertEquals(listOf(7, 8), options.creditCardList.map { it.id })
        assertTrue(options.availablePaymentMethods.creditCardAllowed)
        assertNull(options.availablePaymentMethods.googlePayPayment)

        val before = wallet.getWallet().balance
        val topUp = wallet.sendMoney(WalletTopUpRequest(cardId = 7, amount = "50"))
        assertTrue(topUp.message, topUp.success)
        assertEquals(before + 50, wallet.getWallet().balance, 0.001)
        assertEquals((before + 50).toFloat(), userStore.balanceQR, 0.001f)

        // A declined card leaves the balance as it was.
        val declined = wallet.sendMoney(WalletTopUpRequest(cardId = 8, amount = "50"))
        assertFalse(declined.success)
        assertEquals(before + 50, wallet.getWallet().balance, 0.001)
    }
}
