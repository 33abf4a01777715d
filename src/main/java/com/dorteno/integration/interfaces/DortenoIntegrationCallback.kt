/*
 * Hands an integration result back to the caller as a status code and a response object.
 */
package com.dorteno.integration.interfaces

import com.dorteno.integration.enums.DortenoIntegrationStatusCode
import com.dorteno.integration.models.DortenoIntegrationResponse

interface DortenoIntegrationCallback {
    /**
     * rspCode defaults to the SUCCESS code, so a call that omits it reports success.
     */
    fun onResponse(
        rspCode: Int = DortenoIntegrationStatusCode.SUCCESS.code,
        dortenoIntegrationResponse: DortenoIntegrationResponse
    )
}
