/*
 * Closed set of navigation events the fragment handles; each one dismisses the sheet.
 */
package com.albevo.feature_post_order_preference.presentation

sealed interface MadeDecisionNavigation {
    data object ToHelp: MadeDecisionNavigation
    data object ToBack: MadeDecisionNavigation
    data object ToBackWithSuccess: MadeDecisionNavigation
}
