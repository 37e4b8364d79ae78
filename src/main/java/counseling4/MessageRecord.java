/*
 * Stores a chat message's text and time as a Realm model object; copyFrom fills both from a
 * ChatMessage through the realmSet$ accessors.
 */
package counseling4;

import chat.model.ChatMessage;

import io.realm.MessageRecordRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class MessageRecord extends RealmObject implements MessageRecordRealmProxyInterface {
    public String time;
    public String message;

    public MessageRecord() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Overwrites both fields of this instance rather than creating a new one; a null argument
     * throws a NullPointerException before anything is written.
     */
    public MessageRecord copyFrom(ChatMessage message) {
        // copy from chatMessage
        this.realmSet$message(message.getMessage());
        this.realmSet$time(message.getTime());
        return this; // for chaining methods
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }
}
