package com.ixriria.aumall.modules.Live.model;

import java.io.Serializable;

/**
 * A tab of the live lists: its title and the status codes it asks the server for.
 */
public class LiveStatusModel implements Serializable {

    private String statusName;
    private String status;

    public LiveStatusModel(String statusName, String status) {
        this.statusName = statusName;
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
