/*
 * Holds a list of ticket rows, each a flat set of text values read and written through plain
 * getters and setters. The outer object owns only the list. Each row is an inner-class instance,
 * so it is tied to one enclosing HDViewRequest. No value is checked, parsed or derived: dates, the
 * rating and the status are kept as Strings exactly as set.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class HDViewRequest {
    /**
     * This field has no initializer, so getTicketdetails returns null until a list is set, and
     * callers must null-check it before iterating.
     */
    private ArrayList<Ticketdetails>ticketdetails;

    public ArrayList<Ticketdetails> getTicketdetails() {
        return ticketdetails;
    }

    /**
     * The setter stores the caller's list reference itself, so later changes made to that list
     * show up here.
     */
    public void setTicketdetails(ArrayList<Ticketdetails> ticketdetails) {
        this.ticketdetails = ticketdetails;
    }

    /**
     * The class is non-static, so a row can only be built through an outer instance, as in
     * request.new Ticketdetails(); code that creates rows reflectively also needs that enclosing
     * instance.
     */
    public class Ticketdetails{
        private String isd_eng_comments;
        private String it_service_ticket_id;
        private String feedback_rate;
        private String it_problem_desc;
        private String subject;
        private String name_display;
        /**
         * request_date and reply_date are raw Strings with no format enforced, so sorting or
         * comparing them as dates needs parsing elsewhere.
         */
        private String request_date;
        private String assignedto;
        private String status;
        private String reply_date;

        public String getIsd_eng_comments() {
            return isd_eng_comments;
        }

        public void setIsd_eng_comments(String isd_eng_comments) {
            this.isd_eng_comments = isd_eng_comments;
        }

        public String getIt_service_ticket_id() {
            return it_service_ticket_id;
        }

        public void setIt_service_ticket_id(String it_service_ticket_id) {
            this.it_service_ticket_id = it_service_ticket_id;
        }

        public String getFeedback_rate() {
            return feedback_rate;
        }

        public void setFeedback_rate(String feedback_rate) {
            this.feedback_rate = feedback_rate;
        }

        public String getIt_problem_desc() {
            return it_problem_desc;
        }

        public void setIt_problem_desc(String it_problem_desc) {
            this.it_problem_desc = it_problem_desc;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getName_display() {
            return name_display;
        }

        public void setName_display(String name_display) {
            this.name_display = name_display;
        }

        public String getRequest_date() {
            return request_date;
        }

        public void setRequest_date(String request_date) {
            this.request_date = request_date;
        }

        public String getAssignedto() {
            return assignedto;
        }

        public void setAssignedto(String assignedto) {
            this.assignedto = assignedto;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReply_date() {
            return reply_date;
        }

        public void setReply_date(String reply_date) {
            this.reply_date = reply_date;
        }
    }
}
