/*
 * Pairs an Int position with a no-argument callback run on demand.
 */
package com.calleria

open class ActionItem(val position: Int, val action: () -> Unit)
