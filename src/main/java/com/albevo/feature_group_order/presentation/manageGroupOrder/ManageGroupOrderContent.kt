/*
 * Draws the manage-group-order screen from a State holder, reading state.value during composition
 * so each new ManageGroupOrderState recomposes it, and sends user actions to
 * ManageGroupOrderCallbacks. The layout is a full-height column. At the top is a header card
 * holding the close button, the title, the member count and an invite EmptyState. Below it is a
 * sheet that lists group members in a scrolling list and ends with a delete-group button. Data
 * comes in only through state and leaves only through controller calls, and the composable keeps
 * no state of its own.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.albevo.feature_group_order.presentation.GroupOrderCloseButton
import com.albevo.uicompose.widgets.ButtonStyleBase
import com.albevo.uicompose.widgets.EmptyState
import com.albevo.uicompose.widgets.IconTextButton
import designsystem.R
import theme.getTypography

@Composable
internal fun ManageGroupOrderContent(
    state: State<ManageGroupOrderState>,
    controller: ManageGroupOrderCallbacks,
) {
    // Clip comes before background so the background colour takes the rounded top corners, and
    // spacedBy puts section_spacing between the header card and the members sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.corner_radius),
                    topEnd = dimensionResource(R.dimen.corner_radius),
                )
            )
            .background(color = colorResource(R.color.background)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.section_spacing)),
    ) {

        // Clip, then background, then padding: the surface colour fills the padded area too, and
        // only the bottom corners of this card are rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        bottomEnd = dimensionResource(R.dimen.corner_radius),
                        bottomStart = dimensionResource(R.dimen.corner_radius),
                    )
                )
                .background(color = colorResource(R.color.surface))
                .padding(dimensionResource(R.dimen.content_padding))){
            Row(modifier = Modifier.fillMaxWidth()) {
               // Close taps go straight to controller.onClickClose.
               GroupOrderCloseButton(onCloseClicked = controller::onClickClose)
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.group_order_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.text_primary),
                        textAlign = TextAlign.Start,
                        style = getTypography().headline().medium()
                    )
                    // friendCount is turned into a String and passed as the format argument, so a
                    // count of 3 is inserted as "3" into group_order_members_count.
                    Text(
                        text = stringResource(R.string.group_order_members_count, state.value.friendCount.toString()),
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.text_secondary),
                        textAlign = TextAlign.Start,
                        style = getTypography().body().medium()
                    )
                }
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.header_spacing)))
            }
            Spacer(
                modifier = Modifier.height(
                    dimensionResource(R.dimen.content_padding)
                )
            )
            // The invite EmptyState's action button calls controller.onBackPressed.
            EmptyState(
                title = stringResource(R.string.group_order_title),
                subtitle = stringResource(R.string.invite_description),
                actionButtonText = stringResource(R.string.invite_action),
                onClick = {},
                onActionButtonClick = controller::onBackPressed
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.section_gap)))

        }
        // The top padding is applied before clip and background, so the section_gap shows the
        // outer background colour, not the surface colour.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.section_gap))
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.corner_radius),
                        topEnd = dimensionResource(R.dimen.corner_radius),
                    )
                )
                .background(color = colorResource(R.color.surface)),
        ) {
            Text(
                text = stringResource(R.string.members_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = dimensionResource(R.dimen.content_padding),
                        vertical = dimensionResource(R.dimen.title_vertical_padding)
                    ),
                color = colorResource(R.color.text_primary),
                style = getTypography().headline().medium()
            )

            // weight(1f) gives the list all the height left after the title and the button box, so
            // the delete button stays at the bottom while the list scrolls. This needs the bounded
            // height that the outer fillMaxHeight column provides.
            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.content_padding)),
                verticalArrangement = Arrangement.spacedBy(
                    dimensionResource(R.dimen.member_spacing)
                )
            ) {
                // Items are built by index from the groupMembers size, and each slot reads
                // groupMembers[it] again from state.value, so the count and the element come from
                // the same state during composition.
                items(count = state.value.groupMembers.size) {
                    when (val groupMember = state.value.groupMembers[it]) {
                        is ManageGroupOrderUiItem.GroupOrderMemberGuestUIItem -> {
                            // The delete lambda captures this row's memberId, so the row for
                            // memberId 42 calls onClickDeleteMember(42).
                            GroupOrderMemberComponent(
                                member = groupMember.groupOrderMember,
                                onDeleteClicked = { controller.onClickDeleteMember(groupMember.groupOrderMember.memberId) },
                            )
                        }
                        // The owner item is matched by equality, not by type check, carries no
                        // member data, and renders GroupOrderEmptyState in place of a member row.
                        ManageGroupOrderUiItem.GroupOrderOwnerUIItem -> {
                            GroupOrderEmptyState()
                        }
                    }
                }
            }

            Box(
                modifier = Modifier
                    .background(color = colorResource(R.color.surface))
                    .padding(dimensionResource(R.dimen.content_padding)),
            ) {

                // enabled is false while isDeleteButtonLoading is true, so taps are ignored during
                // a pending delete. Once the flag returns to false, the button responds again.
                IconTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.delete_group),
                    icon = painterResource(R.drawable.ic_delete),
                    style = ButtonStyleBase.LargeButtonStyle(),
                    enabled = !state.value.isDeleteButtonLoading,
                    onClick = controller::onClickDeleteGroup
                )

            }
        }
    }
}
