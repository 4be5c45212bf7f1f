/*
 * Supplies a composable that renders LoyaltyFaqScreen from fixed sample FAQ content instead of
 * loaded data. The lambda builds an anonymous FaqStateHolder whose state is a MutableStateFlow
 * created already holding FaqState.Loaded, so the screen gets its content on the first read. The
 * list has two Card entries, each with an image address and two color strings, followed by four
 * Text entries. The first two Text entries repeat the two card titles with longer descriptions.
 */
package com.calleria.forefront.account.presentation.loyalty.faq

import androidx.compose.runtime.Composable
import kotlin.collections.r
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.u
import model.FaqItem

/**
 * The lambda lives in an object property, so it is created once and shared by every reference to
 * it.
 */
internal object ComposableSingletonsLoyaltyFaqScreen {

    // Screen fed by a holder with fixed sample FAQ content
    val `lambda-1`: @Composable () -> Unit = {
        LoyaltyFaqScreen(
            stateHolder = object : FaqStateHolder {
                // No code here assigns a new value to this flow. Collectors therefore see the same
                // Loaded content for as long as the holder exists, and the screen never receives
                // any other state from this holder.
                override val state: u<FaqState> = MutableStateFlow(
                    FaqState.Loaded(
                        r(
                            FaqItem.Card(
                                title = "How do I earn points?",
                                description = "For every order you place in Parcelo, you will receive points based on the order total",
                                imageUrl = "https://picsum.photos/127/152",
                                firstColor = "#F8CD29",
                                secondColor = "#CD7E22",
                            ),
                            FaqItem.Card(
                                title = "What can I do with the points I’ve earned?",
                                description = "Redeem points in the Redemption Center. You can choose vouchers, disounts and special offers",
                                imageUrl = "https://picsum.photos/254/304",
                                firstColor = "#F95430",
                                secondColor = "#F96030",
                            ),
                            FaqItem.Text(
                                title = "How do I earn points?",
                                description = "You can earn points by making orders through the Parcelo app. For every order you place, you will receive points based on the order total. The more you order, the more points you accumulate.",
                            ),
                            FaqItem.Text(
                                title = "What can I do with the points I’ve earned?",
                                description = "Redeem points in the Redemption Center. You can choose from a variety of vouchers, discounts, and special offers available exclusively to Parcelo Loyalty Program members.",
                            ),
                            FaqItem.Text(
                                title = "How do I redeem my points?",
                                description = "To redeem your points,visit the Redemption Center within the Parcelo app. Browse through the available rewards and select the one you want. Click on the button with price, and the reward will be automatically applied to your account.",
                            ),
                            FaqItem.Text(
                                title = "Do my points expire?",
                                description = "Yes, the points you earn have an expiry date. Points earned in a particular month will expire after a specific period (e.g., 60-90 days) if not redeemed. Make sure to keep track of your points’ expiry dates and redeem them before they expire.",
                            ),
                        ),
                    ),
                )

                // The holder keeps no resources, so clearing does nothing and returns Unit. The
                // fixed state stays exactly as it was after the call.
                override fun clear() = Unit
            },
        )
    }
}
