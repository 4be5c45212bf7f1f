/*
 * Shows a merchant promotion in a bottom sheet. onCreateView inflates the layout, and
 * onViewCreated then fills the title, subtitle and image from the navigation arguments. The action
 * button closes the sheet by popping the back stack. Arguments and binding are both resolved
 * lazily, so bindViews is the first place either is touched.
 */
package com.calleria.merchantPage.presentation.commerce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.calleria.merchantPage.databinding.FragmentCommerceMerchantPromoBinding
import com.calleria.ui.base.BaseBottomSheetDialog
import fragment.binding.viewBinding
import res.LayoutIds
import res.ThemeResources

class MerchantPromoBottomSheet : BaseBottomSheetDialog() {

    private val args by navArgs<com.calleria.merchantPage.presentation.commerce.MerchantPromoBottomSheetArgs>()
    /**
     * The binding wraps the inflated view, so it is usable only after onCreateView has returned
     * that view.
     */
    private val binding by viewBinding { FragmentCommerceMerchantPromoBinding.bind(it) }

    override fun getTheme(): Int {
        return ThemeResources.bottomSheet
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        return inflater.inflate(
           LayoutIds.commerceMerchantPromo,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding.subtitleText.text = args.merchantPromoData.subtitle
        binding.titleText.text = args.merchantPromoData.title
        binding.actionButton.setOnClickListener(::onCloseClicked)
        // Glide loads the image string asynchronously into iconImage, using the root view's
        // context.
        Glide.with(binding.root.context).load(args.merchantPromoData.image).into(binding.iconImage)
    }

    private fun onCloseClicked(view: View) {
        findNavController().popBackStack()
    }
}
