/*
 * Holds the ids and descriptions of a problem and its sub-problem, and builds a display label from
 * them in toString.
 */
package com.pririno.sales.bean;

public class HDProblems {
    /**
     * Fields have package access, so classes in the same package can set them directly without
     * going through the setters.
     */
    String it_service_category_id;
    String it_problem_id;
    String it_subproblem_id;
    String it_problem_desc;
    String it_subproblem_desc;

    public String getIt_service_category_id() {
        return it_service_category_id;
    }

    public void setIt_service_category_id(String it_service_category_id) {
        this.it_service_category_id = it_service_category_id;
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

    public String getIt_problem_desc() {
        return it_problem_desc;
    }

    public void setIt_problem_desc(String it_problem_desc) {
        this.it_problem_desc = it_problem_desc;
    }

    public String getIt_subproblem_desc() {
        return it_subproblem_desc;
    }

    public void setIt_subproblem_desc(String it_subproblem_desc) {
        this.it_subproblem_desc = it_subproblem_desc;
    }

    /**
     * Shows only the problem description when it_problem_id is "0", and otherwise joins both
     * descriptions with " / "; for example, id "0" with "Printer" gives "Printer", and id "3" with
     * "Printer" and "Paper jam" gives "Printer / Paper jam". it_problem_id must be set before this
     * is called, since equalsIgnoreCase is called on it.
     */
    @Override
    public String toString() {
        if(it_problem_id.equalsIgnoreCase("0")) {
            return it_problem_desc;
        }else {
            return it_problem_desc + " / " + it_subproblem_desc;
        }
    }
}
