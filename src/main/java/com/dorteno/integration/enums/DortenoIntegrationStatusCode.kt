/*
 * Pairs each integration outcome with a numeric code and overrides toString to give its display
 * message.
 */
package com.dorteno.integration.enums

enum class DortenoIntegrationStatusCode(val code: Int) {
    CANCELLED(500) {
        override fun toString() = "Canceled"
    },
    FAILURE(400) {
        override fun toString() = "Failure"
    },
    SUCCESS(200) {
        override fun toString() = "Success"
    },
}
