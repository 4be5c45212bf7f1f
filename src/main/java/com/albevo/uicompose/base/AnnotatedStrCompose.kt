/*
 * Resolves a wrapped text resource into an AnnotatedString and lays one span style over each
 * listed range, with its own color and weight. It can be parcelled, and two instances are equal
 * when their text and styles are equal.
 */
package com.albevo.uicompose.base

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.calleria.ui.ResourceHolder
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import java.util.Arrays

@Parcelize
class AnnotatedStrCompose(val text: ResourceHolder.Parcelable<CharSequence>, vararg val values: Style) : ResourceHolder.Parcelable<CharSequence> {
    override fun resolve(context: Context): CharSequence {
        val resolved = text.resolve(context).toAnnotatedString()
        val builder = AnnotatedString.Builder(resolved)
        values.forEach {
            builder.addStyle(
                SpanStyle(color = it.color?.resolve(context)?.toInt()?.let(::Color) ?: Color.Unspecified, fontWeight = it.fontWeight),
                it.start,
                it.end ?: resolved.length
            )
        }
        return builder.toAnnotatedString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnotatedStrCompose) return false
        if (text != other.text) return false
        // Styles are compared by content, not by array identity
        if (!Arrays.equals(values, other.values)) return false
        return true
    }

    /**
     * Combines the text hash and the content hash of the styles with factor 31, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int = text.hashCode() * 31 + Arrays.hashCode(values)

    @Parcelize
    @TypeParceler<FontWeight?, FontWeightParceler>()
    data class Style(val color: ResourceHolder.ColorRes? = null, val fontWeight: FontWeight? = null, val start: Int, val end: Int? = null) : android.os.Parcelable

    /** A font weight travels as its numeric weight (100..1000), or -1 for none. */
    object FontWeightParceler : Parceler<FontWeight?> {
        /**
         * Any value of zero or below, including the -1 written for null, comes back as null.
         */
        override fun create(parcel: android.os.Parcel): FontWeight? = parcel.readInt().takeIf { it > 0 }?.let(::FontWeight)

        override fun FontWeight?.write(parcel: android.os.Parcel, flags: Int) {
            parcel.writeInt(this?.weight ?: -1)
        }
    }
}
