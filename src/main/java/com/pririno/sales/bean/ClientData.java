/*
 * Represents one row in a tree of client sales figures: text values for several period measures, a
 * title, codes, a depth level, an open or closed state that starts as CLOSED, and a list of child
 * rows of the same type. Two constructors fill the fields, only the longer one sets unitCode, and
 * toString returns the title.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class ClientData {
    public String clientCode;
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
    public String title;
    public States state = States.CLOSED;
    public ArrayList<ClientData> models = new ArrayList<>();
    public boolean isTable2;
    public int level;

    public String empId;
    public String unitCode;

    /**
     * The argument count picks the overload: an int, thirteen strings and a boolean select the
     * second constructor, while an int, fourteen strings and a boolean select this one, where the
     * thirteenth string becomes unitCode and the fourteenth becomes ROIH.
     */
    public ClientData(int level, String empId, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String clientCode, String UNITCODE, String ROIH, boolean isTable2) {
        this.level = level;
        this.empId = empId;
        this.title = title;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.mtdPROJ = mtdPROJ;
        this.clientCode = clientCode;
        this.unitCode = UNITCODE;
        this.ROIH = ROIH;
        this.isTable2 = isTable2;
    }

    /**
     * Leaves unitCode null, so code that reads unitCode must allow for rows built through this
     * overload.
     */
    public ClientData(int level, String empId, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String clientCode, String ROIH, boolean isTable2) {
        this.level = level;
        this.empId = empId;
        this.title = title;
        this.ftmLY = ftmLY;
        this.ftmAOP = ftmAOP;
        this.ftmSOP = ftmSOP;
        this.ftdLY = ftdLY;
        this.ftdCY = ftdCY;
        this.mtdLY = mtdLY;
        this.mtdCY = mtdCY;
        this.mtdGR = mtdGR;
        this.mtdPROJ = mtdPROJ;
        this.clientCode = clientCode;
        this.ROIH = ROIH;
        this.isTable2 = isTable2;

    }

    /**
     * Any code that turns a row into text, such as string concatenation, shows only the title and
     * none of the figures.
     */
    @Override
    public String toString() {
        return title;
    }
}
