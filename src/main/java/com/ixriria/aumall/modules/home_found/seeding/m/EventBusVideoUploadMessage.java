package com.ixriria.aumall.modules.home_found.seeding.m;

import java.io.Serializable;

/**
 * An EventBus message about a video upload: start, progress (0-100), success or failure with the draft uuid.
 */
public class EventBusVideoUploadMessage implements Serializable {

    private String message;
    private int progress;
    private String uuid;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
