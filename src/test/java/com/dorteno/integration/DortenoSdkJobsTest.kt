/*
 * Drives each start call of DortenoSdk to its callback. In each test a job starts, answer() runs
 * PaymentAppStubActivity on the intent that the SDK started for a result, and the request read
 * back from that intent is compared with the expected one. The callback records every result in
 * responses, in order of arrival. Tests that need a different result code skip answer() and feed a
 * result to the activity's shadow directly.
 */
package com.dorteno.integration

import android.app.Activity
import android.content.Intent

import androidx.activity.ComponentActivity

import com.dorteno.integration.enums.DortenoIntegrationStatusCode
import com.dorteno.integration.extensions.parcelable
import com.dorteno.integration.factory.DortenoIntegrationFactory
import com.dorteno.integration.interfaces.DortenoIntegrationCallback
import com.dorteno.integration.interfaces.DortenoSdk
import com.dorteno.integration.models.DortenoIntegrationRequest
import com.dorteno.integration.models.DortenoIntegrationRequest.Details
import com.dorteno.integration.models.DortenoIntegrationResponse
import com.dorteno.paymentapp.PaymentAppStubActivity

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Each job of the SDK from its start call, through the stand-in payment app, to the callback.
 */
@RunWith(RobolectricTestRunner::class)
class DortenoSdkJobsTest {
    /**
     * Holds every (rspCode, response) pair the callback receives, in order of arrival. Tests read
     * it with single() or last().
     */
    private val responses = mutableListOf<Pair<Int, DortenoIntegrationResponse>>()
    private val callback = object : DortenoIntegrationCallback {
        override fun onResponse(rspCode: Int, dortenoIntegrationResponse: DortenoIntegrationResponse) {
            responses += rspCode to dortenoIntegrationResponse
        }
    }
    /**
     * Every request sends this map, and PaymentAppStubActivity copies request.metaData into the
     * response, so it comes back unchanged in response.metaData.
     */
    private val metaData = mapOf("app_version" to "2.1")
    private lateinit var activity: ComponentActivity
    private lateinit var sdk: DortenoSdk

