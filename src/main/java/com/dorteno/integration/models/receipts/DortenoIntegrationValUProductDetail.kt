/*
 * Holds one purchased product's record as an immutable value that Android can pass through a
 * Parcel, with its category and installment plan nested as their own parcelable values.
 */
package com.dorteno.integration.models.receipts

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DortenoIntegrationValUProductDetail(
    val accountNumber: String?,
    val category: Category,
    val description: String,
    val downPayment: Double,
    val emiDetail: EmiDetail,
    val financedAmount: Double,
    val firstInstDate: String?,
    val id: Int,
    val isRefundable: Boolean,
    val lastInstDate: String?,
    val payToVendor: Double,
    val price: Double,
    val purchaseDate: String,
    val purchaseRefCode: String,
    val partialRefundAmount: Double?,
    val oldPrice: Double?,
    val oldUpfrontFee: Double?,
    val diffUpfrontFee: Double?,
    val refundReasonCode: String?,
    val settlementAmt: String?,
    val status: String,
    val upfrontFee: Double
) : Parcelable {
    /**
     * Must be Parcelable itself, because the generated parent code writes category into the same
     * Parcel.
     */
    @Parcelize
    data class Category(
        val description: String?,
        val fee: String?,
        val id: Int,
        val logoUrl: String?,
        val maxDownPayment: String?,
        val minDownPayment: String?,
        val name: String
    ) : Parcelable

    /**
     * Parcelable for the same reason as Category, since emiDetail is written into the parent's
     * Parcel.
     */
    @Parcelize
    data class EmiDetail(
        val duration: Int,
        val emi: Double,
        val interestRate: Double,
        val totalAmount: Double
    ) : Parcelable
}
