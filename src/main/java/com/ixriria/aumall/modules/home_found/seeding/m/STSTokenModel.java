/*
 * Holds the four fields of a temporary credential set as plain strings, filled by whatever builds
 * the object and read back through the getters; no field is checked, converted or combined here.
 */
package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

/**
 * Temporary OSS credentials from the STS endpoint.
 */
public class STSTokenModel implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Kept as a string; nothing in this class parses it or tests it against the current time.
     */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }
}
