/*
 * Reads a required Parcelable extra from a nullable Intent, using the class-typed getter on API
 * 33+ and a cast below it; any null result throws.
 */
package com.dorteno.integration.extensions

import android.content.Intent
import android.os.Build
import android.os.Parcelable

inline fun <reified P : Parcelable> Intent?.parcelable(key: String): P {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getParcelableExtra(key, P::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        val extra = this?.getParcelableExtra<Parcelable>(key)
        (extra as? P)!!
    }
}
