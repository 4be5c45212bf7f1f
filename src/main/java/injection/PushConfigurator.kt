/*
 * A fun interface, so a lambda can act as one; its nested Factory builds one from
 * ConfiguratorDependencies.
 */
package injection

import configuration.CustomPushService

/**
 * Applies app-level configuration to a [CustomPushService].
 */
fun interface PushConfigurator {
    fun configurePushService(customPushService: CustomPushService)

    interface Factory {
        fun create(dependencies: ConfiguratorDependencies): PushConfigurator
    }
}
