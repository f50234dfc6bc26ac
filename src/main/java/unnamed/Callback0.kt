/*
 * A functional interface for a call with no arguments that returns a T, so a Kotlin lambda can
 * stand for it.
 */
package unnamed

fun interface Callback0<T> {
    fun invoke(): T
}
