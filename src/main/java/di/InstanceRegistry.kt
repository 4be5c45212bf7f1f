/*
 * Pairs a Koin container with a private, string-keyed map of arbitrary instances.
 */
package di

import org.koin.core.Koin

class InstanceRegistry(private val _koin: Koin) {

    private val instances = HashMap<String, Any>()

}
