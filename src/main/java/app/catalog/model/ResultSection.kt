/*
 * ProductItem whose only content is a ResultBody of StoryEntity items.
 */
package app.catalog.model

class ResultSection(val body: ResultBody) : ProductItem
