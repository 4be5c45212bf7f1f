package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.state

/**
 * Chooses the data source for a sync: COMMON reads ProductSource, FULL reads ProductSession.
 */
enum class SyncType {

    /**
     * Common sync type. Used to propagate changes around the current and other screens within the app. Data for this sync is obtained from
     * ProductSource.
     */
    COMMON,

    /**
     * Full sync type. Used to fully update state of products and valvabex on the screen. Data for this sync is obtained from ProductSession.
     */
    FULL
}
