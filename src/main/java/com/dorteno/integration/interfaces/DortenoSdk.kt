/*
 * Declares the payment operations: a sale built from an amount and currency, and details, void,
 * full refund and partial refund actions that each name a transaction by trxId. Every operation
 * also takes a merchant order id, a receipt flag and a metadata map.
 */
package com.dorteno.integration.interfaces

interface DortenoSdk {
    /**
     * webHookUrl may be null.
     */
    fun startSale(
        amount: String,
        currency: String,
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        webHookUrl: String?
    )

    /**
     * valuType defaults to null; ValuType holds PSP and PF.
     */
    fun startDetails(
        merchantOrderId: String,
        paymentMethod: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String,
        valuType: String? = null
    )

    fun startVoid(
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String
    )

    fun startFullRefund(
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String
    )

    /**
     * This is the only refund operation that takes an amount.
     */
    fun startPartialRefund(
        merchantOrderId: String,
        printReceipt: Boolean,
        metaData: Map<String, Any>,
        trxId: String,
        amount: String
    )
}
