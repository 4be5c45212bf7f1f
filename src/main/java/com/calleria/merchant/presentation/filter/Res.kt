/*
 * Groups the filters sheet's resource ids into nested objects by kind: window animation style,
 * colors, a dimension, strings, a drawable and one navigation destination. Callers read each id by
 * its purpose instead of by its generated R name, so a resource can be swapped here without
 * touching the screen code.
 */
package com.calleria.merchant.presentation.filter

import com.calleria.albevo.R
import com.calleria.forefront.NavIds

/** The resources of the filters sheet, by the names FiltersFragmentV2 reads them under. */
object Res {
    object WindowAnimations {
        val dialogAnimation = R.style.FiltersDialogAnimation
    }

    object Color {
        val surfaceColor = R.color.filters_surface
        val shadowColor = R.color.filters_shadow
        val buttonColor = R.color.filters_button
        val primaryColor = R.color.filters_primary
        val titleTextColor = R.color.filters_title_text
        val dividerColor = R.color.filters_divider
    }

    object Dimen {
        val bottomPadding = R.dimen.filters_bottom_padding
    }

    object StringIds {
        val appBarTitle = R.string.filters_title
        val deliveryOptionsTitle = R.string.filters_delivery_options_title
        val priceTitle = R.string.filters_price_title
        val tagsTitle = R.string.filters_tags_title
        val resetLabel = R.string.filters_reset
        val doneLabel = R.string.filters_done
        val dialogTitle = R.string.filters_login_dialog_title
        val dialogMessage = R.string.filters_login_dialog_message
        val dialogConfirmText = R.string.filters_login_dialog_confirm
        val dialogCancelText = R.string.filters_login_dialog_cancel
    }

    object DrawableRes {
        val closeIcon = R.drawable.filters_close
    }

    object ViewIds {
        /**
         * Unlike every other entry, this id comes from NavIds rather than from the R class. It is
         * a navigation destination, so it must be used with the nav controller, not as a resource
         * lookup.
         */
        val loginDestination = NavIds.LOGIN_DESTINATION
    }
}
