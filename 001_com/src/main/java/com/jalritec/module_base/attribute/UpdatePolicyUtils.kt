/*
 * Pushes a string map to PolicyManager.updateConfig on a Dispatchers.IO coroutine, so the caller
 * returns at once; a null map becomes an empty HashMap, and any Exception is swallowed.
 */
package com.jalritec.module_base.attribute

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.policy.PolicyManager
import java.util.HashMap

fun updatePolicy(extra: MutableMap<String, String>?) {
    GlobalScope.launch(Dispatchers.IO) {
        try {
            val map = HashMap<String, String>()
            if (extra != null) {
                map.putAll(extra)
            }
            PolicyManager.getInstance().updateConfig(map)
        } catch (e: Exception) {
            // failures are ignored
        }
    }
}
