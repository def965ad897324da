/*
 * Holds an app configuration record: a status code and message, a version string, a recommand flag
 * and a list of per-channel settings. Each channel entry carries its id plus ad and trial flags.
 * Fields use plain getters and setters, and their names match the keys a JSON mapper binds by
 * default.
 */
package com.tencent.app.luohui.model;

import java.util.List;

public class AppInfo {
    private int status;
    private String message;
    private String version;
    private boolean recommand;
    private List<ChannelInfo> channel;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean isRecommand() {
        return recommand;
    }

    public void setRecommand(boolean recommand) {
        this.recommand = recommand;
    }

    public List<ChannelInfo> getChannel() {
        return channel;
    }

    public void setChannel(List<ChannelInfo> channel) {
        this.channel = channel;
    }

    /**
     * A non-static inner class, so a ChannelInfo created in code belongs to an enclosing AppInfo
     * instance.
     */
    public class ChannelInfo {
        private String channelId;
        private boolean ad;
        private boolean trial;

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public boolean isAd() {
            return ad;
        }

        public void setAd(boolean ad) {
            this.ad = ad;
        }

        public boolean isTrial() {
            return trial;
        }

        public void setTrial(boolean trial) {
            this.trial = trial;
        }
    }
}
