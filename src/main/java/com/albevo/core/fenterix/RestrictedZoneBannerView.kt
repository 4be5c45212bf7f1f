/*
 * A card view that inflates its own item layout into itself to show one zone banner.
 * setDataAndShow fills in the title and description and picks the icon by zone kind, or hides the
 * whole card when it gets null.
 */
package com.albevo.core.fenterix

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.albevo.core.fenterix.domain.model.ZoneKind
import fenterix.model.ZoneBanner

class RestrictedZoneBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Passing this as the root attaches the inflated layout to the card, so the findViewById
     * lookups below search that layout.
     */
    private val rootView = inflate(context, RestrictedZoneLayouts.zoneItemLayoutRes, this)
    private val iconView: ImageView = rootView.findViewById(RestrictedZoneIds.iconId)
    private val titleView: TextView = rootView.findViewById(RestrictedZoneIds.titleId)
    private val subtitleView: TextView = rootView.findViewById(RestrictedZoneIds.subtitleId)

    fun setDataAndShow(zoneBanner: ZoneBanner?) {
        if (zoneBanner != null) {
            isVisible = true

            titleView.text = zoneBanner.title
            subtitleView.text = zoneBanner.description

            when (zoneBanner.zoneKind) {
                ZoneKind.YELLOW -> iconView.setImageResource(RestrictedZoneIds.alertTextRes)
                ZoneKind.RED -> iconView.setImageResource(RestrictedZoneIds.alertBannerRes)
                ZoneKind.DEFAULT -> iconView.setImageResource(RestrictedZoneIds.alertIconRes)
            }
        } else {
            // Only the visibility changes; the text and icon from an earlier banner stay in the
            // hidden views.
            isVisible = false
        }
    }
}
