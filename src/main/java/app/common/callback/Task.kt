/*
 * A single action with no arguments or result, run through execute().
 */
package app.common.callback

interface Task {
    fun execute()
}
