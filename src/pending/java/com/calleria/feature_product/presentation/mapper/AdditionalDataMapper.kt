package com.calleria.feature_product.presentation.mapper

import com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestState
import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import product.nav.ColorRes
import product.nav.DrawableRes
import product.nav.StringResources

class AdditionalDataMapper {

    /**
     * Null and empty strings both become null, so the cell shows no sub-label.
     */
    private fun String?.toOptionalStr(): ResourceHolder.Str? =
        takeUnless { it.isNullOrEmpty() }?.let { ResourceHolder.Str(it) }

    /**
     * Builds the note cell disabled and the replacement cell enabled. Both share the same colour
     * and left icon.
     */
    fun buildSpecialRequest(note: String?, replacement: String?): SpecialRequestState =
        SpecialRequestState(
            StringResources.specialRequestTitle,
            Set6th1Item(
                label = ResourceHolder.StrRes(StringResources.specialRequestNoteLabel),
                subLabel = note.toOptionalStr(),
                endIconResId = DrawableRes.noteEndIcon,
                startIconResId = null,
                color = ColorRes.itemColor,
                leftIconResId = DrawableRes.leftIcon,
                isEnabled = false,
            ),
            Set6th1Item(
                label = ResourceHolder.StrRes(
                    if (replacement.isNullOrEmpty()) StringResources.replacementEmptyLabel else StringResources.replacementSelectedLabel,
                ),
                subLabel = replacement.toOptionalStr(),
                endIconResId = DrawableRes.replacementEndIcon,
                startIconResId = null,
                color = ColorRes.itemColor,
                leftIconResId = DrawableRes.leftIcon,
                isEnabled = true,
            )
        )
}
