/*
 * Holds Google Pay settings: billing-address requirement, auth methods, card networks.
 */
package app.payment

class GooglePayConfig (

    val isBillingAddressRequired: Boolean,
    val allowedAuthMethods: List<String>,
    val allowedCardNetworks: List<String>,
)
