/*
 * Pairs an integer option id with a label that may be null.
 */
package app.cart

class OptionRef(val optionId: Int, val optionLabel: String?)
