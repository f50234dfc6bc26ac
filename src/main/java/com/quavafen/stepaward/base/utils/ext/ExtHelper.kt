/*
 * Creates an object of the named class by reflection through its no-argument constructor.
 */
package com.quavafen.stepaward.base.utils.ext

object ExtHelper {
    fun instantiate(className: String): Any = Class.forName(className).getDeclaredConstructor().newInstance()
}
