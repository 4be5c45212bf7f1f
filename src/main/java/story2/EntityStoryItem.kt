/*
 * Wraps a StoryEntity as a story item, and toString prints it as StoryItem(entity=…).
 */
package story2

import story.StoryEntity

data class EntityStoryItem(val entity: StoryEntity) : StoryItem() {
    override fun toString(): String = "StoryItem(entity=$entity)"
}
