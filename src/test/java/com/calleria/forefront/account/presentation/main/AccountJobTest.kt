package com.calleria.forefront.account.presentation.main

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.albevo.core.ui_kit.switcher.view.SwitchComponentView
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.presentation.delete.DeleteAccountFragment
import com.calleria.forefront.account.presentation.delete.reason.DeleteAccountReasonFragment
import com.calleria.forefront.account.presentation.delete.reason.ReasonTextField
import com.calleria.forefront.account.presentation.language.LanguageFragment
import com.calleria.forefront.account.presentation.subscription.SubscriptionFragment
import com.calleria.login.presentation.login.LoginContainerDialog
import com.calleria.store.Language
import org.junit.Assert.assertFalse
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
import com.calleria.forefront.account.presentation.edit.BirthdayDialog
import com.calleria.login.data.LoginRepositoryImpl
import com.calleria.login.data.RegistrationRepositoryImpl
import com.calleria.login.di.ApiModule
import com.calleria.login.di.LoginDependencies
import com.calleria.login.domain.model.LoginForm
import com.calleria.login.domain.usecase.LoginUseCase
import com.calleria.login.domain.usecase.RegistrationUseCase
import com.calleria.store.Address
import com.calleria.ui.components.TextInput
import com.calleria.ui.components.wheelpicker.BirthdayWheelPickerView
import com.calleria.ui.components.wheelpicker.TextWheelPickerView
import com.calleria.utils.model.LatitudeLongitude
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import localapi.Carts
import localapi.LocalApi
import localapi.Orders
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Account and profile: a customer signs in as the login screens do (code request, the SMS code,
 * the registration name) and has a delivery address, the main shell's account tab shows the profile the server holds, and the
 * profile editor refuses an empty name (saying so), then saves a new one that the server and the tab then show; with the optional
 * attributes on, its date-of-birth field opens the birthday picker, whose date the field then shows. A customer who
 * signs in from the tab's own login button sees the tab signed in once the sheet closes, with no order on its way;
 * with an order on its way, the tab's active-order line opens that order's tracking;
 * Language, Notifications and subscriptions (switched on and off, with the subscriptions center flag on and off), and Delete account reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobTest {

    @Test
    fun accountTabShowsTheServersProfileAndTheEditorSavesAValidName() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512345", "Maya Haddad")
        val activity = openAccountTab(app)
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
        assertEquals("Please enter your name", nameField.textError.text.toString())

        nameField.textInputEditText.setText("Maya Saleh")
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        settle()
        val server = LocalApi.current!!.state
        assertEquals("Maya Saleh", server.customerByPhone(server.phoneKey("+974", "55512345"))!!.name)
        assertEquals("Maya Saleh", activity.findViewById<TextView>(R.id.nameText)!!.text.toString())
    }

    @Test
    fun theDateOfBirthFieldOpensTheBirthdayPickerAndShowsThePickedDate() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        // The editor with the optional attributes (nationality, gender, date of birth), as the debug panel turns it on.
        turnOn(app, "\"android_is_new_optional_user_attributes\":{\"is_enabled\":true,\"is_promocode_enabled\":false,\"min_version_name\":\"0.0.0\"}")
        signIn(app, "55512346", "Omar Said")
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.editProfileRow)!!.performClick()
        settle()
        val dateField = activity.findViewById<TextView>(R.id.tvDateOfBirth)!!
        dateField.performClick()
        settle()
        val dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BirthdayDialog>().single()
        dialog.requireView().findViewById<BirthdayWheelPickerView>(R.id.birthday_picker)!!.setCalendarData("1990-03-21")
        settle()
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        settle()
        assertEquals("21st March 1990", dateField.text.toString())
    }

    /** A day picked on the birthday picker's day wheel stays when the month wheel is turned afterwards. */
    @Test
    fun aDayPickedOnTheBirthdayPickerStaysWhenTheMonthChanges() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        turnOn(app, "\"android_is_new_optional_user_attributes\":{\"is_enabled\":true,\"is_promocode_enabled\":false,\"min_version_name\":\"0.0.0\"}")
        signIn(app, "55512347", "Lina Aziz")
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.editProfileRow)!!.performClick()
        settle()
        val dateField = activity.findViewById<TextView>(R.id.tvDateOfBirth)!!
        dateField.performClick()
        settle()
        val dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<BirthdayDialog>().single()
        val picker = dialog.requireView().findViewById<BirthdayWheelPickerView>(R.id.birthday_picker)!!
        picker.setCalendarData("1990-03-21")
        settle()
        // The day wheel turned to the 15th, then the month wheel to April.
        picker.findViewById<TextWheelPickerView>(R.id.firstPicker)!!.selectedIndex = 14
        settle()
        picker.findViewById<TextWheelPickerView>(R.id.secondPicker)!!.selectedIndex = 3
        settle()
        dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
        settle()
        assertEquals("15th April 1990", dateField.text.toString())
    }

    @Test
    fun signingInFromTheTabShowsTheNewCustomerWithNoOrderOnItsWay() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.loginButton)!!.performClick()
        settle()
        val sheet = shown<LoginContainerDialog>(activity)
        val window = sheet.requireDialog()
        window.requireViewById<EditText>(R.id.phoneEditText).setText("55512347")
        settle()
        window.requireViewById<View>(R.id.continueBtn).performClick()
        settle()
        window.requireViewById<EditText>(R.id.codeInput).setText(LocalApi.current!!.lastOtp("97455512347"))
        settle()
        window.requireViewById<EditText>(R.id.name).setText("Lina Aziz")
        window.requireViewById<EditText>(R.id.email).setText("lina@example.com")
        window.requireViewById<View>(R.id.btnRegister).performClick()
        settle()
        assertFalse(sheet.isAdded)
        assertEquals("Lina Aziz", activity.findViewById<TextView>(R.id.nameText)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.activeOrderText)!!.visibility)
    }

    @Test
    fun theActiveOrderLineOpensTheOrderOnItsWay() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512350", "Rami Fares")
        val st = LocalApi.current!!.state
        val order = synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55512350"))!!
            st.addressesOf(c).add(localapi.Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            Carts.setQuantity(st, st.cartOf("c${c.id}"), 1, 1)
            Orders.place(st, c, st.cartOf("c${c.id}"), "cash")
        }
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.activeOrderText)!!.performClick()
        settle()
        shown<OrderTrackingFragment>(activity)
        assertEquals("Order #${order.id}", activity.findViewById<TextView>(R.id.orderNumberText)!!.text.toString())
    }

    @Test
    fun choosingArabicInLanguageStoresItTellsTheServerAndAppliesIt() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512348", "Sara Nabil")
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.languageRow)!!.performClick()
        settle()
        val arabicRow = shown<LanguageFragment>(activity).requireView().findViewById<ViewGroup>(R.id.secondOptionContainer)
        assertEquals(app.getString(R.string.language_arabic), (arabicRow.getChildAt(0) as TextView).text.toString())
        arabicRow.performClick()
        settle()
        assertEquals(Language.Arabic, app.userStore.language)
        val server = LocalApi.current!!.state
        assertEquals("ar", server.customerByPhone(server.phoneKey("+974", "55512348"))!!.language)
        assertEquals("ar", app.resources.configuration.locales[0].language)
        // The app's layouts follow the language's direction.
        val shell = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
        assertEquals(View.LAYOUT_DIRECTION_RTL, shell.window.decorView.layoutDirection)
    }

    /** With the subscriptions center flag on, all five rows show; a switch goes off, then on again (after its counter toast). */
    @Test
    fun theSubscriptionsCenterTurnsASubscriptionOffAndOnAgain() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        turnOn(app, "\"android_is_subscriptions_center_enabled\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}")
        signIn(app, "55512351", "Nour Khaled")
        val activity = openAccountTab(app)
        val server = LocalApi.current!!.state
        val customer = server.customerByPhone(server.phoneKey("+974", "55512351"))!!
        activity.findViewById<View>(R.id.subscriptionsRow)!!.performClick()
        settle()
        val list = shown<SubscriptionFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(5, list.adapter!!.itemCount)
        list.getChildAt(0)!!.findViewById<SwitchComponentView>(R.id.switch_view).requestChecked(false)
        settle()
        assertEquals(false, customer.subscriptions["order_push_notifications"])
        list.getChildAt(0)!!.findViewById<SwitchComponentView>(R.id.switch_view).requestChecked(true)
        settle()
        assertEquals(true, customer.subscriptions["order_push_notifications"])
    }

    @Test
    fun subscriptionsShowAndAToggleReachesTheServerThenTheAccountIsDeletedWithAReason() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512349", "Hadi Karam")
        val activity = openAccountTab(app)
        val server = LocalApi.current!!.state
        val customer = server.customerByPhone(server.phoneKey("+974", "55512349"))!!
        activity.findViewById<View>(R.id.subscriptionsRow)!!.performClick()
        settle()
        val list = shown<SubscriptionFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(app.getString(ResourceIds.WHATS_APP_TITLE), list.getChildAt(0)!!.findViewById<TextView>(R.id.switch_title).text.toString())
        list.getChildAt(0)!!.findViewById<SwitchComponentView>(R.id.switch_view).requestChecked(true)
        settle()
        assertEquals(true, customer.subscriptions["whatsapp"])
        list.getChildAt(0)!!.findViewById<SwitchComponentView>(R.id.switch_view).requestChecked(false)
        settle()
        assertEquals(false, customer.subscriptions["whatsapp"])

        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.findViewById<View>(R.id.deleteAccountRow)!!.performClick()
        settle()
        shown<DeleteAccountFragment>(activity).requireView().findViewById<View>(R.id.btnDelete).performClick()
        settle()
        val reasons = shown<DeleteAccountReasonFragment>(activity).requireView()
        reasons.findViewById<ReasonTextField>(R.id.reasonField).editText.setText("Moving abroad")
        reasons.findViewById<View>(R.id.btnDelete).performClick()
        settle()
        assertTrue(customer.deleted)
    }

    /** With an order on its way the server refuses the delete: the reason form shows again and the account stays. */
    @Test
    fun aDeleteRefusedForAnOrderOnItsWayShowsTheFormAgain() {
        val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
        signIn(app, "55512352", "Ziad Mansour")
        val st = LocalApi.current!!.state
        val customer = synchronized(st) {
            val c = st.customerByPhone(st.phoneKey("+974", "55512352"))!!
            st.addressesOf(c).add(localapi.Address(st.newId()).also { it.address = "Old Town"; it.lat = 25.27; it.lng = 51.52 })
            Carts.setQuantity(st, st.cartOf("c${c.id}"), 1, 1)
            Orders.place(st, c, st.cartOf("c${c.id}"), "cash")
            c
        }
        val activity = openAccountTab(app)
        activity.findViewById<View>(R.id.deleteAccountRow)!!.performClick()
        settle()
        shown<DeleteAccountFragment>(activity).requireView().findViewById<View>(R.id.btnDelete).performClick()
        settle()
        val reasons = shown<DeleteAccountReasonFragment>(activity).requireView()
        reasons.findViewById<ReasonTextField>(R.id.reasonField).editText.setText("Moving abroad")
        reasons.findViewById<View>(R.id.btnDelete).performClick()
        settle()
        assertFalse(customer.deleted)
        assertEquals(View.VISIBLE, reasons.findViewById<View>(R.id.container).visibility)
    }
}

