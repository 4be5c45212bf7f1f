/*
 * Body holding a list of StoryEntity items, used by ResultSection.
 */
package app.catalog.model

import story.StoryEntity

class ResultBody(val items: List<StoryEntity>)
