/*
 * Supplies a new RecentOrdersDvoMapper on each call, for dependency injection.
 */
package mapper

object MapperModule {
    @JvmStatic
    fun provideRecentOrdersDvoMapper(): RecentOrdersDvoMapper = RecentOrdersDvoMapper()
}
