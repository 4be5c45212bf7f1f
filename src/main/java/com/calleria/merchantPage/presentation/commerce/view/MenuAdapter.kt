/*
 * Shows a list of menus as rows, each loading the menu's promo image, and reports taps through
 * OnItemClickListener. setMenus replaces the whole list and redraws every row. onBindViewHolder
 * looks up the menu and binds the image, then attaches a click listener that holds the position
 * and menu from that bind. onViewRecycled removes that listener again.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calleria.core.merchant.entity.Menu
import com.calleria.utils.lazyNone
import com.google.android.material.imageview.ShapeableImageView
import resources.ActionIds
import resources.ColorIds
import resources.LayoutIds

class MenuAdapter(private val context: Context, private val layoutResId: Int = LayoutIds.menuItem) :
    RecyclerView.Adapter<MenuAdapter.MenuViewHolder>() {

    private val inflater: LayoutInflater by lazyNone { LayoutInflater.from(context) }
    private var onItemClickListener: OnItemClickListener? = null
    private var menus: List<Menu> = listOf()

    // Maps an adapter position onto the menu list; 0 when there are no menus
    private fun getWrappedPosition(position: Int): Int {
        // Returning early avoids a modulo by zero when the list is empty.
        if (menus.isEmpty()) return 0
        // The item count is menus.size, so a bound position is already in range and keeps its
        // value; with 3 menus, position 2 stays 2.
        return position % menus.size
    }

    /**
     * Each branch gives menus.size: 0 for empty, 1 for one menu, the size otherwise.
     */
    override fun getItemCount(): Int = when {
        menus.isEmpty() -> 0
        menus.size == 1 -> 1
        else -> menus.size
    }


    /**
     * Positions at or beyond itemCount give null; on an empty list itemCount is 0, so the modulo
     * is not reached for a non-negative position.
     */
    fun getMenu(position: Int): Menu? = if (position < itemCount) menus[position % menus.size] else null

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        // If no menu is found, the holder is left as it is.
        val menu = getMenu(getWrappedPosition(position)) ?: return
        holder.bindMenu(menu)
        holder.itemView.setOnClickListener {
            // The position and menu are captured at bind time, not read again when the tap
            // happens.
            onItemClickListener?.onItemClick(position, menu)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(layoutResId, parent, false)
        return MenuViewHolder(view)
    }

    override fun onViewRecycled(holder: MenuViewHolder) {
        super.onViewRecycled(holder)
        // Clears the listener so a recycled row does not fire with the previous menu.
        holder.itemView.setOnClickListener(null)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMenus(data: List<Menu>) {
        menus = data
        // Every row is redrawn, since the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    class MenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ShapeableImageView = itemView.findViewById(ActionIds.menuImage)
        fun bindMenu(item: Menu) {
            // runCatching swallows any exception thrown while the Glide request is built, so
            // binding goes on without an image.
            runCatching {
                Glide.with(imageView)
                    .load(item.promoImageUrl)
                    .placeholder(ColorDrawable(ContextCompat.getColor(itemView.context, ColorIds.placeholder)))
                    .into(imageView)
            }
        }
    }
}
