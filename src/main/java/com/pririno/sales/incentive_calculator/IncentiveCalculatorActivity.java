/*
 * Loads the signed-in user's monthly sales rows and team list from a REST service, groups the
 * months into quarters with computed total rows, and lets the user ask the server what incentive a
 * proposed achievement earns or what achievement a chosen rate needs. onCreate runs setLayout,
 * which reads the stored login, before ButterKnife binding; fetchData then starts the team and
 * incentive requests. Each incentive response goes through setIncentiveAdapter, which requests the
 * rate list and rebuilds the quarter spinner from the latest month present. The fields
 * arrIncentive, arrIncentiveRate, arrUserTeam and lastIncentive are shared by the callbacks and
 * click handlers. The quarter dialogs' text views are shared too, and
 * calculateIncentiveOnAchievement fills them when its response arrives while a dialog is showing.
 */
package com.pririno.sales.incentive_calculator;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.Incentive;
import com.pririno.sales.bean.IncentiveRate;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.UserTeam;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.pririno.sales.utils.ViewDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The superclass supplies the navigation item listener passed as this in setLayout, the language
 * and global search dialogs, and the declaration of dismissProgressDialog that is overridden at
 * the end of this class.
 */
public class IncentiveCalculatorActivity extends NavigationDrawer {

    /**
     * These views are injected by ButterKnife.bind in onCreate and stay null until then, which is
     * why setLayout, running before the bind, looks up its own views with findViewById.
     */
    @BindView(R.id.imgDrawer)
    public ImageView imgDrawer;
    @BindView(R.id.txtError)
    public TextView txtError;
    @BindView(R.id.rvIncentive)
    public RecyclerView rvIncentive;
    @BindView(R.id.txtOutput)
    public TextView txtOutput;
    @BindView(R.id.spnBase)
    public Spinner spnBase;
    @BindView(R.id.rgCalculate)
    public RadioGroup rgCalculate;
    @BindView(R.id.spnQuarter)
    public Spinner spnQuarter;
    @BindView(R.id.edtAchievement)
    public EditText edtAchievement;
    @BindView(R.id.imgSearch)
    public ImageView imgSearch;
    @BindView(R.id.edtOtherIncentive)
    public EditText edtOtherIncentive;
    @BindView(R.id.spnIncentive)
    public Spinner spnIncentive;
    @BindView(R.id.rlOtherIncentive)
    public RelativeLayout rlOtherIncentive;
    @BindView(R.id.llQuarters)
    public LinearLayout llQuarters;
    @BindView(R.id.llMonthly)
    public LinearLayout llMonthly;
    @BindView(R.id.txtAchievement)
    public TextView txtAchievement;
    @BindView(R.id.llAchievement)
    public LinearLayout llAchievement;
    @BindView(R.id.progressBarUser)
    public ProgressBar progressBarUser;
    @BindView(R.id.spnUsers)
    public Spinner spnUsers;
    @BindView(R.id.llIncentive)
    public LinearLayout llIncentive;
    @BindView(R.id.llIncentiveCalculator)
    public LinearLayout llIncentiveCalculator;
    @BindView(R.id.txtLLYFTMTitle)
    public TextView txtLLYFTMTitle;
    @BindView(R.id.txtLLYMTDTitle)
    public TextView txtLLYMTDTitle;
    @BindView(R.id.txtCYAchTitle)
    public TextView txtCYAchTitle;
    @BindView(R.id.llRoot)
    public View llRoot;
    /**
     * These views are not injected. The header views come from the navigation header in setLayout.
     * The incentive and growth views are reassigned each time a quarter dialog is built, so they
     * always point at the views of the most recently built dialog.
     */
    TextView txtUserName, txtUserDesignation, txtUserSap, txtToolbarUserName, txtAppTitle,
            txtJulAugIncentive, txtSepIncentive, txtExpectedTotalIncentive, txtQuarterlyTopup,
            txtExpectedTotalIncentiveTopup, txtQtrGr;
    ImageView imgGlobalLanguage, imgGlobalSearch;
    Toolbar toolbar;
    DrawerLayout drawer;
    ActionBarDrawerToggle toggle;
    CircularImageView imgUser;

    /**
     * Looked up again in onResume so the checked menu item can be restored.
     */
    private NavigationView navigationView;
    /**
     * Read from SharedObjects in setLayout; its user id, unit and level go into every request the
     * screen sends.
     */
    private Login.Data loginInfo;
    private SharedObjects sharedObjects;
    /**
     * Holds the month rows plus the TOTAL rows that getIncentive inserts after each
     * quarter-closing month; a fresh list replaces it on every incentive response.
     */
    ArrayList<Incentive.Month_data> arrIncentive = new ArrayList<>();
    ArrayList<String> arrBase;
    /**
     * Rebuilt by setQuarterAdapter: the prompt at index 0 followed by Q1 up to the number of
     * quarters that have closed.
     */
    ArrayList<String> arrQuarter;
    /**
     * Rates sorted ascending by numeric value, optionally followed by a single "Other" entry; the
     * selected spinner position indexes straight into this list in onClick.
     */
    ArrayList<IncentiveRate.Data> arrIncentiveRate = new ArrayList<>();
    /**
     * Index 0 always holds the placeholder from addUserTeamMessage, and the team members follow
     * it.
     */
    ArrayList<UserTeam.Data> arrUserTeam = new ArrayList<>();
    private ArrayAdapter  adapterUserTeam;
    /**
     * Set by the user spinner's touch listener so that only a selection made by touch triggers a
     * new incentive request; programmatic setSelection calls leave it false.
     */
    private Boolean spinnerTouched = false;
    /**
     * Lower bound for a custom rate typed under "Other"; it stays at 50 until getIncentiveRate
     * replaces it with the highest server rate.
     */
    int lastIncentive = 50;
    // OPTION 1 Variables start
    Dialog dialogQuarter;
    // OPTION 1 Variables end
    // OPTION 2 Variables start
    Dialog dialogQuarterOp2;
    // OPTION 2 Variables end

    private ViewDialog viewDialog;
    //Headers Variables
    String financialYear, prevToPrevFinancialYear;

