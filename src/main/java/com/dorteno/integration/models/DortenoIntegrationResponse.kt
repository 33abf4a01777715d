package com.dorteno.integration.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.dorteno.integration.models.receipts.DortenoIntegrationAmanReceiptModel
import com.dorteno.integration.models.receipts.DortenoIntegrationReceiptModel
import com.dorteno.integration.models.receipts.DortenoIntegrationSouhoolaReceiptModel
import com.dorteno.integration.models.receipts.DortenoIntegrationValUReceiptModel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * DortenoIntegrationResponse
 *
 * @param rspCode response code of the payment attempt
 * @param rspMsg  response message of the payment attempt
 * @param paymentMethod  represent the method used for the payment
 * @param currency  The Currency of the payment attempt
 * @param receiptModel  card payment receipt model
 * @param valuReceiptModel valU payment response model
 * @param souhoolaReceiptModel Souhoola payment response model
 * @param amanReceiptModel Aman payment response model
 * @param metaData represent more information in the payment response mapped by [String] to [Any]
 */
@Keep
@Parcelize
data class DortenoIntegrationResponse(
        val rspCode: Int?,
        val rspMsg: String?,
        val paymentMethod: String?,
        val currency: String?,
        val receiptModel: DortenoIntegrationReceiptModel?,
        val valuReceiptModel: DortenoIntegrationValUReceiptModel?,
        val souhoolaReceiptModel: DortenoIntegrationSouhoolaReceiptModel?,
        val amanReceiptModel: DortenoIntegrationAmanReceiptModel?,
        val metaData: Map<String, @RawValue Any?>
) : Parcelable
