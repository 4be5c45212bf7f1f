/*
 * Exception whose message and cause come from overriding properties, not from the superclass
 * constructor.
 */
package com.albevo.featuretoggle.logger

class FeatureToggleError(override val message: String?, override val cause: Throwable?): Exception()
