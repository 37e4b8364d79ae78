package counseling.booking;

/**
 * One booked session as the reservation screens list it: filled from the "schedule" result
 * (ReserveListCallback) or from the counseling reservations (ReservationHelper). The string
 * fields start empty; count is the booked time in seconds.
 */
public class ReserveItem {
	public String name = "";
	public String date = "";
	public String time = "";
	public String status = "";
	public String id = "";
	public String no = "";
	public String userType = "";
	public String paymentTypeItem = "";
	public String type = "";
	public int count;
}
