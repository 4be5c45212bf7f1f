/*
 * Optional voucher name and a cutlery count, defaulting to null and zero.
 */
package grouporder.ui

data class GroupOrderVoucherCutleryBlock(
    val voucherName: String? = null,
    val cutleryCount: Int = 0
): GroupOrderBlock
