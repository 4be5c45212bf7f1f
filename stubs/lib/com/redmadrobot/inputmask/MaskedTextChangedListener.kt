// Stand-in for com.redmadrobot input-mask-android (not served here): a real text mask on an EditText.
// Format: characters outside brackets are shown but not extracted; {x} is shown and extracted;
// inside [...]: 0 digit, 9 optional digit, A letter, a optional letter, _ letter or digit,
// - optional letter or digit, … repeats the previous kind. rightToLeft fills from the end.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import java.lang.ref.WeakReference

open class MaskedTextChangedListener(
    val primaryFormat: String,
    val affineFormats: List<String> = emptyList(),
    var autocomplete: Boolean = true,
    var autoskip: Boolean = false,
    field: EditText,
    var listener: TextWatcher? = null,
    var valueListener: ValueListener? = null,
    var rightToLeft: Boolean = false,
) : TextWatcher, View.OnFocusChangeListener {

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String, tailPlaceholder: String)
    }

    private val field = WeakReference(field)
    private var updating = false
    /**
     * Only primaryFormat is parsed, and affineFormats and autoskip are stored but never read in
     * this stub. The input-mask-android library instead picks, from the primary and affine
     * formats, the mask with the highest affinity to the typed text, and uses autoskip to step
     * over fixed characters while deleting.
     */
    private val mask = Mask(primaryFormat)

    /** Puts text through the mask and into the field, as typing it would. */
    fun setText(text: String): Mask.Result {
        val result = mask.apply(text, autocomplete, rightToLeft)
        field.get()?.let { f ->
            updating = true
            f.setText(result.formatted)
            f.setSelection(result.formatted.length)
            updating = false
        }
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted, result.tailPlaceholder)
        return result
    }

    val placeholder: String get() = mask.placeholder()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        listener?.onTextChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        if (updating || s == null) return
        val deleting = s.length < lastFormatted.length
        val result = mask.apply(s.toString(), autocomplete && !deleting, rightToLeft)
        lastFormatted = result.formatted
        if (result.formatted != s.toString()) {
            updating = true
            s.replace(0, s.length, result.formatted)
            // The caret always moves to the end of the formatted text here, whereas the library
            // keeps it at the position the mask computes for the edit, even in the middle of the
            // text.
            field.get()?.let { f -> if (f.text === s) f.setSelection(minOf(result.formatted.length, f.text.length)) }
            updating = false
        }
        listener?.afterTextChanged(s)
        valueListener?.onTextChanged(result.complete, result.extracted, result.formatted, result.tailPlaceholder)
    }

    private var lastFormatted = ""

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus || !autocomplete) return
        val f = field.get() ?: return
        if (f.text.isEmpty()) {
            val result = mask.apply("", true, rightToLeft)
            if (result.formatted.isNotEmpty()) {
                updating = true
                f.setText(result.formatted)
                f.setSelection(result.formatted.length)
                updating = false
                lastFormatted = result.formatted
                valueListener?.onTextChanged(result.complete, result.extracted, result.formatted, result.tailPlaceholder)
            }
        }
    }

    companion object {
        /** Makes a listener for the field and sets it as the field's text watcher and focus listener. */
        @JvmStatic
        fun installOn(
            editText: EditText,
            primaryFormat: String,
            affineFormats: List<String> = emptyList(),
            autocomplete: Boolean = true,
            autoskip: Boolean = false,
            listener: TextWatcher? = null,
            valueListener: ValueListener? = null,
            rightToLeft: Boolean = false,
        ): MaskedTextChangedListener {
            val masked = MaskedTextChangedListener(primaryFormat, affineFormats, autocomplete, autoskip, editText, listener, valueListener, rightToLeft)
            editText.addTextChangedListener(masked)
            editText.onFocusChangeListener = masked
            return masked
        }
    }
}

/** A parsed mask format and the rule that applies it to text. */
class Mask private constructor(private val slots: List<Slot>) {
    constructor(format: String) : this(parse(format))

