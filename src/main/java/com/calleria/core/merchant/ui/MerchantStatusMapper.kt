/*
 * Turns a merchant's status into display values. toViewState picks a color resource, a title text
 * and an enabled flag, and packs them into a TitledOption whose index field carries the color.
 * statusLabel returns a short label for merchants that are not open, and null otherwise.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import com.calleria.core.merchant.AddressDefaults
import com.calleria.core.merchant.MerchantStrings
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.entity.StatusMerchant
import app.fee.MerchantMapper.isMerchantOpen

object MerchantStatusMapper {

    internal fun toViewState(
        context: Context,
        merchant: Merchant,
        needTitleInfo: Boolean = true
    ): TitledOption {
        // A blank status text or blank time falls back to the status_unavailable string.
        var info = merchant.infoStatus.ifBlank {
            context.getString(MerchantStrings.status_unavailable)
        }
        val timeValue = merchant.timeUntil.ifBlank {
            context.getString(MerchantStrings.status_unavailable)
        }
        // Crunch mode overrides the status color: merchants with takeaway get the takeaway color,
        // and all others get the crunch color.
        val textColor = if (merchant.isBusyByCrunchMode) {
            if (merchant.hasTakeAway) AddressDefaults.status_takeaway else AddressDefaults.status_crunch
        } else when (merchant.statusMerchant) {
            StatusMerchant.Opened,
            StatusMerchant.Any,
            StatusMerchant.OneHourLeft -> {
                AddressDefaults.status_open
            }

            StatusMerchant.AvailableForTakeaway -> {
                AddressDefaults.status_takeaway

            }

            StatusMerchant.Busy -> {
                AddressDefaults.status_busy
            }

            StatusMerchant.Closed -> {
                AddressDefaults.status_closed

            }

            StatusMerchant.CurrentlyUnavailable -> {
                AddressDefaults.status_closed
            }
        }

        // Closed and Busy append the opens_at text and the time on a new line when needTitleInfo
        // is set, so "Closed" with "10:00" becomes "Closed <opens_at>\n10:00". Opened ignores info
        // and uses timeStr instead.
        info = when (merchant.statusMerchant) {
            StatusMerchant.Closed -> if (needTitleInfo) "$info ${context.getString(MerchantStrings.opens_at)}\n$timeValue" else info
            StatusMerchant.Busy -> if (needTitleInfo) "$info ${context.getString(MerchantStrings.opens_at)}\n$timeValue" else info
            StatusMerchant.Opened -> merchant.timeStr
            else -> info
        }

        // Only Opened, Any and OneHourLeft are enabled, whether or not the merchant is in crunch
        // mode; takeaway-only, busy, closed and unavailable merchants are disabled.
        val isClickable = merchant.statusMerchant == StatusMerchant.Opened ||
                merchant.statusMerchant == StatusMerchant.Any ||
                merchant.statusMerchant == StatusMerchant.OneHourLeft

        return TitledOption(
            index = textColor,
            title = info,
            enabled = isClickable
        )
    }

    fun statusLabel(context: Context, statusMerchant: StatusMerchant): String? {
        return when {
            // Open statuses get no label at all.
            isMerchantOpen(statusMerchant) -> null
            statusMerchant == StatusMerchant.Busy -> context.getString(MerchantStrings.status_busy)
            else -> context.getString(MerchantStrings.status_unavailable)
        }
    }
}
