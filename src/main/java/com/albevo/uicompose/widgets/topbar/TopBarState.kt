package com.albevo.uicompose.widgets.topbar

/**
 * Immutable descriptor for a [TopBar]. Every slot is optional — supply
 * `null` to omit that side:
 *
 *  * `startSideState == null`  →  leading spacer takes the slot's space.
 *  * `titleState == null`      →  centre slot stays empty, the two corner
 *                                 buttons are pushed to their extremes.
 *  * `endSideState == null`    →  trailing spacer takes the slot's space.
 *
 * @property titleState Title. `null` omits the text.
 * @property startSideState Leading corner icon button. `null` omits it.
 * @property endSideState Trailing corner icon button. `null` omits it.
 */
data class TopBarState(
    val titleState: TopBarTitleState? = null,
    val startSideState: TopBarCornerState? = null,
    val endSideState: TopBarCornerState? = null,
)
