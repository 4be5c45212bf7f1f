/*
 * Declares the DefaultsHolder singleton object, which has no members.
 */
package config

object DefaultsHolder {

}
