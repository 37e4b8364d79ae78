/*
 * Maps each push or marketing consent option to its string key.
 */
package notification

enum class PushSettingType(val key: String){
    MESSAGE("isAllowMessagePush"),
    ROUTINE("isAllowRoutinePush"),
    MARKETING_NIGHT("isAllowMarketingNightPush"),
    MARKETING("isAllowMarketingPush"),
    MARKETING_EMAIL("isAllowMarketingEmail"),
    MARKETING_MESSAGE("isAllowMarketingMessage"),
    /**
     * This key matches the field name in NotificationSetting.
     */
    COMMUNITY("isAllowDaltaVia")
}
