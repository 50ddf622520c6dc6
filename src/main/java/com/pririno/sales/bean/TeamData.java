/*
 * Holds one row of a tree-shaped team report of string figures, with a nesting level, an open or
 * closed state and child rows of the same type. Four constructors each set a growing set of
 * fields: the shortest sets level, title and the ten figure strings, and each longer one adds
 * ROIH, then colorCode and showArrow, then userId and userLevel. Fields a constructor skips stay
 * null, or 0 for the ints.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class TeamData {

    public int level;
    public String userId,userLevel;
    public String title, ftmLY, ftmAOP, ftmSOP, ftdLY, ftdCY, mtdLY, mtdCY, mtdGR, mtdPROJ, ROIH;

    public States state = States.CLOSED;
    /**
     * Child rows of the same type; each instance starts with its own empty list.
     */
    public ArrayList<TeamData> models = new ArrayList<>();

    public int colorCode;
    public int showArrow;

    /**
     * Leaves ROIH, userId and userLevel null and colorCode and showArrow at 0.
     */
    public TeamData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ) {
        this.level = level;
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
    }

    /**
     * Adds ROIH to the shortest form; userId and userLevel stay null, and colorCode and showArrow
     * stay 0.
     */
    public TeamData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH) {
        this.level = level;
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
        this.ROIH = ROIH;
    }

    /**
     * Adds colorCode and showArrow; userId and userLevel still stay null.
     */
    public TeamData(int level, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, int colorCode, int showArrow) {
        this.level = level;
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
        this.ROIH = ROIH;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
    }

    /**
     * The only constructor that sets userId and userLevel; they come right after level, ahead of
     * title.
     */
    public TeamData(int level, String userId, String userLevel, String title, String ftmLY, String ftmAOP, String ftmSOP, String ftdLY, String ftdCY, String mtdLY, String mtdCY, String mtdGR, String mtdPROJ, String ROIH, int colorCode, int showArrow) {
        this.level = level;
        this.userId = userId;
        this.userLevel = userLevel;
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
        this.ROIH = ROIH;
        this.colorCode = colorCode;
        this.showArrow = showArrow;
    }


}