    /**
     * The SDK is built on the activity of an unstarted controller, and only then does setup()
     * create, start and resume it. ExampleActivity follows the same order by creating its SDK
     * during construction.
     */
    @Before
    fun createSdkBeforeTheActivityStarts() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        sdk = DortenoIntegrationFactory.create(controller.get(), callback)
        activity = controller.setup().get()
    }

    /** Lets the stand-in answer, and returns the request that the SDK sent. */
    private fun answer(): DortenoIntegrationRequest {
        // answer() consumes one pending started-for-result intent and throws
        // ActivityNotFoundException when its action is not the one the stub handles. The request
        // is then read back out of the intent's extra, so tests compare what actually crossed
        // over.
        val sent = PaymentAppStubActivity.answer(activity)
        assertEquals("android.dorteno.entry", sent.action)
        return sent.parcelable("dorteno_integration_request_key")
    }

    /**
     * Builds the expected request for details-type jobs on order-7 and trx-7 over card. Amount,
     * currency and webhookUrl are null at top level, and only actionType and refundAmount vary
     * from job to job.
     */
    private fun details(actionType: String?, refundAmount: String? = null) =
        DortenoIntegrationRequest(
            amount = null, currency = null, merchantOrderId = "order-7", type = "details",
            printReceipt = false, metaData = metaData, webhookUrl = null,
            details = Details("order-7", "trx-7", "card", actionType, null, refundAmount)
        )

    @Test
    fun createdAsJavaCallsItTheSdkReportsThroughTheCallback() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java)
        // Looking up create by its exact parameter types and invoking it with a null receiver only
        // works if create is a static JVM method, which is how a Java caller would call it.
        val create = DortenoIntegrationFactory::class.java.getMethod(
            "create", ComponentActivity::class.java, DortenoIntegrationCallback::class.java
        )
        val javaSdk = create.invoke(null, controller.get(), callback) as DortenoSdk
        activity = controller.setup().get()
        // The arguments are positional, in the order amount, currency, order id, printReceipt,
        // metadata and webhook URL, as saleSendsItsFieldsAtTopLevel shows.
        javaSdk.startSale("10.00", "EGP", "order-1", false, metaData, null)
        answer()
        assertEquals(1, responses.size)
    }

    @Test
    fun saleSendsItsFieldsAtTopLevel() {
        sdk.startSale("150.00", "EGP", "order-1", true, metaData, "https://merchant.test/hook")
        // This compares the whole data class, so a sale must leave details null and put every
        // field at top level.
        assertEquals(
            DortenoIntegrationRequest(
                amount = "150.00", currency = "EGP", merchantOrderId = "order-1", type = "sale",
                printReceipt = true, metaData = metaData, webhookUrl = "https://merchant.test/hook",
                details = null
            ),
            answer()
        )
    }

    @Test
    fun detailsCarryTheIdsAndAValuBlockOnlyWhenValuTypeIsGiven() {
        // This call asks for valu with "PSP"; the next call asks for card and leaves out the last
        // argument.
        sdk.startDetails("order-7", "valu", false, metaData, "trx-7", "PSP")
        val withValu = answer()
        sdk.startDetails("order-7", "card", false, metaData, "trx-7")
        assertEquals(details(actionType = null), answer())
        // Apart from the payment method and a Details.Valu block, the valu request matches the
        // card one, and actionType stays null for both.
        assertEquals(
            details(actionType = null).copy(
                details = Details("order-7", "trx-7", "valu", null, Details.Valu("PSP"), null)
            ),
            withValu
        )
    }

    @Test
    fun voidIsADetailsRequestOnCard() {
        sdk.startVoid("order-7", false, metaData, "trx-7")
        assertEquals(details(actionType = "void"), answer())
    }

    @Test
    fun fullRefundIsADetailsRequestWithNoAmount() {
        sdk.startFullRefund("order-7", false, metaData, "trx-7")
        assertEquals(details(actionType = "refund"), answer())
    }

    @Test
    fun partialRefundCarriesItsAmountInDetails() {
        sdk.startPartialRefund("order-7", false, metaData, "trx-7", "25.50")
        assertEquals(details(actionType = "partialRefund", refundAmount = "25.50"), answer())
    }

    @Test
    fun theAnswerReachesTheCallbackWithItsResultCodeAsItCame() {
        // PaymentAppStubActivity answers with rspCode 200 and a card receipt. It takes saleType
        // from actionType, here "partialRefund", and transactionId from trxId, here "trx-7".
        sdk.startPartialRefund("order-7", false, metaData, "trx-7", "25.50")
        answer()
        val (code, response) = responses.single()
        assertEquals(200, code)
        assertEquals("card", response.paymentMethod)
        assertEquals("partialRefund", response.receiptModel!!.saleType)
        assertEquals("trx-7", response.receiptModel!!.transactionId)
        assertEquals(metaData, response.metaData)

        sdk.startSale("10.00", "EGP", "order-8", false, metaData, null)
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        // The second job is answered by hand: the activity result code is CANCELLED (500), while
        // the response inside says FAILURE. The callback gets 500 and the response unchanged, so
        // the reported code is the activity result code, not rspCode.
        val failed = response.copy(rspCode = DortenoIntegrationStatusCode.FAILURE.code)
        shadowOf(activity).receiveResult(
            sent, DortenoIntegrationStatusCode.CANCELLED.code,
            Intent().putExtra("dorteno_integration_response_key", failed)
        )
        assertEquals(500 to failed, responses.last())
    }

    @Test
    fun backingOutOfThePaymentAppReportsCancelled() {
        sdk.startSale("10.00", "EGP", "order-1", false, metaData, null)
        val sent = shadowOf(activity).nextStartedActivityForResult.intent
        // The result is RESULT_CANCELED (0) with no intent, yet the callback still gets a
        // response. It reports code 0, and the response's own rspCode is CANCELLED's 500.
        shadowOf(activity).receiveResult(sent, Activity.RESULT_CANCELED, null)
        val (code, response) = responses.single()
        assertEquals(Activity.RESULT_CANCELED, code)
        assertEquals(DortenoIntegrationStatusCode.CANCELLED.code, response.rspCode)
    }
}
