package picker

/** Marks the screens that the chat room opens to pick what it sends (the image picker). */
interface ChatRoomActionListener
