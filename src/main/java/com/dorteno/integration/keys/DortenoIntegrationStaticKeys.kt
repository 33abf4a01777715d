/*
 * Holds an entry action string and the keys that name the request and response payloads.
 */
package com.dorteno.integration.keys

object DortenoIntegrationStaticKeys {
    const val actionEntry = "android.dorteno.entry"
    const val dortenoIntegrationRequestKey = "dorteno_integration_request_key"
    const val dortenoIntegrationResponseKey = "dorteno_integration_response_key"
}
