package com.pririno.sales.market;

import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

/**
 * Helpers for the market share screen tests: a signed-in user and taps on report rows.
 */
final class MarketScreens {

    private MarketScreens() {
    }

    /** Stores the login the screens read through SharedObjects.getUserInfo, and its corporate flag as login sets it. */
    static void signIn(String level, String state) {
        AppConstants.isCorporate = AppConstants.checkUserIsFromCorporate(state);
        new SharedObjects(RuntimeEnvironment.getApplication()).setPreference("user_info",
                "{\"USER_ID\":\"101\",\"USER_NAME\":\"Asha\",\"USER_LEVEL\":\"" + level + "\",\"UNIT\":\"IND\",\"STATE\":\"" + state + "\"}");
    }

    /** The JSON envelope every endpoint answers with. */
    static String ok(String data) {
        return "{\"status\":\"success\",\"message\":\"\",\"data\":" + data + "}";
    }

    static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The view of one row, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Selects an entry as a user does: the listener hears of it on the next layout. */
    static void choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        spinner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.AT_MOST));
        spinner.layout(0, 0, 1080, spinner.getMeasuredHeight());
    }

    static void tap(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }
}
