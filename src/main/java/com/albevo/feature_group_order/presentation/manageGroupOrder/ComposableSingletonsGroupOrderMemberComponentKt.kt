/*
 * Keeps two composable lambdas for the group order member component. One draws the member icon in
 * the shared icon tint. The other renders GroupOrderMemberComponent for a fixed sample member
 * inside a padded 350 dp box. Each lambda is built once with the object, and its getter returns
 * that same instance on every call.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import resources.Colors
import resources.Drawables

internal object ComposableSingletonsGroupOrderMemberComponentKt {

    private val memberIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(Drawables.memberIcon),
            contentDescription = null,
            tint = colorResource(Colors.iconTint)
        )
    }

    /**
     * The 350 dp width and 16 dp padding frame only this sample, not other uses of the component.
     */
    private val memberComponentPreviewLambda: @Composable () -> Unit = {
        Box(modifier = Modifier.width(350.dp).padding(16.dp)) {
            // The sample member has id 1, Completed status and null for its last field. An empty
            // lambda is passed as the second argument, so interacting with the component triggers
            // nothing.
            GroupOrderMemberComponent(
                GroupOrderMember(
                    1,
                    "Jordan Example",
                    GroupOrderMemberStatus.Completed,
                    null
                ),
                { }
            )
        }
    }

    fun getMemberIconLambda(): @Composable () -> Unit {
        return memberIconLambda
    }

    fun getMemberComponentPreviewLambda(): @Composable () -> Unit {
        return memberComponentPreviewLambda
    }
}
