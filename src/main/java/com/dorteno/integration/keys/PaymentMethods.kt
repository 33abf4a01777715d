/*
 * Lists six payment method strings; Details defaults its paymentMethod to CARD.
 */
package com.dorteno.integration.keys

object PaymentMethods {
    const val CARD = "card"
    const val WALLET = "wallet"
    const val INSTALLMENTS = "installments"
    const val VALU = "valu"
    const val SOUHOOLA = "souhoola"
    const val AMAN = "aman"
}
