/*
 * Holds fixed composable content as single shared lambda instances. One object renders
 * CartCarPlateNumber. The other draws a gift icon and calls showGiftSectionContent with hard-coded
 * sample arguments and empty callbacks. Each value is created once, when its object is first
 * accessed, and is reused after that. Every lambda follows the same path: test the changed bits
 * and the composer's skipping state, open a trace section if tracing is active, emit its content
 * and close the section, or else skip to the end of its group.
 */
package com.calleria.core.merchant.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import com.calleria.core.merchant.MerchantColorIds
import com.calleria.core.merchant.MerchantResourceIds
import resources.ColorResources
import resources.DrawableResources

/**
 * Two lambdas render CartCarPlateNumber: one with no plate and not saved, the other with a plate
 * and saved.
 */
object `ComposableSingletons$CartCarPlateNumberKt` {
	// Each lambda skips its content when no argument changed and the composer is skipping.
	val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(-82432432, false) {
			// The mask keeps bits 0, 1 and 3 of changed, and only a masked value of exactly 0b10
			// allows a skip. For example, changed = 0b0010 masks to 0b10 and skips when
			// composer.skipping is true. Both 0b0011 (masked 0b11) and 0b1010 (masked 0b1010) run
			// the body.
			composer: Composer, changed: Int ->
		if ((changed and 0b1011) != 0b10 || !composer.skipping) {
			// The start and end calls are guarded by the same check, so a trace section is opened
			// only while tracing is active. The key passed here matches the one given to
			// composableLambdaInstance above.
			if (isTraceInProgress()) {
				// The string labels the trace event with this lambda's qualified name and its
				// source location.
				traceEventStart(-82432432, changed, -1, "com.calleria.core.merchant.ui.ComposableSingletons\$CartCarPlateNumberKt.lambda-1.<anonymous> (CartCarPlateNumber.kt:147)")
			}
			// The trailing lambda is empty, so anything CartCarPlateNumber invokes through it has
			// no effect.
			CartCarPlateNumber(
			                   FieldBinder(
			                               plate = null,
			                               isSaved = false
			                               )
			                  ) {
			}
			// This closes the section opened before the content, keeping start and end calls
			// paired for this lambda.
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			// This tells the composer to keep what the group emitted last time instead of running
			// the body again.
			composer.skipToGroupEnd()
		}
	} as (Composer, Int) -> Unit

