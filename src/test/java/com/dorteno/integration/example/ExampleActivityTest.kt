/*
 * Starts ExampleActivity, whose onCreate begins a sale. PaymentAppStubActivity then answers it,
 * and the test checks what the callback printed.
 */
package com.dorteno.integration.example

import com.dorteno.paymentapp.PaymentAppStubActivity

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * Runs the README's example with the stand-in payment app answering, and shows what it printed.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleActivityTest {
    @Test
    fun saleResponseReachesTheExample() {
        val activity = Robolectric.buildActivity(ExampleActivity::class.java).setup().get()
        val stdout = System.out
        val printed = ByteArrayOutputStream()
        // Output is captured only around answer(), because onResponse prints while the result is
        // delivered. It is restored in finally, so a throw cannot leave stdout redirected.
        System.setOut(PrintStream(printed, true))
        try {
            PaymentAppStubActivity.answer(activity)
        } finally {
            System.setOut(stdout)
        }
        // Copies the captured text to the real stdout for the test log.
        print(printed)
        assertTrue(printed.toString().contains("onResponse: rspCode=200"))
        // "saleType=sale" comes from the receipt model's data-class toString, which is nested
        // inside the response's toString.
        assertTrue(printed.toString().contains("saleType=sale"))
    }
}
