/*
 * Holds one row of package figures keyed by edition and package name, with previous and current
 * amounts and contributions as public strings. Children go in models, and state starts CLOSED. The
 * constructor copies every argument unchanged and never touches state or models.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class PackageWiseCorp {
    public int level;
    public String edition;
    public String packageName;
    public String prevNetAmt;
    public String prevPerCont;
    public String currentNetAmt;
    public String currentPerCont;

    public STATE state = STATE.CLOSED;
    public ArrayList<PackageWiseCorp> models = new ArrayList<>();

    public PackageWiseCorp(int level, String edition, String packageName, String prevNetAmt, String prevPerCont, String currentNetAmt, String currentPerCont) {
        this.level = level;
        this.edition = edition;
        this.packageName = packageName;
        this.prevNetAmt = prevNetAmt;
        this.prevPerCont = prevPerCont;
        this.currentNetAmt = currentNetAmt;
        this.currentPerCont = currentPerCont;
    }

    public enum STATE {
        CLOSED, OPENED
    }
}
