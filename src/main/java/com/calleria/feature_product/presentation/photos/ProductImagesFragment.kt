/*
 * Shows a product's images in a bottom sheet dialog, paging through the URLs from the navigation
 * arguments and opening at the given index. The style is set in onCreate, the sheet is expanded
 * and stretched once the dialog is shown, and the pager is filled in onViewCreated. Both the close
 * button and the adapter's image callback pop the back stack.
 */
package com.calleria.feature_product.presentation.photos

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter as DelegateAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ids.ViewIds
import com.calleria.feature_product.databinding.FragmentProductImagesBinding
import com.calleria.feature_product.presentation.StringItemDiffCallback
import com.calleria.feature_product.presentation.adapter.ProductPageDelegates
import com.calleria.utils.setOnSafeClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fragment.binding.viewBinding
import product.nav.DimenRes
import product.nav.LayoutRes
import product.nav.StyleRes

class ProductImagesFragment : BottomSheetDialogFragment() {
    private val binding by viewBinding(FragmentProductImagesBinding::bind)
    private val navArgs by navArgs<ProductImagesFragmentArgs>()
    /**
     * Lazy, so findNavController runs on first use, after the fragment is attached, not at
     * construction.
     */
    private val adapter by lazy {
        DelegateAdapter(
            StringItemDiffCallback(),
            ProductPageDelegates.productZoomableImageAdapter(findNavController()::popBackStack),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, or the style is not
        // applied.
        setStyle(STYLE_NO_TITLE, StyleRes.bottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet is configured when the dialog is shown, after its content has been set.
        dialog.setOnShowListener { di ->
            configureBottomSheet(dialog, this, di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(LayoutRes.fragmentProductImages, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnSafeClickListener { onCloseClicked(this, it) }
        adapter.items = navArgs.urls.toList()
        // Keeping as many off-screen pages as there are URLs keeps every image page's view alive
        // while swiping.
        binding.viewPager.offscreenPageLimit = navArgs.urls.size
        binding.viewPager.adapter = adapter
        // Passing false jumps straight to the chosen image without a scroll animation.
        binding.viewPager.setCurrentItem(navArgs.index, false)
    }

    private fun onCloseClicked(selfFragment: ProductImagesFragment, view: View) {
        selfFragment.findNavController().popBackStack()
    }

    private fun configureBottomSheet(selfFragment: BottomSheetDialog, fragment: ProductImagesFragment, di: DialogInterface) {
        val bottomSheet = selfFragment.findViewById<FrameLayout>(ViewIds.bottomSheet)

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            // Falls back to 24 pixels when the fragment has no context.
            val height = fragment.context?.resources?.getDimensionPixelSize(DimenRes.bottomSheetBottomOffset) ?: 24

            // With skipCollapsed and isHideable, dragging the expanded sheet down hides it instead
            // of stopping at a collapsed height.
            behavior.isHideable = true
            behavior.skipCollapsed = true

            // The negative bottom margin pushes the full-height sheet past the bottom edge, so an
            // offset of 24 px gives a margin of -24.
            val mutableParams = it.layoutParams as ViewGroup.MarginLayoutParams
            mutableParams.run {
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
                this.bottomMargin = -1 * height
            }
            it.layoutParams = mutableParams
        }
    }


    companion object
}
