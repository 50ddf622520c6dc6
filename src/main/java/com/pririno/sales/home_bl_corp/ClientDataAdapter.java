/*
 * Maps ClientData beans onto the shared tree table. Each override tells TreeDataAdapter where a
 * bean keeps its ten column texts, its level, its open state and its child rows. Drawing rows and
 * opening or folding them all happen in the base class.
 */
package com.pririno.sales.home_bl_corp;

import android.content.Context;

import com.pririno.sales.bean.ClientData;
import com.pririno.sales.bean.States;

import java.util.ArrayList;

/**
 * Client sales table of the corporate home, over ClientData rows.
 */
public class ClientDataAdapter extends TreeDataAdapter<ClientData> {

    public ClientDataAdapter(Context context, OnClientClickListener listener) {
        super(context, listener);
    }

    @Override
    String[] cells(ClientData model) {
        // Position decides the view, not the field name: index 8 (mtdGR) gets " %" appended and
        // can turn the growth cell red, and index 9 (mtdPROJ) fills tvMTDPROJ.
        return new String[]{model.title, model.ftmLY, model.ftmAOP, model.ftmSOP, model.ftdLY, model.ftdCY, model.mtdLY, model.mtdCY, model.mtdGR, model.mtdPROJ};
    }

    @Override
    int level(ClientData model) {
        return model.level;
    }

    @Override
    States state(ClientData model) {
        return model.state;
    }

    @Override
    void setState(ClientData model, States state) {
        model.state = state;
    }

    @Override
    ArrayList<ClientData> children(ClientData model) {
        return model.models;
    }

    public interface OnClientClickListener extends OnRowClickListener<ClientData> {
    }
}