    /**
     * Wraps the base context twice: LocaleManager applies the saved language, and ViewPump then
     * wraps the result so inflated views pass through its interceptors.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    /**
     * Order matters: setContentView must come before setLayout, which uses findViewById, and
     * setLayout creates sharedObjects and loginInfo, which setUserProfile and fetchData need.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incentive_calculator);
        setLayout();
        ButterKnife.bind(this);

        // Headers
        financialYear = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        // The header years come from SharedObjects helpers. This span uses getPrevToPreviousYear
        // of the current year, cut to two digits, followed by its next year.
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        // Each column title is a year span followed by MTD or FTM on a second line: the current
        // year for the CY column, and the last-to-last year for both LLY columns.
        txtCYAchTitle.setText("FY " + financialYear + "\n" + "(MTD)");
        txtLLYMTDTitle.setText("FY " + prevToPrevFinancialYear + "\n" + "(MTD)");
        txtLLYFTMTitle.setText("FY " + prevToPrevFinancialYear + "\n" + "(FTM)");

        // Works only because setLayout has already created sharedObjects.
        setUserProfile();
        // Starts asynchronous requests whose callbacks run later, after the spinners below have
        // been set up, so the quarter spinner first shows the prompt alone and is rebuilt once
        // incentive data arrives.
        fetchData();

        //Achievement or Incentive
        setBaseAdapter();

        //setQuarterAdapter
        setQuarterAdapter(0);

        //Radio Group
        rgCalculate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both branches clear the output and the typed achievement and reset both spinners
                // to their first entry. Monthly shows the achievement input at once, while
                // quarterly hides it until a quarter is picked, because the quarter listener
                // reveals it only for Q2 to Q4.
                switch (checkedId) {
                    // Monthly mode; calculateIncentiveOnAchievement sends quarterly id "0" for it.
                    case R.id.rbMonthly:
                        txtAchievement.setText(getString(R.string.i_will_achieve_a_revenue_of));
                        txtOutput.setText("");
                        spnQuarter.setSelection(0);
                        spnBase.setSelection(0);
                        llQuarters.setVisibility(View.GONE);
                        llMonthly.setVisibility(View.VISIBLE);
                        edtAchievement.setText("");
                        llAchievement.setVisibility(View.VISIBLE);
                        llIncentive.setVisibility(View.GONE);
                        break;
                    // Quarterly mode; the quarter row becomes visible and the input waits for a
                    // quarter selection.
                    case R.id.rbQuarterly:
                        txtAchievement.setText(getString(R.string.i_will_achieve_a_revenue_of));
                        txtOutput.setText("");
                        spnQuarter.setSelection(0);
                        spnBase.setSelection(0);
                        llQuarters.setVisibility(View.VISIBLE);
                        llMonthly.setVisibility(View.GONE);
                        edtAchievement.setText("");
                        llAchievement.setVisibility(View.GONE);
                        llIncentive.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Builds the quarter list from a closing-month number: 3 adds Q1, 6 adds Q1 and Q2, 9 adds Q1
     * to Q3, and 12 adds all four. Any other value, 0 included, leaves just the prompt. For
     * example, setQuarterAdapter(9) gives [prompt, Q1, Q2, Q3]. Spinner positions 1 to 4 therefore
     * always mean Q1 to Q4, which calculateIncentiveOnAchievement and onClick rely on.
     */
    private void setQuarterAdapter(int month) {
        Log.e("setQuarterAdapter", month + "");
        arrQuarter = new ArrayList<>();
        arrQuarter.add(getString(R.string.select_quarter));
        // 3 = June
        // 6 = September
        // 9 = December
        // 12 = March
        if (month != 0) {
            if (month == 3)
                arrQuarter.add("Q1");
            else if (month == 6) {
                arrQuarter.add("Q1");
                arrQuarter.add("Q2");
            } else if (month == 9) {
                arrQuarter.add("Q1");
                arrQuarter.add("Q2");
                arrQuarter.add("Q3");
            } else if (month == 12) {
                arrQuarter.add("Q1");
                arrQuarter.add("Q2");
                arrQuarter.add("Q3");
                arrQuarter.add("Q4");
            }
        }

        // A new adapter and listener are attached on every call, so each incentive load replaces
        // the previous quarter list.
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.itemview_spinner, arrQuarter);
        spnQuarter.setAdapter(adapter);
        spnQuarter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                txtAchievement.setText(getString(R.string.i_will_achieve_a_revenue_of));
                txtOutput.setText("");
                llAchievement.setVisibility(View.GONE);
                imgSearch.setVisibility(View.GONE);
                llIncentive.setVisibility(View.GONE);
                edtAchievement.setText("");
                switch (position) {
                    // The prompt entry only resets the panel.
                    case 0:
                        break;
                    // Q1 asks the server for the incentive at achievement "0" and opens no input
                    // or dialog.
                    case 1:
                        calculateIncentiveOnAchievement("0");
                        break;
                    // Q2 reopens the input with the current month's name in the label and requests
                    // the incentive at achievement "0". The request is enqueued before the dialog
                    // is built, but its response arrives later, when dialogQuarter is showing, so
                    // the "6" branch of the callback fills the dialog's incentive fields.
                    case 2:
                        txtAchievement.setText(getString(R.string.i_will_achieve_a_revenue_month_of, SharedObjects.getTodaysDate(AppConstants.DateFormats.MMM)));
                        llAchievement.setVisibility(View.VISIBLE);
                        imgSearch.setVisibility(View.VISIBLE);
                        llIncentive.setVisibility(View.GONE);
                        calculateIncentiveOnAchievement("0");
                        if (arrIncentive != null && arrIncentive.size() > 0) {
                            // The option-1 dialog opens only once a Sep row exists, meaning the
                            // quarter's closing month has data.
                            if (checkQuarterMonth("Sep")) {
                                // LLY * 1.1
                                showQuarterDataOption1("Q2");
                            }
                        }
                        break;
                    // Q3 works like Q2, but the dialog needs a Dec row and the callback's "9"
                    // branch fills it.
                    case 3:
                        txtAchievement.setText(getString(R.string.i_will_achieve_a_revenue_month_of, SharedObjects.getTodaysDate(AppConstants.DateFormats.MMM)));
                        llAchievement.setVisibility(View.VISIBLE);
                        imgSearch.setVisibility(View.VISIBLE);
                        llIncentive.setVisibility(View.GONE);
                        calculateIncentiveOnAchievement("0");
                        // Check month is Dec
                        if (arrIncentive != null && arrIncentive.size() > 0) {
                            if (checkQuarterMonth("Dec")) {
                                // LLY * 1.1
                                showQuarterDataOption1("Q3");
                            }
                        }
                        break;
                    // Q4 works like Q2, but the dialog needs a Mar row and the callback's "12"
                    // branch fills it.
                    case 4:
                        txtAchievement.setText(getString(R.string.i_will_achieve_a_revenue_month_of, SharedObjects.getTodaysDate(AppConstants.DateFormats.MMM)));
                        llAchievement.setVisibility(View.VISIBLE);
                        imgSearch.setVisibility(View.VISIBLE);
                        llIncentive.setVisibility(View.GONE);
                        calculateIncentiveOnAchievement("0");
                        // Check month is Mar
                        if (arrIncentive != null && arrIncentive.size() > 0) {
                            if (checkQuarterMonth("Mar")) {
                                // LLY * 1.1
                                showQuarterDataOption1("Q4");
                            }
                        }
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns true when arrIncentive holds a row for the given month.
     */
    public boolean checkQuarterMonth(String month) {
        // Linear scan with a case-insensitive match; it returns on the first hit, and an empty
        // list gives false.
        for (int i = 0; i < arrIncentive.size(); i++) {
            if (arrIncentive.get(i).getMismonth().equalsIgnoreCase(month)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a new dialog on every call and stores it in dialogQuarter, the field that
     * calculateIncentiveOnAchievement checks to decide whether to write option-1 figures. Because
     * the dialog is not cancelable, the back key does not close it and only the close icon does.
     */
    private void showQuarterDataOption1(String quarter) {
        dialogQuarter = new Dialog(this, R.style.CustomDialog);
        dialogQuarter.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogQuarter.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogQuarter.setContentView(R.layout.dialog_incentive_option1);
        dialogQuarter.setCancelable(false);

        // Window Height & Width
        Window window = dialogQuarter.getWindow();
        // Centers the window, clears the blur flag, dims the activity behind it at 0.8, and then
        // stretches the dialog to full width and height.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = (float) 0.8; //Dim level. 0.0 - no dim, 1.0 - completely opaque
        window.setAttributes(wlp);
        dialogQuarter.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView txtLLYTitle = dialogQuarter.findViewById(R.id.txtLLYTitle);
        TextView txtLLYAmt = dialogQuarter.findViewById(R.id.txtLLYAmt);
        TextView txtLYTitle = dialogQuarter.findViewById(R.id.txtLYTitle);
        TextView txtLYAmt = dialogQuarter.findViewById(R.id.txtLYAmt);
        TextView txtCYTitle = dialogQuarter.findViewById(R.id.txtCYTitle);
        TextView txtCYAmt = dialogQuarter.findViewById(R.id.txtCYAmt);
        TextView txtBalanceTitle = dialogQuarter.findViewById(R.id.txtBalanceTitle);
        TextView txtBalanceAmt = dialogQuarter.findViewById(R.id.txtBalanceAmt);
        // Rebinds the shared incentive fields to this dialog's views so that a response arriving
        // later writes into this dialog and not into an earlier one.
        txtJulAugIncentive = dialogQuarter.findViewById(R.id.txtJulAugIncentive);
        txtSepIncentive = dialogQuarter.findViewById(R.id.txtSepIncentive);
        txtExpectedTotalIncentive = dialogQuarter.findViewById(R.id.txtExpectedTotalIncentive);
        txtQuarterlyTopup = dialogQuarter.findViewById(R.id.txtQuarterlyTopup);
        txtExpectedTotalIncentiveTopup = dialogQuarter.findViewById(R.id.txtExpectedTotalIncentiveTopup);
        TextView txtIncentiveMonth = dialogQuarter.findViewById(R.id.txtIncentiveMonth);
        TextView txtIncentiveMonthProjected = dialogQuarter.findViewById(R.id.txtIncentiveMonthProjected);

        // Header
        financialYear = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        // Like the onCreate header, this builds the last-to-last year from getPrevToPreviousYear
        // of the current year, cut to two digits, plus its following year.
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        // Built like the other spans, but from getPreviousYear, so the last year's column gets its
        // own title.
        String previousFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        // The quarter string chooses the titles; a string other than q2, q3 or q4 leaves the
        // layout's default titles, and only the CY title is set in every case.
        if (quarter.equalsIgnoreCase("q2")) {
            txtLLYTitle.setText("Q2 (" + prevToPrevFinancialYear + ") Achievement");
            txtLYTitle.setText("Q2 (" + previousFinancialYear + ") Achievement required @ 10% growth to Qualify for Quarterly top up Incentive of 33% on Total Q2 Incentive Amt earned");
            txtIncentiveMonth.setText("Jul + Aug Incentive");
            txtIncentiveMonthProjected.setText("Sep (Projected) Incentive");
            txtBalanceTitle.setText("Balance to Achieve to Qualify for Quarterly top up Incentive of 33% on Total Q2 Incentive Amt earned");
        } else if (quarter.equalsIgnoreCase("q3")) {
            txtLLYTitle.setText("Q3 (" + prevToPrevFinancialYear + ") Achievement");
            txtLYTitle.setText("Q3 (" + previousFinancialYear + ") Achievement required @ 10% growth to Qualify for Quarterly top up Incentive of 33% on Total Q3 Incentive Amt earned");
            txtIncentiveMonth.setText("Oct + Nov Incentive");
            txtIncentiveMonthProjected.setText("Dec (Projected) Incentive");
            txtBalanceTitle.setText("Balance to Achieve to Qualify for Quarterly top up Incentive of 33% on Total Q3 Incentive Amt earned");
        } else if (quarter.equalsIgnoreCase("q4")) {
            txtLLYTitle.setText("Q4 (" + prevToPrevFinancialYear + ") Achievement");
            txtLYTitle.setText("Q4 (" + previousFinancialYear + ") Achievement required @ 10% growth to Qualify for Quarterly top up Incentive of 33% on Total Q4 Incentive Amt earned");
            txtIncentiveMonth.setText("Jan + Feb Incentive");
            txtIncentiveMonthProjected.setText("Mar (Projected) Incentive");
            txtBalanceTitle.setText("Balance to Achieve to Qualify for Quarterly top up Incentive of 33% on Total Q4 Incentive Amt earned");
        }
        txtCYTitle.setText("QTD (" + financialYear + ") Achievement");

        // getIncentive appends a TOTAL row after Jun, Sep, Dec and Mar. When the rows start at Apr
        // with no month missing, the order is Apr, May, Jun, TOTAL(3), Jul, Aug, Sep, TOTAL(7),
        // Oct, Nov, Dec, TOTAL(11), and so on up to TOTAL(15). The size check and the TOTAL name
        // check keep a shifted list from being read; in that case the amounts keep their layout
        // defaults.
        if (quarter.equalsIgnoreCase("q2")) {
            // Total data get from 7, 11, 15 position
            if (arrIncentive != null && arrIncentive.size() > 0 && arrIncentive.size() > 7 && arrIncentive.get(7).getMismonth().equalsIgnoreCase(AppConstants.TOTAL)) {
                // The total row's ftmly is the quarter's summed ftmly, shown as the LLY figure,
                // and its cyach is the quarter-to-date current-year sum.
                double llyAchivement = Double.parseDouble(arrIncentive.get(7).getFtmly());
                double cyAch = Double.parseDouble(arrIncentive.get(7).getCyach());
                Log.e("Values", llyAchivement + " " + cyAch);
                txtLLYAmt.setText(AppConstants.convertValuesWithTwoDec("" + llyAchivement));
                // Required achievement at 10% growth over the LLY figure. For example, LLY 200.00
                // and CY 150.00 give a required 220.00 and a balance of 70.00; CY 230.00 would
                // give a balance of -10.00, which is displayed as it is.
                double lyAch = llyAchivement * 1.1d;
                txtLYAmt.setText(AppConstants.convertValuesWithTwoDec("" + lyAch));
                txtCYAmt.setText(AppConstants.convertValuesWithTwoDec("" + cyAch));
                // Balance = LY Ach - CY Ach
                double balAmt = lyAch - cyAch;
                txtBalanceAmt.setText(AppConstants.convertValuesWithTwoDec("" + balAmt));
            }
        } else if (quarter.equalsIgnoreCase("q3")) {
            // Total data get from 7, 11, 15 position
            if (arrIncentive != null && arrIncentive.size() > 0 && arrIncentive.size() > 11 && arrIncentive.get(11).getMismonth().equalsIgnoreCase(AppConstants.TOTAL)) {
                // Same steps as Q2, reading the Q3 total row at index 11.
                double llyAchivement = Double.parseDouble(arrIncentive.get(11).getFtmly());
                double cyAch = Double.parseDouble(arrIncentive.get(11).getCyach());
                Log.e("Values", llyAchivement + " " + cyAch);
                txtLLYAmt.setText(AppConstants.convertValuesWithTwoDec("" + llyAchivement));
                double lyAch = llyAchivement * 1.1d;
                txtLYAmt.setText(AppConstants.convertValuesWithTwoDec("" + lyAch));
                txtCYAmt.setText(AppConstants.convertValuesWithTwoDec("" + cyAch));
                // Balance = LY Ach - CY Ach
                double balAmt = lyAch - cyAch;
                txtBalanceAmt.setText(AppConstants.convertValuesWithTwoDec("" + balAmt));
            }
        } else if (quarter.equalsIgnoreCase("q4")) {
            // Total data get from 7, 11, 15 position
            if (arrIncentive != null && arrIncentive.size() > 0 && arrIncentive.size() > 15 && arrIncentive.get(15).getMismonth().equalsIgnoreCase(AppConstants.TOTAL)) {
                // Same steps as Q2, reading the Q4 total row at index 15.
                double llyAchivement = Double.parseDouble(arrIncentive.get(15).getFtmly());
                double cyAch = Double.parseDouble(arrIncentive.get(15).getCyach());
                Log.e("Values", llyAchivement + " " + cyAch);
                txtLLYAmt.setText(AppConstants.convertValuesWithTwoDec("" + llyAchivement));
                double lyAch = llyAchivement * 1.1d;
                txtLYAmt.setText(AppConstants.convertValuesWithTwoDec("" + lyAch));
                txtCYAmt.setText(AppConstants.convertValuesWithTwoDec("" + cyAch));
                // Balance = LY Ach - CY Ach
                double balAmt = lyAch - cyAch;
                txtBalanceAmt.setText(AppConstants.convertValuesWithTwoDec("" + balAmt));
            }
        }

        // The close icon is the only way out of this non-cancelable dialog.
        ImageView imgClose = dialogQuarter.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuarter.dismiss();
            }
        });

        if (!dialogQuarter.isShowing()) {
            dialogQuarter.show();
        }
    }

    /**
     * Opened from the search click with the typed achievement. It shows the first two months'
     * current-year achievement, the typed amount divided by 100000 as the projected closing month,
     * and their sum. For example, Jul 3.20 and Aug 4.10 with a typed 500000 give 7.30, 5.00 and
     * 12.30. The incentive and growth fields are left for the pending
     * calculateIncentiveOnAchievement response to fill.
     */
    private void showQuarterDataOption2(String quarter, String ach) {
        // Stored in dialogQuarterOp2 so the response callback can detect that this dialog is
        // showing and choose its option-2 branch.
        dialogQuarterOp2 = new Dialog(this, R.style.CustomDialog);
        dialogQuarterOp2.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogQuarterOp2.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogQuarterOp2.setContentView(R.layout.dialog_incentive_option2);
        dialogQuarterOp2.setCancelable(false);

        // Window Height & Width
        Window window = dialogQuarterOp2.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = (float) 0.8; //Dim level. 0.0 - no dim, 1.0 - completely opaque
        window.setAttributes(wlp);
        dialogQuarterOp2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        TextView txtJulAugAchievement = dialogQuarterOp2.findViewById(R.id.txtJulAugAchievement);
        TextView txtProjSepAch = dialogQuarterOp2.findViewById(R.id.txtProjSepAch);
        TextView txtExpectedQuarterAch = dialogQuarterOp2.findViewById(R.id.txtExpectedQuarterAch);
        // txtQtrGr exists only in this layout, so only the option-2 branches of the callback write
        // to it.
        txtQtrGr = dialogQuarterOp2.findViewById(R.id.txtQtrGr);
        txtJulAugIncentive = dialogQuarterOp2.findViewById(R.id.txtJulAugIncentive);
        txtSepIncentive = dialogQuarterOp2.findViewById(R.id.txtSepIncentive);
        txtExpectedTotalIncentive = dialogQuarterOp2.findViewById(R.id.txtExpectedTotalIncentive);
        txtQuarterlyTopup = dialogQuarterOp2.findViewById(R.id.txtQuarterlyTopup);
        txtExpectedTotalIncentiveTopup = dialogQuarterOp2.findViewById(R.id.txtExpectedTotalIncentiveTopup);

        TextView txtJulAugAchievementTitle = dialogQuarterOp2.findViewById(R.id.txtJulAugAchievementTitle);
        TextView txtProjSepAchTitle = dialogQuarterOp2.findViewById(R.id.txtProjSepAchTitle);
        TextView txtJulAugIncentiveTitle = dialogQuarterOp2.findViewById(R.id.txtJulAugIncentiveTitle);
        TextView txtSepIncentiveTitle = dialogQuarterOp2.findViewById(R.id.txtSepIncentiveTitle);

        financialYear = SharedObjects.getFinancialYear().substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getFinancialYear()));
        prevToPrevFinancialYear = SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPrevToPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));
        String previousFinancialYear = SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear())).substring(2) + "-" + SharedObjects.getNextYear(Integer.parseInt(SharedObjects.getPreviousYear(Integer.parseInt(SharedObjects.getFinancialYear()))));

        // The titles name the quarter's first two months and its projected closing month; the
        // layout's titles stay in place for any other quarter string.
        if (quarter.equalsIgnoreCase("q4")) {
            txtJulAugAchievementTitle.setText("Jan + Feb Achievement");
            txtProjSepAchTitle.setText("Projected Mar Achievement");
            txtJulAugIncentiveTitle.setText("Jan + Feb Incentive");
            txtSepIncentiveTitle.setText("Mar (Projected) Incentive");
        } else if (quarter.equalsIgnoreCase("q3")) {
            txtJulAugAchievementTitle.setText("Oct + Nov Achievement");
            txtProjSepAchTitle.setText("Projected Dec Achievement");
            txtJulAugIncentiveTitle.setText("Oct + Nov Incentive");
            txtSepIncentiveTitle.setText("Dec (Projected) Incentive");
        } else if (quarter.equalsIgnoreCase("q2")) {
            txtJulAugAchievementTitle.setText("Jul + Aug Achievement");
            txtProjSepAchTitle.setText("Projected Sep Achievement");
            txtJulAugIncentiveTitle.setText("Jul + Aug Incentive");
            txtSepIncentiveTitle.setText("Sep (Projected) Incentive");
        }

        // The loop scans every row, so a missing month counts as 0 and, if a month name occurs
        // twice, the later row wins. TOTAL rows never match a month name and are skipped.
        if (quarter.equalsIgnoreCase("q4")) {
            if (arrIncentive != null && arrIncentive.size() > 0) {
                double febAch = 0;
                double janAch = 0;
                for (int i = 0; i < arrIncentive.size(); i++) {
                    if (arrIncentive.get(i).getMismonth().equalsIgnoreCase("Feb")) {
                        febAch = Double.parseDouble(arrIncentive.get(i).getCyach());
                    }
                    if (arrIncentive.get(i).getMismonth().equalsIgnoreCase("Jan")) {
                        janAch = Double.parseDouble(arrIncentive.get(i).getCyach());
                    }
                }
                double total = febAch + janAch;
                txtJulAugAchievement.setText(AppConstants.convertValuesWithTwoDec("" + total));
                double projectedAch = Double.parseDouble(ach) / 100000;
                txtProjSepAch.setText(AppConstants.convertValuesWithTwoDec("" + projectedAch));
                txtExpectedQuarterAch.setText(AppConstants.convertValuesWithTwoDec("" + (total + projectedAch)));
            }
        } else if (quarter.equalsIgnoreCase("q3")) {
            // Same as Q4 with Oct and Nov as the known months.
            if (arrIncentive != null && arrIncentive.size() > 0) {
                double novAch = 0;
                double octAch = 0;
                for (int i = 0; i < arrIncentive.size(); i++) {
                    if (arrIncentive.get(i).getMismonth().equalsIgnoreCase("Nov")) {
                        novAch = Double.parseDouble(arrIncentive.get(i).getCyach());
                    }
                    if (arrIncentive.get(i).getMismonth().equalsIgnoreCase("Oct")) {
                        octAch = Double.parseDouble(arrIncentive.get(i).getCyach());
                    }
                }
                double total = novAch + octAch;
                txtJulAugAchievement.setText(AppConstants.convertValuesWithTwoDec("" + total));
                double projectedAch = Double.parseDouble(ach) / 100000;
                txtProjSepAch.setText(AppConstants.convertValuesWithTwoDec("" + projectedAch));
                txtExpectedQuarterAch.setText(AppConstants.convertValuesWithTwoDec("" + (total + projectedAch)));
            }
        } else if (quarter.equalsIgnoreCase("q2")) {
            // Same as Q4 with Jul and Aug as the known months.
            if (arrIncentive != null && arrIncentive.size() > 0) {
                double augAch = 0;
                double julAch = 0;
                for (int i = 0; i < arrIncentive.size(); i++) {
                    if (arrIncentive.get(i).getMismonth().equalsIgnoreCase("Aug")) {
                        augAch = Double.parseDouble(arrIncentive.get(i).getCyach());
                    }
                    if (arrIncentive.get(i).getMismonth().equalsIgnoreCase("Jul")) {
                        julAch = Double.parseDouble(arrIncentive.get(i).getCyach());
                    }
                }
                double total = augAch + julAch;
                txtJulAugAchievement.setText(AppConstants.convertValuesWithTwoDec("" + total));
                double projectedAch = Double.parseDouble(ach) / 100000;
                txtProjSepAch.setText(AppConstants.convertValuesWithTwoDec("" + projectedAch));
                txtExpectedQuarterAch.setText(AppConstants.convertValuesWithTwoDec("" + (total + projectedAch)));
            }
        }

        // As in option 1, the close icon is the only way to dismiss this non-cancelable dialog.
        ImageView imgClose = dialogQuarterOp2.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogQuarterOp2.dismiss();
            }
        });

        if (!dialogQuarterOp2.isShowing()) {
            dialogQuarterOp2.show();
        }
    }

    /**
     * Two fixed modes. Position 0, Achievement, takes a typed achievement and asks for the
     * incentive it earns; position 1, Incentive, takes a rate and asks for the achievement it
     * needs. onClick branches on this position, so the order of the two entries must stay as it
     * is.
     */
    private void setBaseAdapter() {
        arrBase = new ArrayList<>();
        arrBase.add("Achievement");
        arrBase.add("Incentive");

        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.itemview_spinner, arrBase);
        spnBase.setAdapter(adapter);
        spnBase.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Swaps which input panel is visible, so only one calculation input is shown at a
                // time.
                if (position == 0) {
                    llIncentive.setVisibility(View.GONE);
                    llAchievement.setVisibility(View.VISIBLE);
                } else {
                    llIncentive.setVisibility(View.VISIBLE);
                    llAchievement.setVisibility(View.GONE);
                }

                // Switching modes drops the previous result and typed value so that an answer
                // never appears next to the wrong input.
                txtOutput.setText("");
                edtAchievement.setText("");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stores the time the screen became visible; onStop reads it back as the start of the tracked
     * visit.
     */
    @Override
    protected void onStart() {
        super.onStart();
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the screen name, the entry time saved in onStart, the time now, and "corp" or
        // "state" depending on the corporate flag; each onStart overwrites the entry time, so each
        // visible period is reported on its own.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.incentive), sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state", IncentiveCalculatorActivity.this);
    }

    /**
     * Both requests start only when a network is present; otherwise an alert is shown and the
     * spinners keep their prompt-only contents.
     */
    private void fetchData() {
        if (SharedObjects.isNetworkConnected(IncentiveCalculatorActivity.this)) {
            getUserTeam();
            // The first incentive load is always for the signed-in user; the team spinner can
            // later switch it to another member.
            getIncentive(loginInfo.getUSER_ID());

        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), IncentiveCalculatorActivity.this);
        }
    }

    /**
     * Fetches the team members for the user spinner and shows a small progress bar until a
     * response or failure arrives.
     */
    private void getUserTeam() {
        progressBarUser.setVisibility(View.VISIBLE);
        RestClient.get().getUserTeam(loginInfo.getUSER_ID()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    progressBarUser.setVisibility(View.GONE);
                    // Only a successful HTTP response reaches setUserTeamAdapter in this path;
                    // transport errors go to onFailure, which builds the adapter with the
                    // empty-list placeholder.
                    if (response.isSuccessful()) {
                        Log.e("getUserTeam", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            UserTeam data = new Gson().fromJson(response.body().toString(), UserTeam.class);
                            if (data.getData() != null && data.getData().size() > 0) {
                                // addUserTeamMessage replaces arrUserTeam with a new list holding
                                // only the placeholder, so it must run before addAll. For example,
                                // three members give a list of four items with "Select User" at
                                // index 0.
                                addUserTeamMessage(false);
                                arrUserTeam.addAll(data.getData());
                            } else {
                                // An empty or missing data array gives a single "No User Found"
                                // entry, which the selection listener ignores because it sits at
                                // position 0.
                                addUserTeamMessage(true);
                            }
                        } else {
                           addUserTeamMessage(true);
                        }
                        setUserTeamAdapter();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBarUser.setVisibility(View.GONE);
                addUserTeamMessage(true);
                setUserTeamAdapter();
                Log.e("getUserTeam", "Error");
            }
        });
    }

    /**
     * Always starts a new list, so whatever was in arrUserTeam before is discarded. The
     * placeholder has emp_id "0" and empty text fields, and only its display name depends on
     * isEmpty.
     */
    public void addUserTeamMessage(boolean isEmpty) {
        //Add placeholder entry
        arrUserTeam = new ArrayList<>();
        UserTeam userTeam = new UserTeam();
        UserTeam.Data mData = userTeam.new Data();
        mData.setEmail("");
        mData.setEmp_id("0");
        mData.setLevel("");
        mData.setSapid("");
        if(isEmpty) {
            mData.setEmp_name("No User Found");
        } else {
            mData.setEmp_name("Select User");
        }
        arrUserTeam.add(mData);
    }

    /**
     * Attaches the team list to the spinner, hooks up selection and touch handling, and then
     * preselects the signed-in user.
     */
    private void setUserTeamAdapter() {
        adapterUserTeam = new ArrayAdapter<UserTeam.Data>(this, R.layout.itemview_spinner, arrUserTeam);
        spnUsers.setAdapter(adapterUserTeam);
        spnUsers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only a selection preceded by a touch acts. The flag is cleared after every
                // selection event, so the setSelection call at the end of this method and the
                // initial layout selection do not send requests.
                if (spinnerTouched) {
                    // Position 0 is the placeholder and triggers nothing.
                    if (position != 0) {
                        // Loads the chosen member's rows into the table. The calculator panel is
                        // shown only when that member is the signed-in user, because calculation
                        // requests always send the login's own ids.
                        getIncentive(arrUserTeam.get(position).getEmp_id());
                        if (arrUserTeam.get(position).getEmp_id().equalsIgnoreCase(loginInfo.getUSER_ID())) {
                            llIncentiveCalculator.setVisibility(View.VISIBLE);
                        } else {
                            llIncentiveCalculator.setVisibility(View.GONE);
                        }
                    }
                }
                spinnerTouched = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spnUsers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the spinner still handle the touch and open its dropdown.
                spinnerTouched = true;
                return false;
            }
        });

        // Default User
        for(int i = 0; i < arrUserTeam.size(); i++) {
            if(arrUserTeam.get(i).getEmp_id().equalsIgnoreCase(loginInfo.getUSER_ID())) {
                spnUsers.setSelection(i);
            }
        }
    }

    /**
     * Fetches the rates for the login's id, unit and level and rebuilds the rate spinner. It is
     * called from setIncentiveAdapter, after arrIncentive has been replaced, because adding
     * "Other" depends on the latest month row.
     */
    private void getIncentiveRate() {
        RestClient.get().getIncentiveRate(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // The list is reset on every response, so an unsuccessful or non-success reply
                    // leaves it empty and the search click then reports that no rate was found.
                    arrIncentiveRate = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getIncentiveRate", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            IncentiveRate data = new Gson().fromJson(response.body().toString(), IncentiveRate.class);
                            if (data.getData() != null && data.getData().size() > 0) {
                                // Sorts numerically, so "5" comes before "20"; a rate that does
                                // not parse throws into the catch below, and
                                // setIncentiveRateAdapter is then skipped.
                                Collections.sort(data.getData(), new Comparator<IncentiveRate.Data>() {
                                    public int compare(IncentiveRate.Data c1, IncentiveRate.Data c2) {
                                        return Double.compare(Double.parseDouble(c1.getIncentiverate()), Double.parseDouble(c2.getIncentiverate()));
                                    }
                                });
                                arrIncentiveRate.addAll(data.getData());
                                // After the sort, the last entry is the highest rate; rounded
                                // through roundDecimalToInt, it becomes the lower bound that a
                                // custom "Other" rate must exceed.
                                double lastIncentives = Double.parseDouble(arrIncentiveRate.get(arrIncentiveRate.size() - 1).getIncentiverate());
                                lastIncentive = Integer.parseInt(AppConstants.roundDecimalToInt(String.valueOf(lastIncentives)));

                                // The flag comes from the newest real month. If the list ends with
                                // a TOTAL row, the row before it is read. For example, a list
                                // ending Sep, TOTAL checks Sep, and one ending Jul, Aug checks
                                // Aug.
                                boolean isIncremented = false;
                                if (arrIncentive.size() > 0) {
                                    if (arrIncentive.get(arrIncentive.size() - 1).getMismonth().equalsIgnoreCase(AppConstants.TOTAL)) {
                                        if (arrIncentive.get(arrIncentive.size() - 2).getIs_incremental_applicable().equalsIgnoreCase("true")) {
                                            isIncremented = true;
                                        }
                                    } else {
                                        if (arrIncentive.get(arrIncentive.size() - 1).getIs_incremental_applicable().equalsIgnoreCase("true")) {
                                            isIncremented = true;
                                        }
                                    }
                                }
                                //Add "Other" option to the Incentive Dropdown
                                if (isIncremented) {
                                    IncentiveRate incentiveRate = new IncentiveRate();
                                    IncentiveRate.Data rate = incentiveRate.new Data();
                                    rate.setIncentiverate("Other");
                                    arrIncentiveRate.add(rate);
                                }
                            }
                        }
                    }
                    setIncentiveRateAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                arrIncentiveRate = new ArrayList<>();
                setIncentiveRateAdapter();
            }
        });
    }

    /**
     * When the list is empty the spinner keeps whatever adapter it had before.
     */
    private void setIncentiveRateAdapter() {
        if (arrIncentiveRate.size() > 0) {
            ArrayAdapter adapter = new ArrayAdapter<IncentiveRate.Data>(this, R.layout.itemview_spinner, arrIncentiveRate);
            spnIncentive.setAdapter(adapter);
            spnIncentive.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Every rate change clears the custom value and the result. The free-entry
                    // field appears only for "Other", matched case-insensitively as onClick does.
                    edtOtherIncentive.setText("");
                    txtOutput.setText("");
                    if (arrIncentiveRate.get(position).getIncentiverate().equalsIgnoreCase("other")) {
                        rlOtherIncentive.setVisibility(View.VISIBLE);
                    } else {
                        rlOtherIncentive.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Loads the month rows for an employee id, hides the table and error text, and shows the
     * progress dialog until the response arrives.
     */
    private void getIncentive(String id) {
        showProgressDialog(true);
        rvIncentive.setVisibility(View.GONE);
        txtError.setVisibility(View.GONE);
        RestClient.get().getIncentive(id).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // A fresh list on every response keeps one member's rows from mixing with
                    // another's.
                    arrIncentive = new ArrayList<>();
                    if (response.isSuccessful()) {
                        Log.e("getIncentive", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            Gson gson = new Gson();
                            Incentive data = gson.fromJson(response.body().toString(), Incentive.class);
                            if (data.getData() != null) {
                                if (data.getData().getMonth_data() != null && data.getData().getMonth_data().size() > 0) {
                                    // Running sums for the current quarter; they reset after each
                                    // quarter-closing month.
                                    double total_ftmly = 0, total_lyach = 0, total_target = 0, total_cyach = 0;
                                    // Add Total data in quaterly
                                    for (int i = 0; i < data.getData().getMonth_data().size(); i++) {
                                        // Blank values and the literal text "null" are skipped, so
                                        // they count as zero in the sums while the row itself is
                                        // still added to the table.
                                        if (!TextUtils.isEmpty(data.getData().getMonth_data().get(i).getFtmly()) && !data.getData().getMonth_data().get(i).getFtmly().equalsIgnoreCase("null")) {
                                            total_ftmly += Double.parseDouble(data.getData().getMonth_data().get(i).getFtmly());
                                        }
                                        if (!TextUtils.isEmpty(data.getData().getMonth_data().get(i).getLyach()) && !data.getData().getMonth_data().get(i).getLyach().equalsIgnoreCase("null")) {
                                            total_lyach += Double.parseDouble(data.getData().getMonth_data().get(i).getLyach());
                                        }
                                        if (!TextUtils.isEmpty(data.getData().getMonth_data().get(i).getTarget()) && !data.getData().getMonth_data().get(i).getTarget().equalsIgnoreCase("null")) {
                                            total_target += Double.parseDouble(data.getData().getMonth_data().get(i).getTarget());
                                        }
                                        if (!TextUtils.isEmpty(data.getData().getMonth_data().get(i).getCyach()) && !data.getData().getMonth_data().get(i).getCyach().equalsIgnoreCase("null")) {
                                            total_cyach += Double.parseDouble(data.getData().getMonth_data().get(i).getCyach());
                                        }
                                        //Add value on Parent List
                                        arrIncentive.add(data.getData().getMonth_data().get(i));

                                        // Add in last of the quaterly
                                        if (data.getData().getMonth_data().get(i).getMismonth().equalsIgnoreCase("Jun") || data.getData().getMonth_data().get(i).getMismonth().equalsIgnoreCase("Sep") || data.getData().getMonth_data().get(i).getMismonth().equalsIgnoreCase("Dec") || data.getData().getMonth_data().get(i).getMismonth().equalsIgnoreCase("Mar")) {

                                            // Calculate Ach % = (CY Ach/Target)*100
                                            double achv = 0;
                                            // Both sums must be positive; otherwise the percentage
                                            // stays 0. For example, CY 150 against a target of 200
                                            // gives 75.
                                            if (total_cyach > 0 && total_target > 0) {
                                                achv = (total_cyach / total_target) * 100;
                                            }

                                            // Calculate Growth % = ((CY Ach/LY Ach)-1)*100
                                            double growth = 0;
                                            // For example, CY 150 against an ftmly of 120 gives
                                            // ((150 / 120) - 1) × 100 = 25. A CY below ftmly gives
                                            // a negative growth, and a zero sum leaves growth at
                                            // 0.
                                            if (total_cyach > 0 && total_ftmly > 0) {
                                                growth = ((total_cyach / total_ftmly) - 1) * 100;
                                            }

                                            Incentive incentive = new Incentive();
                                            Incentive.Month_data mData = incentive.new Month_data();
                                            mData.setMismonth(AppConstants.TOTAL);
                                            mData.setFtmly(AppConstants.convertValuesWithTwoDec("" + total_ftmly));
                                            mData.setLyach(AppConstants.convertValuesWithTwoDec("" + total_lyach));
                                            mData.setTarget(AppConstants.convertValuesWithTwoDec("" + total_target));
                                            mData.setCyach(AppConstants.convertValuesWithTwoDec("" + total_cyach));
                                            mData.setGrowth(AppConstants.convertValuesWithoutDec("" + growth));
                                            mData.setAchPer(AppConstants.convertValuesWithoutDec("" + achv));

                                            // Total rows carry no incentive, so the cell is blank.
                                            mData.setIncentive("");
                                            arrIncentive.add(mData);

                                            //Reset the Data
                                            total_ftmly = 0;
                                            total_lyach = 0;
                                            total_target = 0;
                                            total_cyach = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Runs for every outcome that reaches here, including non-success replies, so
                    // the table or error text is updated and the rates are requested again.
                    setIncentiveAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure partway through drops any rows already built, so a partial
                    // table is never shown.
                    arrIncentive = new ArrayList<>();
                    setIncentiveAdapter();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Transport failures end in the same empty state as an unparsable reply.
                dismissProgressDialog();
                arrIncentive = new ArrayList<>();
                setIncentiveAdapter();
            }
        });
    }

    /**
     * Shows the table or the error text and sizes the quarter spinner. It starts the rate request
     * first on every call, even when there are no rows.
     */
    private void setIncentiveAdapter() {
        // Get Incentive Rate for Dropdown
        getIncentiveRate();
        if (!arrIncentive.isEmpty()) {
            IncentiveCalculatorAdapter adapter = new IncentiveCalculatorAdapter(arrIncentive, IncentiveCalculatorActivity.this);
            rvIncentive.setAdapter(adapter);
            rvIncentive.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
            String month = "";
            // The newest real month sets how many quarters are offered: Jun to Aug allow Q1, Sep
            // to Nov Q1 and Q2, Dec to Feb up to Q3, and Mar all four. For example, rows ending
            // Sep, TOTAL give Sep and setQuarterAdapter(6). Apr and May match no branch, so the
            // spinner keeps its previous list.
            if (arrIncentive.get(arrIncentive.size() - 1).getMismonth().equalsIgnoreCase(AppConstants.TOTAL)) {
                month = arrIncentive.get(arrIncentive.size() - 2).getMismonth();
            } else {
                month = arrIncentive.get(arrIncentive.size() - 1).getMismonth();
            }
            if (month.equalsIgnoreCase("Jun") || month.equalsIgnoreCase("Jul") || month.equalsIgnoreCase("Aug")) {
                setQuarterAdapter(3); // June
            } else if (month.equalsIgnoreCase("Sep") || month.equalsIgnoreCase("Oct") || month.equalsIgnoreCase("Nov")) {
                setQuarterAdapter(6); // September
            } else if (month.equalsIgnoreCase("Dec") || month.equalsIgnoreCase("Jan") || month.equalsIgnoreCase("Feb")) {
                setQuarterAdapter(9); // December
            } else if (month.equalsIgnoreCase("Mar")) {
                setQuarterAdapter(12); // March
            }
        } else {
            // No rows means the table is hidden and the error text shows instead.
            rvIncentive.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Decodes the Base64 picture stored under "user_img" into the header image; with no stored
     * picture the image keeps its layout default.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }

    /**
     * Runs before ButterKnife.bind, so it finds its own views. It also creates sharedObjects and
     * loads loginInfo, which every later step uses.
     */
    private void setLayout() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = findViewById(R.id.drawer_layout);
        // A transparent scrim leaves the content visible while the drawer slides over it.
        drawer.setScrimColor(Color.TRANSPARENT);
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // The content moves right by the drawer width times the slide offset and shrinks
                // to five-sixths of its size when fully open. For example, an offset of 0.6 gives
                // a scale of 1 - 0.6 / 6 = 0.9.
                float slideX = drawerView.getWidth() * slideOffset;
                llRoot.setTranslationX(slideX);
                llRoot.setScaleX(1 - (slideOffset / 6));
                llRoot.setScaleY(1 - (slideOffset / 6));
            }
        };
        drawer.setDrawerListener(toggle);
        // Syncs the toggle icon with the drawer's current open or closed state.
        toggle.syncState();

        navigationView = findViewById(R.id.navigationView);
        navigationView.setNavigationItemSelectedListener(this);
        // Marks this screen as the current item in the drawer menu.
        navigationView.getMenu().findItem(R.id.nav_incentive_calculator).setChecked(true);
        View headerView = navigationView.getHeaderView(0);
        txtUserName = headerView.findViewById(R.id.txtUserName);
        txtUserDesignation = headerView.findViewById(R.id.txtUserDesignation);
        txtUserSap = headerView.findViewById(R.id.txtUserSap);
        imgUser = headerView.findViewById(R.id.imgUser);

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();
        // The header shows the name with the unit in brackets when both exist, the name alone when
        // only it exists, and keeps the layout text otherwise.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())
                && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtUserName.setText(loginInfo.getUSER_NAME() + " [" + loginInfo.getUNIT() + "]");
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtUserName.setText(loginInfo.getUSER_NAME());
        }

        // Adds the employee id after the level when both are present; otherwise the level is shown
        // alone.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())
                && !TextUtils.isEmpty(loginInfo.getUSER_ID())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL() + " - Emp ID : " + loginInfo.getUSER_ID());
        } else if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())) {
            txtUserDesignation.setText(loginInfo.getUSER_LEVEL());
        }

        // The SAP line is hidden entirely when there is no SAP id.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getSAP_ID())) {
            txtUserSap.setText("SAP ID : " + loginInfo.getSAP_ID());
            txtUserSap.setVisibility(View.VISIBLE);
        } else {
            txtUserSap.setVisibility(View.GONE);
        }

        txtAppTitle = findViewById(R.id.txtAppTitle);
        // The title reads as the level's view plus the unit, and falls back to the incentive
        // string when either is missing.
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_LEVEL())
                && !TextUtils.isEmpty(loginInfo.getUNIT())) {
            txtAppTitle.setText(loginInfo.getUSER_LEVEL() + " VIEW [" + loginInfo.getUNIT() + "]");
        } else {
            txtAppTitle.setText(getString(R.string.incentive));
        }

        txtToolbarUserName = findViewById(R.id.txtToolbarUserName);
        if (loginInfo != null && !TextUtils.isEmpty(loginInfo.getUSER_NAME())) {
            txtToolbarUserName.setText(loginInfo.getUSER_NAME());
        } else {
            txtToolbarUserName.setText("");
        }

        txtToolbarUserName.setText(getString(R.string.incentive));

        // The language and global search actions in the drawer header open dialogs provided by the
        // superclass.
        imgGlobalLanguage = headerView.findViewById(R.id.imgGlobalLanguage);
        imgGlobalLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLanguageDialog();
            }
        });

        imgGlobalSearch = headerView.findViewById(R.id.imgGlobalSearch);
        imgGlobalSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGlobalSearchDialog();
            }
        });
    }

    /**
     * One handler for the drawer button, the search button and the two information links.
     */
    @OnClick({R.id.imgDrawer, R.id.imgSearch, R.id.txtPLIPolicy, R.id.txtCatchUp})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                // Toggles the drawer from the start edge.
                if (drawer.isDrawerOpen(Gravity.START)) {
                    drawer.closeDrawer(Gravity.START);
                } else {
                    drawer.openDrawer(Gravity.START);
                }
                break;
            case R.id.txtCatchUp:
                AppUtils.showIncentiveCatchUp(this, R.drawable.incentive_catch_up);
                break;
            case R.id.txtPLIPolicy:
                // Shows the eleven policy pages as an image slider opened at the first page.
                ArrayList<Integer> arrImage = new ArrayList<>();
                arrImage.add(R.drawable.pli_1);
                arrImage.add(R.drawable.pli_2);
                arrImage.add(R.drawable.pli_3);
                arrImage.add(R.drawable.pli_4);
                arrImage.add(R.drawable.pli_5);
                arrImage.add(R.drawable.pli_6);
                arrImage.add(R.drawable.pli_7);
                arrImage.add(R.drawable.pli_8);
                arrImage.add(R.drawable.pli_9);
                arrImage.add(R.drawable.pli_10);
                arrImage.add(R.drawable.pli_11);
                AppUtils.showImagePreviewSliderDialog(this, 0, arrImage);
                break;
            case R.id.imgSearch:
                // The network check comes first, so no input is validated while offline.
                if (SharedObjects.isNetworkConnected(IncentiveCalculatorActivity.this)) {
                    SharedObjects.hideKeyboard(imgSearch, IncentiveCalculatorActivity.this);

                    RadioButton rbSelected = findViewById(rgCalculate.getCheckedRadioButtonId());

                    // Position 0 of the base spinner is Achievement mode, which asks what
                    // incentive a typed achievement earns.
                    if (spnBase.getSelectedItemPosition() == 0) {
                        if (rbSelected.getText().toString().equalsIgnoreCase(getString(R.string.quarterly))) {
                            // In quarterly mode a real quarter is required; the prompt at position
                            // 0 stops here with a message.
                            if (spnQuarter.getSelectedItemPosition() == 0) {
                                AppConstants.showSnackBarAutoHide(IncentiveCalculatorActivity.this, getString(R.string.select_quarter), edtAchievement);
                                return;
                            }
                        }

                        if (TextUtils.isEmpty(edtAchievement.getText().toString().trim())) {
                            AppConstants.showSnackBarAutoHide(IncentiveCalculatorActivity.this, "Enter propose achievement", edtAchievement);
                        } else {
                            txtOutput.setText("");
                            // Q2 to Q4 also open the option-2 dialog right after the request is
                            // enqueued, so the dialog is already showing when the response arrives
                            // and its incentive fields get filled. Q1 and monthly mode, where the
                            // quarter spinner is reset to position 0, open no dialog.
                            calculateIncentiveOnAchievement(edtAchievement.getText().toString().trim());
                            if (spnQuarter.getSelectedItemPosition() == 2) { // Q2
                                showQuarterDataOption2("q2", edtAchievement.getText().toString().trim());
                            } else if (spnQuarter.getSelectedItemPosition() == 3) { // Q3
                                showQuarterDataOption2("q3", edtAchievement.getText().toString().trim());
                            } else if (spnQuarter.getSelectedItemPosition() == 4) { // Q4
                                showQuarterDataOption2("q4", edtAchievement.getText().toString().trim());
                            }
                        }
                    } else {

                        if (rbSelected.getText().toString().equalsIgnoreCase(getString(R.string.quarterly))) {
                            if (spnQuarter.getSelectedItemPosition() == 0) {
                                AppConstants.showSnackBarAutoHide(IncentiveCalculatorActivity.this, getString(R.string.select_quarter), edtAchievement);
                                return;
                            }
                        }

                        // Incentive mode needs the rate list; it is empty until getIncentiveRate
                        // has a successful reply.
                        if (arrIncentiveRate.isEmpty()) {
                            AppConstants.showSnackBarAutoHide(IncentiveCalculatorActivity.this, "No propose incentive % found", edtAchievement);
                        } else {
                            // "Other" needs a typed rate strictly above lastIncentive and no more
                            // than 100. With lastIncentive 50, the values 50 and 101 are rejected,
                            // while 50.5 and 100 are sent.
                            if (arrIncentiveRate.get(spnIncentive.getSelectedItemPosition()).getIncentiverate().equalsIgnoreCase("other")) {
                                if (TextUtils.isEmpty(edtOtherIncentive.getText().toString().trim())) {
                                    AppConstants.showSnackBarAutoHide(IncentiveCalculatorActivity.this, getString(R.string.enter_incentive), edtOtherIncentive);
                                } else {
                                    double incentive = Double.parseDouble(edtOtherIncentive.getText().toString().trim());
                                    Log.e("Incentive", "" + incentive);
                                    if ((incentive > lastIncentive) && (incentive <= 100)) {
                                        txtOutput.setText("");
                                        calculateAchOnIncentive(edtOtherIncentive.getText().toString().trim());
                                    } else {
                                        AppConstants.showSnackBarAutoHide(IncentiveCalculatorActivity.this, getString(R.string.enter_incentive_between) + " " + lastIncentive + " & " + 100, edtOtherIncentive);
                                    }
                                }
                            } else {
                                txtOutput.setText("");
                                // A listed rate is sent exactly as the server returned it.
                                calculateAchOnIncentive(arrIncentiveRate.get(spnIncentive.getSelectedItemPosition()).getIncentiverate());
                            }
                        }
                    }
                } else {
                    AppConstants.showAlertDialog(getString(R.string.internet_msg), IncentiveCalculatorActivity.this);
                }
                break;
        }
    }

    /**
     * Sends the achievement with a quarterly id and writes the server message to the output. When
     * an option-1 or option-2 dialog is open for quarter 6, 9 or 12, it also fills that dialog's
     * incentive fields. Callers pass "0" to get the quarter's figures without a proposed amount.
     */
    private void calculateIncentiveOnAchievement(String ach) {
        showProgressDialog(true);
        RadioButton rbSelected = findViewById(rgCalculate.getCheckedRadioButtonId());

        String quaterlyId = "";
        // Monthly mode sends "0"; quarterly mode maps spinner positions 1 to 4 to "3", "6", "9"
        // and "12", the same numbers setQuarterAdapter uses for closing months.
        if (rbSelected.getText().toString().equalsIgnoreCase(getString(R.string.monthly))) {
            quaterlyId = "0";
        } else {
            if (spnQuarter.getSelectedItemPosition() == 1) {
                quaterlyId = "3";
            } else if (spnQuarter.getSelectedItemPosition() == 2) {
                quaterlyId = "6";
            } else if (spnQuarter.getSelectedItemPosition() == 3) {
                quaterlyId = "9";
            } else if (spnQuarter.getSelectedItemPosition() == 4) {
                quaterlyId = "12";
            }
        }
        // The anonymous callback needs an effectively final copy of the id.
        String finalQuaterlyId = quaterlyId;
        RestClient.get().calculateIncentiveOnAchievement(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), ach, quaterlyId).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("Ach", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject data = object.getJSONObject(AppConstants.ResponseStatus.data);
                            // The server's message is always shown, whether or not a dialog is
                            // open.
                            txtOutput.setText(data.getString("message"));

                            // The quarter id and the dialog that is showing choose the branch,
                            // with option 1 checked first for each id. Ids "0" and "3" match no
                            // branch, so only the message changes. A missing key makes getString
                            // throw into the catch below, which leaves the dialog partly filled.
                            if (finalQuaterlyId.equalsIgnoreCase("12") && dialogQuarter != null && dialogQuarter.isShowing()) {
                                //OPTION 1 for 12

                                double jul_aug_incentive = Double.parseDouble(data.getString("jul_aug_incentive"));
                                double sep_incentive = Double.parseDouble(data.getString("projected_incentive"));

                                txtJulAugIncentive.setText(AppConstants.convertValuesWithTwoDec("" + jul_aug_incentive));
                                txtSepIncentive.setText(AppConstants.convertValuesWithTwoDec("" + sep_incentive));

                                double expected_total_incentive_q = Double.parseDouble(data.getString("expected_total_incentive_q"));
                                double quarterly_topUp = Double.parseDouble(data.getString("quarterly_topUp"));
                                // The total with top-up is the quarter's expected incentive plus
                                // the top-up. For example, 1200 and 400 give 1600, and a zero
                                // top-up gives the expected incentive unchanged.
                                double expected_total_incentive_topup = expected_total_incentive_q + quarterly_topUp;

                                txtExpectedTotalIncentive.setText(AppConstants.convertValuesWithTwoDec(""+expected_total_incentive_q));
                                // A zero top-up is written directly as "0.00" rather than passed
                                // through the formatter.
                                txtQuarterlyTopup.setText(quarterly_topUp != 0 ? AppConstants.convertValuesWithTwoDec("" + quarterly_topUp) : "0.00");
                                txtExpectedTotalIncentiveTopup.setText(AppConstants.convertValuesWithTwoDec("" + expected_total_incentive_topup));

                            } else if (finalQuaterlyId.equalsIgnoreCase("12") && dialogQuarterOp2 != null && dialogQuarterOp2.isShowing()) {
                                //OPTION 2 for 12
                                double jul_aug_incentive = Double.parseDouble(data.getString("jul_aug_incentive"));
                                double sep_incentive = Double.parseDouble(data.getString("projected_incentive"));
                                double qtrGrowth = Double.parseDouble(data.getString("qtrPercGrowth"));

                                txtQtrGr.setText(AppConstants.convertValuesWithTwoDec("" + qtrGrowth));
                                txtJulAugIncentive.setText(AppConstants.convertValuesWithTwoDec("" + jul_aug_incentive));
                                txtSepIncentive.setText(AppConstants.convertValuesWithTwoDec("" + sep_incentive));

                                double expected_total_incentive_q = Double.parseDouble(data.getString("expected_total_incentive_q"));
                                double quarterly_topUp = Double.parseDouble(data.getString("quarterly_topUp"));
                                double expected_total_incentive_topup = expected_total_incentive_q + quarterly_topUp;

                                txtExpectedTotalIncentive.setText(AppConstants.convertValuesWithTwoDec(""+expected_total_incentive_q));
                                txtQuarterlyTopup.setText(quarterly_topUp != 0 ? AppConstants.convertValuesWithTwoDec("" + quarterly_topUp) : "0.00");
                                txtExpectedTotalIncentiveTopup.setText(AppConstants.convertValuesWithTwoDec("" + expected_total_incentive_topup));
                            } else if (finalQuaterlyId.equalsIgnoreCase("9") && dialogQuarter != null && dialogQuarter.isShowing()) {
                                //OPTION 1 for 9
                                double jul_aug_incentive = Double.parseDouble(data.getString("jul_aug_incentive"));
                                double sep_incentive = Double.parseDouble(data.getString("projected_incentive"));

                                txtJulAugIncentive.setText(AppConstants.convertValuesWithTwoDec("" + jul_aug_incentive));
                                txtSepIncentive.setText(AppConstants.convertValuesWithTwoDec("" + sep_incentive));

                                double expected_total_incentive_q = Double.parseDouble(data.getString("expected_total_incentive_q"));
                                double quarterly_topUp = Double.parseDouble(data.getString("quarterly_topUp"));
                                double expected_total_incentive_topup = expected_total_incentive_q + quarterly_topUp;

                                txtExpectedTotalIncentive.setText(AppConstants.convertValuesWithTwoDec(""+expected_total_incentive_q));
                                txtQuarterlyTopup.setText(quarterly_topUp != 0 ? AppConstants.convertValuesWithTwoDec("" + quarterly_topUp) : "0.00");
                                txtExpectedTotalIncentiveTopup.setText(AppConstants.convertValuesWithTwoDec("" + expected_total_incentive_topup));
                            } else if (finalQuaterlyId.equalsIgnoreCase("9") && dialogQuarterOp2 != null && dialogQuarterOp2.isShowing()) {
                                //OPTION 2 for 9
                                double jul_aug_incentive = Double.parseDouble(data.getString("jul_aug_incentive"));
                                double sep_incentive = Double.parseDouble(data.getString("projected_incentive"));
                                double qtrGrowth = Double.parseDouble(data.getString("qtrPercGrowth"));

                                txtQtrGr.setText(AppConstants.convertValuesWithTwoDec("" + qtrGrowth));
                                txtJulAugIncentive.setText(AppConstants.convertValuesWithTwoDec("" + jul_aug_incentive));
                                txtSepIncentive.setText(AppConstants.convertValuesWithTwoDec("" + sep_incentive));

                                double expected_total_incentive_q = Double.parseDouble(data.getString("expected_total_incentive_q"));
                                double quarterly_topUp = Double.parseDouble(data.getString("quarterly_topUp"));
                                double expected_total_incentive_topup = expected_total_incentive_q + quarterly_topUp;

                                txtExpectedTotalIncentive.setText(AppConstants.convertValuesWithTwoDec(""+expected_total_incentive_q));
                                txtQuarterlyTopup.setText(quarterly_topUp != 0 ? AppConstants.convertValuesWithTwoDec("" + quarterly_topUp) : "0.00");
                                txtExpectedTotalIncentiveTopup.setText(AppConstants.convertValuesWithTwoDec("" + expected_total_incentive_topup));
                            } else if (finalQuaterlyId.equalsIgnoreCase("6") && dialogQuarter != null && dialogQuarter.isShowing()) {
                                //OPTION 1 for 6
                                double jul_aug_incentive = Double.parseDouble(data.getString("jul_aug_incentive"));
                                double sep_incentive = Double.parseDouble(data.getString("projected_incentive"));

                                txtJulAugIncentive.setText(AppConstants.convertValuesWithTwoDec("" + jul_aug_incentive));
                                txtSepIncentive.setText(AppConstants.convertValuesWithTwoDec("" + sep_incentive));

                                double expected_total_incentive_q = Double.parseDouble(data.getString("expected_total_incentive_q"));
                                double quarterly_topUp = Double.parseDouble(data.getString("quarterly_topUp"));
                                double expected_total_incentive_topup = expected_total_incentive_q + quarterly_topUp;

                                txtExpectedTotalIncentive.setText(AppConstants.convertValuesWithTwoDec(""+expected_total_incentive_q));
                                txtQuarterlyTopup.setText(quarterly_topUp != 0 ? AppConstants.convertValuesWithTwoDec("" + quarterly_topUp) : "0.00");
                                txtExpectedTotalIncentiveTopup.setText(AppConstants.convertValuesWithTwoDec("" + expected_total_incentive_topup));
                            } else if (finalQuaterlyId.equalsIgnoreCase("6") && dialogQuarterOp2 != null && dialogQuarterOp2.isShowing()) {
                                //OPTION 2 for 6
                                double jul_aug_incentive = Double.parseDouble(data.getString("jul_aug_incentive"));
                                double sep_incentive = Double.parseDouble(data.getString("projected_incentive"));
                                double qtrGrowth = Double.parseDouble(data.getString("qtrPercGrowth"));

                                txtQtrGr.setText(AppConstants.convertValuesWithTwoDec("" + qtrGrowth));
                                txtJulAugIncentive.setText(AppConstants.convertValuesWithTwoDec("" + jul_aug_incentive));
                                txtSepIncentive.setText(AppConstants.convertValuesWithTwoDec("" + sep_incentive));

                                double expected_total_incentive_q = Double.parseDouble(data.getString("expected_total_incentive_q"));
                                double quarterly_topUp = Double.parseDouble(data.getString("quarterly_topUp"));
                                double expected_total_incentive_topup = expected_total_incentive_q + quarterly_topUp;

                                txtExpectedTotalIncentive.setText(AppConstants.convertValuesWithTwoDec(""+expected_total_incentive_q));
                                txtQuarterlyTopup.setText(quarterly_topUp != 0 ? AppConstants.convertValuesWithTwoDec("" + quarterly_topUp) : "0.00");
                                txtExpectedTotalIncentiveTopup.setText(AppConstants.convertValuesWithTwoDec("" + expected_total_incentive_topup));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the chosen or typed rate with the login's ids and shows only the server's message; no
     * dialog is updated by this request.
     */
    private void calculateAchOnIncentive(String incentive) {
        showProgressDialog(true);
        RestClient.get().calculateAchOnIncentive(loginInfo.getUSER_ID(), loginInfo.getUNIT(), loginInfo.getUSER_LEVEL(), incentive).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("Incen", response.body().toString());
                        JSONObject object = new JSONObject(response.body().toString());
                        if (object.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONObject data = object.getJSONObject(AppConstants.ResponseStatus.data);
                            txtOutput.setText(data.getString("message"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Records this screen as the current menu position for code that reads
        // AppConstants.POSITION.
        AppConstants.POSITION = AppConstants.MenuPosition.INCENTIVE;
        // Restores the checked drawer item and hides menu items according to the corporate flag;
        // any exception is logged so that resuming still completes.
        try {
            navigationView = findViewById(R.id.navigationView);
            navigationView.getMenu().findItem(R.id.nav_incentive_calculator).setChecked(true);
            AppConstants.hideDrawerMenu(navigationView, AppConstants.isCorporate, IncentiveCalculatorActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Hides a progress dialog that may still be open from a pending request before the
        // activity goes away.
        if (viewDialog != null) {
            viewDialog.hideDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * One ViewDialog is kept, so a second call replaces the spinner it shows and
     * dismissProgressDialog hides it. Each call is expected to be paired with one dismiss.
     */
    public void showProgressDialog(boolean status) {
        // Created once and reused, so every request path shares the same dialog instance.
        if (viewDialog == null) viewDialog = new ViewDialog(this);
        // Nothing is shown while the activity is finishing.
        if (!isFinishing()) {
            viewDialog.showDialog(status);
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Relies on showProgressDialog having run first; every request in this class that ends
        // here calls it before enqueueing.
        viewDialog.hideDialog();
    }
}
