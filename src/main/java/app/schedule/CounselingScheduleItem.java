package app.schedule;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scheduled session of a client (paymentDate, time span, result, paymentType, partner and
 * scheduleTime in seconds). It travels as the "list" extra to UserModifyReserveActivity and
 * ReserveCounselingActivity, hence Parcelable.
 */
public class CounselingScheduleItem implements Parcelable {
	public String date;
	public String time;
	public String status;
	public String type;
	public String partnerName;
	public int count;

	public CounselingScheduleItem() {
	}

	protected CounselingScheduleItem(Parcel in) {
		date = in.readString();
		time = in.readString();
		status = in.readString();
		type = in.readString();
		partnerName = in.readString();
		count = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(date);
		dest.writeString(time);
		dest.writeString(status);
		dest.writeString(type);
		dest.writeString(partnerName);
		dest.writeInt(count);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<CounselingScheduleItem> CREATOR = new Creator<CounselingScheduleItem>() {
		@Override
		public CounselingScheduleItem createFromParcel(Parcel in) {
			return new CounselingScheduleItem(in);
		}

		@Override
		public CounselingScheduleItem[] newArray(int size) {
			return new CounselingScheduleItem[size];
		}
	};
}
