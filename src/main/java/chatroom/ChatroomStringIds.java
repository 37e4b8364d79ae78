package chatroom;

import com.peldator.trost2.R;

/**
 * String ids that the purchase screens toast when the counselor can't take the purchase.
 */
public final class ChatroomStringIds {
    public static final int info_counselor_already_connected = R.string.info_counselor_already_connected;
    public static final int info_counselor_not_avail_partner = R.string.info_counselor_not_avail_partner;
}
