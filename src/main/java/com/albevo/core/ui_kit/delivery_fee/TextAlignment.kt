/*
 * Alignment options for OrderProgressView's text container; their ordinal order matches the XML
 * textAlignment attribute values.
 */
package com.albevo.core.ui_kit.delivery_fee

enum class TextAlignment {
    START,
    CENTER,
    CENTER_VERTICAL
}
