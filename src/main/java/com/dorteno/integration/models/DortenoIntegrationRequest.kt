/*
 * Carries one integration request as a Parcelable. Parcelize generates its parcel code, and @Keep
 * stops shrinking from renaming the classes. type defaults to SALE, amount and currency are
 * nullable, and the nested Details holds the transaction id and action fields.
 */
package com.dorteno.integration.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.dorteno.integration.keys.PaymentMethods
import com.dorteno.integration.keys.TransactionType
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * metaData values are marked RawValue, so each one is written with a generic parcel write and must
 * be a type that a Parcel can hold.
 */
@Keep
@Parcelize
data class DortenoIntegrationRequest(
    val amount: String? = null,
    val currency: String? = null,
    val merchantOrderId: String? = null,
    val type: String = TransactionType.SALE,
    val printReceipt: Boolean,
    val metaData: Map<String, @RawValue Any>,

    val webhookUrl: String? = null,

    val details: Details? = null
) : Parcelable {

    /**
     * paymentMethod defaults to CARD, while actionType, valu and refundAmount stay null unless
     * they are set.
     */
    @Keep
    @Parcelize
    data class Details(
        val merchantOrderId: String,
        val trxId: String,
        val paymentMethod: String = PaymentMethods.CARD,
        val actionType: String? = null,
        val valu: Valu? = null,
        val refundAmount: String? = null
    ) : Parcelable {

        @Keep
        @Parcelize
        data class Valu(
            val type: String
        ) : Parcelable
    }


}
