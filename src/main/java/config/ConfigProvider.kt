/*
 * Exposes the empty ConfigDefaults object through the defaults property.
 */
package config

object ConfigProvider {
    object ConfigDefaults

    val defaults = ConfigDefaults
}
