// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
package com.qiyukf.unicorn.api;

public class UICustomization {
    /** Avatar image URIs of the service side (left) and the user (right). */
    public String leftAvatar, rightAvatar;
}
