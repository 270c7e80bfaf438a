// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
package com.qiyukf.unicorn.api;

public class QuickEntry {
    public final long id;
    public final String name, iconUrl;

    public QuickEntry(long id, String name, String iconUrl) {
        this.id = id;
        this.name = name;
        this.iconUrl = iconUrl;
    }
}
