package com.elnenia.data.model;

/**
 * Plain holder with no JSON parsing. Every string defaults to empty except platform, which starts
 * as "android".
 */
public final class ClientInfo {
    /**
     * Has no default and stays null until setCredentials is called.
     */
    private AppVersion credentials;
    private String platform = "android";
    private String version = "";
    private String deviceId = "";
    private String channel = "";
    private String userAgent = "";
    private String language = "";
    private String region = "";
    private String appName = "";
    
    public final AppVersion getCredentials() {
        return credentials;
    }
    
    public final void setCredentials(AppVersion credentials) {
        this.credentials = credentials;
    }
    
    public final String getPlatform() {
        return platform;
    }
    
    public final void setPlatform(String platform) {
        this.platform = platform;
    }
    
    public final String getVersion() {
        return version;
    }
    
    public final void setVersion(String version) {
        this.version = version;
    }
    
    public final String getDeviceId() {
        return deviceId;
    }
    
    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    
    /**
     * channel and region have getters but no setters, so they stay empty for the life of the
     * object.
     */
    public final String getChannel() {
        return channel;
    }

    public final String getUserAgent() {
        return userAgent;
    }

    public final void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public final String getLanguage() {
        return language;
    }

    public final void setLanguage(String language) {
        this.language = language;
    }

    public final String getRegion() {
        return region;
    }
    
    public final String getAppName() {
        return appName;
    }
    
    public final void setAppName(String appName) {
        this.appName = appName;
    }
}
