/*
 * Holds a delay in milliseconds and a block to run against an SqlDriver.
 */
package app.db

internal class DelayedBlock(private val delayMillis: Long, private val block: (SqlDriver) -> Unit)
