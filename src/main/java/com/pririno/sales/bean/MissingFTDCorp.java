/*
 * Builds a tree of rows in which each node keeps its depth, identifiers, caption and two groups of
 * string columns, and owns a list of child nodes of the same type. A node starts closed, and its
 * highlight flag is whatever the constructor is given. Callers open or close a node by writing
 * state and attach children by adding to models. Every field is public and set directly, so
 * nothing keeps level consistent with where a node actually sits in the tree.
 */
package com.pririno.sales.bean;

import java.util.ArrayList;

public class MissingFTDCorp {
    /**
     * Every new node starts CLOSED, because neither constructor changes this field; opening a node
     * is left to callers.
     */
    public States state = States.CLOSED;
    /**
     * The initializer runs first, and each constructor then overwrites it with its highlight
     * argument.
     */
    public boolean highlight = false;
    /**
     * Child nodes. Each constructor creates a fresh empty list, so it is not null after
     * construction unless a caller assigns null.
     */
    public ArrayList<MissingFTDCorp> models;
    public int level;
    public String id;
    public String clientid;
    public String clientName;
    public String caption;

    public String pubSubState;
    public String modCenter;
    public String rpFTD;
    public String ndFTD;
    public String ttFTD;
    public String djFTD;
    public String pkFTD;
    public String hhFTD;
    public String prFTD;
    public String gsFTD;
    public String snFTD;
    public String lmFTD;
    public String skFTD;
    public String nbFTD;
    public String hbFTD;

    /**
     * The FTM group does not mirror the FTD group name for name: the FTD group ends with nbFTD and
     * hbFTD, while the FTM group ends with dbFTM.
     */
    public String missingType;
    public String rpFTM;
    public String ndFTM;
    public String ttFTM;
    public String djFTM;
    public String pkFTM;
    public String hhFTM;
    public String prFTM;
    public String gsFTM;
    public String snFTM;
    public String lmFTM;
    public String skFTM;
    public String dbFTM;


    /**
     * Takes thirty-four positional parameters, mostly String, so swapping two of them still
     * compiles; arguments must follow this exact order.
     */
    public MissingFTDCorp(int level, String id, String clientid,String clientName, String caption, String pubSubState, String modCenter, String rpFTD,
                     String ndFTD, String ttFTD, String djFTD, String pkFTD, String hhFTD, String prFTD,
                     String gsFTD, String snFTD, String lmFTD, String skFTD, String nbFTD, String hbFTD, String missingType, String rpFTM,
                     String ndFTM, String ttFTM, String djFTM, String pkFTM, String hhFTM, String prFTM,
                     String gsFTM, String snFTM, String lmFTM, String skFTM, String dbFTM, boolean highlight)
    {
        this.level = level;
        this.id = id;
        this.clientid = clientid;
        this.clientName = clientName;
        this.caption = caption;
        this.pubSubState = pubSubState;
        this.modCenter = modCenter;
        this.rpFTD = rpFTD;
        this.ndFTD = ndFTD;
        this.ttFTD = ttFTD;
        this.djFTD = djFTD;
        this.pkFTD = pkFTD;
        this.hhFTD = hhFTD;
        this.prFTD = prFTD;
        this.gsFTD = gsFTD;
        this.snFTD = snFTD;
        this.lmFTD = lmFTD;
        this.skFTD = skFTD;
        this.nbFTD = nbFTD;
        this.hbFTD = hbFTD;
        this.missingType = missingType;
        this.rpFTM = rpFTM;
        this.ndFTM = ndFTM;
        this.ttFTM = ttFTM;
        this.djFTM = djFTM;
        this.pkFTM = pkFTM;
        this.hhFTM = hhFTM;
        this.prFTM = prFTM;
        this.gsFTM = gsFTM;
        this.snFTM = snFTM;
        this.lmFTM = lmFTM;
        this.skFTM = skFTM;
        this.dbFTM = dbFTM;
        models = new ArrayList<>();
        this.highlight = highlight;
    }

    /**
     * Matches the constructor above but has no clientid parameter, so clientid is left null. With
     * 33 parameters, a call meant for the 34-parameter version that leaves out one String silently
     * selects this overload instead, and every later value shifts by one position.
     */
    public MissingFTDCorp(int level, String id, String clientName, String caption, String pubSubState, String modCenter, String rpFTD,
                     String ndFTD, String ttFTD, String djFTD, String pkFTD, String hhFTD, String prFTD,
                     String gsFTD, String snFTD, String lmFTD, String skFTD, String nbFTD, String hbFTD, String missingType, String rpFTM,
                     String ndFTM, String ttFTM, String djFTM, String pkFTM, String hhFTM, String prFTM,
                     String gsFTM, String snFTM, String lmFTM, String skFTM, String dbFTM, boolean highlight)
    {
        this.level = level;
        this.id = id;
        this.clientName = clientName;
        this.caption = caption;
        this.pubSubState = pubSubState;
        this.modCenter = modCenter;
        this.rpFTD = rpFTD;
        this.ndFTD = ndFTD;
        this.ttFTD = ttFTD;
        this.djFTD = djFTD;
        this.pkFTD = pkFTD;
        this.hhFTD = hhFTD;
        this.prFTD = prFTD;
        this.gsFTD = gsFTD;
        this.snFTD = snFTD;
        this.lmFTD = lmFTD;
        this.skFTD = skFTD;
        this.nbFTD = nbFTD;
        this.hbFTD = hbFTD;
        this.missingType = missingType;
        this.rpFTM = rpFTM;
        this.ndFTM = ndFTM;
        this.ttFTM = ttFTM;
        this.djFTM = djFTM;
        this.pkFTM = pkFTM;
        this.hhFTM = hhFTM;
        this.prFTM = prFTM;
        this.gsFTM = gsFTM;
        this.snFTM = snFTM;
        this.lmFTM = lmFTM;
        this.skFTM = skFTM;
        this.dbFTM = dbFTM;
        models = new ArrayList<>();
        this.highlight = highlight;
    }


}
