/*
 * Holds two strings, PSP and PF, for the valuType of details requests.
 */
package com.dorteno.integration.keys

object ValuType {
    const val PSP = "PSP"
    const val PF = "PF"
}
