package com.calleria.forefront.account.presentation.main

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.auth.model2.RegistrationForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.forefront.ForefrontActivity
import com.calleria.forefront.NavIds
import com.calleria.forefront.R
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.calleria.store.Address
import com.calleria.ui.components.TextInput
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 22, account and profile: a customer signs in as the login screens do (code request, the SMS code,
 * the registration name) and has a delivery address, the main shell's account tab shows the profile the server holds, and the
 * profile editor refuses an empty name, then saves a new one that the server and the tab then show.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    /** Lets the main looper run (its clock moving on, as a person's taps are seconds apart) while API answers arrive. */
    private fun settle() = repeat(40) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    @Test
    fun accountTabShowsTheServersProfileAndTheEditorSavesAValidName() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp("55512345")!! })
            RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm("Maya Haddad", ""))
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")

        val activity = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        settle()
        activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
        settle()
        assertEquals("Maya Haddad", activity.findViewById<TextView>(R.id.nameText)!!.text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.phoneText)!!.text.contains("55512345"))

        activity.findViewById<View>(R.id.editProfileRow)!!.performClick()
        settle()
        val nameField = activity.findViewById<TextInput>(R.id.emailInput)!!
        assertEquals("Maya Haddad", nameField.textInputEditText.text.toString())
        nameField.textInputEditText.setText("  ")
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        settle()
        assertEquals(View.VISIBLE, nameField.textError.visibility)

        nameField.textInputEditText.setText("Maya Saleh")
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        settle()
        val server = LocalApi.current!!.state
        assertEquals("Maya Saleh", server.customerByPhone(server.phoneKey("+974", "55512345"))!!.name)
        assertEquals("Maya Saleh", activity.findViewById<TextView>(R.id.nameText)!!.text.toString())
    }
}
