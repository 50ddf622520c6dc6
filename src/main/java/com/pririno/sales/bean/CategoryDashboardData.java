/*
 * Describes one row of a nested dashboard table: a label, a set of String figures, an expand state
 * that starts CLOSED, a level number, child rows in models, and a colour resource chosen at
 * construction. The four constructors differ only in how many parent names they record and in the
 * colour they assign. The shortest uses level0 with total and subtotal overrides; the longer ones
 * use level1, level2 and level3 as parentStateName, parentSegment and parentCategory are added.
 * Fields are public and mutable, so callers read and change them directly.
 */
package com.pririno.sales.bean;

import com.pririno.sales.R;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class CategoryDashboardData {
    /**
     * Every new row starts CLOSED, and nothing in this class changes it, so callers toggle it
     * themselves.
     */
    public STATE state = STATE.CLOSED;
    public int level;
    public String stateName;
    public String ftmLY;
    public String ftmAOP;
    public String ftmSOP;
    public String ftdLY;
    public String ftdCY;
    public String mtdLY;
    public String mtdCY;
    public String mtdGR;
    public String mtdPROJ;
    public String ROIH;
    /**
     * Child rows start as an empty list, never null, so a caller can append to it right away.
     */
    public ArrayList<CategoryDashboardData> models = new ArrayList<>();
    public int colorCode;

    public String parentStateName;
    public String parentSegment;
    public String parentCategory;
    /**
     * No constructor sets parentVertical, so it stays null unless assigned directly.
     */
    public String parentVertical;
    public CategoryDashboardData(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH) {
        this.level = level;
        this.stateName = stateName;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.mtdPROJ = mtdPROJ;
        this.ROIH = ROIH;
        // The label is compared, ignoring case, against AppConstants.TOTAL, then SUB_TOTAL, then
        // COM_TOTAL. A label equal to TOTAL ends with the total colour, one equal to SUB_TOTAL or
        // COM_TOTAL gets the subtotal colour, and any other keeps level0. A null stateName throws
        // NullPointerException at the first comparison.
        colorCode = R.color.level0;
        if (stateName.equalsIgnoreCase(AppConstants.TOTAL)) {
            colorCode = R.color.total;
        }
        if (this.stateName.equalsIgnoreCase(AppConstants.SUB_TOTAL)) {
            colorCode = R.color.subtotal;
        }
        if (this.stateName.equalsIgnoreCase(AppConstants.COM_TOTAL)) {
            colorCode = R.color.subtotal;
        }


    }

    public CategoryDashboardData(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, String parentStateName) {
        this.level = level;
        this.stateName = stateName;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.mtdPROJ = mtdPROJ;
        this.ROIH = ROIH;
        this.parentStateName = parentStateName;
        // The colour is fixed at level1 here with no total or subtotal check, even for a label
        // that matches those constants.
        colorCode = R.color.level1;
    }

    public CategoryDashboardData(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, String parentStateName, String parentSegment) {
        this.level = level;
        this.stateName = stateName;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.mtdPROJ = mtdPROJ;
        this.ROIH = ROIH;
        this.parentStateName = parentStateName;
        this.parentSegment = parentSegment;
        // Always level2, regardless of the label.
        colorCode = R.color.level2;
    }

    public CategoryDashboardData(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, String parentStateName, String parentSegment, String parentCategory) {
        this.level = level;
        this.stateName = stateName;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.mtdPROJ = mtdPROJ;
        this.ROIH = ROIH;
        this.parentStateName = parentStateName;
        this.parentSegment = parentSegment;
        this.parentCategory = parentCategory;
        // Always level3, regardless of the label.
        colorCode = R.color.level3;

    }



    /**
     * CLOSED and OPENED are the only two values, and each row's state field holds one of them.
     */
    public enum STATE {
        CLOSED,
        OPENED
    }
}
