/*
 * Reads a required Serializable extra from a nullable Intent, using the class-typed getter on API
 * 33+ and a cast below it; any null result throws.
 */
package com.dorteno.integration.extensions

import android.content.Intent
import android.os.Build

import java.io.Serializable

inline fun <reified S : Serializable> Intent?.serializable(key: String): S {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        this?.getSerializableExtra(key, S::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        val extra = this?.getSerializableExtra(key)
        (extra as? S)!!
    }
}
