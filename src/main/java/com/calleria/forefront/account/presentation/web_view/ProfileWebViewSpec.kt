/*
 * Carries the page type as a Parcelable so it can travel in a navigation argument bundle.
 */
package com.calleria.forefront.account.presentation.web_view

import android.os.Parcelable
import com.calleria.forefront.account.domain.profile.entity.WebViewType
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileWebViewSpec(
    val type: WebViewType
) : Parcelable
