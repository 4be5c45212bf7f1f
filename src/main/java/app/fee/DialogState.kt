/*
 * Dialog is either Disabled or Enabled with a nullable title and subtitle, an icon flag and a
 * conditions list.
 */
package app.fee

import com.calleria.domain.entity.OrderInfoDialogCondition

sealed class DialogState {
    object Disabled : DialogState()
    data class Enabled(val title: String?, val subtitle: String?, val icon: Boolean, val conditions: java.util.ArrayList<OrderInfoDialogCondition>) : DialogState()
}
