/*
 * Holds one receipt's details as an immutable value that can be passed between Android components.
 */
package com.dorteno.integration.models.receipts

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class DortenoIntegrationAmanReceiptModel(
    val address: String? = null,
    val branchName: String? = null,
    val transactionId: String? = null,
    val dortenoMid: String? = null,
    val terminalId: String? = null,
    val amanTrxId: String? = null,
    val maskedCardNumber: String? = null,
    val phoneNumber: String? = null,
    val saleType: String,
    val date: String? = null,
    val time: String? = null,
    val installmentTotal: String? = null,
    val refundedAmount: String? = null,
    val status: String? = null,
    val statusDesc: String? = null,
    val isDuplicatedReceipt: Boolean = false,
    val tenure: String? = null,
    val firstInstallment: String? = null,
    val lastInstallment: String? = null,
    val adminFees: String? = null,
    val installmentAmount: String? = null,
    val merchantReceiptUrl: String? = null,
    val customerReceiptUrl: String? = null
) : Parcelable
