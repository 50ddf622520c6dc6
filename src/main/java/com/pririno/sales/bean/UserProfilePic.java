/*
 * Holds a status, a message and one EMPLOYEE object whose imageData carries the picture as text.
 * Nothing here decodes it.
 */
package com.pririno.sales.bean;

/**
 * Profile picture of the user, as base64 text in EMPLOYEE.imageData.
 */
public class UserProfilePic {
    private String status, message;
    /**
     * The field has the same name as its type. In the getter and setter, the bare name refers to
     * the field.
     */
    private EMPLOYEE EMPLOYEE;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EMPLOYEE getEMPLOYEE() {
        return EMPLOYEE;
    }

    public void setEMPLOYEE(EMPLOYEE EMPLOYEE) {
        this.EMPLOYEE = EMPLOYEE;
    }

    public class EMPLOYEE {
        private String imageData;

        public String getImageData() {
            return imageData;
        }

        public void setImageData(String imageData) {
            this.imageData = imageData;
        }
    }
}
