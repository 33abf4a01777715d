package com.dorteno.integration.example

import android.os.Bundle

import androidx.activity.ComponentActivity

import com.dorteno.integration.factory.DortenoIntegrationFactory
import com.dorteno.integration.interfaces.DortenoIntegrationCallback
import com.dorteno.integration.keys.Currencies
import com.dorteno.integration.keys.MetaData
import com.dorteno.integration.models.DortenoIntegrationResponse

/**
 * A merchant app's activity, as the README shows it: the SDK is created at construction, before
 * the activity is started, and a sale starts in onCreate.
 */
class ExampleActivity : ComponentActivity(), DortenoIntegrationCallback {
    private val dortenoSdk = DortenoIntegrationFactory.create(this, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dortenoSdk.startSale(
            amount = "150.00",
            currency = Currencies.EGP,
            merchantOrderId = "order-1001",
            printReceipt = true,
            metaData = mapOf(MetaData.APP_VERSION to "1.0.0"),
            webHookUrl = null
        )
    }

    override fun onResponse(rspCode: Int, dortenoIntegrationResponse: DortenoIntegrationResponse) {
        println("onResponse: rspCode=$rspCode")
        println("onResponse: $dortenoIntegrationResponse")
    }
}
