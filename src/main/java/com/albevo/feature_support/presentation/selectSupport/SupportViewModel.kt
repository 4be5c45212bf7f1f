/*
 * Loads the order's support configuration as soon as the view model is built and exposes its
 * support types as a Result2 flow. That flow starts at Loading and becomes Success or Failure. The
 * cached configuration later decides whether a selected type navigates to the issues sheet with
 * refund limits or only shows its description. Load errors reach a custom exception handler
 * attached to the launch.
 */
package com.albevo.feature_support.presentation.selectSupport

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.result2.Result2
import app.support.model.SupportConfig
import app.support.model.SupportType
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.feature_support.presentation.DataBetweenPages
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import support.SupportUseCase
import ui.argument

class SupportViewModel (
    stateHandle: SavedStateHandle,
    private val supportUseCase: SupportUseCase,
    private val navigationDelegate: NavigationEvents<SupportNavigation>,
) : BaseViewModel(), NavigationEvents<SupportNavigation> by navigationDelegate{
    /**
     * This stays null until the load finishes, so a selection made before then falls through to
     * ShowMessage.
     */
    private var supportInfo: SupportConfig? = null
    private val orderId by stateHandle.argument<Int>("order_id")


    private val supportTypesState =
        MutableStateFlow<Result2<List<SupportType>>>(Result2.Loading)

    fun getSupportTypesState(): StateFlow<Result2<List<SupportType>>> = supportTypesState

    init {
        loadSupportTypes(orderId)
    }

    private fun loadSupportTypes(orderId: Int) {
        supportTypesState.value = Result2.Loading
        // Any exception thrown inside the IO block reaches this handler, which replaces the
        // Loading state with Failure.
        viewModelScope.launch(SupportTypesErrorHandler(this@SupportViewModel)) {
            withContext(Dispatchers.IO) {
                val supportConfig = supportUseCase.getSupportConfig(orderId)
                supportInfo = supportConfig
                // A configuration without support types gives Success with an empty list, not
                // Failure.
                val types = supportInfo?.supportTypes ?: emptyList()
                supportTypesState.emit(Result2.Success(types))
            }
        }
    }

    fun onSupportTypeSelected(supportType: SupportType) {
        // Navigate only for types with sub types while support is active and visible; otherwise show the message.
        if(supportType.subTypes.isNotEmpty() && supportInfo?.active == true && supportInfo?.visible == true) {
            // minValue fills the per-item refund cap and maxValue fills the total cap, and each
            // becomes 0.0 if the config value is null.
            emitNavigation(SupportNavigation
                .Navigate(orderId, supportType.id, DataBetweenPages(
                    maximumAutomaticRefundAllowedPerItem = supportInfo?.minValue ?: 0.0,
                    maximumAutomaticRefundAllowed = supportInfo?.maxValue ?: 0.0,
                    mainFilter = supportType.name,
                    subFilter = null), supportType.description))
            return
        }
        emitNavigation(
            SupportNavigation.ShowMessage(
                orderId,
                supportType.description
            )
        )
    }

    companion object {
        const val MAX_ITEMS = 8
    }

    private class SupportTypesErrorHandler(
        private val model: SupportViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Only the exception's localized message is kept in the Failure, and that message can be
         * null.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.supportTypesState.value =
                Result2.Failure(exception.localizedMessage)
        }
    }

}
