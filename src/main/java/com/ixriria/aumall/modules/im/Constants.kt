package com.ixriria.aumall.modules.im

/**
 * Values shared by the chat screens, the chat database and the IM socket handlers.
 */
object Constants {

    /**
     * Send state of a message, and of the conversation whose last message it is.
     */
    object SendStatus {
        const val SENDING = 0
        const val SUCCESS = 1
        const val FAIL = 2
    }
}
