/*
 * Builds a Wallet from home page data, copying only the balance; the other fields are fixed
 * constants.
 */
package app.merchant

import app.homepage.model.HomePageWalletData

internal fun HomePageWalletData.toWallet() =
  Wallet(
    hasWallet = true,
    pointsActive = false,
    balance = balance,
    points = 0.0
  )
