/*
 * Describes one checkbox row for an adapter: bind fills the label from a string resource and wires
 * both the checkbox and the whole row to report changes through onCheckedChange with this item's
 * id.
 */
package app.tips.ui

import android.content.Context
import android.view.View
import app.carousel.AdapterItem
import app.tips.R
import app.ui.binding11.CheckboxLayoutBinding

internal class CheckableItem(
    private val textResId: Int,
    private val itemId: Int,
    private val context: Context?,
    private val onCheckedChange: ((itemId: Int, isChecked: Boolean) -> Unit)? = null,
) : AdapterItem(R.layout.checkbox_layout) {
    /**
     * Every instance returns its itemId as the key, and each call to getKey also runs onSelected.
     */
    override fun getKey(): Any {
        onSelected()
        return itemId
    }

    override fun bind(
        view: View,
        position: Int,
        payloads: List<Any>?,
    ) {
        CheckboxLayoutBinding.bind(view).apply {
            // With a null context the label text is set to null.
            label.text = context?.getString(textResId)
            checkbox.setOnCheckedChangeListener { isChecked ->
                onCheckedChange?.invoke(itemId, isChecked)
            }
            // A tap anywhere on the row requests the opposite of the current checked state.
            view.setOnClickListener {
                checkbox.requestChecked(!checkbox.isChecked)
            }
        }
    }

    open fun onSelected() {}
}