/** The one [T] the main shell's navigation host shows. */
private inline fun <reified T : Fragment> shown(activity: ForefrontActivity): T =
    activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().single()

/**
 * Signs a new customer in as the login screens do (code request, the code from the server's SMS outbox,
 * the registration name): the login repository stores the session in the UserStore.
 */
internal fun signIn(app: AlbevoApplication, phone: String, name: String) {
    val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
    val api = ApiModule.provideRegistrationApi(deps.retrofitProvider)
    val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(api, ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
    val form = LoginForm(countryCode = "+974", countryId = "1", phone = phone)
    runBlocking {
        assertTrue(login.signUpWithForm(form).success == true)
        login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = LocalApi.current!!.lastOtp(phone)!! })
        RegistrationUseCase(deps.cartUseCase4, RegistrationRepositoryImpl(api)).sendOtpAddition(RegistrationForm(name, ""))
    }
}

/** A flag set as the debug panel sets it: its entry in the flag file, then a refresh of the app's feature manager. */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
private fun turnOn(app: AlbevoApplication, entry: String) {
    File(app.filesDir, "debug_feature_flags.json").writeText("{$entry}")
    val refresh = GlobalScope.async(Dispatchers.IO) { app.featureManager.refresh() }
    while (!refresh.isCompleted) settle()
}

/** Lets the main looper run (its clock moving on, as a person's taps are seconds apart) while API answers arrive. */
internal fun settle() = repeat(40) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    Thread.sleep(50)
}

/** The main shell (with a delivery address chosen, so the home tab asks for none) and its account tab. */
internal fun openAccountTab(app: AlbevoApplication): ForefrontActivity {
    app.userStore.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
    val activity = Robolectric.buildActivity(ForefrontActivity::class.java).setup().get()
    settle()
    activity.findViewById<BottomNavigationView>(NavIds.bottomNavigation)!!.selectedItemId = NavIds.accountTab
    settle()
    return activity
}
