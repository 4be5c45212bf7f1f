/*
 * Shows a gift-details dialog drawn with Compose. It turns the view model's navigation events into
 * dismissing, opening the address picker, picking a contact, or returning a result. onCreate
 * injects the provider before the view model is first touched, and then seeds the view model from
 * the navigation arguments. A picked contact's name and first phone number go back to the view
 * model, and each resume refreshes the address.
 */
package com.albevo.feature_gifting_experience.presentation

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.checkout.recipient.NavigationEvent
import com.calleria.utils.ComponentDependencyLookup
import com.calleria.utils.collectWithLifecycle
import com.albevo.feature_gifting_experience.di.DaggerGiftingExperienceComponent
import com.albevo.feature_gifting_experience.di.GiftDetailsDependencies
import com.albevo.feature_gifting_experience.presentation.widget.GiftingScreen
import com.albevo.feature_gifting_experience_contract.GiftDetailResult
import com.albevo.uicompose.base.ComposeDialogFragment
import javax.inject.Provider

/**
 * Bottom sheet with the gift's receiver, address and message; hands the receiver and wish back to
 * the cart through the "gift_detail_screen" fragment result.
 */
class GiftDetailsBottomSheetFragment : ComposeDialogFragment() {

    /**
     * Set by inject() in onCreate. Reading it earlier throws, and it is read only when the view
     * model is first created.
     */
    lateinit var viewModelProvider: Provider<GiftDetailsViewModel>

    private val args by navArgs<GiftDetailsBottomSheetFragmentArgs>()

    private val viewModel by viewModels<GiftDetailsViewModel> {
        viewModelFactory { initializer { viewModelProvider.get() } }
    }

    /**
     * Registered while the fragment is constructed, because the result API requires registration
     * before the fragment is created. A cancelled pick yields a null uri, and nothing happens.
     */
    private val contactLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        if (uri != null) queryContact(uri)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line: the viewModel factory calls viewModelProvider.get(),
        // which fails until injection has set it.
        DaggerGiftingExperienceComponent
            .builder()
            .create(ComponentDependencyLookup.dependenciesOf(this)[GiftDetailsDependencies::class.java] as GiftDetailsDependencies)
            .inject(this)
        viewModel.init(args.giftScreenInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collectWithLifecycle(viewModel.eventFlow, lifecycle) {
            renderNavigation(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the delivery location screen, so a newly
        // chosen address reaches the view model.
        viewModel.refreshAddress()
    }

    private fun renderNavigation(event: NavigationEvent) {
        when (event) {
            NavigationEvent.GoBack -> dismiss()
            NavigationEvent.OpenSelectAddress -> findNavController().navigate(GiftDetailsDirections.actionToDeliveryLocation())
            NavigationEvent.OpenSelectsContact -> contactLauncher.launch(null)
            is NavigationEvent.OpenSelectAddressWish -> {
                // The result is set before dismiss(), under the key gift_detail_screen. Its first
                // field is always true here, the address flag comes from the view model, and the
                // last two fields are event.wish and event.to.
                setFragmentResult(
                    "gift_detail_screen",
                    bundleOf("gift_detail_result" to GiftDetailResult(true, viewModel.isAddressChanged(), event.wish, event.to))
                )
                dismiss()
            }
        }
    }

    @SuppressLint("Range")
    private fun queryContact(uri: Uri) {
        val resolver = requireContext().contentResolver
        resolver.query(uri, null, null, null, null)?.use { contact ->
            if (!contact.moveToFirst()) return
            val id = contact.getString(contact.getColumnIndex(ContactsContract.Contacts._ID))
            val name = contact.getString(contact.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
            // Looks up phone rows for the contact's id. Only the first row's number is used, and a
            // contact without a phone never reaches the view model.
            resolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                arrayOf(id),
                null,
            )?.use { phone ->
                if (phone.moveToFirst()) {
                    viewModel.updateContact(phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)), name)
                }
            }
        }
    }

    @Composable
    override fun renderContent() {
        GiftingScreen(
            state = viewModel.stateFlow.collectAsStateWithLifecycle().value,
            intentReducer = viewModel::handleIntent,
            modifier = Modifier.navigationBarsPadding(),
        )
    }
}
