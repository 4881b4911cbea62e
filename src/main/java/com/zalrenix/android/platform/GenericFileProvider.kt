/*
 * Subclass of the AndroidX FileProvider that adds no behaviour of its own.
 */
package com.zalrenix.android.platform

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
