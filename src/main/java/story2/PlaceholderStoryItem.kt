/*
 * A single shared story item that carries no entity or other data.
 */
package story2

object PlaceholderStoryItem : StoryItem()
