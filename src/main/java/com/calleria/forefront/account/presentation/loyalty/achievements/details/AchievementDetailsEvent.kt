/*
 * One-shot events from the view model: a generic error text, sharing an image Uri, or going back.
 */
package com.calleria.forefront.account.presentation.loyalty.achievements.details

import android.net.Uri
import com.calleria.ui.ResourceHolder

sealed interface AchievementDetailsEvent {
    data class ShowError(val text: ResourceHolder<CharSequence>) : AchievementDetailsEvent
    class ShowShare(val uri: Uri) : AchievementDetailsEvent
    data object Back : AchievementDetailsEvent
}
