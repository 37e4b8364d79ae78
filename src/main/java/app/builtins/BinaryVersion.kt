/*
 * Models a binary format version and reads one from a stream as an int count followed by that many
 * int components; compatibility is judged against the fixed 1.0.7 instance.
 */
package app.builtins

import app.metadata.BaseVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {
    fun isCompatible(): Boolean {
        return isCompatibleWith(INSTANCE)
    }

    companion object {
        @JvmField
        val INSTANCE = BinaryVersion(1, 0, 7)
        @JvmField
        val INVALID_VERSION = BinaryVersion()

        @Throws(IOException::class)
        fun readFrom(stream: InputStream): BinaryVersion {
            val dataInput = DataInputStream(stream)

            // Count of version components, followed by each component
            val n = dataInput.readInt()
            // A count of zero or less gives an empty range, so nothing more is read and a version
            // with no components results.
            val numbers = (1..n).map {
                dataInput.readInt()
            }


            return numbers.let { BinaryVersion(*it.toIntArray()) }

        }
    }
}