	/**
	 * Same flow as lambda-1, but with a Plate whose id is 1 and whose third argument is null, and
	 * with isSaved set to true.
	 */
	val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(389443274, false) {
			composer: Composer, changed: Int ->
		if ((changed and 0b1011) != 0b10 || !composer.skipping) {
			if (isTraceInProgress()) {
				traceEventStart(389443274, changed, -1, "com.calleria.core.merchant.ui.ComposableSingletons\$CartCarPlateNumberKt.lambda-2.<anonymous> (CartCarPlateNumber.kt:161)")
			}
			CartCarPlateNumber(
			                   FieldBinder(
			                               plate = FieldBinder.Plate(
			                                                         id = 1,
			                                                         number = "55236R",
			                                                         null
			                                                         ),
			                               isSaved = true
			                               )
			                  ) {
			}
			// This closes the trace section for lambda-2, under the same guard as its start.
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	} as (Composer, Int) -> Unit

}

/**
 * Five lambdas. The first draws the gift icon tinted with a color resource. The other four call
 * showGiftSectionContent with no-op callbacks, varying the FieldChangeListener flags and the
 * message text.
 */
object `ComposableSingletons$SendAsGiftItemViewKt` {
	// Each lambda skips its content when no argument changed and the composer is skipping.
	val `lambda-1`: (Composer, Int) -> Unit = composableLambdaInstance(-123794673, false) {
			composer: Composer, changed: Int ->
		if ((changed and 0b1011) != 0b10 || !composer.skipping) {
			if (isTraceInProgress()) {
				traceEventStart(-123794673, changed, -1, "com.calleria.core.merchant.ui.ComposableSingletons\$SendAsGiftItemViewKt.lambda-1.<anonymous> (SendAsGiftItemView.kt:176)")
			}
			// A null contentDescription marks the image as decorative for accessibility services.
			// The tint filter draws the vector in the single resolved color.
			Image(painter = 
			                 DrawableResources.vectorResource(
			                   id = MerchantColorIds.giftIcon
			                   )
			                ,
			                contentDescription = null,
			                colorFilter = ColorFilter.tint(
			                 color = ColorResources.colorResource(id = MerchantResourceIds.giftIconColor)
			                 )
			               )

			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	} as (Composer, Int) -> Unit

	/**
	 * Gift is enabled and giftable, with both the from text and the message text set.
	 */
	val `lambda-2`: (Composer, Int) -> Unit = composableLambdaInstance(1936857262, false) {
			composer: Composer, changed: Int ->
		if ((changed and 0b1011) != 0b10 || !composer.skipping) {
			if (isTraceInProgress()) {
				traceEventStart(1936857262, changed, -1, "com.calleria.core.merchant.ui.ComposableSingletons\$SendAsGiftItemViewKt.lambda-2.<anonymous> (SendAsGiftItemView.kt:202)")
			}
			// fillMaxWidth lets the section take the full incoming width. Because showGiftFields
			// and onFieldChanged are empty, any interaction inside the section changes no state.
			showGiftSectionContent(
			                       modifier = Modifier.fillMaxWidth(),
			                       showGiftFields =  {
			                       },
			                       onFieldChanged =  {
			                       },
			                       giftFieldsListener = FieldChangeListener(
			                                                                isGiftEnabled = true,
			                                                                isGiftable = true,
			                                                                giftInfo = FieldChangeListener.Details(
			                                                                                                      from = "Gift to Someone",
			                                                                                                      message = "We wish you all the best! Your team"
			                                                                                                      )
			                                                               )
			                      )
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	} as (Composer, Int) -> Unit

	/**
	 * Same arguments as lambda-2, except the message is an empty string.
	 */
	val `lambda-3`: (Composer, Int) -> Unit = composableLambdaInstance(-1914490562, false) {
			composer: Composer, changed: Int ->
		if ((changed and 0b1011) != 0b10 || !composer.skipping) {
			if (isTraceInProgress()) {
				traceEventStart(-1914490562, changed, -1, "com.calleria.core.merchant.ui.ComposableSingletons\$SendAsGiftItemViewKt.lambda-3.<anonymous> (SendAsGiftItemView.kt:222)")
			}
			// Only giftInfo.message differs from lambda-2's call, so any difference in output
			// between the two comes from that field.
			showGiftSectionContent(
			                       modifier = Modifier.fillMaxWidth(),
			                       showGiftFields =  {
			                       },
			                       onFieldChanged =  {
			                       },
			                       giftFieldsListener = FieldChangeListener(
			                                                                isGiftEnabled = true,
			                                                                isGiftable = true,
			                                                                giftInfo = FieldChangeListener.Details(
			                                                                                                      from = "Gift to Someone",
			                                                                                                      message = ""
			                                                                                                      )
			                                                               )
			                      )
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	} as (Composer, Int) -> Unit

	/**
	 * Same arguments as lambda-2, except isGiftable is false while isGiftEnabled stays true.
	 */
	val `lambda-4`: (Composer, Int) -> Unit = composableLambdaInstance(1680961284, false) {
			composer: Composer, changed: Int ->
		if ((changed and 0b1011) != 0b10 || !composer.skipping) {
			if (isTraceInProgress()) {
				traceEventStart(1680961284, changed, -1, "com.calleria.core.merchant.ui.ComposableSingletons\$SendAsGiftItemViewKt.lambda-4.<anonymous> (SendAsGiftItemView.kt:242)")
			}
			// This combination passes an enabled gift on an item flagged as not giftable, along
			// with full from and message text.
			showGiftSectionContent(
			                       modifier = Modifier.fillMaxWidth(),
			                       showGiftFields =  {
			                       },
			                       onFieldChanged =  {
			                       },
			                       giftFieldsListener = FieldChangeListener(
			                                                                isGiftEnabled = true,
			                                                                isGiftable = false,
			                                                                giftInfo = FieldChangeListener.Details(
			                                                                                                      from = "Gift to Someone",
			                                                                                                      message = "We wish you all the best! Your team"
			                                                                                                      )
			                                                               )
			                      )
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			composer.skipToGroupEnd()
		}
	} as (Composer, Int) -> Unit

	/**
	 * Passes exactly the same arguments as lambda-4.
	 */
	val `lambda-5`: (Composer, Int) -> Unit = composableLambdaInstance(1372457522, false) {
			composer: Composer, changed: Int ->
		if ((changed and 0b1011) != 0b10 || !composer.skipping) {
			if (isTraceInProgress()) {
				traceEventStart(1372457522, changed, -1, "com.calleria.core.merchant.ui.ComposableSingletons\$SendAsGiftItemViewKt.lambda-5.<anonymous> (SendAsGiftItemView.kt:263)")
			}
			// Every argument here matches lambda-4's call, including the no-op callbacks and
			// fillMaxWidth.
			showGiftSectionContent(
			                       modifier = Modifier.fillMaxWidth(),
			                       showGiftFields =  {
			                       },
			                       onFieldChanged =  {
			                       },
			                       giftFieldsListener = FieldChangeListener(
			                                                                isGiftEnabled = true,
			                                                                isGiftable = false,
			                                                                giftInfo = FieldChangeListener.Details(
			                                                                                                      from = "Gift to Someone",
			                                                                                                      message = "We wish you all the best! Your team"
			                                                                                                      )
			                                                               )
			                      )
			// This closes the trace section opened for lambda-5, under the same guard as its
			// start.
			if (isTraceInProgress()) {
				traceEventEnd()
			}
		} else {
			// Skipping leaves the previously emitted gift section in place without calling
			// showGiftSectionContent.
			composer.skipToGroupEnd()
		}
	} as (Composer, Int) -> Unit

}
