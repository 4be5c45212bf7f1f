package divider

import android.content.Context
import com.google.android.material.divider.MaterialDividerItemDecoration

/** A list divider drawn in one colour. */
class ColorDividerDecoration(context: Context, orientation: Int) : MaterialDividerItemDecoration(context, orientation) {
    fun setDrawable(color: Int) {
        dividerColor = color
    }
}
