/*
 * Stores one alarm's mission timing record as a Realm object that Gson can also fill from JSON.
 * The public getters and setters never touch the fields directly. Instead they call the
 * realmGet$/realmSet$ pair for that field, which N1_2 declares. On an unmanaged instance those
 * pairs read and write the plain fields. A Realm proxy subclass overrides them so that the same
 * calls reach the stored row.
 */
package alarm.dialog;

import com.google.gson.annotations.SerializedName;
import io.realm.N1_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MissionTimer extends RealmObject implements N1_2
{
    /**
     * Realm creates managed objects as RealmObjectProxy subclasses, and for those the object
     * context is injected here before any accessor runs; a plain new MissionTimer() skips this
     * step.
     */
    public MissionTimer()
    {
        // Realm 프록시 객체라면 객체 컨텍스트 주입
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @SerializedName("alarmId")
    public int alarmId;
    @SerializedName("hour")
    public int hour;
    @SerializedName("min")
    public int min;
    @SerializedName("missionId")
    public int missionId;
    @SerializedName("dayOfWeek")
    public String dayOfWeek;
    @SerializedName("title")
    public String title;
    @SerializedName("isRoutine")
    public boolean isRoutine;

    public int getAlarmId() {
        return realmGet$alarmId();
    }

    public String getDayOfWeek() {
        return realmGet$dayOfWeek();
    }

    public int getHour() {
        return realmGet$hour();
    }

    public boolean getIsRoutine()
    {
        return realmGet$isRoutine();
    }

    public int getMin() {
        return realmGet$min();
    }

    public int getMissionId() {
        return realmGet$missionId();
    }

    public String getTitle() {
        return realmGet$title();
    }

    /**
     * The realmGet$ and realmSet$ bodies below are the unmanaged path, where the value comes from
     * or goes into the field with no conversion or checks.
     */
    @Override
    public int realmGet$alarmId() {
        return alarmId;
    }

    @Override
    public String realmGet$dayOfWeek() {
        return dayOfWeek;
    }

    @Override
    public int realmGet$hour() {
        return hour;
    }

    @Override
    public boolean realmGet$isRoutine() {
        return isRoutine;
    }

    @Override
    public int realmGet$min() {
        return min;
    }

    @Override
    public int realmGet$missionId() {
        return missionId;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$alarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    @Override
    public void realmSet$dayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public void realmSet$hour(int hour) {
        this.hour = hour;
    }

    @Override
    public void realmSet$isRoutine(boolean isRoutine) {
        this.isRoutine = isRoutine;
    }

    @Override
    public void realmSet$min(int min) {
        this.min = min;
    }

    @Override
    public void realmSet$missionId(int missionId) {
        this.missionId = missionId;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    public void setAlarmId(int alarmId) {
        realmSet$alarmId(alarmId);
    }

    public void setDayOfWeek(String dayOfWeek) {
        realmSet$dayOfWeek(dayOfWeek);
    }

    public void setHour(int hour) {
        realmSet$hour(hour);
    }

    public void setIsRoutine(boolean routine)
    {
        realmSet$isRoutine(routine);
    }

    public void setMin(int min) {
        realmSet$min(min);
    }

    public void setMissionId(int missionId) {
        realmSet$missionId(missionId);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * Reads every value through realmGet$ so that a managed proxy prints its stored values, while
     * title and isRoutine are left out. For example, alarmId 3, hour 7, min 30, missionId 2 and
     * dayOfWeek "1,2" give MissionTimer{alarmId=3, hour=7, min=30, missionId=2, dayOfWeek='1,2'},
     * and a null dayOfWeek prints as 'null'.
     */
    @Override
    public String toString() {
        return "MissionTimer{" +
                "alarmId=" + realmGet$alarmId() +
                ", hour=" + realmGet$hour() +
                ", min=" + realmGet$min() +
                ", missionId=" + realmGet$missionId() +
                ", dayOfWeek='" + realmGet$dayOfWeek() + '\'' +
                '}';
    }
}
