/*
 * Carries one chat message as public String fields with no methods; being Serializable, it can be
 * written and read back whole.
 */
package chat.model;

import java.io.Serializable;

public class ChatMessage2 implements Serializable {
    public String mId;

    public String mMessageFrom;

    public String mRoomNumber;

    public String mName;

    public String mPicture;

    public String mMessageNumber;

    public String mTime;

    public String mMessageData;
}
