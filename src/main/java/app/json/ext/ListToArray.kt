package app.json.ext

// The backing array is always a String array, whatever T is.
@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun <T> List<T>.toArray(): Array<T> =
    (this as java.util.List<T>).toArray(arrayOfNulls<String>(this.size)) as Array<T>
