package time;

/**
 * Minutes of one counseling session, read from an item key such as "t30": the first character
 * (the kind of session) is dropped and the rest is the length. A missing, empty or non-numeric
 * key gives the 30-minute default, as ReservationHelper does for paymentTypeItem.
 */
public final class TimeUnitHelper {
	private TimeUnitHelper() {
	}

	public static int getItemTimeUnit(String itemKey) {
		try {
			return Integer.parseInt(itemKey.substring(1));
		} catch (RuntimeException e) {
			return 30;
		}
	}
}
