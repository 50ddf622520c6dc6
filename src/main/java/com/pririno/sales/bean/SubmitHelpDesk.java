/*
 * Gathers the fields of one help desk request through setters; no constructor takes values, so
 * every field starts null and stays so until set. The class does no checks or formatting: email,
 * mobile and ip are stored as given, and the category, problem and subproblem ids relate only
 * through the values the caller puts in.
 */
package com.pririno.sales.bean;

/**
 * A help desk request as it is submitted.
 */
public class SubmitHelpDesk {
    /**
     * No field is validated here; a caller that needs a complete request must check each one
     * itself before using it.
     */
    private String emailid;
    private String empid;
    private String accessBy;
    private String mobile;
    private String ip;
    private String description;
    private String location;
    private String category_id;
    /**
     * Both problem ids are strings and are not checked against category_id or each other.
     */
    private String it_problem_id;
    private String it_subproblem_id;
    /**
     * A free string; no set of allowed values is kept here.
     */
    private String app_type;

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getEmpid() {
        return empid;
    }

    public void setEmpid(String empid) {
        this.empid = empid;
    }

    public String getAccessBy() {
        return accessBy;
    }

    public void setAccessBy(String accessBy) {
        this.accessBy = accessBy;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getIt_problem_id() {
        return it_problem_id;
    }

    public void setIt_problem_id(String it_problem_id) {
        this.it_problem_id = it_problem_id;
    }

    public String getIt_subproblem_id() {
        return it_subproblem_id;
    }

    public void setIt_subproblem_id(String it_subproblem_id) {
        this.it_subproblem_id = it_subproblem_id;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }
}
