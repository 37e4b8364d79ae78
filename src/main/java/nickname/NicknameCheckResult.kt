package nickname

/**
 * The server's verdict on a nickname. type() is the type the nickname check answers for it; any
 * other type passes.
 */
enum class NicknameCheckResult(private val value: String) {
    Pass("pass"),
    Duplicated("duplicated"),
    NgWord("ngWord");

    fun type(): String = value
}
