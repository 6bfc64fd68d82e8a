/*
 * Declares the read and write operations for a delegated property.
 */
package observable

import kotlin.reflect.KProperty

interface ReadWriteProperty<T, V> {
    fun getValue(thisRef: T, property: KProperty<*>): V
    fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
