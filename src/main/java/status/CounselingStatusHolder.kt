package status

/** The process-wide flags of what the user is in: set when a purchased counseling room opens. */
class CounselingStatusHolder private constructor() {
    enum class StatusType { COUNSELING }

    private val statuses = mutableMapOf<StatusType, Boolean>()

    fun setStatus(type: StatusType, value: Boolean) {
        statuses[type] = value
    }

    fun getStatus(type: StatusType): Boolean = statuses[type] ?: false

    companion object {
        private val instance = CounselingStatusHolder()

        @JvmStatic
        fun getInstance(): CounselingStatusHolder = instance
    }
}
