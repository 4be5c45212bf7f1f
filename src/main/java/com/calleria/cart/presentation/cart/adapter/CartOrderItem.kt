/*
 * Models each cart row as one of five subclasses that share an optional menu item config and a
 * selection flag. Product, regular and small rows wrap a config, and positioned rows add a
 * position and a highlight. Group member rows carry no config, only a user name, a status and line
 * items.
 */
package com.calleria.cart.presentation.cart.adapter

import app.cart.menu.MenuItemConfig
import com.calleria.store.cart.MenuData
import com.calleria.cart.presentation.groupOrderCart.presentation.GroupOrderStatus
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem

/**
 * Represents the view data in different modes
 */
public sealed class CartOrderItem(
    public val cart: MenuItemConfig? = null,
    public val isSelected: Boolean = false
) {
    public class ProductItem(
        item: MenuItemConfig,
        selected: Boolean = false,
        public val isEditable: Boolean = false,
        public val onReplaceClick: ((MenuData) -> Unit)? = null,
        public val onEditItem: (() -> Unit)? = null
    ) : CartOrderItem(
        item,
        selected
    )

    /**
     * isSelected stays false here because no selection is passed, and the same holds for
     * SmallItem.
     */
    public class PositionedItem(
        item: MenuItemConfig,
        public val position: CartItemPosition,
        public val isHighlighted: Boolean
    ) : CartOrderItem(item)

    /**
     * With a null cart, the diff callback identifies these rows by userName alone and never treats
     * their contents as unchanged.
     */
    public class GroupMemberItem(
        public val userName: String,
        public val status: GroupOrderStatus,
        public val items: List<MemberLineItem>
    ) : CartOrderItem()

    public class RegularItem(item: MenuItemConfig, selected: Boolean = false) : CartOrderItem(item, selected)

    public class SmallItem(item: MenuItemConfig) : CartOrderItem(item)
}
