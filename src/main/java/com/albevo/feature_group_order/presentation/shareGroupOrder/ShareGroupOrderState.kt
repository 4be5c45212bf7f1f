/*
 * Immutable screen state: the QR encoder for the share link, the user's avatar URL, and a loading
 * flag.
 */
package com.albevo.feature_group_order.presentation.shareGroupOrder

import androidmads.library.qrgenearator.QRGEncoder

data class ShareGroupOrderState(
    val qrgEncoder: QRGEncoder,
    val avatarImageUrl: String?,
    val isLoading: Boolean = false
)
