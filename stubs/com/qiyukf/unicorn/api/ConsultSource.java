// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
package com.qiyukf.unicorn.api;

import java.util.List;

public class ConsultSource {
    public final String uri, title, custom;
    public ProductDetail productDetail;
    public List<QuickEntry> quickEntryList;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
