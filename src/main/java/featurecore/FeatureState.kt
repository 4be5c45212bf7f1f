package featurecore

/** The feature state with an isEnabled property, under the name this package's states use. */
typealias FeatureState = app.list.state.FeatureState
