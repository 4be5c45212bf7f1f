package features

/** The feature state with an isEnabled() function, under the name this package's states use. */
typealias FeatureState = app.featureflags.state.FeatureState
