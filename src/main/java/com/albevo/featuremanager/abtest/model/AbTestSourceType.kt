/*
 * Origins of A/B test data; Composite data sources take the latest-declared type as their maximum.
 */
package com.albevo.featuremanager.abtest.model

public enum class AbTestSourceType {
    INITIAL,
    CACHE,
    REMOTE,
    DEBUG,
}
