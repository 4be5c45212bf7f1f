/*
 * Draws the rows of a group-order member list: one card per member with an initial badge, name,
 * status label and a removal control, plus a placeholder card for when no member is shown. Removal
 * is deferred: tapping delete starts a three-second countdown held in remembered state, and
 * onDeleteClicked runs only if the countdown finishes. While the countdown runs, the delete button
 * is swapped for a cancel pill with a shrinking progress ring, and tapping the pill cancels the
 * countdown. Both card kinds share the groupOrderMemberStyle modifier.
 */
package com.albevo.feature_group_order.presentation.manageGroupOrder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMember
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberStatus
import com.albevo.uicompose.extensions.advanceShadow
import com.albevo.uicompose.extensions.scaledClickable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.R
import theme.getTypography

/**
 * Shows the first character of memberName in a filled circle. first() throws on an empty string,
 * so the name passed in must be non-empty.
 */
@Composable
private fun MemberNameBadge(memberName: String) {
    // Avatar section
    Box(
        modifier = Modifier
            .size(dimensionResource(R.dimen.badgeSize))
            .background(
                color = colorResource(R.color.badgeBackground),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // Show first character of customer name
        val initials = memberName.first().toString()
        Text(
            text = initials,
            color = colorResource(R.color.secondaryText),
            textAlign = TextAlign.Center,
            style = getTypography().body().bold()
        )
    }
}

@Composable
fun GroupOrderMemberComponent(
    member: GroupOrderMember,
    onDeleteClicked: () -> Unit
) {
    // progress (1f = full ring), isLoading and the running Job are remembered, so they survive
    // recomposition and drive which control the row shows.
    val progress = remember { mutableFloatStateOf(1f) }
    val isLoading = remember { mutableStateOf(false) }
    val progressJob = remember { mutableStateOf<Job?>(null) }
    // The scope is bound to this composition, so if the row leaves composition a pending countdown
    // is cancelled and onDeleteClicked is not called.
    val coroutineScope = rememberCoroutineScope()

    // Stops the countdown and resets progress and isLoading together, which brings the delete
    // button back with a full ring ready for the next attempt.
    fun cancelProgressJob() {
        progressJob.value?.cancel()
        progressJob.value = null
        progress.floatValue = 1f
        isLoading.value = false
    }

    // The isLoading guard keeps a second tap from starting a parallel countdown that would
    // overwrite progressJob and call onDeleteClicked twice.
    fun startDelete() {
        if (isLoading.value) return

        val durationMs = 3000L
        val steps = 100
        // 3000 ms / 100 steps = 30 ms per step, so the loop takes about three seconds in total.
        val interval = durationMs / steps

        isLoading.value = true
        // Resets any value left from a finished run, which ends at 0.01.
        progress.floatValue = 1f

        progressJob.value = coroutineScope.launch {
            // i runs from 100 down to 1, so after each 30 ms wait progress is 1.0, 0.99, … 0.01.
            // The ring never reaches zero before the callback.
            for (i in steps downTo 1) {
                delay(interval)
                progress.floatValue = i.toFloat() / steps
            }
            // isLoading is cleared before the callback, so the delete button shows again if the
            // caller keeps this member in the list.
            isLoading.value = false
            onDeleteClicked()
        }
    }
    // Row order is badge, name (takes the remaining width), status label, then the removal
    // control.
    Row(
        modifier = Modifier.groupOrderMemberStyle(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.cardSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        MemberNameBadge(member.customerName)

        // Customer name
        Text(
            text = member.customerName,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.primaryText),
            textAlign = TextAlign.Start,
            style = getTypography().title().bold(),
            maxLines = if (member.customerName.contains(" ")) 2 else 1,
            overflow = TextOverflow.Ellipsis
        )

        // Status Label
        val (statusColor, statusBorder, statusText) = when (member.status) {
            // Each branch yields background colour, text colour and label. The second element,
            // statusBorder, is used as the label's text colour.
            GroupOrderMemberStatus.Completed -> Triple(
                colorResource(R.color.statusCompletedBackground),
                colorResource(R.color.statusCompletedText),
                stringResource(R.string.statusCompleted)
            )

            GroupOrderMemberStatus.Rejected -> Triple(
                colorResource(R.color.statusRejectedBackground),
                colorResource(R.color.statusRejectedText),
                stringResource(R.string.statusRejected)
            )

            else -> Triple(
                colorResource(R.color.statusDefaultBackground),
                colorResource(R.color.statusDefaultText),
                stringResource(R.string.statusDefault)
            )
        }

        Text(
            text = statusText,
            modifier = Modifier
                .background(statusColor, RoundedCornerShape(dimensionResource(R.dimen.statusCornerRadius)))
                .padding(
                    horizontal = dimensionResource(R.dimen.spacingSmall),
                    vertical = dimensionResource(R.dimen.spacingExtraSmall)
                ),
            color = statusBorder,
            style = getTypography().caption().bold()
        )

        // Rejected members get no removal control at all.
        if (member.status != GroupOrderMemberStatus.Rejected) {
            // During the countdown a tappable pill replaces the delete button, and tapping it
            // cancels the pending removal.
            if (isLoading.value) {
                Row(
                    modifier = Modifier
                        .scaledClickable(
                            onClick = { cancelProgressJob() }
                        ).background(
                            color = colorResource(R.color.badgeBackground),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.cornerRadius))
                        )
                        .padding(
                            horizontal = 14.dp,
                            vertical = dimensionResource(R.dimen.spacingSmall)
                        ),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.cancelRemoval),
                        color = colorResource(R.color.primaryText),
                        style = getTypography().body().bold()
                    )
                    Spacer(Modifier.width(dimensionResource(R.dimen.spacingExtraSmall)))
                    // The determinate ring follows progress, shrinking from full to 1% as the
                    // countdown runs.
                    CircularProgressIndicator(
                        progress = progress.floatValue,
                        modifier = Modifier.size(dimensionResource(R.dimen.progressIndicatorSize)),
                        color = colorResource(R.color.progressIndicator)
                    )
                }
            } else {
                // Tapping delete only starts the countdown. The actual removal happens in
                // startDelete's coroutine.
                IconButton(
                    onClick = {
                        startDelete()
                    },
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(colorResource(R.color.badgeBackground))
                        .size(dimensionResource(R.dimen.iconButtonSize)),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Delete,
                            contentDescription = null
                        )
                    }
                )
            }
        }
    }
}


