/*
 * Returns DortenoSdkImpl as a DortenoSdk; because that constructor registers an activity-result
 * launcher, create must be called before the activity reaches the STARTED state.
 */
package com.dorteno.integration.factory

import androidx.activity.ComponentActivity

import com.dorteno.integration.impl.DortenoSdkImpl
import com.dorteno.integration.interfaces.DortenoIntegrationCallback
import com.dorteno.integration.interfaces.DortenoSdk

class DortenoIntegrationFactory {
    companion object {
        @JvmStatic
        fun create(activity: ComponentActivity, callBack: DortenoIntegrationCallback): DortenoSdk {
            return DortenoSdkImpl(activity, callBack)
        }
    }
}
