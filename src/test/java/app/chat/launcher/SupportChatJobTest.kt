package app.chat.launcher

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.auth.model2.RegistrationForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.albevo.chat.ChatContentActivity
import com.albevo.chat.ui.argument.SalesforceChatArgs
import com.calleria.albevo.AlbevoApplication
import com.calleria.albevo.R
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.calleria.store.Address
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Job 27, chat: the account tab's support row asks the app's chat launcher (SalesforceChatLauncher) to open chat;
 * for a signed-in customer it starts ChatContentActivity with the chat page's address (English) and the customer.
 * (The chat screen's web view fragment, SalesforceChatWebViewFragment, is still pending.)
 */
@RunWith(RobolectricTestRunner::class)
class SupportChatJobTest {

    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    @Test
    fun supportRowOpensTheChatPageForTheSignedInCustomer() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55523456")
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp("55523456")!! })
            RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm("Omar Nasser", ""))
        }
        app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        shell.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
        settle()

        shell.findViewById<View>(R.id.supportRow)!!.performClick()
        val chat = shadowOf(shell).nextStartedActivity
        assertEquals(ChatContentActivity::class.java.name, chat.component?.className)
        @Suppress("DEPRECATION")
        val args = chat.getParcelableExtra<SalesforceChatArgs>("args_key")!!
        assertEquals("https://webview-chat.example/", args.chatUrl)
        assertTrue(com.google.gson.Gson().toJson(args.user).contains("Omar Nasser"))
    }
}
