/*
 * Turns each SDK call into an Intent for the shared entry action, carrying one
 * DortenoIntegrationRequest extra. It starts that Intent through a single activity-result launcher
 * and passes the returned result code and response to the callback. The launcher is registered at
 * construction, so the object must be built while the activity is still being created. Sale
 * requests carry amount and currency at the top level. Detail, void and refund requests all use
 * type DETAILS and keep their transaction data in a Details block.
 */
package com.dorteno.integration.impl

import android.content.Intent

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.dorteno.integration.enums.DortenoIntegrationStatusCode
import com.dorteno.integration.extensions.parcelable
import com.dorteno.integration.interfaces.DortenoIntegrationCallback
import com.dorteno.integration.interfaces.DortenoSdk
import com.dorteno.integration.keys.DortenoIntegrationStaticKeys
import com.dorteno.integration.keys.PaymentMethods
import com.dorteno.integration.keys.TransactionType
import com.dorteno.integration.models.DortenoIntegrationRequest
import com.dorteno.integration.models.DortenoIntegrationResponse

internal class DortenoSdkImpl(activity: ComponentActivity, callBack: DortenoIntegrationCallback) :
    DortenoSdk {

    /**
     * Registered once and shared by all five start methods, so the callback gets only a result
     * code and a response, with nothing saying which request produced them.
     */
    private val launcher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { res: ActivityResult ->
            val result = res.data
            // The result code is passed as is; a result with no response extra (the user backed out
            // of the payment app) reports a CANCELLED response.
            callBack.onResponse(
                res.resultCode,
                if (result?.hasExtra(DortenoIntegrationStaticKeys.dortenoIntegrationResponseKey) == true)
                    result.parcelable<DortenoIntegrationResponse>(
                        DortenoIntegrationStaticKeys.dortenoIntegrationResponseKey
                    )
                else DortenoIntegrationResponse(
                    rspCode = DortenoIntegrationStatusCode.CANCELLED.code,
                    rspMsg = DortenoIntegrationStatusCode.CANCELLED.toString(),
                    paymentMethod = null, currency = null, receiptModel = null, valuReceiptModel = null,
                    souhoolaReceiptModel = null, amanReceiptModel = null, metaData = emptyMap()
                )
            )
        }


    /**
     * Sends a SALE request with amount passed through as a String, as given, and webHookUrl
     * forwarded even when null; Details stays null because sale data sits at the top level.
     */
    override fun startSale(
        amount: String,
        currency: String,
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        webHookUrl: String?
    ) {
        // The intent names only an action, so the system picks the target app by its intent
        // filters; if none matches, launch throws ActivityNotFoundException.
        val saleIntent = Intent(DortenoIntegrationStaticKeys.actionEntry)
        // The whole request travels as one extra under the shared request key, which the receiving
        // app must read back under the same key.
        saleIntent.putExtra(
            DortenoIntegrationStaticKeys.dortenoIntegrationRequestKey,
            DortenoIntegrationRequest(
                amount = amount,
                currency = currency,
                merchantOrderId = merchantOrderId,
                type = TransactionType.SALE,
                printReceipt = printReceipt,
                metaData = metaData,
                webhookUrl = webHookUrl,
                details = null
            )
        )
        // Launch returns at once; the outcome arrives later in the launcher lambda.
        launcher.launch(saleIntent)
    }

    /**
     * Looks up an existing transaction: amount, currency and webhook are null, merchantOrderId is
     * set both at the top level and in Details, and actionType stays null, unlike the void and
     * refund requests.
     */
    override fun startDetails(
        merchantOrderId: String,
        paymentMethod: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String,
        valuType: String?
    ) {
        val detailIntent = Intent(DortenoIntegrationStaticKeys.actionEntry)
        // A Valu block is sent only when valuType is non-null; a null valuType gives valu = null.
        val valu =
            if (valuType != null) DortenoIntegrationRequest.Details.Valu(type = valuType) else null
        detailIntent.putExtra(
            DortenoIntegrationStaticKeys.dortenoIntegrationRequestKey,
            DortenoIntegrationRequest(
                amount = null,
                currency = null,
                merchantOrderId = merchantOrderId,
                type = TransactionType.DETAILS,
                printReceipt = printReceipt,
                metaData = metaData,
                webhookUrl = null,
                details = DortenoIntegrationRequest.Details(
                    merchantOrderId = merchantOrderId,
                    trxId = trxId,
                    paymentMethod = paymentMethod,
                    actionType = null,
                    valu = valu,
                    refundAmount = null
                )
            )
        )
        launcher.launch(detailIntent)
    }

    /**
     * A void reuses type DETAILS with paymentMethod fixed to CARD and actionType "void", so
     * callers cannot choose another payment method here.
     */
    override fun startVoid(
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String
    ) {
        val detailIntent = Intent(DortenoIntegrationStaticKeys.actionEntry)
        detailIntent.putExtra(
            DortenoIntegrationStaticKeys.dortenoIntegrationRequestKey,
            DortenoIntegrationRequest(
                amount = null,
                currency = null,
                merchantOrderId = merchantOrderId,
                type = TransactionType.DETAILS,
                printReceipt = printReceipt,
                metaData = metaData,
                webhookUrl = null,
                details = DortenoIntegrationRequest.Details(
                    merchantOrderId = merchantOrderId,
                    trxId = trxId,
                    paymentMethod = PaymentMethods.CARD,
                    actionType = "void",
                    valu = null,
                    refundAmount = null
                )
            )
        )
        launcher.launch(detailIntent)
    }

    /**
     * Differs from a void only in actionType "refund"; refundAmount stays null, so no amount is
     * sent.
     */
    override fun startFullRefund(
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String
    ) {
        val detailIntent = Intent(DortenoIntegrationStaticKeys.actionEntry)
        detailIntent.putExtra(
            DortenoIntegrationStaticKeys.dortenoIntegrationRequestKey,
            DortenoIntegrationRequest(
                amount = null,
                currency = null,
                merchantOrderId = merchantOrderId,
                type = TransactionType.DETAILS,
                printReceipt = printReceipt,
                metaData = metaData,
                webhookUrl = null,
                details = DortenoIntegrationRequest.Details(
                    merchantOrderId = merchantOrderId,
                    trxId = trxId,
                    paymentMethod = PaymentMethods.CARD,
                    actionType = "refund",
                    valu = null,
                    refundAmount = null
                )
            )
        )
        launcher.launch(detailIntent)
    }

    /**
     * The caller's amount goes into Details.refundAmount, while the top-level amount stays null as
     * in every other DETAILS request; actionType is "partialRefund".
     */
    override fun startPartialRefund(
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String,
        amount: String
    ) {
        val detailIntent = Intent(DortenoIntegrationStaticKeys.actionEntry)
        detailIntent.putExtra(
            DortenoIntegrationStaticKeys.dortenoIntegrationRequestKey,
            DortenoIntegrationRequest(
                amount = null,
                currency = null,
                merchantOrderId = merchantOrderId,
                type = TransactionType.DETAILS,
                printReceipt = printReceipt,
                metaData = metaData,
                webhookUrl = null,
                details = DortenoIntegrationRequest.Details(
                    merchantOrderId = merchantOrderId,
                    trxId = trxId,
                    paymentMethod = PaymentMethods.CARD,
                    actionType = "partialRefund",
                    valu = null,
                    refundAmount = amount
                )
            )
        )
        launcher.launch(detailIntent)
    }
}
