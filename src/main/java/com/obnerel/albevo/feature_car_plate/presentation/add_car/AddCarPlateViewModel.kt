/*
 * Backs the add/edit car plate form. Text callbacks update one MutableStateFlow of form state, and
 * save and delete run in viewModelScope against the ContentStore, then push one-off effects
 * through a NavigationEventBus that is exposed as eventFlow. The launcher read from
 * SavedStateHandle chooses Add or Edit and pre-fills the state. Every coroutine uses the same
 * ExceptionHandler, which logs the error, emits an error effect and clears isLoading.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car

import app.analytics.carplate.CarPlateAddedAnalytics
import app.car.details.CarDetailsData
import app.car.navigation.StringResources
import app.result2.getOrNull
import logging.ErrorLogger
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calleria.ui.ResourceHolder
import com.calleria.utils.nullIfEmpty
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CarPlateAdded.SourceType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.presentation.ContentStore
import text.validation.AllowedTextPattern
import app.delegates.PropertyDelegate

@Suppress("SpellCheckingInspection")
class AddCarPlateViewModel(
    savedStateHandle: SavedStateHandle,
    private val carsUseCase: ContentStore,
    private val analyticsSender: AnalyticsSender,
) : ViewModel(), AddCarPlateEvents, NavigationEvents<AddCarPlateEffect> {

    private val navigationChannel = NavigationEventBus<AddCarPlateEffect>()

    /**
     * Read from SavedStateHandle on each access. Because the initial state reads it, a missing key
     * makes construction throw IllegalArgumentException.
     */
    private val launcher: AddCarPlateLauncher
            by SavedStateArgumentDelegate<AddCarPlateViewModel, AddCarPlateLauncher>(
                savedStateHandle,
                "add_car_plate_launcher"
            )

    private val exceptionHandler = ExceptionHandler()
    private val plateRegex = AllowedTextPattern.pattern

    /**
     * Computed once at construction. A store with no cars, or no value yet, counts as empty. Plate
     * and owner are pre-filled only for Edit, with a null owner becoming "".
     */
    val state = MutableStateFlow(
        AddCarPlateState(
            isEdit = launcher.type is AddCarPlateType.Edit,
            isCarsEmpty = carsUseCase.state.value.getOrNull()?.cars.isNullOrEmpty(),
            plateNumber = (launcher.type as? AddCarPlateType.Edit)?.plateNumber ?: "",
            ownerName = (launcher.type as? AddCarPlateType.Edit)?.ownerName ?: ""
        )
    )

    override val eventFlow: Flow<AddCarPlateEffect>
        get() = navigationChannel.eventFlow

    companion object {}

    /**
     * An existing error, such as an invalid plate, blocks saving and is left unchanged. The
     * "required" error is set only here, because typing an empty plate clears the error.
     */
    private fun validateForm(): Boolean {
        if (state.value.error != null) return false
        if (state.value.plateNumber.isEmpty()) {
            state.update {
                it.copy(error = ResourceHolder.StrRes(StringResources.PLATE_NUMBER_REQUIRED))
            }
            return false
        }
        return true
    }

    private fun onDeleteCar() {
        val type = launcher.type
        if (type !is AddCarPlateType.Edit) return

        // Taken before deleting, so it counts the car being removed.
        val carSize = carsUseCase.state.value.getOrNull()?.cars?.size ?: 0

        viewModelScope.launch(exceptionHandler) {
            state.update { it.copy(isLoading = true) }
            // Only a true result continues. On false, no effect is emitted and the form stays
            // open.
            val isSucceed = carsUseCase.hasItem(type.carId)
            state.update { it.copy(isLoading = false) }
            if (isSucceed) {
                // clear the current car if it is the one being deleted
                if (carsUseCase.current?.id == type.carId) {
                    carsUseCase.setCurrent(null)
                }

                // One car is subtracted for the deleted one. For example, with 2 cars, 1 > 0 leads
                // to NavigateToCars. With 1 car, 0 leads to Close.
                if ((carSize - 1) > 0) {
                    emit(AddCarPlateEffect.NavigateToCars)
                } else {
                    emit(AddCarPlateEffect.Close)
                }
            }
        }
    }

    override fun onClickSave() {
        if (!validateForm()) return
        // Sent for both Add and Edit, before the store call, so it is sent even if saving then
        // fails.
        analyticsSender.send(CarPlateAddedAnalytics(SourceType.CAR_PLATE_FORM))
        viewModelScope.launch(exceptionHandler) {
            state.update { it.copy(isLoading = true) }
            val details = CarDetailsData(
                plateNumber = state.value.plateNumber,
                description = state.value.ownerName.nullIfEmpty()
            )
            when (val type = launcher.type) {
                is AddCarPlateType.Add -> {
                    val item = carsUseCase.submit(details)
                    // The new car becomes the current one.
                    carsUseCase.setCurrent(item)
                    emitNavigation(AddCarPlateEffect.Close)
                }

                is AddCarPlateType.Edit -> {
                    // This is the count before updating. For example, 3 cars lead to
                    // NavigateToCars, while 0 or an unavailable list lead to Close.
                    val carSize = carsUseCase.state.value.getOrNull()?.cars?.size ?: 0
                    val carData = carsUseCase.updateItem(type.carId, details)
                    // The current car is replaced only when it is the one that was edited, so its
                    // displayed data stays in step.
                    if (carsUseCase.current?.id == carData.id) {
                        carsUseCase.setCurrent(carData)
                    }
                    if (carSize > 0) {
                        emitNavigation(AddCarPlateEffect.NavigateToCars)
                    } else {
                        emitNavigation(AddCarPlateEffect.Close)
                    }
                }
            }
            // Runs after the navigation effect is emitted. On failure the ExceptionHandler clears
            // the flag instead.
            state.update { it.copy(isLoading = false) }
        }
    }

    override suspend fun emit(value: AddCarPlateEffect) {
        navigationChannel.emit(value)
    }

    override fun onPlateChanged(value: String) {
        // An empty value is never marked invalid. Each change replaces or clears the previous
        // error.
        val lastRegex: Boolean = value.isNotEmpty() && !plateRegex.matches(value)
        state.update {
            it.copy(
                plateNumber = value,
                error = if (lastRegex) ResourceHolder.StrRes(StringResources.PLATE_NUMBER_INVALID) else null
            )
        }
    }

    override fun onClickDelete() {
        if (launcher.type !is AddCarPlateType.Edit) return
        // The effect carries a reference to onDeleteCar. Nothing is deleted until the receiver of
        // the effect calls it.
        emitNavigation(AddCarPlateEffect.ConfirmDelete(::onDeleteCar))
    }

    override fun onOwnerChanged(value: String) {
        state.update { it.copy(ownerName = value) }
    }

    /**
     * Attached to every launch in this class, so failures in saving or deleting show UNKNOWN_ERROR
     * and unlock the form.
     */
    inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext, exception: Throwable
        ) {
            ErrorLogger.log(exception)
            emitNavigation(AddCarPlateEffect.ShowError(ResourceHolder.StrRes(StringResources.UNKNOWN_ERROR)))
            state.update { it.copy(isLoading = false) }
        }
    }

    class SavedStateArgumentDelegate<T, V>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String
    ) : PropertyDelegate<T, V> {

        /**
         * Throws when the key is absent or holds null. The cast to V is unchecked, so a wrong type
         * can fail later at the caller.
         */
        override fun getValue(thisRef: T, property: KProperty<*>): V {
            return savedStateHandle.get<V>(key)
                ?: throw IllegalArgumentException("argument with key $key is empty")
        }
    }
}
