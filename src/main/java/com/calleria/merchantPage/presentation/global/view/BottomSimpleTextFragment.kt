/*
 * Shows a cancelable bottom sheet whose text comes from its navigation arguments. onCreate sets
 * the dialog style, onCreateView inflates the layout, and onViewCreated hands the bound views to
 * bindContent. bindContent fills the first text and, for prime arguments, recolors both texts and
 * the background.
 */
package com.calleria.merchantPage.presentation.global.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.calleria.merchantPage.R
import com.calleria.merchantPage.databinding.FragmentBottomSimpleTextBinding
import com.calleria.setBackgroundTint
import com.calleria.utils.getColorFromResource
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import fragment.binding.viewBinding

class BottomSimpleTextFragment : BottomSheetDialogFragment() {
    private val navArgs by navArgs<BottomSimpleTextFragmentArgs>()
    /**
     * Binds to the view inflated in onCreateView, so it is read only from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentBottomSimpleTextBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_TITLE, R.style.bottomSheet)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_bottom_simple_text, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindContent(binding)
    }

    private fun bindContent(content: FragmentBottomSimpleTextBinding) {
        content.firstText.text = navArgs.text

        // Non-prime sheets keep the layout's own colors. Only firstText gets content here;
        // secondText keeps whatever the layout gives it.
        if (navArgs.isPrime) {
            val textColor = getColorFromResource(R.color.text)
            // Passed as a resource id, not a resolved color
            val backgroundColor = R.color.background

            content.secondText.setTextColor(textColor)
            content.firstText.setTextColor(textColor)
            content.root.setBackgroundTint(backgroundColor)
        }
    }
}
