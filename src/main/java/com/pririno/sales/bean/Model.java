/*
 * Holds one row of a nested table: public string figures, a level, child rows in models, and a
 * STATE that starts CLOSED. The five constructors differ in how many ancestor names they take,
 * from none up to state, vertical group, vertical and segment. Each picks colorCode from R.color
 * by that count, not by the level argument. Only the shortest constructor inspects stateName,
 * switching the color for total and subtotal rows.
 */
package com.pririno.sales.bean;

import com.pririno.sales.R;
import com.pririno.sales.utils.AppConstants;

import java.util.ArrayList;

public class Model {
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
     * Holds an R.color id fixed at construction; it is not recomputed if stateName or the parent
     * fields are changed later.
     */
    public int colorCode;
    public String parentStateName;
    public String parentVerticalGrp;
    public String parentVertical;
    public String parentSegment;

    /**
     * Every constructor leaves this at CLOSED, and models starts empty, so any expansion state and
     * children come from callers.
     */
    public STATE state = STATE.CLOSED;
    public ArrayList<Model> models = new ArrayList<>();

    /**
     * stateName must be non-null, because equalsIgnoreCase is called on it. colorCode starts at
     * R.color.level0. A stateName equal to AppConstants.TOTAL in any letter case gives
     * R.color.total, and one matching SUB_TOTAL or COM_TOTAL gives R.color.subtotal. The three
     * checks are separate ifs, so if more than one constant matched, the later assignment would
     * win.
     */
    public Model(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH) {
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
        colorCode=R.color.level0;
        if (this.stateName.equalsIgnoreCase(AppConstants.TOTAL)) {
            colorCode=R.color.total;
        }
        if (this.stateName.equalsIgnoreCase(AppConstants.SUB_TOTAL)) {
            colorCode=R.color.subtotal;
        }

        if (this.stateName.equalsIgnoreCase(AppConstants.COM_TOTAL)) {
            colorCode=R.color.subtotal;
        }

    }

    /**
     * Takes one ancestor, stored as parentStateName. colorCode is always R.color.level1 whatever
     * level or stateName is passed, so a total row built here is not recolored.
     */
    public Model(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, String parent) {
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
        this.parentStateName = parent;
        colorCode=R.color.level1;
    }

    /**
     * Takes two ancestors, state and vertical group, and always uses R.color.level2; stateName is
     * not inspected.
     */
    public Model(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, String parentStateName, String parentVerticalGrp) {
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
        this.parentVerticalGrp = parentVerticalGrp;
        colorCode=R.color.level2;
    }

    /**
     * Takes three ancestors, adding parentVertical, and always uses R.color.level3.
     */
    public Model(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, String parentStateName, String parentVerticalGrp, String parentVertical) {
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
        this.parentVerticalGrp = parentVerticalGrp;
        this.parentVertical = parentVertical;
        colorCode=R.color.level3;
    }
    /**
     * Takes all four ancestors, adding parentSegment, and always uses R.color.level4; this is the
     * longest chain any constructor records.
     */
    public Model(int level, String stateName, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, String parentStateName, String parentVerticalGrp, String parentVertical, String parentSegment) {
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
        this.parentVerticalGrp = parentVerticalGrp;
        this.parentVertical = parentVertical;
        this.parentSegment = parentSegment;
        colorCode=R.color.level4;
    }

    /**
     * Values for the state field; only CLOSED is ever assigned in this class.
     */
    public enum STATE {
        CLOSED, OPENED
    }
}
