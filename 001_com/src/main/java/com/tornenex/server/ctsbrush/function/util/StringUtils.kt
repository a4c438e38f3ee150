/*
 * Finds the index of the first ASCII uppercase letter, or -1.
 */
package com.tornenex.server.ctsbrush.function.util

fun String.indexOfFirstUppercase(): Int {
    return this.indexOfFirst {
        it in 'A'..'Z'
    }
}
