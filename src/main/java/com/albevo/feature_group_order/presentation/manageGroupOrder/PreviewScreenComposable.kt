/*
 * Renders one group-order member row with fixed sample data inside a padded box, for previewing
 * its layout.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus

internal object PreviewScreenComposable {
    @Composable
    fun drawMemberPreview() {
        Box(
            modifier = Modifier
                .size(350.dp)
                .padding(16.dp)
        ) {
            // The sample member has id 1, Completed status and a null last field, and its delete
            // callback does nothing.
            GroupOrderMemberComponent(
                member = GroupOrderMember(
                    1,
                    "Alex Example",
                    GroupOrderMemberStatus.Completed,
                    null
                ),
                onDeleteClicked = {}
            )
        }
    }
}
