/*
 * Holds one key string, app_version, for the metaData maps.
 */
package com.dorteno.integration.keys

object MetaData {
    const val APP_VERSION = "app_version"
}
