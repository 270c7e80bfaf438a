// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
package com.qiyukf.unicorn.api.msg;

public class MessageService {
    /** There is no chat to send to; the message is dropped. */
    public static void sendMessage(UnicornMessage message) {
    }
}
