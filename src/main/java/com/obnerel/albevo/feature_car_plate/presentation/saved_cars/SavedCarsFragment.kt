/*
 * Shows saved car plates in a Compose dialog fragment and turns one-shot effects from its view
 * model into toasts and navigation. onCreate injects viewModelFactory, and the lazily created view
 * model is built from it, with the navigation launcher argument passed in as default arguments.
 * The screen renders uiState, while effects from eventFlow, collected from onViewCreated, go
 * through handleEvent. Each onResume asks the view model to reload the cars.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.car.navigation.NavigationActionIds
import app.car.navigation.ThemeStyles
import com.calleria.ToastUtils
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.createSavedStateFactory
import com.calleria.utils.findDependencies
import com.calleria.utils.navigateToDirectionsWithExtrasSafely
import com.obnerel.albevo.feature_car_plate.di.CarPlateComponent2
import com.obnerel.albevo.feature_car_plate.di.CarPlateDependencies
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Inject

class SavedCarsFragment : ComposeDialogFragment(
    style = ThemeStyles.themeStyleId
) {
    /**
     * Lateinit, so reading it before injection in onCreate throws; the viewModel delegate reads it
     * only when the view model is first used.
     */
    @Inject
    lateinit var viewModelFactory: SavedCarsViewModelProvider

    private val args: SavedCarsFragmentArgs by navArgs()

    private val viewModel: SavedCarsViewModel by viewModels { createViewModelFactory() }

    /**
     * The two open effects use the same pop rule and differ only in their route and launcher.
     */
    private fun handleEvent(effect: SavedCarsEffect) {
        when (effect) {
            is SavedCarsEffect.ShowMessage -> ToastUtils.showToast(context = this, text = effect.message.resolve(requireContext()).toString())
            is SavedCarsEffect.OpenAddCarPlate -> {
                findNavController().navigateToDirectionsWithExtrasSafely(
                    directions = SavedCarsNavigation.addCarPlateRoute(
                        launcher = effect.launcher
                    ),
                    navOptions = navOptions {
                        // popUpTo pops the back stack down to popUpDestination; when finishOrigin
                        // is true, that destination is popped as well, so going back skips it.
                        popUpTo(NavigationActionIds.popUpDestination) {
                            inclusive = effect.finishOrigin
                        }
                    }
                )
            }
            is SavedCarsEffect.OpenCarDetails -> {
                findNavController().navigateToDirectionsWithExtrasSafely(
                    directions = SavedCarsNavigation.carDetailsRoute(
                        launcher = effect.launcher
                    ),
                    navOptions = navOptions {
                        popUpTo(NavigationActionIds.popUpDestination) {
                            inclusive = effect.finishOrigin
                        }
                    }
                )
            }
            SavedCarsEffect.NavigateBack -> findNavController().popBackStack()
        }
    }

    /**
     * The launcher from the navigation args reaches the view model's factory as a default argument
     * under the key add_car_plate_launcher.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return createSavedStateFactory(
            factory = viewModelFactory,
            owner = this,
            defaultArgs = bundleOf(
                "add_car_plate_launcher" to args.launcher
            )
        )
    }

    @Composable
    override fun renderContent() {
        // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least
        // started, so the screen recomposes from the latest value.
        SavedCarsScreen(state = viewModel.uiState.collectAsStateWithLifecycle(), viewModel = viewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CarPlateComponent2
            .builder()
            .create(
                deps = findDependencies<CarPlateDependencies>()
            ).injectSavedCars(
                fragment = this
            )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list is fetched again each time this screen returns to the
        // foreground.
        viewModel.reloadCars()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Effects are collected against the fragment lifecycle passed in, and each one is handed
        // to handleEvent.
        viewModel.eventFlow.collectWithLifecycle(
            lifecycle
        ) { effect ->
            handleEvent(
                effect = effect
            )
        }
    }

}
