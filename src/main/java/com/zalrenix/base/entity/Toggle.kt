/*
 * Maps an integer flag onto one of two shared singleton states, Off for 0 and On for 1, which
 * callers can compare by identity.
 */
package com.zalrenix.base.entity

sealed class Toggle {
  abstract fun value(): Int

  companion object Factory {
    /**
     * Any integer other than 0 or 1, negatives included, falls back to Off rather than failing.
     */
    fun fromValue(value: Int): Toggle {
      return when (value) {
        Off.instance.value() -> Off.instance
        On.instance.value() -> On.instance
        else -> Off.instance
      }
    }
  }

  class Off private constructor() : Toggle() {
    override fun value(): Int {
      return Off.Companion.value
    }

    companion object {
      val instance =
        Off()
      private const val value: Int = 0
    }
  }

  class On private constructor() : Toggle() {
    override fun value(): Int {
      return On.Companion.value
    }

    companion object {
      val instance =
        On()
      private const val value: Int = 1
    }
  }
}
