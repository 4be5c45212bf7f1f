/*
 * Shows the add-car-model Compose screen inside a fragment and turns the view model's one-off
 * events into navigation, messages or a fragment result. The view model is built by an injected
 * factory that also receives the navigation launcher, so onCreate must inject before the view
 * model is first read. The screen renders the view model's state and sends user actions back to it
 * as its controller. A save event publishes the chosen item together with the launcher's type,
 * then leaves the screen.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.navArgs
import com.calleria.showMessage
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findDependencies
import com.obnerel.albevo.feature_car_plate.di.CarPlateDependencies
import com.obnerel.albevo.feature_car_plate.di.CarPlateComponent2
import com.albevo.uicompose.base.BaseComposeFragment
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import screenstyle.DefaultScreenStyle

class AddCarModelFragment : BaseComposeFragment(screenStyle = DefaultScreenStyle) {

    @Inject
    lateinit var viewModelFactory: AddCarModelViewModelHost

    private val navArgs by navArgs<AddCarModelFragmentArgs>()

    /**
     * The factory lambda runs only on first access, which happens after onCreate has injected
     * viewModelFactory; the launcher is placed under "car_details_launcher" so the view model can
     * read it from its saved state.
     */
    private val viewModel: AddCarModelViewModel by viewModels(
        factoryProducer = {
            viewModelFactory.createSavedStateFactory(
                this,
                bundleOf("car_details_launcher" to navArgs.launcher)
            )
        }
    )

    @Composable
    override fun renderContent() {
        AddCarModelScreen(state = viewModel.state.collectAsStateWithLifecycle(), controller = viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate but comes before any view or state access, so the lazy
        // view model always finds its factory set.
        CarPlateComponent2.builder()
            .create(findDependencies()[CarPlateDependencies::class.java] as CarPlateDependencies)
            .injectAddCarModel(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected with the view lifecycle, so navigation is only attempted while
        // the fragment is active.
        viewModel.eventFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { event ->
            handleEvent(event)
        }
    }

    private fun handleEvent(event: AddCarModelEvent) {
        when (event) {
            is AddCarModelEvent.NavigateBack -> {
                findNavController().navigateUp()
            }

            is AddCarModelEvent.ErrorHappened -> {
                showMessage(event.message.resolve(requireContext()).toString())
            }

            is AddCarModelEvent.SendSaveResult -> {
                // The launcher's type goes with the item so a listener on "add_car_model_result"
                // can tell a colour pick from a model pick; navigating up afterwards hands the
                // result back.
                setFragmentResult(
                    "add_car_model_result",
                    bundleOf(
                        "model_key" to event.carModelItem,
                        "model_type_key" to navArgs.launcher.type,
                    ),
                )
                findNavController().navigateUp()
            }
        }
    }

    companion object
}
