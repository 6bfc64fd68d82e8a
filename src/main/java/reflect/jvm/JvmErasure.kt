/*
 * Finds the runtime class that a type erases to. A type uses its classifier. A type parameter
 * takes its first bound whose class is neither an interface nor an annotation class, or else its
 * first bound, and then recurses. With no bounds, the result is Any.
 */
package reflect.jvm

import app.modality.ClassDescriptor
import app.modality.ClassKind
import reflectimpl.ReflectedType
import reflectimpl.ReflectionError
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

val KType.jvmErasure: KClass<*>
    get() = (classifier ?: throw ReflectionError("Cannot calculate JVM erasure for type: $this")).jvmErasure

val KClassifier.jvmErasure: KClass<*>
    get() = when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefer the first bound that is a class, not an interface or an annotation class
            val firstClassBound = upperBounds.find { bound ->
                val boundClass = (bound as ReflectedType).kotlinType.typeConstructor.declarationDescriptor as? ClassDescriptor
                boundClass != null && boundClass.kind != ClassKind.INTERFACE && boundClass.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()

            // For example, with T : U and U : Number, this recurses through U and returns Number.
            firstClassBound?.jvmErasure ?: Any::class
        }
        else -> throw ReflectionError("Cannot calculate JVM erasure for type: $this")
    }
