/*
 * Lists the navigation outcomes of the support screens: a move from sourceId to targetId carrying
 * page data and an optional title, or a message with a code.
 */
package com.albevo.feature_support.presentation.selectSupport

import com.albevo.feature_support.presentation.DataBetweenPages

/**
 * Sealed, so a when over it is exhaustive with just Navigate and ShowMessage.
 */
sealed interface SupportNavigation {
    class Navigate(
        val sourceId: Int,
        val targetId: Int,
        val dataBetweenPages: DataBetweenPages,
        val title: String?
    ) : SupportNavigation

    class ShowMessage(
        val code: Int,
        val message: String?
    ) : SupportNavigation
}
