/*
 * Sealed root for story items, so when-expressions over them can be exhaustive.
 */
package story2

sealed class StoryItem
