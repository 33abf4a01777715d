/*
 * Stand-in for the payment app on the terminal, which can't be had here; compiled with the tests
 * only. PaymentAppStubActivity answers a request as the payment app would, and answer() plays the
 * part that Android plays on a device: it hands the merchant's intent to the stand-in and the
 * stand-in's result back to the merchant activity.
 */
package com.dorteno.paymentapp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle

import com.dorteno.integration.enums.DortenoIntegrationStatusCode
import com.dorteno.integration.extensions.parcelable
import com.dorteno.integration.keys.DortenoIntegrationStaticKeys
import com.dorteno.integration.keys.PaymentMethods
import com.dorteno.integration.models.DortenoIntegrationRequest
import com.dorteno.integration.models.DortenoIntegrationResponse
import com.dorteno.integration.models.receipts.DortenoIntegrationReceiptModel

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PaymentAppStubActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = intent.parcelable<DortenoIntegrationRequest>(
            DortenoIntegrationStaticKeys.dortenoIntegrationRequestKey
        )
        val details = request.details
        val paymentMethod = details?.paymentMethod ?: PaymentMethods.CARD
        val receipt = if (paymentMethod == PaymentMethods.CARD) {
            DortenoIntegrationReceiptModel(
                saleType = details?.actionType ?: request.type,
                transactionId = details?.trxId
            )
        } else null
        val response = DortenoIntegrationResponse(
            rspCode = DortenoIntegrationStatusCode.SUCCESS.code,
            rspMsg = "Approved by the stand-in payment app",
            paymentMethod = paymentMethod,
            currency = request.currency,
            receiptModel = receipt,
            valuReceiptModel = null,
            souhoolaReceiptModel = null,
            amanReceiptModel = null,
            metaData = request.metaData
        )
        setResult(
            DortenoIntegrationStatusCode.SUCCESS.code,
            Intent().putExtra(DortenoIntegrationStaticKeys.dortenoIntegrationResponseKey, response)
        )
        finish()
    }

    companion object {
        /**
         * Answers the next intent that the merchant activity started for a result, and returns
         * that intent. Like Android, throws when the payment app does not handle its action.
         */
        fun answer(merchant: Activity): Intent {
            val started = shadowOf(merchant).nextStartedActivityForResult.intent
            if (started.action != DortenoIntegrationStaticKeys.actionEntry) {
                throw ActivityNotFoundException("No app handles ${started.action}")
            }
            val stub = Robolectric.buildActivity(PaymentAppStubActivity::class.java, Intent(started))
                .create().get()
            shadowOf(merchant).receiveResult(
                started, shadowOf(stub).resultCode, shadowOf(stub).resultIntent
            )
            return started
        }
    }
}
