/*
 * Holds two optional strings; either or both may be null.
 */
package app.catalog.model

class LabelPair(val first: String?, val second: String?)
