/*
 * Three plain constants; the enum carries no fields or behaviour.
 */
package com.calleria.feature_product.presentation

enum class AdditionalMode { REQUIRED, OPTIONAL, ALL }
