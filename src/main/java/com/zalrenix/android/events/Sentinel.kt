/*
 * Declares an empty class with no state, so instances carry only their type.
 */
package com.zalrenix.android.events

class Sentinel
