/*
 * Maps SeasonCategoryData beans onto the shared tree table in the same way as the client table.
 * Only the fields that fill the third FTM column and the last MTD column differ.
 */
package com.pririno.sales.home_bl_corp;

import android.content.Context;

import com.pririno.sales.bean.SeasonCategoryData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

/**
 * Season category table of the corporate home, over SeasonCategoryData rows; its third FTM
 * column shows ftmCiProj and its last MTD column mtdBAL.
 */
public class SeasonCategoryDataAdapter extends TreeDataAdapter<SeasonCategoryData> {

    public SeasonCategoryDataAdapter(Context context, OnClientClickListener listener) {
        super(context, listener);
    }

    @Override
    String[] cells(SeasonCategoryData model) {
        // The base class fills views by index, so ftmCiProj appears in the tvFTMSOP view and
        // mtdBAL in tvMTDPROJ.
        return new String[]{model.title, model.ftmLY, model.ftmAOP, model.ftmCiProj, model.ftdLY, model.ftdCY, model.mtdLY, model.mtdCY, model.mtdGR, model.mtdBAL};
    }

    @Override
    int level(SeasonCategoryData model) {
        return model.level;
    }

    @Override
    States state(SeasonCategoryData model) {
        return model.state;
    }

    @Override
    void setState(SeasonCategoryData model, States state) {
        model.state = state;
    }

    @Override
    ArrayList<SeasonCategoryData> children(SeasonCategoryData model) {
        // This is the bean's own child list. While it is empty, a tap on the row goes to the
        // screen's listener instead of opening the row.
        return model.models;
    }

    public interface OnClientClickListener extends OnRowClickListener<SeasonCategoryData> {
    }
}
