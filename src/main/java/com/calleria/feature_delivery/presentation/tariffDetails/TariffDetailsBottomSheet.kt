/*
 * Shows a dismissible bottom sheet that describes one tariff, taken from the spec navigation
 * argument. The sheet shows a title, subtitle, description and a remote image that falls back to a
 * flat placeholder color. Two text views each get a sentence with a clickable link span. Tapping
 * the first link always opens the prohibited-items web page. The second link, shown only when the
 * spec enables it, opens the tariffs screen, and tapping the title closes the sheet.
 */
package com.calleria.feature_delivery.presentation.tariffDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.calleria.createColorDrawable
import com.calleria.feature_delivery.R
import com.calleria.feature_delivery.databinding.FragmentTariffDetailsBottomSheetBinding
import com.calleria.feature_delivery.presentation.webview.DeliveryWebViewFragment
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.utils.ContextColors
import com.calleria.utils.NavigationUtils
import com.calleria.utils.spanClickableText
import fragment.binding.viewBinding

class TariffDetailsBottomSheet :
    BaseBottomSheetDialog() {
    /**
     * The binding is read only in onViewCreated, after onCreateView has inflated the layout it
     * binds to.
     */
    private val binding by viewBinding(FragmentTariffDetailsBottomSheetBinding::bind)
    /**
     * navArgs lazily reads the fragment's arguments through
     * TariffDetailsBottomSheetArgs.fromBundle, so the first access throws if no spec was passed.
     */
    private val args: TariffDetailsBottomSheetArgs by navArgs()

    override fun getTheme() = R.style.BottomDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cancelable means back press and outside taps dismiss the sheet, alongside the title tap
        // below.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        inflater.inflate(
            R.layout.fragment_tariff_details_bottom_sheet,
            container,
            false,
        )

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.tariffTitle.text = args.spec.title
        binding.tariffType.text = args.spec.detailedSubtitle
        binding.tariffDescription.text = args.spec.detailedDescription

        // The same drawable serves as both placeholder and error image, so a slow or failed load
        // shows one flat color.
        val placeholderDrawable = view.createColorDrawable(R.color.image_placeholder)

        Glide.with(view.context)
            .load(args.spec.detailedImageUrl)
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .into(binding.tariffImage)

        // Configure clickable text for prohibited content
        val sheetText = binding.tariffSubtitle
        // Only the link substring is clickable, and tapping it runs openProhibitedPage.
        sheetText.text =
            createProhibitedLinkText {
                openProhibitedPage()
            }
        sheetText.isClickable = true
        sheetText.linksClickable = true
        // A ClickableSpan needs LinkMovementMethod to receive taps; without it the span is drawn
        // but ignores clicks.
        sheetText.movementMethod = android.text.method.LinkMovementMethod.getInstance()

        // When the flag is false nothing here touches tariffAction, so it keeps whatever
        // visibility the layout gives it.
        if (args.spec.isTariffsFeatureEnabled) {
            val actionText = binding.tariffAction
            actionText.isVisible = true
            actionText.text =
                createTariffsLinkText {
                    openTariffs()
                }
            actionText.isClickable = true
            actionText.linksClickable = true
            actionText.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        }

        binding.titleText.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Formats check_prohibited with prohibited_link as its argument, then spans that same link
     * string, so the clickable range is exactly the inserted text, colored link_text with no
     * underline or bold.
     */
    private fun createProhibitedLinkText(onProhibitedClick: () -> Unit) =
        requireContext().let { context ->
            context.getString(R.string.check_prohibited, context.getString(R.string.prohibited_link)).spanClickableText(
                toSpan = context.getString(R.string.prohibited_link),
                color = ContextColors.getColor(context, R.color.link_text),
                underline = false,
                bold = false,
            ) {
                onProhibitedClick()
            }
        }

    /**
     * Passes the PROHIBITED URL type as the web view's argument.
     */
    private fun openProhibitedPage() {
        val direction =
            TariffDetailsBottomSheetDirections.actionToDeliveryWebView(DeliveryWebViewFragment.UrlType.PROHIBITED)
        NavigationUtils.navigate(findNavController(), direction)
    }

    /**
     * Same construction as createProhibitedLinkText, using check_tariffs and tariffs_link.
     */
    private fun createTariffsLinkText(onTariffsClick: () -> Unit) =
        requireContext().let { context ->
            context.getString(R.string.check_tariffs, context.getString(R.string.tariffs_link)).spanClickableText(
                toSpan = context.getString(R.string.tariffs_link),
                color = ContextColors.getColor(context, R.color.link_text),
                underline = false,
                bold = false,
            ) {
                onTariffsClick()
            }
        }

    private fun openTariffs() {
        // An action-only direction, so the tariffs screen receives no arguments.
        NavigationUtils.navigate(findNavController(), TariffDetailsBottomSheetDirections.actionToTariffs())
    }
}
