/*
 * Wraps one Int in an open class whose value cannot be reassigned.
 */
package com.zalrenix.android.events

open class ScoreHolder(val value: Int)
