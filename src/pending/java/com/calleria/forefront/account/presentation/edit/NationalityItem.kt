/*
 * Shows one Nationality as a list row with its name and selection state, and hands that
 * nationality to the click callback when the row is tapped.
 */
package com.calleria.forefront.account.presentation.edit

import android.view.View
import com.calleria.forefront.ResourceIds
import com.calleria.store.Nationality
import com.calleria.ui.base.adapter.FieldBinder
import com.calleria.utils.setSafeClickListener
import databinding.NationalityItemBinding

class NationalityItem(
    private val data: Nationality,
    val selectNationalityClickListener: (Nationality) -> Unit
) :
    FieldBinder(ResourceIds.item_nationality) {
    override fun getItem(): Nationality = data
    override fun bindView(
        view: View,
        position: Int,
        payloads: List<Any>?
    ) {
        NationalityItemBinding.bind(view).apply {
            label.text = data.name
            checkbox.setCheckedState(data.isSelected)
            viewClick.setSafeClickListener {
                // An entry that is already selected ignores taps, so the callback fires only when
                // the choice would actually change.
                if (!data.isSelected) selectNationalityClickListener.invoke(data)
            }
        }
    }
}
