// Plain stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served; an outside chat
// service). No chat is opened and nothing is sent: opening the service only shows a short notice.
package com.qiyukf.unicorn.api;

import java.util.List;

public class ProductDetail {
    public String title, desc, note, picture, url;
    public int show;
    public boolean alwaysSend;
    public List<Tag> tags;

    public static class Tag {
        private String label;

        public void setLabel(String label) {
            this.label = label;
        }
    }

    public static class Builder {
        private final ProductDetail detail = new ProductDetail();

        public Builder setTitle(String title) {
            detail.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            detail.desc = desc;
            return this;
        }

        public Builder setNote(String note) {
            detail.note = note;
            return this;
        }

        public Builder setPicture(String picture) {
            detail.picture = picture;
            return this;
        }

        public Builder setUrl(String url) {
            detail.url = url;
            return this;
        }

        public Builder setShow(int show) {
            detail.show = show;
            return this;
        }

        public Builder setAlwaysSend(boolean alwaysSend) {
            detail.alwaysSend = alwaysSend;
            return this;
        }

        public Builder setTags(List<Tag> tags) {
            detail.tags = tags;
            return this;
        }

        public ProductDetail build() {
            return detail;
        }
    }
}
