/*
 * Mutable holder for facts about the running client, such as platform, version, device, locale,
 * app and hardware details, filled through setters. Each String field starts non-null: platform
 * starts as "android" and the rest as empty strings. appVersion starts null, so callers can read
 * the strings without a null check unless a setter was given null.
 */
package com.elnenia.data.model;

public final class ClientInfo {
    /**
     * Has no default and stays null until setAppVersion is called.
     */
    private AppVersion appVersion;
    private String platform = "android";
    /**
     * Empty defaults mean an unset value reads as "" rather than null.
     */
    private String version = "";
    private String deviceId = "";
    private String channel = "";
    private String userAgent = "";
    private String language = "";
    private String region = "";
    private String appName = "";
    private String osVersion = "";
    private String model = "";
    private String hardwareId = "";
    private String subscriberId = "";
    
    public final AppVersion getAppVersion() {
        return appVersion;
    }
    
    /**
     * Stores the given reference as is, so later changes to that AppVersion object show through
     * getAppVersion. Passing null puts the field back in its unset state.
     */
    public final void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public final void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
    }

    public final void setSubscriberId(String subscriberId) {
        this.subscriberId = subscriberId;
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
