/*
 * Represents a one-off cart event: Idle when nothing is pending, or MenuSelected carrying the
 * chosen menu data.
 */
package com.calleria.cart.presentation.cart.adapter

import com.calleria.store.cart.MenuData

/**
 * Transient cart order event
 */
public sealed class CartOrderEvent {
    public object Idle : CartOrderEvent()
    public class MenuSelected(public val data: MenuData) : CartOrderEvent()
}
