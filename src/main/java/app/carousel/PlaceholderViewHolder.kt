/*
 * Holds a view and adds no fields or behaviour of its own.
 */
package app.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
