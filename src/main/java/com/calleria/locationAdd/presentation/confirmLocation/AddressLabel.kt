/*
 * A horizontal row view that shows one LocationType as a leading icon plus text, with a trailing
 * icon that serves as a check mark. setAddressLabel stores the type and fills in the text and
 * leading icon. setChecked sets the selected state and shows or hides the trailing icon. A tap
 * passes the stored type to the listener from setClickListener, so both must be set before taps do
 * anything.
 */
package com.calleria.locationAdd.presentation.confirmLocation

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding10.IconTextItemBinding
import com.calleria.layoutInflaterOf
import com.calleria.utils.setOnSafeClickListener
import domain.entity.LocationType
import res.DrawableResources
import res.StringResources

@SuppressLint("ViewConstructor")
internal class AddressLabel @JvmOverloads constructor(context: Context,
                            attrs: AttributeSet? = null,
                            defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {
        
        /**
         * Stays null until setAddressLabel is called; while it is null, taps are ignored.
         */
        private var addressLabel: LocationType? = null
        /**
         * The binding is built during construction with this view passed as the parent, so its
         * views exist before init and every setter runs.
         */
        private val binding = layoutInflaterOf().run { IconTextItemBinding.inflate(this, this@AddressLabel) }
        
        private var clickListener: ((LocationType) -> Unit)? = null
        
        init {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                orientation = HORIZONTAL
                
                setBackgroundResource(DrawableResources.addressLabelBackground)
                
                // setOnSafeClickListener is used instead of the plain click listener.
                setOnSafeClickListener {
                        // If no listener is set, the lambda returns early. Otherwise `also` hands
                        // the stored type to the listener, but only when that type is non-null.
                        addressLabel?.also(clickListener ?: return@setOnSafeClickListener)
                }
        }
        
        /**
         * isSelected lets selector-based drawables, such as the background, show the checked
         * state. setEndIconVisible writes the same trailing icon visibility, so whichever of the
         * two runs last wins.
         */
        fun setChecked(checked: Boolean) {
                isSelected = checked
                binding.trailingIcon.visibility = if (checked) VISIBLE else GONE
        }
        
        fun setAddressLabel(addressLabelV1: LocationType) {
                this.addressLabel = addressLabelV1
                // Each of the four types maps to its own string and icon pair. The stored type is
                // what a later tap reports.
                when (addressLabelV1) {
                        LocationType.HOUSE -> {
                                binding.labelText.text = resources.getString(StringResources.houseLabel)
                                binding.leadingIcon.setImageResource(DrawableResources.houseIcon)
                        }
                        
                        LocationType.OFFICE -> {
                                binding.labelText.text = resources.getString(StringResources.officeLabel)
                                binding.leadingIcon.setImageResource(DrawableResources.officeIcon)
                        }
                        LocationType.APARTMENT_HOTEL -> {
                                binding.labelText.text = resources.getString(StringResources.apartmentHotelLabel)
                                binding.leadingIcon.setImageResource(DrawableResources.apartmentHotelIcon)
                        }
                        LocationType.OTHERS -> {
                                binding.labelText.text = resources.getString(StringResources.othersLabel)
                                binding.leadingIcon.setImageResource(DrawableResources.othersIcon)
                        }
                }
        }
        
        fun setClickListener(_onAddressBtnClickListener: (LocationType) -> Unit) {
                clickListener = _onAddressBtnClickListener
        }
        
        fun setEndIcon(iconRes: Int) {
                binding.trailingIcon.setImageResource(iconRes)
        }

        fun setEndIconVisible(visible: Boolean) {
                binding.trailingIcon.visibility = if (visible) VISIBLE else GONE
        }
}
