package com.calleria.ui

import android.content.Context
import android.os.Parcel
import androidx.core.content.ContextCompat

/**
 * A value that is resolved against a Context only when it is shown: plain text, a string
 * resource with its format arguments, a colour resource, or text computed from the Context.
 * Screens and view models hold these instead of resolved strings, so a language or
 * configuration change resolves them again.
 */
interface ResourceHolder<out T> {

    fun resolve(context: Context): T

    fun get(context: Context): T = resolve(context)

    fun getString(context: Context): String = resolve(context).toString()

    /**
     * A holder that can travel in a Bundle (navigation arguments, saved state, events).
     */
    interface Parcelable<out T> : ResourceHolder<T>, android.os.Parcelable

    /**
     * Text given as is.
     */
    class Str(val value: CharSequence) : Parcelable<CharSequence> {
        override fun resolve(context: Context): CharSequence = value

        override fun equals(other: Any?): Boolean =
            other is Str && other.value.toString() == value.toString()

        override fun hashCode(): Int = value.toString().hashCode()

        override fun toString(): String = value.toString()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value.toString())
        }

        companion object CREATOR : android.os.Parcelable.Creator<Str> {
            override fun createFromParcel(source: Parcel): Str = Str(source.readString().orEmpty())
            override fun newArray(size: Int): Array<Str?> = arrayOfNulls(size)
        }
    }

    /**
     * A string resource, formatted with args when there are any. A single array argument is
     * taken as the argument list itself (StrRes(id, arrayOf(a, b)) formats with a and b).
     */
    class StrRes(val id: Int, vararg args: Any?) : Parcelable<CharSequence> {

        val args: Array<out Any?> =
            if (args.size == 1 && args[0] is Array<*>) args[0] as Array<*> else args

        override fun resolve(context: Context): CharSequence =
            if (args.isEmpty()) context.getText(id)
            else context.getString(id, *args.map { if (it is ResourceHolder<*>) it.getString(context) else it }.toTypedArray())

        override fun equals(other: Any?): Boolean =
            other is StrRes && other.id == id && other.args.contentEquals(args)

        override fun hashCode(): Int = id * 31 + args.contentHashCode()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeArray(args)
        }

        companion object CREATOR : android.os.Parcelable.Creator<StrRes> {
            override fun createFromParcel(source: Parcel): StrRes {
                val id = source.readInt()
                val args = source.readArray(StrRes::class.java.classLoader) ?: emptyArray<Any?>()
                return StrRes(id, *args)
            }

            override fun newArray(size: Int): Array<StrRes?> = arrayOfNulls(size)
        }
    }

    /**
     * A colour resource, resolved to its ARGB value.
     */
    class ColorRes(val id: Int) : Parcelable<Int> {
        override fun resolve(context: Context): Int = ContextCompat.getColor(context, id)

        override fun equals(other: Any?): Boolean = other is ColorRes && other.id == id

        override fun hashCode(): Int = id

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
        }

        companion object CREATOR : android.os.Parcelable.Creator<ColorRes> {
            override fun createFromParcel(source: Parcel): ColorRes = ColorRes(source.readInt())
            override fun newArray(size: Int): Array<ColorRes?> = arrayOfNulls(size)
        }
    }

    /**
     * Text computed from the Context when it is shown (prices in the current currency format,
     * for example).
     */
    open class Computed(private val block: (Context) -> CharSequence) : ResourceHolder<CharSequence> {
        override fun resolve(context: Context): CharSequence = block(context)
    }

    /** The same as [Computed], under the name some callers use. */
    class FromContext(block: (Context) -> CharSequence) : Computed(block)

    /** The same as [Computed], for values bound when a cell is bound. */
    class FieldBinderBind(block: (Context) -> CharSequence) : Computed(block)
}

fun resourceHolderOf(text: CharSequence): ResourceHolder.Str = ResourceHolder.Str(text)

object ResourceHolderFactory {
    fun of(text: CharSequence): ResourceHolder.Str = ResourceHolder.Str(text)

    fun of(id: Int, vararg args: Any?): ResourceHolder.StrRes = ResourceHolder.StrRes(id, *args)
}