/**
 * Placeholder card with the same shape and spacing as a member row, using string resources for the
 * name and subtitle.
 */
@Composable
fun GroupOrderEmptyState() {
    Row(
        modifier = Modifier.groupOrderMemberStyle(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.cardSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val friendName = stringResource(R.string.emptyMemberName)
        // The badge shows the first character of the placeholder name resource.
        MemberNameBadge(friendName)

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            // Placeholder name
            Text(
                text = friendName,
                color = colorResource(R.color.primaryText),
                style = getTypography().title().bold(),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.subtitleSpacing)))

            // Card Sub Title
            Text(
                text = stringResource(R.string.emptyMemberSubtitle),
                color = colorResource(R.color.secondaryText),
                style = getTypography().body().regular(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * composed lets the composable colorResource and dimensionResource lookups run inside a modifier.
 * The shadow comes before clip so it is drawn outside the rounded clip, and padding comes last so
 * the card background fills the padded area.
 */
fun Modifier.groupOrderMemberStyle(): Modifier = composed {
    fillMaxWidth()
        .advanceShadow(
            color = colorResource(R.color.cardShadow),
            cornerRadius = dimensionResource(R.dimen.shadowCornerRadius),
            blur = dimensionResource(R.dimen.shadowBlurRadius),
            offsetY = dimensionResource(R.dimen.shadowOffsetY),
            offsetX = 0.dp
        )
        .clip(RoundedCornerShape(dimensionResource(R.dimen.cornerRadius)))
        .background(colorResource(R.color.cardBackground))
        .padding(dimensionResource(R.dimen.cardSpacing))
}
