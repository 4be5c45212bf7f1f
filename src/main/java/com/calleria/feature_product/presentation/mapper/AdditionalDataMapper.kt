/*
 * Turns an optional note and an optional replacement text into the special-request section state.
 * The state has a fixed title and two rows that share the left icon and its color but differ in
 * label, caption and end icon.
 */
package com.calleria.feature_product.presentation.mapper

import com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestState
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import product.nav.ColorRes
import product.nav.DrawableRes
import product.nav.StringResources

class AdditionalDataMapper {

    /**
     * Null and empty text both give null, so the row shows no caption instead of a blank one.
     */
    private fun String?.toOptionalStr(): ResourceHolder.Str? =
        takeUnless { it.isNullOrEmpty() }?.let { ResourceHolder.Str(it) }

    /**
     * The replacement label uses the same null-or-empty test as its caption, so replacement ""
     * gives the empty label and no caption.
     */
    fun buildSpecialRequest(note: String?, replacement: String?): SpecialRequestState =
        SpecialRequestState(
            StringResources.specialRequestTitle,
            noteItem = Set6th1Item(
                title = ResourceHolder.StrRes(StringResources.specialRequestNoteLabel),
                caption = note.toOptionalStr(),
                endIconRes = DrawableRes.noteEndIcon,
                iconResColor = ColorRes.itemColor,
                iconRes = DrawableRes.leftIcon,
            ),
            replacementItem = Set6th1Item(
                title = ResourceHolder.StrRes(
                    if (replacement.isNullOrEmpty()) StringResources.replacementEmptyLabel else StringResources.replacementSelectedLabel,
                ),
                caption = replacement.toOptionalStr(),
                endIconRes = DrawableRes.replacementEndIcon,
                iconResColor = ColorRes.itemColor,
                iconRes = DrawableRes.leftIcon,
            )
        )
}
