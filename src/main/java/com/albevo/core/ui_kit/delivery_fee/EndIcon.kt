/*
 * End icon choices; their ordinal order matches the XML endIcon attribute values.
 */
package com.albevo.core.ui_kit.delivery_fee

enum class EndIcon {
    ARROW,
    INFO
}
