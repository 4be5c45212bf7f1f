package com.calleria.forefront.homepage.presentation.glide

import android.graphics.Paint
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Creates the default [Paint] for StartCrop, with dithering and bitmap filtering enabled.
 */
internal object StartCropDefaultPaint2 : Lambda<Paint>(0), Function0<Paint> {
    override fun invoke(): Paint {
        // A new Paint is built on every call, so callers never share mutable paint state.
        return Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG)
    }
}