    class Result(val formatted: String, val extracted: String, val complete: Boolean, val tailPlaceholder: String)

    internal sealed class Slot {
        class Literal(val ch: Char, val extracted: Boolean) : Slot()
        class Value(val kind: Char, val optional: Boolean, val repeats: Boolean = false) : Slot()
    }

    private companion object {
        fun parse(format: String): List<Slot> {
        val out = mutableListOf<Slot>()
        var i = 0
        while (i < format.length) {
            val c = format[i]
            when (c) {
                '[' -> {
                    val end = format.indexOf(']', i).takeIf { it > 0 } ?: format.length
                    var last: Slot.Value? = null
                    for (k in format.substring(i + 1, end)) {
                        val slot = when (k) {
                            '0' -> Slot.Value('0', false)
                            '9' -> Slot.Value('0', true)
                            'A' -> Slot.Value('A', false)
                            'a' -> Slot.Value('A', true)
                            '_' -> Slot.Value('_', false)
                            '-' -> Slot.Value('_', true)
                            '…' -> Slot.Value(last?.kind ?: '_', true, repeats = true)
                            else -> Slot.Literal(k, true)
                        }
                        if (slot is Slot.Value) last = slot
                        out.add(slot)
                    }
                    i = end + 1
                }
                '{' -> {
                    val end = format.indexOf('}', i).takeIf { it > 0 } ?: format.length
                    format.substring(i + 1, end).forEach { out.add(Slot.Literal(it, true)) }
                    i = end + 1
                }
                '\\' -> { if (i + 1 < format.length) out.add(Slot.Literal(format[i + 1], false)); i += 2 }
                else -> { out.add(Slot.Literal(c, false)); i++ }
            }
        }
        return out
        }
    }

    private fun accepts(kind: Char, ch: Char) = when (kind) {
        '0' -> ch.isDigit()
        'A' -> ch.isLetter()
        else -> ch.isLetterOrDigit()
    }

    fun apply(text: String, autocomplete: Boolean, rightToLeft: Boolean = false): Result {
        if (rightToLeft) {
            val r = Mask(slots.reversed()).applyForward(text.reversed(), autocomplete)
            return Result(r.formatted.reversed(), r.extracted.reversed(), r.complete, r.tailPlaceholder.reversed())
        }
        return applyForward(text, autocomplete)
    }

    private fun applyForward(text: String, autocomplete: Boolean): Result {
        val formatted = StringBuilder()
        val extracted = StringBuilder()
        var ti = 0
        var si = 0
        while (si < slots.size) {
            val slot = slots[si]
            when (slot) {
                is Slot.Literal -> {
                    if (ti < text.length) {
                        formatted.append(slot.ch); if (slot.extracted) extracted.append(slot.ch)
                        if (text[ti] == slot.ch) ti++
                        si++
                    } else if (autocomplete) {
                        formatted.append(slot.ch); if (slot.extracted) extracted.append(slot.ch)
                        si++
                    } else break
                }
                is Slot.Value -> {
                    while (ti < text.length && !accepts(slot.kind, text[ti]) && !(slots.drop(si).any { it is Slot.Literal && it.ch == text[ti] })) ti++
                    if (ti >= text.length) break
                    if (accepts(slot.kind, text[ti])) {
                        formatted.append(text[ti]); extracted.append(text[ti]); ti++
                        if (!slot.repeats) si++
                    } else si++ // the next literal matches the typed character: skip an optional slot
                }
            }
            if (ti >= text.length && !autocomplete) break
        }
        val complete = slots.drop(si).none { it is Slot.Value && !it.optional }
        return Result(formatted.toString(), extracted.toString(), complete, placeholderFrom(si))
    }

    private fun placeholderFrom(index: Int): String = slots.drop(index).joinToString("") {
        when (it) {
            is Slot.Literal -> it.ch.toString()
            is Slot.Value -> when (it.kind) { '0' -> "0"; 'A' -> "a"; else -> "-" }
        }
    }

    fun placeholder(): String = placeholderFrom(0)
}
