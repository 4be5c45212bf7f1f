package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.lifecycle.ViewModelProvider
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsFragment
import com.obnerel.albevo.feature_car_plate.presentation.car_details.CarDetailsViewModel
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.test.core.app.ApplicationProvider
import app.car.navigation.CarDirections
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelFragment
import com.obnerel.albevo.feature_car_plate.presentation.car_model.AddCarModelLauncher
import app.auth.model2.EnterCodeForm
import app.car.navigation.StringResources
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.calleria.albevo.AlbevoApplication
import com.calleria.cart.di.CartScreenDependencies
import com.calleria.cart.presentation.CartActivity
import com.calleria.core.merchant.ui.CartOrderReceivingOptionsView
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
import localapi.CarApi
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Saved cars for curbside pick-up: a signed-in customer with two cars on the server opens the cart
 * (CartActivity as the merchant page opens it) and taps its car-plate chip; the cart's navigation action opens the
 * saved-cars sheet, which lists both plates. Its add button opens the plate form: a plate with a character the
 * form's rule refuses shows the form's error and saves nothing; a good plate is saved on the server and the list,
 * opened again from the cart, shows it.
 * The model picker (AddCarModelFragment) lists the server's models and searches them; its top bar shows the back icon.
 */
@RunWith(RobolectricTestRunner::class)
class SavedCarsJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun settle() {
        repeat(40) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(30) }
        compose.waitForIdle()
    }

    private fun find(v: View, type: Class<*>): View? = when {
        type.isInstance(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private val app = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val server = LocalApi.current!!
    private val cars = synchronized(server.state) { server.state.store { CarApi.Cars() } }
    private lateinit var customer: localapi.Customer

    private fun plates() = synchronized(server.state) { cars.list.filter { it.customerId == customer.id }.map { it.plate } }

    /** Signs in, puts the customer's two cars on the server and a line in the cart, and opens the cart; returns its car-plate chip's view. */
    private fun openCart(): CartOrderReceivingOptionsView {
        val data = server.data
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = server.lastOtp("55512345")!! })
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        // The customer's two saved cars on the server.
        customer = server.state.customerByPhone(server.state.phoneKey("974", "55512345"))!!
        synchronized(server.state) {
            cars.list += CarApi.Car(server.state.newId(), customer.id).apply { plate = "AB 123"; description = "Family car" }
            cars.list += CarApi.Car(server.state.newId(), customer.id).apply { plate = "XY 987"; description = "Van" }
        }
        val cart = ((app.dependencies as Map<*, *>)[CartScreenDependencies::class.java] as CartScreenDependencies).cartOrderUseCase
        val p = data.product(1)!!
        cart.addItemAndGetCart(
            MenuData(p.id, p.name, p.englishName, p.description, p.price, null, null, p.price, p.price, 0.0, p.sectionId, p.sectionId,
                emptyList(), p.merchantId, 0, 0, p.stock, 0, merchantName = data.merchant(p.merchantId)!!.name, productId = p.productKey,
                productVertical = null, marketplaceMainCategories = null, marketplaceSubCategories = null),
            DeliveryType.DELIVERY, "food",
        )
        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        return find(activity.window.decorView, CartOrderReceivingOptionsView::class.java) as CartOrderReceivingOptionsView
    }

    @Test
    fun savedCarsShowAndAGoodPlateIsAdded() {
        val options = openCart()
        // The cart's car-plate chip opens the saved cars.
        options.onClickCarPlateChip!!(null)
        settle()
        assertTrue(shows("AB 123") && shows("Family car") && shows("XY 987") && shows("Van"))

        // Add a car: a plate the form refuses, then a good one.
        compose.onAllNodesWithText(app.getString(StringResources.addCarTitle))[0].performClick()
        settle()
        val plateField = compose.onAllNodes(hasSetTextAction())[0]
        plateField.performTextInput("QX#77")
        settle()
        assertTrue(shows(app.getString(StringResources.PLATE_NUMBER_INVALID)))
        compose.onAllNodesWithText(app.getString(StringResources.saveLabel))[0].performClick()
        settle()
        assertEquals(2, plates().size)
        // An empty plate is refused on saving.
        plateField.performTextClearance()
        settle()
        compose.onAllNodesWithText(app.getString(StringResources.saveLabel))[0].performClick()
        settle()
        assertTrue(shows(app.getString(StringResources.PLATE_NUMBER_REQUIRED)))
        assertEquals(2, plates().size)

        plateField.performTextInput("QX 77")
        settle()
        compose.onAllNodesWithText(app.getString(StringResources.saveLabel))[0].performClick()
        settle()
        assertEquals(listOf("AB 123", "XY 987", "QX 77"), plates())

        // The list, opened again from the cart, shows the new car.
        options.onClickCarPlateChip!!(null)
        settle()
        assertTrue(shows("QX 77") && shows("AB 123"))
    }

    /** With the drive-thru flags on, the cart draws its car-plate row; a tap on it opens the saved cars. */
    @Test
    fun theCarPlateRowShowsWithTheDriveThruFlagsAndOpensTheSavedCars() {
        File(app.filesDir, "debug_feature_flags.json").writeText(
            "{\"android_drive_thru_order_flow\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}," +
                "\"android_drive_thru_improvements\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}"
        )
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        openCart()
        compose.onAllNodesWithText(app.getString(com.calleria.core.merchant.R.string.merchant__empty_vehicle_plate))[0].performClick()
        settle()
        assertTrue(shows("AB 123") && shows("XY 987"))
    }

    @Test
    fun theModelPickerListsTheServersModelsAndSearchesThem() {
        val options = openCart()
        options.onClickCarPlateChip!!(null)
        settle()
        val activity = generateSequence(options.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        // The car form's model field (CarDetailsAction.NavigateToAddModel) opens the picker.
        fragments(activity.supportFragmentManager).filterIsInstance<SavedCarsFragment>().single().findNavController()
            .navigate(CarDirections.actionToAddCarModelFragment(AddCarModelLauncher(AddCarModelLauncher.Type.Model)))
        settle()
        assertTrue(fragments(activity.supportFragmentManager).any { it is AddCarModelFragment })
        assertTrue(shows("Sedan") && shows("SUV") && shows("Pickup"))

        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Pick")
        settle()
        assertTrue(shows("Pickup") && !shows("Sedan"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theModelPickersBackButtonShowsItsIcon() {
        val options = openCart()
        options.onClickCarPlateChip!!(null)
        settle()
        val activity = generateSequence(options.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        fragments(activity.supportFragmentManager).filterIsInstance<SavedCarsFragment>().single().findNavController()
            .navigate(CarDirections.actionToAddCarModelFragment(AddCarModelLauncher(AddCarModelLauncher.Type.Model)))
        settle()
        val root = fragments(activity.supportFragmentManager).filterIsInstance<AddCarModelFragment>().single().requireView().rootView
        // The top bar's back button: the highest clickable node that carries no text.
        val back = compose.onAllNodes(hasClickAction() and !hasText("", substring = true)).fetchSemanticsNodes()
            .minBy { it.boundsInWindow.top }.boundsInWindow
        assertTrue(back.width > 0)
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // Its middle shows the back icon, not the bar's background seen at its edge.
        assertNotEquals(shot.getPixel(back.left.toInt() + 2, back.top.toInt() + 2),
            shot.getPixel(back.center.x.toInt(), back.center.y.toInt()))
    }

    @Test
    fun aCarEditedFromTheListIsSavedAndListedAgain() {
        val options = openCart()
        options.onClickCarPlateChip!!(null)
        settle()
        // The edit icon of the first car's row opens the plate form filled with that car.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("AB 123")))[0].performClick()
        settle()
        val plateField = compose.onAllNodes(hasSetTextAction())[0]
        plateField.assert(hasText("AB 123"))
        plateField.performTextClearance()
        plateField.performTextInput("AB 124")
        settle()
        compose.onAllNodesWithText(app.getString(StringResources.saveLabel))[0].performClick()
        settle()
        assertEquals(listOf("AB 124", "XY 987"), plates())
        // Saving an edit goes back to the list, which shows the new plate.
        assertTrue(shows("AB 124") && shows("XY 987") && !shows("AB 123"))
    }

    /** The form's model field opens the picker; the model chosen there and saved comes back to the form, and the car saves with it. */
    @Test
    fun aModelChosenInThePickerComesBackToTheFormAndTheCarSavesWithIt() {
        // The car form (CarDetailsFragment) is what the list opens with this flag on, as the debug flag screen saves it.
        java.io.File(app.filesDir, "debug_feature_flags.json")
            .writeText("{\"android_drive_thru_improvements\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val flags = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { flags.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        val options = openCart()
        options.onClickCarPlateChip!!(null)
        settle()
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("AB 123")))[0].performClick()
        settle()
        val activity = generateSequence(options.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<FragmentActivity>().first()
        fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        fun form() = fragments(activity.supportFragmentManager).filterIsInstance<CarDetailsFragment>().single()
        ViewModelProvider(form())[CarDetailsViewModel::class.java].onModelClicked()
        settle()
        compose.onAllNodes(hasClickAction() and hasText("SUV"))[0].performClick()
        compose.onAllNodes(hasClickAction() and hasText(app.getString(resources.Strings.save))).onLast().performClick()
        settle()
        assertTrue(shows("SUV") && shows("AB 123"))
        compose.onAllNodesWithText(app.getString(StringResources.saveLabel))[0].performClick()
        settle()
        assertEquals("SUV", synchronized(server.state) { cars.list.single { it.plate == "AB 123" }.model })
    }

    /** With the drive-thru improvements on, the form's delete button asks first; the car goes only on the dialog's confirm. */
    @Test
    fun theFormsDeleteButtonAsksFirstAndTheCarGoesOnlyOnConfirm() {
        java.io.File(app.filesDir, "debug_feature_flags.json")
            .writeText("{\"android_drive_thru_improvements\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val flags = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        val refreshed = Thread { runBlocking { flags.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        val options = openCart()
        options.onClickCarPlateChip!!(null)
        settle()
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("AB 123")))[0].performClick()
        settle()
        // The form's delete button (shown in edit mode) asks first: the car is still on the server.
        compose.onAllNodes(hasClickAction() and hasText(app.getString(StringResources.confirmButton)))[0].performClick()
        settle()
        assertEquals(listOf("AB 123", "XY 987"), plates())
        val dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog?
        assertTrue(dialog != null && dialog.isShowing)
        assertEquals(app.getString(StringResources.dialogTitle), org.robolectric.Shadows.shadowOf(dialog).title.toString())
        dialog!!.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(listOf("XY 987"), plates())
    }
}
