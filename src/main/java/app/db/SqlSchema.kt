/*
 * A schema that creates a database at version, or migrates it between versions with DelayedBlock
 * callbacks.
 */
package app.db

internal interface SqlSchema<T: AwaitableValue<Unit>> {
    val version: Long
    fun create(driver: SqlDriver): T
    fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: DelayedBlock): T
}
