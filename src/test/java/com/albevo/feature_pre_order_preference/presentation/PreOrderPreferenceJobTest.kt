package com.albevo.feature_pre_order_preference.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.auth.model2.EnterCodeForm
import app.mapper.ProfileInfoMapper
import app.session.factory.ProfileResultMapper
import com.albevo.feature_pre_order_preference.presentation.addNote.AddNoteBottomSheetFragment
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionBottomSheetFragment
import com.albevo.feature_pre_order_preference.presentation.search.ReplacementSearchBottomSheetFragment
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
import java.io.File
import kotlinx.coroutines.runBlocking
import localapi.LocalApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Preferences for a missing item before ordering: with the pre-order preference flag on (as the app's debug
 * flag screen saves it, then refreshes the feature manager), a grocery cart line offers "Select replacement"; the sheet lists the replacements the local
 * API offers, confirms only once one is picked, and the pick comes back to the cart row and is saved with the cart on
 * the server. The line's note is written in the note sheet and kept the same way.
 */
@RunWith(RobolectricTestRunner::class)
class PreOrderPreferenceJobTest {

    private fun settle() = repeat(40) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(30) }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textView(v: View, text: String): TextView? = when {
        v is TextView && v.isShown && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { textView(v.getChildAt(it), text) }
        else -> null
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun <T : Fragment> sheet(activity: CartActivity, type: Class<T>): T? =
        fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.isAdded }

    private fun root(f: Fragment): SemanticsNode {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(f.requireView())!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun shown(f: Fragment): List<String> =
        nodes(root(f)).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the nearest clickable node holding [text] (the node itself or one of its parents). */
    private fun click(f: Fragment, text: String) {
        var n: SemanticsNode? = nodes(root(f)).first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    private val app get() = ApplicationProvider.getApplicationContext<AlbevoApplication>()
    private val milk get() = LocalApi.current!!.data.product(10)!!
    private val cartUseCase get() = ((app.dependencies as Map<*, *>)[CartScreenDependencies::class.java] as CartScreenDependencies).cartOrderUseCase
    private fun kept() = cartUseCase.getCartItems().single { it.id == milk.id }

    /** Signed in, the pre-order preference flag on, 1 l of milk from Fresh Mart in the cart: the cart opens and its line's "Select replacement" is tapped. */
    private fun openReplacementSheet(): Pair<CartActivity, ReplacementSuggestionBottomSheetFragment> {
        val server = LocalApi.current!!
        val data = server.data
        File(app.filesDir, "debug_feature_flags.json")
            .writeText("{\"android_pre_order_preference\":{\"is_enabled\":true,\"min_version_name\":\"0.0.0\"}}")
        val deps = (app.dependencies as Map<*, *>)[LoginDependencies::class.java] as LoginDependencies
        // The refresh answers on the main thread (the remote config tasks), so it runs aside while the main looper turns.
        val refreshed = Thread { runBlocking { deps.featureToggles.refresh() } }.apply { start() }
        while (refreshed.isAlive) ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        val login = LoginUseCase(deps.cartUseCase4, LoginRepositoryImpl(ApiModule.provideRegistrationApi(deps.retrofitProvider),
            ProfileResultMapper(ProfileInfoMapper()), deps.store, deps.analytics), deps.featureToggles)
        val form = LoginForm(countryCode = "+974", countryId = "1", phone = "55512345")
        runBlocking {
            assertTrue(login.signUpWithForm(form).success == true)
            login.getPhoneVerify(EnterCodeForm.fromLoginForm(form).apply { code = server.lastOtp("55512345")!! })
        }
        deps.store.deliveryAddress = Address.factory.createWithAddress(LatitudeLongitude(25.27, 51.52), "Old Town")
        val store = data.merchant(milk.merchantId)!!
        cartUseCase.addItemAndGetCart(
            MenuData(milk.id, milk.name, milk.englishName, milk.description, milk.price, null, null, milk.price, milk.price, 0.0,
                milk.sectionId, milk.sectionId, emptyList(), milk.merchantId, 0, 0, milk.stock, 0, merchantName = store.name,
                productId = milk.productKey, productVertical = null, marketplaceMainCategories = null, marketplaceSubCategories = null),
            DeliveryType.DELIVERY, "grocery",
        )

        val activity = Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup().get()
        settle()
        val cart = activity.window.decorView
        assertTrue(texts(cart).toString(), texts(cart).contains(milk.name))
        textView(cart, app.getString(R.string.selectReplacement))!!.performClick()
        settle()
        return activity to sheet(activity, ReplacementSuggestionBottomSheetFragment::class.java)!!
    }

    @Test
    fun replacementAndNoteChosenBeforeOrderingComeBackToTheCartAndAreSaved() {
        val server = LocalApi.current!!
        synchronized(server.state) { server.data.product(11)!!.popular = true } // the store promotes its eggs
        val (activity, suggestions) = openReplacementSheet()
        val cart = activity.window.decorView
        // The store's other products in stock, the milk's own shelf first, the promoted eggs marked; nothing picked yet, so only Close shows.
        val offered = shown(suggestions)
        assertTrue(offered.toString(), offered.containsAll(listOf("Eggs 12", "Offer", "Bananas 1kg", "Brown Bread", app.getString(R.string.close))))
        assertTrue(offered.toString(), "Tomatoes 1kg" !in offered && app.getString(R.string.confirm) !in offered)
        click(suggestions, "Eggs 12")
        click(suggestions, app.getString(R.string.confirm))

        assertEquals(2 to "p-11", kept().replacementStatus to kept().replacementProductId)
        assertTrue(texts(cart).toString(), texts(cart).contains(app.getString(R.string.replacementSelected)))
        // The note sheet, from the line's "Add notes".
        textView(cart, app.getString(R.string.addNotes))!!.performClick()
        settle()
        val noteSheet = sheet(activity, AddNoteBottomSheetFragment::class.java)!!
        val field = nodes(root(noteSheet)).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Semi-skimmed if you can"))
        settle()
        click(noteSheet, app.getString(R.string.primaryActionLabel))
        assertTrue(texts(cart).toString(), texts(cart).contains("Semi-skimmed if you can"))
        assertEquals("Semi-skimmed if you can", kept().specialRequest)

        // Back in the cart later, the cart goes to the server with both choices.
        activity.finish()
        Robolectric.buildActivity(CartActivity::class.java, CartActivity.createIntent(app)).setup()
        val deadline = System.currentTimeMillis() + 20_000
        fun line() = synchronized(server.state) { server.state.carts.values.flatMap { it.items }.singleOrNull { it.productId == milk.id } }
        while (System.currentTimeMillis() < deadline && line()?.note != "Semi-skimmed if you can") settle()
        val saved = line()!!
        assertEquals(2 to "p-11", saved.replacementStatus to saved.replacementProductId)
        assertEquals("Semi-skimmed if you can", saved.note)
    }

    @Test
    fun refundInsteadOfAReplacementIsConfirmedOnlyWhileItIsChosen() {
        val (activity, suggestions) = openReplacementSheet()
        val refund = app.getString(R.string.checkable_title)
        click(suggestions, refund)
        assertTrue(app.getString(R.string.confirm) in shown(suggestions))
        // Unticked again: nothing is chosen, so there is nothing to confirm.
        click(suggestions, refund)
        assertTrue(shown(suggestions).toString(), app.getString(R.string.confirm) !in shown(suggestions) && app.getString(R.string.close) in shown(suggestions))
        click(suggestions, refund)
        click(suggestions, app.getString(R.string.confirm))
        assertEquals(1 to null, kept().replacementStatus to kept().replacementProductId)
        assertTrue(texts(activity.window.decorView).contains(app.getString(R.string.replacementSelected)))
    }

    @Test
    fun productFoundBySearchComesBackToTheSuggestionsPickedAndIsKept() {
        val (activity, suggestions) = openReplacementSheet()
        // The search tile ends the row of suggestions: scrolled to, then tapped.
        val row = nodes(root(suggestions)).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
        row.config[SemanticsActions.ScrollToIndex].action!!.invoke(row.config[SemanticsProperties.IndexForKey](-1))
        settle()
        click(suggestions, app.getString(R.string.search))
        val search = sheet(activity, ReplacementSearchBottomSheetFragment::class.java)!!
        fun type(term: String) {
            nodes(root(search)).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(term))
            settle()
        }
        // A term the store has nothing for is told so; another one finds its product.
        type("caviar")
        assertTrue(shown(search).toString(), app.getString(R.string.searchStateTitle) in shown(search))
        type("bread")
        assertTrue(shown(search).toString(), "Brown Bread" in shown(search) && "Eggs 12" !in shown(search))
        click(search, "Brown Bread")
        click(search, app.getString(R.string.confirm))

        // Back on the suggestions, the found product comes first and is already picked, so it can be confirmed at once.
        val again = sheet(activity, ReplacementSuggestionBottomSheetFragment::class.java)!!
        assertEquals("Brown Bread", shown(again).first { it in listOf("Brown Bread", "Eggs 12", "Bananas 1kg") })
        click(again, app.getString(R.string.confirm))
        assertEquals(2 to "p-14", kept().replacementStatus to kept().replacementProductId)
    }
}
