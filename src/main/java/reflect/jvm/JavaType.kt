package reflect.jvm

import af.t_2
import reflectimpl.ReflectedType
import java.lang.reflect.Type
import kotlin.reflect.KType

/**
 * Only ReflectedType instances work; any other KType fails the cast with ClassCastException.
 */
val KType.javaType: Type
    get() = (this as ReflectedType).javaType ?: t_2.f(this)
