/*
 * Holds four currency codes as strings, written as ISO 4217 letter codes.
 */
package com.dorteno.integration.keys

object Currencies {
    const val EGP = "EGP"
    const val GBP = "GBP"
    const val USD = "USD"
    const val EUR = "EUR"
}
