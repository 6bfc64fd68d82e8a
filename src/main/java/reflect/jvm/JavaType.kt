package reflect.jvm

import java.lang.reflect.Type
import kotlin.jvm.internal.KTypeBase
import kotlin.reflect.KType
import kotlin.reflect.javaType as computeJavaType

/**
 * Only KTypeBase instances (the types kotlin-reflect makes) work; any other KType fails the cast with
 * ClassCastException.
 */
@OptIn(ExperimentalStdlibApi::class)
val KType.javaType: Type
    get() = (this as KTypeBase).javaType ?: computeJavaType
