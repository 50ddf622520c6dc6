/*
 * Gives the host MissingActivity this tab's filter and list views, and turns date and edition
 * picks into reloads run by the host. onCreateView binds the views and builds the edition picker
 * for the signed-in user's id. It then passes this fragment to the host through setReportViews, so
 * the host reads and fills these fields itself. Picking editions or a new date runs reload. reload
 * copies the edition selection into the host's sbEditor, drops the host's four adapters and hides
 * the list and error text, then calls the host's fetchData.
 */
package com.pririno.sales.missing;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.my_calendar.CalendarActivity;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

/**
 * The Reports tab of MissingActivity. It holds the report filters and list; the host's report
 * loaders fill them (MissingActivity.setReportViews), and the date and edition picked here reach
 * the host's fetchData().
 */
public class ReportsFragment extends Fragment {

    /**
     * Package-visible so the host that receives this fragment in setReportViews can reach every
     * bound view. Apart from setting txtMissingDate, this class writes to none of these views
     * directly.
     */
    @BindView(R.id.toggleSwitch)
    ToggleSwitch toggleSwitch;
    @BindView(R.id.txtMissingDate)
    TextView txtMissingDate;
    @BindView(R.id.spnMissingType)
    Spinner spnMissingType;
    @BindView(R.id.spnType)
    Spinner spnType;
    @BindView(R.id.rvMissing)
    RecyclerView rvMissing;
    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.rlMissingDate)
    RelativeLayout rlMissingDate;
    @BindView(R.id.scrollViewReport)
    HorizontalScrollView scrollViewReport;
    @BindView(R.id.rlEdition)
    RelativeLayout rlEdition;
    @BindView(R.id.llHeaderCorp)
    View llHeaderCorp;
    @BindView(R.id.llHeaderState)
    View llHeaderState;
    @BindView(R.id.rlMissingType)
    View rlMissingType;
    @BindView(R.id.switchGRCValue)
    Switch switchGRCValue;
    @BindView(R.id.llDBComp1)
    LinearLayout llDBComp1;
    @BindView(R.id.llDBComp2)
    LinearLayout llDBComp2;
    @BindView(R.id.llDBComp3)
    LinearLayout llDBComp3;
    @BindView(R.id.llDBComp4)
    LinearLayout llDBComp4;
    @BindView(R.id.llMSComp1)
    LinearLayout llMSComp1;
    @BindView(R.id.llMSComp2)
    LinearLayout llMSComp2;
    @BindView(R.id.llMSComp3)
    LinearLayout llMSComp3;
    @BindView(R.id.llMSComp4)
    LinearLayout llMSComp4;
    @BindView(R.id.txtDBComp1)
    TextView txtDBComp1;
    @BindView(R.id.txtDBComp2)
    TextView txtDBComp2;
    @BindView(R.id.txtDBComp3)
    TextView txtDBComp3;
    @BindView(R.id.txtDBComp4)
    TextView txtDBComp4;
    @BindView(R.id.txtMSComp1)
    TextView txtMSComp1;
    @BindView(R.id.txtMSComp2)
    TextView txtMSComp2;
    @BindView(R.id.txtMSComp3)
    TextView txtMSComp3;
    @BindView(R.id.txtMSComp4)
    TextView txtMSComp4;
    @BindView(R.id.rlType)
    RelativeLayout rlType;
    @BindView(R.id.txtEdition)
    TextView txtEdition;

    /**
     * Built again in each onCreateView around txtEdition and the user id. Its getSelectedEditions
     * result is what reload copies into the host.
     */
    EditionPicker editionPicker;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_missing_reports, container, false);
        ButterKnife.bind(this, view);
        editionPicker = new EditionPicker(txtEdition, new SharedObjects(getActivity()).getUserInfo().getUSER_ID());
        // Runs after ButterKnife.bind, so the host receives views that are already bound. Called
        // before binding, it would get null fields.
        host().setReportViews(this);
        return view;
    }

    /**
     * The cast is unchecked, so this fragment needs MissingActivity as its host. Any other
     * activity throws ClassCastException on first use.
     */
    private MissingActivity host() {
        return (MissingActivity) getActivity();
    }

    /**
     * Sends the picked editions to the host as its edition filter and reloads the report.
     */
    private void reload() {
        // The builder is built from the picker's current selection each time, so the host always
        // starts from what the user last picked.
        host().sbEditor = new StringBuilder(editionPicker.getSelectedEditions());
        // All four host adapters are dropped before fetchData, so no adapter from the previous
        // filter carries into the new load.
        host().ftd_tl_adapter = null;
        host().mtd_ytd_bl_adapter = null;
        host().ftd_bl_adapter = null;
        host().ftdCorpAdapter = null;
        // Both views are hidden here, and this class never shows them again. Showing the list or
        // the error text is left to the host's loaders.
        rvMissing.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        host().fetchData();
    }

    @OnClick({R.id.txtEdition, R.id.txtMissingDate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtEdition:
                // Opening the picker does not reload anything. reload runs only when the picker
                // calls back.
                editionPicker.show(getActivity(), this::reload);
                break;
            case R.id.txtMissingDate:
                // Without a network the calendar is not opened, and an alert is shown instead.
                if (AppUtils.isNetworkConnected(getActivity())) {
                    // The calendar is seeded with the next day's date in slash format as
                    // SelectedFromDate. Its reply returns to onActivityResult under
                    // INTENT_MISSING_DATE_S.
                    startActivityForResult(new Intent(getActivity(), CalendarActivity.class)
                                    .putExtra("type", "missing_date")
                                    .putExtra("INTENT_DATE_MINUS", "INTENT_DATE_MINUS")
                                    .putExtra("SelectedFromDate", SharedObjects.getNextDate(AppConstants.DateFormats.DATE_FORMAT_SLASH)),
                            AppConstants.INTENT_MISSING_DATE_S);
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
                }
                break;
        }
    }

    /**
     * The calendar answers request 7 with SelectedDate in API format; it is shown in slash format,
     * the form the report loaders send.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any reply to this request that carries a non-empty
        // SelectedDate counts, while no data or an empty date leaves the date and the report
        // unchanged.
        if (requestCode == AppConstants.INTENT_MISSING_DATE_S && data != null && !TextUtils.isEmpty(data.getStringExtra("SelectedDate"))) {
            txtMissingDate.setText(SharedObjects.convertDateFormat(data.getStringExtra("SelectedDate"), AppConstants.DateFormats.DATE_FORMAT_API, AppConstants.DateFormats.DATE_FORMAT_SLASH));
            // The text is set before reload, so the new date is already in txtMissingDate when the
            // host's fetchData runs.
            reload();
        }
    }
}
