/*
 * Names the kinds of origin a flag data source can report.
 */
package com.albevo.featuremanager.flags.model

enum class FeatureFlagsSourceType {
    INITIAL, CACHE, REMOTE, DEBUG
}
