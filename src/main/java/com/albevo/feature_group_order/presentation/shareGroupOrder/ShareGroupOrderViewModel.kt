/*
 * Builds one share link from the launcher argument plus the user's profile name and delivery
 * address, and exposes it three ways: as a QR encoder in state, as a clipboard copy, and as an
 * OpenDeeplink event. Each use appends its own sourceType, so the QR and deeplink links differ
 * only in that parameter. The state is built at construction, so reading the launcher and
 * computing shareUrl both happen then. onClickContinue sets isLoading around emitting ShowQrCode,
 * and ExceptionHandler clears the flag if that coroutine fails.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import android.content.Context
import androidmads.library.qrgenearator.QRGEncoder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.ClipboardHelper
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.feature_group_order_contract.ShareGroupOrderLauncher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import ui.PropertyDelegate
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

class ShareGroupOrderViewModel(
    savedStateHandle: SavedStateHandle,
    private val userStore: UserStore
) : ViewModel(), ShareGroupOrderActions, NavigationEvents<ShareGroupOrderEvent> {
    private val eventChannel = NavigationEventBus<ShareGroupOrderEvent>()

    // Reads the launcher argument from the saved state, failing if it was not passed
    private val launcher: ShareGroupOrderLauncher by object : PropertyDelegate<Any, ShareGroupOrderLauncher> {
        // Runs on every access without caching, so each read queries the SavedStateHandle again. A
        // missing key makes requireNotNull throw IllegalArgumentException.
        override fun getValue(thisRef: Any, property: KProperty<*>): ShareGroupOrderLauncher {
            val key = "share_group_order_launcher"
            val value = savedStateHandle.get<ShareGroupOrderLauncher>(key)
            requireNotNull(value) { "argument with key $key is empty" }
            return value
        }
    }

    /**
     * Declared above state because state's initializer reaches it through createQrEncoder and
     * buildSourceUrl. Declared below state, its delegate would still be uninitialized when state
     * is built.
     */
    private val shareUrl: String by lazyNone { createShareUrl(launcher) }

    /**
     * Built eagerly, so a missing launcher argument fails as soon as the view model is created.
     * avatarImageUrl is null when there is no profile.
     */
    val state =
        MutableStateFlow(
            ShareGroupOrderState(
                qrgEncoder = createQrEncoder(),
                avatarImageUrl = userStore.profileInfo?.imageUrl
            )
        )

    override val eventFlow: Flow<ShareGroupOrderEvent>
        get() = eventChannel.eventFlow

    override suspend fun emit(event: ShareGroupOrderEvent) {
        eventChannel.emit(event)
    }

    override fun share(context: Context) {
        // Copies the link tagged sourceType=Deeplink, which is the same URL that openDeeplink
        // emits.
        ClipboardHelper.copyToClipboard(context, buildSourceUrl("Deeplink"), buildSourceUrl("Deeplink"))
    }

    override fun openDeeplink() {
        emitNavigation(ShareGroupOrderEvent.OpenDeeplink(buildSourceUrl("Deeplink")))
    }

    override fun goBack() {
        emitNavigation(ShareGroupOrderEvent.NavigateBack)
    }

    override fun onClickContinue() {
        // Scopes the block to state, so the bare update calls act on the state flow.
        with(state) {
            // If the emit throws, the second update is skipped, and the handler resets isLoading
            // instead.
            viewModelScope.launch(ExceptionHandler(viewModel = this@ShareGroupOrderViewModel)) {
                update { it.copy(isLoading = true) }
                // Carries `launcher.owner`, so the next screen can tell the owner from a guest.
                emitNavigation(ShareGroupOrderEvent.ShowQrCode(launcher.owner))
                update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * shareUrl already contains '?', so the tag is joined with '&'. For example, "QR" yields
     * ...&sourceType=QR.
     */
    private fun buildSourceUrl(sourceType: String): String {
        return "$shareUrl&sourceType=${sourceType.encode()}"
    }

    // share deep link url
    private fun buildShareUrl(
        idRestaurant: Int,
        addressBranch: String,
        nameBranch: String,
        name: String,
        groupID: Int
    ): String {
        // idRestaurant goes into the path, not the query.
        val url = "https://apps.store.example/#/merchant/${idRestaurant}"

        val query = StringBuilder()
        query.append("share=1")
        query.append("&groupId=${groupID}")
        // encode turns a space into %20 and a literal plus into %2B, so "a b+c" becomes
        // "a%20b%2Bc". An empty address from orEmpty gives "address=".
        query.append("&address=${addressBranch.encode()}")
        query.append("&merchantName=${nameBranch.encode()}")
        query.append("&ownerName=${name.encode()}")
        query.append("&groupId=${groupID.toString().encode()}")

        return "$url?$query"
    }

    private fun createQrEncoder(): QRGEncoder {
        // Encodes the QR-tagged link as plain text.
        return QRGEncoder(buildSourceUrl(sourceType = "QR"), null, "TEXT_TYPE", 150)
    }

    // URL-encodes the value as UTF-8, using %20 for spaces
    private fun String.encode(): String =
        URLEncoder.encode(this, StandardCharsets.UTF_8.toString()).replace("+", "%20")

    private fun createShareUrl(launcher: ShareGroupOrderLauncher) =
        with(launcher) {
            // A missing profile or delivery address produces empty strings here instead of
            // failing.
            val userName = userStore.profileInfo?.name.orEmpty()
            val address = userStore.deliveryAddress?.address.orEmpty()
            buildShareUrl(
                groupID = groupOrderId,
                addressBranch = address,
                nameBranch = merchantName,
                name = userName,
                idRestaurant = guestCount
            )
        }

    companion object {}

    /**
     * Registered under the CoroutineExceptionHandler key, so launch routes uncaught failures from
     * onClickContinue's coroutine here.
     */
    private class ExceptionHandler(
        private val viewModel: ShareGroupOrderViewModel
    ) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        /**
         * Only clears the loading flag; the exception itself is neither rethrown nor logged here.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            viewModel.state.update {
                it.copy(isLoading = false)
            }
        }
    }
}
