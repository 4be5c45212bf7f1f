/*
 * Holds an option's title, an index and an enabled flag.
 */
package com.calleria.core.merchant.ui

internal class TitledOption(private val index: Int, val title: String, private val enabled: Boolean)
