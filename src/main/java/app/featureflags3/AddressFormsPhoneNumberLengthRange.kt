/*
 * Plain holder for a max and min length pair, max first; neither value is checked against the
 * other.
 */
package app.featureflags3

class AddressFormsPhoneNumberLengthRange(val maxLength: Int, val minLength: Int)
