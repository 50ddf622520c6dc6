/*
 * Wraps one status message string, fixed at construction because the field is final and read only
 * through its getter.
 */
package com.pririno.sales.bean;

public class SuccessEvent {

    private final String syncStatusMessage;

    public SuccessEvent(String message) {
        this.syncStatusMessage = message;

    }

    public String getSyncStatusMessage() {
        return syncStatusMessage;
    }

}
