package com.calleria.merchantPage.presentation.commerce.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.calleria.layoutInflaterOf
import app.binding5.InfoRowBinding

class CallPharmacistView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =  InfoRowBinding.inflate(layoutInflaterOf(), this)


    /**
     * Each argument is written to its own view: the title to titleText, the subtitle to
     * subtitleText.
     */
    fun setTitleAndSubtitle(title: String, subtitle: String) {
        binding.titleText.text = title
        binding.subtitleText.text = subtitle
    }
}
