/*
 * Bottom sheet where the user types a whole-number custom tip, capped by maxAmount from the
 * navigation arguments. It pre-fills the field with currentValue, and a TextWatcher re-checks
 * every edit against the cap, switching the helper text and field background between the error and
 * default states. Done checks the cap again; within it, the sheet posts the entry as an Int under
 * CUSTOM_TIP_VALUE with request key CUSTOM_TIP_ENTERED and dismisses. The caller must listen for a
 * fragment result on that key to receive it.
 */
package com.calleria.ui.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import com.calleria.ui.base.BaseBottomSheetDialog
import com.calleria.ui.databinding.FragmentCustomTipBottomSheetBinding
import com.calleria.utils.setOnSafeClickListener
import java.math.BigInteger
import app.base.viewmodel.ComposeDefaults
import app.base.viewmodel.DrawableRes
import app.base.viewmodel.LayoutRes
import app.base.viewmodel.StringIds
import fragment.binding.viewBinding

class CustomTipBottomSheet : BaseBottomSheetDialog() {
    private val binding by viewBinding(FragmentCustomTipBottomSheetBinding::bind)
    private val navArgs by navArgs<CustomTipBottomSheetArgs>()

    override fun getTheme(): Int = ComposeDefaults.bottomSheetTheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Closing with back or an outside tap sends no fragment result.
        isCancelable = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutRes.customTipBottomSheet, container, false)

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // A currentValue of zero or below leaves the field empty instead of showing 0.
            navArgs.currentValue.let { if (it > 0) it else null }?.also {
                customTipEditText.setText(it.toString())
            }
            customTipEditText.requestFocus()

            customTipEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    Unit

                // Empty or non-numeric text counts as zero, and parsing as BigInteger keeps the
                // comparison correct for digit strings too long for Int or Long. For example, with
                // maxAmount 500, the text 600 shows the helper and the error background, while 500
                // restores the default.
                override fun afterTextChanged(s: Editable?) {
                    (s.toString().toBigIntegerOrNull() ?: BigInteger.ZERO).also { value ->
                        if (value > navArgs.maxAmount.toLong().toBigInteger()) {
                            // The helper text includes maxAmount so the user sees the limit.
                            inputLayout.setHelperText(
                                getString(StringIds.maxTipHelper, navArgs.maxAmount)
                            )
                            customTipEditText.background = ContextCompat.getDrawable(
                                requireContext(), DrawableRes.errorBackground
                            )
                        } else {
                            inputLayout.setHelperText(null)
                            customTipEditText.background = ContextCompat.getDrawable(
                                requireContext(), DrawableRes.defaultBackground
                            )
                        }
                    }
                }
            })
            doneBtn.setOnSafeClickListener {
                // Text that does not parse as an Int becomes 0 here; the limit check below reads
                // the text as a BigInteger so an entry too long for Int is still caught.
                val value = customTipEditText.text.toString().toIntOrNull() ?: 0
                // An entry over the cap keeps the sheet open and sends nothing.
                if ((customTipEditText.text.toString().toBigIntegerOrNull() ?: BigInteger.ZERO) >
                    navArgs.maxAmount.toLong().toBigInteger()
                ) return@setOnSafeClickListener
                setFragmentResult(
                    CUSTOM_TIP_ENTERED,
                    bundleOf(CUSTOM_TIP_VALUE to value)
                )
                dismiss()
            }
        }
    }

    companion object {
        const val CUSTOM_TIP_ENTERED = "CUSTOM_TIP_ENTERED"
        const val CUSTOM_TIP_VALUE = "CUSTOM_TIP_VALUE"
    }
}
