/*
 * Header with an integer code and title; titleEn is kept private.
 */
package app.catalog.model

class TitledHeader(val code: Int, val title: String, private val titleEn: String)
