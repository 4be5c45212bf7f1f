/*
 * Exposes the wallet summary source to consumers through a single accessor.
 */
package app.wallet.di

import app.wallet.repository.WalletSummarySource

interface WalletProvider {
    fun walletRepository(): WalletSummarySource
}
