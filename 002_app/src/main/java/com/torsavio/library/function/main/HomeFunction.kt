/*
 * Links nodes into a one-way chain, each with a priority and an enable check.
 */
package com.torsavio.library.function.main

class HomeFunction(
    val priority: Int,
    val next: HomeFunction?,
    val isEnable: () -> Boolean
) {

}
