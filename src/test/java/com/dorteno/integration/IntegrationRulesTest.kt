/*
 * Checks the rules beneath the jobs. Requests and responses survive a Parcel round trip as equal
 * data classes. The parcelable and serializable extension helpers return a matching extra and
 * throw NullPointerException otherwise. Status codes map to 200, 400 and 500 with their display
 * names, and onResponse has a default rspCode.
 */
package com.dorteno.integration

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

import com.dorteno.integration.enums.DortenoIntegrationStatusCode
import com.dorteno.integration.extensions.parcelable
import com.dorteno.integration.extensions.serializable
import com.dorteno.integration.interfaces.DortenoIntegrationCallback
import com.dorteno.integration.models.DortenoIntegrationRequest
import com.dorteno.integration.models.DortenoIntegrationRequest.Details
import com.dorteno.integration.models.DortenoIntegrationResponse
import com.dorteno.integration.models.receipts.DortenoIntegrationAmanReceiptModel
import com.dorteno.integration.models.receipts.DortenoIntegrationReceiptModel
import com.dorteno.integration.models.receipts.DortenoIntegrationSouhoolaReceiptModel
import com.dorteno.integration.models.receipts.DortenoIntegrationValUProductDetail
import com.dorteno.integration.models.receipts.DortenoIntegrationValUReceiptModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import java.util.Date

/**
 * The rules that the jobs rest on: what crosses between the apps, the intent extras helpers and
 * the status codes.
 */
@RunWith(RobolectricTestRunner::class)
class IntegrationRulesTest {
    /**
     * One response fills every receipt model, including a product with nested Category and
     * EmiDetail objects. Its metaData mixes a string, an int and a null, so the round trip covers
     * nested parcelables and varied map values.
     */
    private val response = DortenoIntegrationResponse(
        rspCode = 200, rspMsg = "Approved", paymentMethod = "card", currency = "EGP",
        receiptModel = DortenoIntegrationReceiptModel(saleType = "sale", transactionId = "trx-1"),
        valuReceiptModel = DortenoIntegrationValUReceiptModel(
            saleType = "sale",
            otherProducts = listOf(
                DortenoIntegrationValUProductDetail(
                    null, DortenoIntegrationValUProductDetail.Category(null, null, 3, null, null, null, "TV"),
                    "TV", 100.0, DortenoIntegrationValUProductDetail.EmiDetail(6, 20.0, 0.1, 120.0),
                    900.0, null, 9, true, null, 900.0, 1000.0, "2026-12-01", "ref-9", null, null, null,
                    null, null, null, "active", 5.0
                )
            )
        ),
        souhoolaReceiptModel = DortenoIntegrationSouhoolaReceiptModel(saleType = "sale", isDuplicatedReceipt = true),
        amanReceiptModel = DortenoIntegrationAmanReceiptModel(saleType = "sale", amanTrxId = "aman-1"),
        metaData = mapOf("app_version" to "2.1", "attempt" to 2, "note" to null)
    )

    /**
     * Writes the value, rewinds, and reads it back using the class's own loader. recycle() in
     * finally returns the parcel even when the read fails.
     */
    private fun <P : Parcelable> roundTrip(value: P, type: Class<P>): P {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Without rewinding to 0, the read would start after the data that was just written.
            parcel.setDataPosition(0)
            return parcel.readParcelable(type.classLoader, type)!!
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun requestsAndResponsesSurviveAParcel() {
        // Amount, currency and webhookUrl are left out and take their defaults, which must still
        // compare equal after the round trip.
        val request = DortenoIntegrationRequest(
            merchantOrderId = "order-7", type = "details", printReceipt = true,
            metaData = mapOf("app_version" to "2.1", "attempt" to 2),
            details = Details("order-7", "trx-7", "valu", null, Details.Valu("PF"), null)
        )
        assertEquals(request, roundTrip(request, DortenoIntegrationRequest::class.java))
        assertEquals(response, roundTrip(response, DortenoIntegrationResponse::class.java))
    }

    @Test
    fun extrasHelpersReturnTheExtraAndThrowOtherwise() {
        // Date is Serializable but not Parcelable, so it tests the serializable helper.
        val intent = Intent().putExtra("response", response).putExtra("date", Date(0))
        assertEquals(response, intent.parcelable<DortenoIntegrationResponse>("response"))
        assertEquals(Date(0), intent.serializable<Date>("date"))

        val nullIntent: Intent? = null
        // The failing cases are a null intent, an absent key, and an extra of another type. Each
        // must end in NullPointerException from the helpers' !!.
        assertThrows(NullPointerException::class.java) { nullIntent.parcelable<DortenoIntegrationResponse>("response") }
        assertThrows(NullPointerException::class.java) { intent.parcelable<DortenoIntegrationResponse>("missing") }
        assertThrows(NullPointerException::class.java) { intent.parcelable<DortenoIntegrationRequest>("response") }
        assertThrows(NullPointerException::class.java) { nullIntent.serializable<Date>("date") }
        assertThrows(NullPointerException::class.java) { intent.serializable<Date>("missing") }
        assertThrows(NullPointerException::class.java) { intent.serializable<Date>("response") }
    }

    @Test
    fun statusCodesAndTheDefaultRspCode() {
        // toString gives the display name, which for CANCELLED is "Canceled".
        assertEquals(
            listOf(200 to "Success", 400 to "Failure", 500 to "Canceled"),
            listOf(
                DortenoIntegrationStatusCode.SUCCESS, DortenoIntegrationStatusCode.FAILURE,
                DortenoIntegrationStatusCode.CANCELLED
            ).map { it.code to it.toString() }
        )
        var reported: Int? = null
        val callback = object : DortenoIntegrationCallback {
            override fun onResponse(rspCode: Int, dortenoIntegrationResponse: DortenoIntegrationResponse) {
                reported = rspCode
            }
        }
        // Only the response is passed, so rspCode takes the interface's default. The override
        // inherits that default and receives 200.
        callback.onResponse(dortenoIntegrationResponse = response)
        assertEquals(200, reported)
    }
}
