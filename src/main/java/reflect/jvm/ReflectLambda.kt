/*
 * Turns a function object into a KFunction by reading the Metadata annotation on its class. It
 * decodes the function proto and deserializes it into a descriptor, which it then wraps. It
 * returns null when the annotation is missing or data1 is empty.
 */
package reflect.jvm

import deserializer.MemberLoader
import jvmmetadata.JvmMetadataReader
import jvmmetadata.MetadataVersion
import reflectimpl.DefaultContainer
import reflectimpl.DescriptorDeserializer
import reflectimpl.ExecutionState
import typetable.ProtoTypeTable
import kotlin.reflect.KFunction

fun <R> Function<R>.reflectLambda(): KFunction<R>? {
    val metadata = javaClass.getAnnotation(Metadata::class.java) ?: return null
    val functionClassData = metadata.data1.takeIf(Array<String>::isNotEmpty) ?: return null
    // data1 carries the encoded proto, and data2 supplies the strings that the name resolver
    // needs.
    val (nameResolver, proto) = JvmMetadataReader.readFunction(functionClassData, metadata.data2)
    val typeTable = proto.typeTable
    // Bit 8 of the extra int marks metadata compatible with the default-all mode
    val versionRequirementTable = MetadataVersion(
        metadata.metadataVersion, metadata.extraInt and 8 != 0
    )
    val descriptor = DescriptorDeserializer.deserialize(
        javaClass,
        proto,
        nameResolver,
        ProtoTypeTable(typeTable),
        versionRequirementTable,
        MemberLoader::loadFunction
    )
    // The cast does not check R, so a wrong type only fails later, where a result is used.
    @Suppress("UNCHECKED_CAST")
    return ExecutionState(DefaultContainer, descriptor) as KFunction<R>
}
