/*
 * Adapter row for one country code. It binds the flag, name and code, and it styles the name and
 * shows the right-hand check icon according to selected. Taps are reported back through the
 * listener with the row's position.
 */
package com.calleria.login.presentation.countryCode

import android.view.View
import androidx.core.view.isVisible
import app.carousel.AdapterItem
import app.generated.LayoutIds
import app.generated.MadeDecisionContract
import app.ui.binding.CardItemBinding
import com.calleria.login.domain.model.CountryCode

class CountryCodeItem(
    val data: CountryCode,
    private val onCountryCodeClickListener: (position: Int) -> Unit,
    private var selected: Boolean
) : AdapterItem(viewType = LayoutIds.itemCountryCode) {

    /**
     * The dialling code string serves as the row's identity key.
     */
    override fun getKey(): Any = data.countryCode

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = CardItemBinding.bind(view)
        with (binding) {
            if (selected) {
                subtitleView.setTextAppearance(MadeDecisionContract.selectedCountryTextAppearance)
            } else {
                subtitleView.setTextAppearance(MadeDecisionContract.countryTextAppearance)
            }
            leftIcon.setImageResource(data.countryFlag)
            subtitleView.setText(data.countryName)
            titleView.text = data.countryCode
            rightIcon.isVisible = selected
            cardView.setOnClickListener { onItemClick(binding, position, it) }
        }
    }

    /**
     * A tap on a row whose check icon is hidden invokes the listener. A tap on the already-checked
     * row only leaves the icon shown, so picking the current code again does not call back.
     */
    private fun onItemClick(binding: CardItemBinding, position: Int, v: View) {
        with (binding.rightIcon) {
            if (!isVisible) {
                onCountryCodeClickListener.invoke(position)
            }
            isVisible = true
        }
    }

    /**
     * This only changes the flag. The caller must rebind the row for the view to update, as
     * deselectPrevious does with notifyItemChanged.
     */
    fun setSelected(flag: Boolean) {
        selected = flag
    }

}
