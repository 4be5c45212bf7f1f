/*
 * Fixed sample content for the issue-selection UI: one lambda draws the CornerStyle icon, and the
 * other renders SelectIssueScreen with five hard-coded Chat flow items. Both callbacks passed to
 * the screen discard their input, so tapping an option or the chat action changes nothing.
 */
package com.albevo.feature_support.presentation.selectIssue

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.domain.entity.FlowType
import app.support.model.FlowItem
import resources.CornerStyle

internal object IssueTypesComposables {

    val iconContent: @Composable () -> Unit = {

        Icon(
            imageVector = ImageVector.vectorResource(CornerStyle.icon),
            contentDescription = null
        )
    }

    /**
     * Accepts a tapped item and does nothing with it.
     */
    private fun ignoreSubtype(subtype: FlowItem) {}

    private fun noOpAction() {}

    /**
     * All five items share id 1 and FlowType.Chat, so only their names tell them apart.
     */
    val listContent: @Composable () -> Unit = {
        val options = listOf(
            FlowItem(
                1,
                "Missing Items",
                flowType = FlowType.Chat,
            ),
            FlowItem(
                1,
                "Damaged packaging",
                flowType = FlowType.Chat,
            ),
            FlowItem(
                1,
                "Stale food",
                flowType = FlowType.Chat
            ),
            FlowItem(
                1,
                "Wrong product arrived",
                flowType = FlowType.Chat
            ),
            FlowItem(
                1,
                "Another issue",
                flowType = FlowType.Chat
            ),
        )
        SelectIssueScreen(
            subtypes = options,
            openChat = { noOpAction() },
            onSubtypeSelected = { ignoreSubtype(it) },
        )
    }
}
