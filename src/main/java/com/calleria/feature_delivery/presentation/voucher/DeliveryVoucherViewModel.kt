/*
 * Backs the promo code sheet. It reads the spec from the SavedStateHandle, keeps the typed code
 * there so it survives process death, and publishes ViewState through LiveData. validate() checks
 * the current code with SnoosendUseCase against the spec's tariff and locations. A valid code
 * queues a DeliveryVoucherResult; an invalid code or a failure yields Error.
 */
package com.calleria.feature_delivery.presentation.voucher

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.utils.exceptions.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import location2.toGeoLocation
import app.delegates.PropertyDelegate
import app.delegates.ReadWriteDelegate
import kotlin.reflect.KProperty

class DeliveryVoucherViewModel(
	stateHandle: SavedStateHandle,
	private val kmmSnoosendUseCase: SnoosendUseCase
) : BaseViewModel() {

	/**
	 * The value is read from the handle again on every access. If "spec" is absent, requireNotNull
	 * throws IllegalArgumentException.
	 */
	private val spec: DeliveryVoucherSpec by ArgumentDelegate(stateHandle, "spec")

	private var validationJob: Job? = null

	/**
	 * This is stored under the key "currentPromoCode". Until it is set, it falls back to the
	 * spec's voucher code, or "" when there is no voucher.
	 */
	private var currentPromoCode: String by SavedStateDelegate(
			stateHandle,
			spec.voucher?.promoCode.orEmpty()
	)

	/**
	 * The state starts as Content so the field is prefilled. For example, "ABC" gives enabled true
	 * and "" gives false.
	 */
	internal val state = MutableLiveData<ViewState>(ViewState.Content(currentPromoCode, hasPromoCode()))

	fun getState(): LiveData<ViewState> = state

	fun validate() {
		validateVoucher()
	}

	fun onPromoCodeChanged(text: String) {
		currentPromoCode = text
		state.value = ViewState.Idle(hasPromoCode())
	}

	private fun hasPromoCode(): Boolean {
		return currentPromoCode.length > 0
	}

	private fun showError(exception: Throwable) {
		// Only a BackendException supplies a message. Any other exception gives an Error with a
		// null message.
		val message = (exception as? BackendException)?.errorMessage
		state.value = ViewState.Error(message, hasPromoCode())
	}

	private fun applyValidationResult(isValid: Boolean, voucher: DeliveryVoucher) {
		if (isValid) {
			state.value = ViewState.Idle(hasPromoCode())
			// The result is emitted only for a valid code, tagged with the caller's request key.
			events.enqueue(DeliveryVoucherResult(spec.requestKey, voucher))
		} else {
			state.value = ViewState.Error(null, hasPromoCode())
		}
	}

	/**
	 * The launched coroutine is kept in validationJob, so a new validation or clearing cancels the
	 * running one.
	 */
	private fun validateVoucher() {
		validationJob?.cancel()
		state.value = ViewState.Loading
		// The voucher is captured at launch time, so later edits don't change what gets validated
		// or reported.
		val voucher = DeliveryVoucher(currentPromoCode)
		validationJob = viewModelScope.launch(exceptionHandler) {
			try {
				val result = kmmSnoosendUseCase.isDeliverable(
						voucher.promoCode,
						spec.tariffId,
						spec.pickupLocation.toGeoLocation(),
						spec.dropOffLocation.toGeoLocation()
				)
				applyValidationResult(result, voucher)
			} catch (e: CancellationException) {
				throw e
			} catch (e: Exception) {
				showError(e)
			}
		}
	}

	override fun onCleared() {
		validationJob?.cancel()
		super.onCleared()
	}

	companion object

	class ArgumentDelegate<T : Any>(
			private val stateHandle: SavedStateHandle,
			private val key: String
	) : PropertyDelegate<Any?, T> {
		override fun getValue(thisRef: Any?, property: KProperty<*>): T {
			// The value is stored under the navigation argument's name, which here is "spec".
			return requireNotNull(stateHandle.get<T>(key)) { "argument with key $key is empty" }
		}
	}

	class SavedStateDelegate(
			private val stateHandle: SavedStateHandle,
			private val defaultValue: String
	) : ReadWriteDelegate<Any?, String> {

		override fun getValue(thisRef: Any?, property: KProperty<*>): String {
			// Using the property name as the key lets each delegated property have its own slot in
			// the handle.
			return stateHandle.get(property.name) ?: defaultValue
		}

		override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
			stateHandle[property.name] = value
		}
	}
}
