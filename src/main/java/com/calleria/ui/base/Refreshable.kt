/*
 * Marks a type that can be told to refresh, with no arguments or result.
 */
package com.calleria.ui.base

interface Refreshable {
    fun refresh()
}
