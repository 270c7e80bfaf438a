// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
package com.qiyukf.unicorn.api.msg;

public class UnicornMessage {
    public final String sessionId, text;

    UnicornMessage(String sessionId, String text) {
        this.sessionId = sessionId;
        this.text = text;
    }
}
