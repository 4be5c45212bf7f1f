/*
 * Banner data with a title, logo, horizontal and vertical backgrounds, and merchant id.
 */
package app.merchant

data class GarrinoBanner(
  val title: String,
  val logo: String,
  val horizontalBackgroundImage: String,
  val verticalBackgroundImage: String,
  val merchantId: Long
)
