/*
 * Receipt that a DortenoIntegrationResponse carries as souhoolaReceiptModel; it has the same
 * fields as DortenoIntegrationReceiptModel but is a separate type.
 */
package com.dorteno.integration.models.receipts

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DortenoIntegrationSouhoolaReceiptModel(
    val saleType: String,
    val terminalId: String? = null,
    val transactionId: String? = null,
    val isDuplicatedReceipt: Boolean = false,
    val merchantReceiptUrl: String? = null,
    val customerReceiptUrl: String? = null
) : Parcelable
