/*
 * Reads a version header, then parses the rest of the stream as a builtins package only when that
 * version is compatible; the stream is closed afterward and the version is always returned.
 */
package app.builtins

import app.proto.BuiltinsPackage
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

fun InputStream.readBuiltinsPackageFragment(): Pair<BuiltinsPackage?, BinaryVersion> = use { stream ->
    val version = BinaryVersion.readFrom(stream)

    val builtInsProto = if (version.isCompatible()) {
        val extensionRegistry = ExtensionRegistryLite.newInstance()
        // Extensions are registered before parsing so extension fields are recognized in the
        // parsed message.
        BuiltinsProtoBuf.registerAllExtensions(extensionRegistry)
        BuiltinsPackage.parseFrom(stream, extensionRegistry)
    } else {
        null
    }
    builtInsProto to version
}
