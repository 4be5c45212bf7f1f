package sharedflow

import app.inject.store.LaunchConfig

/**
 * The location screens' activity-scoped settings for after the address is confirmed: the map screen
 * sets them from its arguments and the confirm screen reads them as its LaunchConfig.
 */
typealias LocationFlowViewModel = LaunchConfig
