package com.github.florent37.expansionpanel.viewgroup;

/**
 * Stand-in for the florent37 ExpansionPanel library (no registry serves it): a group of expansion
 * layouts; holds whether only one of them may be open at a time.
 */
public class ExpansionLayoutCollection {

    private boolean openOnlyOne = true;

    public ExpansionLayoutCollection openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }
}
