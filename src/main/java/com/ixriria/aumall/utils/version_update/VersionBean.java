/*
 * Holds the version check reply as read from the server: a status code, a message and the release
 * in data. Every field is reached only through a getter and setter pair with no checks, so
 * whatever the parser leaves unset stays 0 or null.
 */
package com.ixriria.aumall.utils.version_update;

/**
 * Reply of the version check: data describes the newest release.
 */
public class VersionBean {
    private int code;
    private String msg;
    /**
     * Null when the reply carries no release; getData returns it as it is.
     */
    private VersionBeanModel data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public VersionBeanModel getData() {
        return data;
    }

    public void setData(VersionBeanModel data) {
        this.data = data;
    }

    /**
     * The release itself, with the same bare getter and setter pattern as the outer reply.
     */
    public static class VersionBeanModel {
        /**
         * versionCode of the release
         */
        private int version;
        /**
         * The readable version text, kept apart from the numeric version.
         */
        private String versionName;
        /**
         * 1: the update must be installed
         */
        private int isForce;
        /**
         * where the apk is downloaded
         */
        private String url;
        /**
         * what is new, lines separated by <br/>
         */
        private String content;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        /**
         * The raw number is returned; callers compare it with 1 themselves.
         */
        public int getIsForce() {
            return isForce;
        }

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
