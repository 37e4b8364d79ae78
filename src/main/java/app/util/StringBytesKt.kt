/*
 * Joins strings into one byte array, with one byte per char in input order.
 */
package app.util

fun stringsToBytes(strings: Array<String>): ByteArray
{
    // The summed char counts size the array exactly, so empty input gives an empty array.
    var size = 0

    for (str: String in strings)
        size += str.length

    val bytes = ByteArray(size)

    var index = 0

    for (str in strings)
    {
        val strLength = str.length

        for (i in 0 until strLength)
        {
            // Each char keeps only its low byte
            bytes[index++] = str[i].code.toByte()
        }
    }

    return bytes
}
