package app.player

// 사운드 아이템 데이터 클래스
data class SoundItemData(
    val defaultVolumeSize: Int,
    val title: String,
    val content: String,
    val description: String,
    val thumbnailImage: String,
    val soundSrc: String,
    val coverImage: String,
    val volumeBackground: String
)
