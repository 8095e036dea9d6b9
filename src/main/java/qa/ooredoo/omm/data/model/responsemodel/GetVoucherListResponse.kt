/*
 * Pairs a status with non-null lists of active and previous vouchers.
 */
package qa.ooredoo.omm.data.model.responsemodel

data class GetVoucherListResponse (
        var status: Status,
        var activeVouchers: List<VoucherDetails>,
        var prevVouchers: List<VoucherDetails>)
