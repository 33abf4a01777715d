package com.dorteno.integration.keys

/**
 * DortenoIntegrationRequest defaults its type to SALE.
 */
object TransactionType {
    const val SALE = "sale"
    const val DETAILS = "details"
}
