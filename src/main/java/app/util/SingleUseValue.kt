/*
 * Hands out its value once, and every later take() returns null.
 */
package app.util

open class SingleUseValue<T>(private val value: T) {

    private var consumed = false

    fun take() = if (consumed) null else {
        consumed = true
        value
    }
}
