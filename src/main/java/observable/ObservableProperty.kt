/*
 * Stores one property value; setValue calls beforeChange first, and only when it returns true
 * stores the new value and then calls onValueChanged with the old and new values.
 */
package observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    @JvmField
    var value: V = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value

        if (!beforeChange(property, oldValue, value)) {
            return
        }

        // The value is stored before the callback runs, so onValueChanged already sees it.
        this.value = value

        onValueChanged(property, oldValue, value)
    }

    open fun onValueChanged(property: KProperty<*>, oldValue: V, newValue: V) {}

    open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean {
        return true
    }
}
