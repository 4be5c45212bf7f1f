package com.calleria.feature_delivery.presentation.detail

/**
 * Click handler for item tags display.
 * Forwards clicks on item tags to the fragment.
 */
internal class ItemTagClickAction(private val receiver: DeliveryDetailFragment) : Function1<String, Unit> {
        /**
         * Handles a click on the item tag with the given text.
         */
        override fun invoke(tagText: String) {
            // The tapped tag's text is handed over unchanged, including an empty string if the tag
            // has no text.
            receiver.appendItemTag(tagText)
        }
    }
