/*
 * Holds fixed sample content for the delivery fee composables, grouped into one nested object per
 * component, each exposing its samples as mutable @Composable lambda fields. Several samples build
 * the same fee sentence with a SpannableStringBuilder, bolding its amounts, and pass it straight
 * to a component. The panel samples instead wrap that sentence with tier details in a
 * DeliveryFeeProgressInfo and pick a panel state through the FieldChangeListener variants Normal,
 * FreeDelivery and LimitReached. The lambdas share no state; each builds its own text whenever it
 * runs.
 */
package com.obnerel.albevo.delivery_fee.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.compose.runtime.Composable
import com.calleria.core.merchant.entity.DeliveryFeeInfoItem
import com.calleria.core.merchant.entity.DeliveryFeeProgressInfo
import com.calleria.core.merchant.entity.FieldChangeListener
import com.calleria.core.merchant.entity.UnifiedDeliveryFeeDetails

// Shared composable content with sample data for the delivery fee components.
internal object ComposableSingletons {
    internal object DeliveryFeeComponentKt {
        @JvmField var lambda1: @Composable () -> Unit = {
            // 1. Build the text using SpannableStringBuilder
            val spannableText = SpannableStringBuilder().apply {
                append("Delivery ")
                // Each start offset is read from length just before its bold value is appended, so
                // the span covers exactly that value: "Delivery " is 9 characters, so "20 QR"
                // spans 9 to 14; " • Add " moves start2 to 21 with "50 QR" ending at 26; " to make
                // it " moves start3 to 38 with "free" ending at 42.
                val start1 = length
                append("20 QR")
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text later appended at either edge, such as " •
                // Add " right after offset 14, from taking on the bold style.
                setSpan(
                    StyleSpan(Typeface.BOLD),start1, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(" • Add ")
                val start2 = length
                append("50 QR")
                setSpan(
                    StyleSpan(Typeface.BOLD),start2, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(" to make it ")
                val start3 = length
                append("free")
                setSpan(
                    StyleSpan(Typeface.BOLD),start3, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The closing period brings the sentence to 43 characters and stays unstyled,
                // since no span is set after it.
                append(".")
            }

            // 2. Call the composable
            DeliveryFeeComponent(
                text = spannableText,
                progress = 0.5f,
                isLinkEnabled = true
            )
        }
    }

    internal object DeliveryFeePanelContentKt {
        /**
         * Builds the same sentence with the same offsets as DeliveryFeeComponentKt.lambda1, then
         * adds two tiers, a Common tier and a FreeDelivery tier, with no link text. Unlike the
         * component samples, which pass progress as 0.5f, this one gives DeliveryFeeProgressInfo
         * the integer 50.
         */
        @JvmField var lambda1: @Composable () -> Unit = {
            // 1. Build the text using SpannableStringBuilder
            val spannableText = SpannableStringBuilder().apply {
                append("Delivery ")
                val start1 = length
                append("20 QR")
                setSpan(
                    StyleSpan(Typeface.BOLD),start1, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(" • Add ")
                val start2 = length
                append("50 QR")
                setSpan(
                    StyleSpan(Typeface.BOLD),start2, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(" to make it ")
                val start3 = length
                append("free")
                setSpan(
                    StyleSpan(Typeface.BOLD),start3, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(".")
            }

            val tierInfo = UnifiedDeliveryFeeDetails(
                tiersInfo = listOf(
                    DeliveryFeeInfoItem.Common(
                        price = "10 QR",
                        range = "0 – 50 QR"
                    ),
                    DeliveryFeeInfoItem.FreeDelivery(
                        price = "Free Delivery",
                        range = "More than 50 QR"
                    )
                ),
                linkText = null
            )

            // 2. Call the main component for the NORMAL state
            val feeInfo = DeliveryFeeProgressInfo(
                text = spannableText,
                progress = 50,
                details = tierInfo
            )
            DeliveryFeePanelContent(FieldChangeListener.Normal(
                feeInfo, "23:23"
            ))
        }

        /**
         * Shows the panel in its FreeDelivery state: only a message and the same "23:23" string
         * are passed, with no progress or tier data.
         */
        @JvmField var lambda2: @Composable () -> Unit = {
            DeliveryFeePanelContent(FieldChangeListener.FreeDelivery(
                "Awesome! You’ve got free delivery!", "23:23"
            ))
        }

        /**
         * The LimitReached state takes a single message and no second string.
         */
        @JvmField var lambda3: @Composable () -> Unit = {
            DeliveryFeePanelContent(FieldChangeListener.LimitReached(
                "Delivery is only 20 QR"
            ))
        }
    }

    internal object DeliveryFeeContentKt {
        /**
         * Same sentence and offsets as the samples above, shown through DeliveryFeeContent with
         * the info icon turned on.
         */
        @JvmField var lambda1: @Composable () -> Unit = {
            // 1. Build the text using SpannableStringBuilder
            val spannableText = SpannableStringBuilder().apply {
                append("Delivery ")
                val start1 = length
                append("20 QR")
                setSpan(
                    StyleSpan(Typeface.BOLD),start1, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(" • Add ")
                val start2 = length
                append("50 QR")
                setSpan(
                    StyleSpan(Typeface.BOLD),start2, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(" to make it ")
                val start3 = length
                append("free")
                setSpan(
                    StyleSpan(Typeface.BOLD),start3, length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                append(".")
            }
            DeliveryFeeContent(
                infoText = spannableText,
                progress = 0.5f,
                showInfoIcon = true
            )
        }

        /**
         * Passes a plain string instead of a styled one, with progress at zero, so this sample has
         * no bold segments.
         */
        @JvmField var lambda2: @Composable () -> Unit = {
            DeliveryFeeContent(
                infoText = "Delivery fee 0-50 QR",
                progress = 0f,
                showInfoIcon = true
            )
        }
    }

    internal object FreeDeliveryMessageComponentKt {
        /**
         * Shows the free delivery message as a standalone component, with the same message and
         * "23:23" string that the panel's FreeDelivery sample passes through FieldChangeListener.
         */
        @JvmField var lambda1: @Composable () -> Unit = {
            FreeDeliveryMessageComponent(
                message = "Awesome! You’ve got free delivery!",
                text = "23:23"
            )
        }
    }

    internal object FreeDeliveryMessageContentKt {
        /**
         * Calls showFreeDeliveryMessage with only a title and no second string.
         */
        @JvmField var lambda1: @Composable () -> Unit = {
            showFreeDeliveryMessage(
                title = "Awesome! You’ve got free delivery!"
            )
        }
    }

    internal object DDFLimitReachedMessageContentKt {
        /**
         * Renders the limit-reached message alone, using the same text as the panel's LimitReached
         * sample.
         */
        @JvmField var lambda1: @Composable () -> Unit = {
            DDFLimitReachedMessageContent(text = "Delivery is only 20 QR")
        }
    }
}
