/*
 * Carries the printed details of one sale receipt as an immutable value that Android components
 * can pass through a Parcel. Only saleType is required; other text fields default to null and both
 * flags to false, so callers set just what a sale has.
 */
package com.dorteno.integration.models.receipts

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DortenoIntegrationValUReceiptModel(
    val saleType: String,
    val terminalId: String? = null,
    val dortenoMID: String? = null,
    val trxId: String? = null,
    val dortenoMerchantName: String? = null,
    val dortenoMerchantAddress: String? = null,
    val dortenoMerchantProvience: String? = null,
    val refCode: String? = null,
    val merchantName: String? = null,
    val branchName: String? = null,
    val productNumber: String? = null,
    val productCategory: String? = null,
    val productDesc: String? = null,
    val productPrice: String? = null,
    val downPayment: String? = null,
    val totalFees: String? = null,
    val clearPrice: String? = null,
    val installmentsDurations: String? = null,
    val installmentAmount: String? = null,
    val firstInstallmentDate: String? = null,
    val lastInstallmentDate: String? = null,
    val purchaseDate: String? = null,
    val financedAmount: String? = null,
    val upFrontFees: String? = null,
    val customerName: String? = null,
    val nationalId: String? = null,
    val partiallyRefundedAmount: String? = null,
    val diffUpfrontFees: String? = null,
    val otherProducts: List<DortenoIntegrationValUProductDetail>? = null,
    val isPf: Boolean = false,
    val pfCashback: String? = null,
    val pfRefundedCashback: String? = null,
    val pfToUAmount: String? = null,
    val pfRefundedToUAmount: String? = null,
    val isDuplicatedReceipt: Boolean = false,
    val merchantReceiptUrl: String? = null,
    val customerReceiptUrl: String? = null
) : Parcelable
