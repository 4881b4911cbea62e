package app.fragment.args

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty

/**
 *
 * Defines a delegate for fragment arguments.
 * Property name will be used as the key for the fragment arguments.
 * Clients must declare and initialize property in the containing fragment.
 * The type of the the property must expose an corresponding constant for
 * the Bundle.put*() operation which is called on the fragment arguments.
 *
 * Usage:
 * ... {
 *     private var stringArg by argumentDelegate<String>()
 *
 * }
 *
 *
 */

/**
 *
 * Defines a delegate for fragment argument bundle
 *
 */

fun <T : Any> argumentDelegate(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate()

/**
 * Branch order matters. String is matched before the broader CharSequence, and Bundle before
 * Parcelable because Bundle is Parcelable. Serializable comes last because strings and boxed
 * primitives also implement it.
 */
fun <T> Bundle.putArgument(key: String, value: T): Unit = when (value) {
    is Boolean -> putBoolean(key, value)
    is String -> putString(key, value)
    is Int -> putInt(key, value)
    is Short -> putShort(key, value)
    is Long -> putLong(key, value)
    is Byte -> putByte(key, value)
    is ByteArray -> putByteArray(key, value)
    is Char -> putChar(key, value)
    is CharArray -> putCharArray(key, value)
    is CharSequence -> putCharSequence(key, value)
    is Float -> putFloat(key, value)
    is Bundle -> putBundle(key, value)
    is Parcelable -> putParcelable(key, value)
    else -> if (value is Serializable)
        putSerializable(key, value) else {
        // A null value, or one that is neither Parcelable nor Serializable, ends here and throws.
        throw IllegalStateException("Type of property $key is not supported")
    }
}
