/*
 * Drives delivery-address confirmation and location prompts for its subclasses, based on the app
 * moving between background and foreground and on events from LocationCheckViewModel. Each event
 * goes to one of four places: the subclass's onLocationReady, a refresh of the first Refreshable
 * fragment, an address bottom sheet, or a yes/no error dialog. Results from the sheet and the
 * location dialog come back through fragment result listeners and are passed on to the view model.
 * When the app comes back to the foreground, the address check is asked for again, depending on
 * which fragment is first.
 */
package com.obnerel.albevo.location_check

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags3.DarkModeState
import com.calleria.createActivityDialog
import com.calleria.forefront.ForefrontActivity
import com.calleria.runWhenAtLeast
import com.calleria.store.UserStore
import com.calleria.ui.base.BaseActivity
import com.calleria.ui.base.Refreshable
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import domain.usecase.DeliveryLocationUseCase
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

abstract class BaseLocationCheckActivity(private val layoutRes: Int? = null) : BaseActivity(layoutRes) {

    /**
     * Set by the process-wide observer when the whole app goes to the background, and cleared on
     * the next process start.
     */
    private var stopped = false
    /**
     * Fragment ids that stop the address re-check on return, compared against the first fragment
     * in supportFragmentManager.
     */
    open val ignoredFragmentIds = emptySet<Int>()

    /**
     * The only yes/no dialog currently open; showDialog reuses it instead of stacking a second
     * one.
     */
    private var currentDialog: Dialog? = null

    @Inject
    lateinit var deliveryLocationUseCase: DeliveryLocationUseCase

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var viewModelProvider: Provider<LocationCheckViewModel>
    /**
     * Created lazily, so it must not be read before viewModelProvider is injected, or lateinit
     * throws UninitializedPropertyAccessException.
     */
    private val viewModel: LocationCheckViewModel by viewModels { ViewModelFactory(this) }

    /**
     * Ignores modelClass and always returns the injected provider's instance; the viewModels store
     * calls it only when no instance is held yet.
     */
    private class ViewModelFactory(
        private val activity: BaseLocationCheckActivity
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = activity.viewModelProvider.get() as T
    }

    open fun dismissTopFragment() {
        (supportFragmentManager.fragments.firstOrNull() as? Refreshable)?.refresh()
    }

    /**
     * Observes ProcessLifecycleOwner, so stop and start here mean the whole app leaving and
     * returning, not this activity alone.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            stopped = true
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (stopped) {
                // back after a stop: re-run the address check unless an ignored fragment is on top
                if (isTopFragmentBlocking()) {
                    runWhenAtLeast(Lifecycle.State.STARTED) { viewModel.showAddressCheckDialog() }
                }
                stopped = false
            }
        }
    }

    private fun isTopFragmentBlocking(): Boolean {
        // With no fragments attached, this returns false and no re-check runs.
        val fragment = supportFragmentManager.fragments.firstOrNull() ?: return false
        return fragment.id !in ignoredFragmentIds
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerResultListeners()

        // flowWithLifecycle collects only while the activity is at least STARTED, and restarts the
        // collection each time it starts again.
        viewModel.events
            .flowWithLifecycle(lifecycle)
            .onEach(::handleNavigationActions)
            .launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The observer is removed only here; adding it again in each onStart leaves a single
        // registration, because the lifecycle registry ignores an observer it already holds.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    }

    override fun onStart() {
        super.onStart()
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    }

    private fun handleNavigationActions(action: LocationCheckEvent) {
        when (action) {
            LocationCheckEvent.PromptLocationOrGps -> onLocationReady()
            LocationCheckEvent.ContentUpdated -> dismissTopFragment()
            LocationCheckEvent.ShowAddressCheck -> showAddressCheckDialog()
            is LocationCheckEvent.ErrorMessage -> showDialogWindow(action.message)
        }
    }

    private fun showAddressCheckDialog() {
        // With no stored delivery address, the event is dropped and no sheet appears.
        val address = userStore.deliveryAddress ?: return
        val darkModeState = featureManager.getFeature<DarkModeState>()
        CheckAddressBottomSheet.newInstance(address, darkModeState.mapsCustomStylesEnabled)
            .show(supportFragmentManager, "BaseCheckAddressBottomSheet")
    }

    /**
     * Registers the fragment result listeners for the address check bottom sheet and the location dialog.
     */
    private fun registerResultListeners() {
        // Both listeners are tied to this activity's lifecycle, and a result is delivered only
        // while it is at least STARTED.
        supportFragmentManager.setFragmentResultListener("check_address_action", this) { requestKey, bundle ->
            onCheckAddressResult(requestKey, bundle)
        }
        supportFragmentManager.setFragmentResultListener("location_dialog_action", this) { requestKey, bundle ->
            onLocationDialogResult(requestKey, bundle)
        }
    }

    private fun onCheckAddressResult(requestKey: String, bundle: Bundle) {
        // A missing key reads as false, which is passed to the view model as a declined address.
        val confirmed = bundle.getBoolean("key_keep_address")
        viewModel.proceedLocationConfirmation(confirmed)
    }

    private fun onLocationDialogResult(requestKey: String, bundle: Bundle) {
        // Content is refreshed only when the dialog reports a saved address; any other result is
        // ignored.
        val saved = bundle.getBoolean("location_dialog_saved_address", false)
        if (saved) viewModel.updateContent()
    }

    abstract fun onLocationReady()


    fun reloadLocation() = viewModel.postCart()

    fun openForefront() {
        startActivity(Intent(this, ForefrontActivity::class.java))
    }

    /**
     * The yes action runs successAction and clears currentDialog; no opens ForefrontActivity.
     */
    fun showDialog(title: String, successAction: () -> Unit) {
        val onClickYes: (Dialog) -> Unit = { dialog ->
            successAction()
            dialog.dismiss()
            currentDialog = null
        }

        val existingDialog = currentDialog
        // For example, two error messages in a row leave one dialog that shows the second title
        // and runs the second action on yes, while no keeps its first handler.
        if (existingDialog != null) {
            existingDialog.findViewById<Button>(LocationCheckIds.yesButtonId).setOnClickListener {
                onClickYes(existingDialog)
            }
            existingDialog.setTitle(title)
        } else {
            val onClickNo: (Dialog) -> Unit = { dialog ->
                openForefront()
                dialog.dismiss()
                currentDialog = null
            }

            currentDialog = createActivityDialog(
                title = title,
                yesClick = onClickYes,
                noClick = onClickNo,
                yesButtonText = getString(LocationCheckStrings.titleId),
                noButtonText = getString(LocationCheckStrings.messageId)
            )

            currentDialog?.show()
        }
    }

    private fun showDialogWindow(message: String) {
        // On yes, the view model is asked to prompt for a location or use GPS again.
        showDialog(message, viewModel::promptForLocationOrUseGPS)
    }
}
