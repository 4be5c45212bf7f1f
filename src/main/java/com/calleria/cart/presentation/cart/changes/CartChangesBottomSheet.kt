/*
 * Shows a bottom sheet that the user cannot cancel, listing the cart's menu items and then a
 * got-it row whose click dismisses it. onCreate injects a Provider from the host activity's cart
 * component, and the view model factory later pulls CartChangesViewModel from that provider.
 * onViewCreated asks the view model to load changes for the launcher nav argument, then observes
 * menuItems and turns each list into adapter events. Dismissal posts an empty fragment result so a
 * listener can react to the sheet closing.
 */
package com.calleria.cart.presentation.cart.changes

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.calleria.cart.R
import app.ui.binding9.FragmentBottomCartChangesBinding
import com.calleria.cart.di.CartComponentProvider
import com.calleria.cart.presentation.cart.adapter.CartListDelegates
import com.calleria.cart.presentation.cart.adapter.CartOrderEvent
import com.calleria.store.cart.MenuData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter as DelegationAdapter
import fragment.binding.viewBinding
import javax.inject.Inject
import javax.inject.Provider

class CartChangesBottomSheet : BottomSheetDialogFragment() {


    /**
     * Set by injectCartChangesBottomSheet in onCreate, and read only when the view model is first
     * created, which happens later.
     */
    @Inject
    lateinit var viewModelProvider: Provider<CartChangesViewModel>

    private val args: CartChangesBottomSheetArgs by navArgs()

    /**
     * Ignores modelClass and always returns the provider's instance, so the unchecked cast holds
     * only when CartChangesViewModel is requested.
     */
    private inner class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModelProvider.get() as T
    }

    private val viewModelFactory = ViewModelFactory()
    private val viewModel: CartChangesViewModel by viewModels { viewModelFactory }

    private val binding: FragmentBottomCartChangesBinding by viewBinding(FragmentBottomCartChangesBinding::bind)

    private val adapter: DelegationAdapter<List<CartOrderEvent>> =
        DelegationAdapter(
            CartListDelegates.outOfStockListDelegate(),
            CartListDelegates.gotItButtonDelegate(onGotItClicked = { dismiss() })
        )

    override fun getTheme() = R.style.BottomSheetDialogTheme

    /**
     * Casting the host activity throws ClassCastException if it is not a CartComponentProvider.
     * Injection runs before super.onCreate so the provider is set early.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (activity as CartComponentProvider).cartComponent.injectCartChangesBottomSheet(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.fragment_bottom_cart_changes,
            container, false
        )

    /**
     * The bundle is empty because the result key alone tells the listener that the sheet closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        setFragmentResult(
            "carChangesBottomSheetClosed",
            bundleOf()
        )
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside the sheet do not close it, so the got-it button's
        // dismiss() is the way out.
        isCancelable = false
        // The returned list is ignored, and the data reaches the sheet through the menuItems
        // observer instead.
        viewModel.loadChanges(args.launcher)
        viewModel.menuItems.observe(viewLifecycleOwner, ::submitMenuItems)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Wraps each item as MenuSelected and appends one Idle at the end, for example two items give
     * three entries, and an empty list still shows the Idle row.
     */
    private fun submitMenuItems(items: List<MenuData>) {
        val eventsList = items.map(CartOrderEvent::MenuSelected).toMutableList<CartOrderEvent>()
        eventsList.add(CartOrderEvent.Idle)
        adapter.setItems(eventsList)
    }


    companion object
}
