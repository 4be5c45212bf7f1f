/*
 * Card view that inflates its layout into itself and shows one MerchantStatistics entry's emoji,
 * label and percentage as text.
 */
package app.ui.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.InfoCardBinding
import merchant.review2.MerchantStatistics

class InfoCardView @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Passing this as parent attaches the inflated views during construction.
    private val binding = InfoCardBinding.inflate(LayoutInflater.from(context), this)

    // Overwrites all three texts on every call.
    fun setData(data: MerchantStatistics) {
        binding.emoji.text = data.emoji
        binding.label.text = data.label
        binding.percentage.text = data.percentage
    }

}
