/*
 * Eight emotions, each pairing an English key matching EmotionReport's combo keys with a Korean
 * label.
 */
package app.emotion2

enum class Emotion2(var en: String, var ko: String) {
    Anger("angry", "분노"),
    Fear("scary", "공포"),
    Frustrated("frustration", "좌절"),
    Joy("happy", "기쁨"),
    Love("love", "사랑"),
    Sadness("sad", "슬픔"),
    Shame("shame", "수치"),
    Compassion("sympathy", "연민")
}
