package app.player

// 메인 데이터 클래스
data class PlayerResult(
    val result: Boolean,
    val status: Int,
    val message: String,
    val data: PlayerDataResult
)
