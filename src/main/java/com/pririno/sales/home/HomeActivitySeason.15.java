package com.pririno.sales.home;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.pririno.sales.R;
import com.pririno.sales.bean.BusinessKPI;
import com.pririno.sales.bean.MailerInfo;
import com.pririno.sales.bean.UnitFtdPopup;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeActivitySeason extends NavigationDrawer {
	BusinessKPI.Data businessData;
	ArrayList<UnitFtdPopup> arrUnitFTD = new ArrayList<>();

    /**
     * Shows one period's ACT, LY ACH and ROIH figures in a centered dialog. dataOf is compared
     * case-insensitively against the AppConstants.BUSINESS_DATA keys for month, quarters 4 to 1
     * and year. A value that matches none of them leaves the fields unfilled, and a null dataOf
     * throws on the first comparison.
     */
    private void showBusinessKPIAchDialog(String dataOf) {


        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_business_kpi_ach);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        // 0.8 dims the content behind to 80% and only takes effect if the CustomDialog style
        // enables dimming. Clearing FLAG_BLUR_BEHIND removes any blur that the style might set.
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        // setLayout runs after setContentView and setAttributes so that full width and content
        // height override the window's default size.
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        TextView txtActValue = dialogDate.findViewById(R.id.txtACTValue);
        TextView txtLyAchValue = dialogDate.findViewById(R.id.txtLYACHValue);
        TextView txtRoiValue = dialogDate.findViewById(R.id.txtROIHValue);

        // When businessData is still null, or the chosen period's ACT_DATA list is null or empty,
        // the dialog still opens but the value fields keep their layout defaults. The
        // getFOR_THE_... getters are called before their ACT_DATA is checked, so a null period
        // object would throw NullPointerException.
        if (businessData != null) {
            // ACT shown is the sum of the BILL and UNBLD entries
            if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTM_ACT)
                    && businessData.getFOR_THE_MONTH().getACT_DATA() != null && businessData.getFOR_THE_MONTH().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_MONTH().getACT_DATA().size(); i++) {
                        // Each branch scans the whole list, so if a title appears more than once
                        // the last matching entry wins. Title matching ignores case, so "bill" and
                        // "Bill" both count. A BILL or UNBLD entry whose DATA is not a number
                        // makes Double.parseDouble throw NumberFormatException, which is not
                        // caught here and escapes the method.
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA());
                        // LY ACH and ROIH are shown as sent, only formatted. They are not summed,
                        // and the last matching entry overwrites any earlier one.
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_MONTH().getACT_DATA().get(i).getDATA()));
                    }
                    // A missing BILL or UNBLD entry adds 0, so the ACT value is still shown from
                    // the other part alone. For example, BILL "1200.5" and UNBLD "300" give
                    // 1500.5, which is then formatted with convertValuesWithoutDec.
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ4_ACT)
                    && businessData.getFOR_THE_QTY_4().getACT_DATA() != null && businessData.getFOR_THE_QTY_4().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_4().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_4().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ3_ACT)
                    && businessData.getFOR_THE_QTY_3().getACT_DATA() != null && businessData.getFOR_THE_QTY_3().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_3().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_3().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ2_ACT)
                    && businessData.getFOR_THE_QTY_2().getACT_DATA() != null && businessData.getFOR_THE_QTY_2().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_2().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_2().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTQ1_ACT)
                    && businessData.getFOR_THE_QTY_1().getACT_DATA() != null && businessData.getFOR_THE_QTY_1().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_QTY_1().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_QTY_1().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            } else if (dataOf.equalsIgnoreCase(AppConstants.BUSINESS_DATA.FTY_ACT)
                    && businessData.getFOR_THE_YEAR().getACT_DATA() != null && businessData.getFOR_THE_YEAR().getACT_DATA().size() > 0) {
                    double billAmt = 0;
                    double unblndAmt = 0;
                    for (int i = 0; i < businessData.getFOR_THE_YEAR().getACT_DATA().size(); i++) {
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("BILL"))
                            billAmt = Double.parseDouble(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("UNBLD"))
                            unblndAmt = Double.parseDouble(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA());
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("LY ACH"))
                            txtLyAchValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA()));
                        if (businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getTITLE().equalsIgnoreCase("ROIH"))
                            txtRoiValue.setText(AppConstants.convertValuesWithoutDec(businessData.getFOR_THE_YEAR().getACT_DATA().get(i).getDATA()));
                    }
                    double actValue = billAmt + unblndAmt;
                    txtActValue.setText(AppConstants.convertValuesWithoutDec(String.valueOf(actValue)));
            }
        }

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        // A Dialog created just above is not yet showing, so this check always passes here.
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Shows the static quarter-detail layout. Apart from wiring the close icon, nothing in it is
     * filled from data.
     */
    private void showQuarterDetailDialog() {


        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_quarter_detail);
        dialogDate.setCancelable(true);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txtTitle = dialogDate.findViewById(R.id.txtTitle);
        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Lists arrUnitFTD in a RecyclerView. The dialog is not cancelable, so only imgClose dismisses
     * it. The adapter gets the list as it is when the dialog opens, and an empty list shows an
     * empty dialog.
     */
    private void showUnitFTDDialog() {

        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_unit_ftd);
        dialogDate.setCancelable(false);
        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);
        dialogDate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // No LayoutManager is set in this code. A RecyclerView without one displays no rows unless
        // the layout file supplies it.
        RecyclerView rvUnitFtd = dialogDate.findViewById(R.id.rvUnitFtd);
        UnitFTDDataPopupAdapter unitFTDDataPopupAdapter = new UnitFTDDataPopupAdapter(this);
        rvUnitFtd.setAdapter(unitFTDDataPopupAdapter);
        unitFTDDataPopupAdapter.setData(arrUnitFTD);

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDate.dismiss();
            }
        });

        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Builds the send-email form from a MailerInfo.Data bean. The form cannot be cancelled by
     * tapping outside or pressing back (setCancelable false), so it closes only through Submit or
     * Cancel. The state parameter is not read in this method.
     */
    private void openSendEmailDialog(MailerInfo.Data bean, String state) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new
                ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_send_email);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.4f;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Keeps the soft keyboard closed when the dialog opens, so the user must tap a field
        // first.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        TextView txtSendEmailTitle = dialog.findViewById(R.id.txtSendEmailTitle);
        TextView txtEmail = dialog.findViewById(R.id.txtEmail);
        EditText edtSubject = dialog.findViewById(R.id.edtSubject);
        EditText edtMessage = dialog.findViewById(R.id.edtMessage);

        // The recipient name is added to the title only when present; otherwise the plain
        // send_email string is used.
        if (!TextUtils.isEmpty(bean.getTO_NAME()))
            txtSendEmailTitle.setText(getString(R.string.send_email) + " to " + bean.getTO_NAME());
        else
            txtSendEmailTitle.setText(getString(R.string.send_email));

        if (!TextUtils.isEmpty(bean.getTO_EMAIL()))
            txtEmail.setText(bean.getTO_EMAIL());

        // a preset subject is shown read-only
        if (!TextUtils.isEmpty(bean.getSUBJECT())) {
            edtSubject.setText(bean.getSUBJECT());
            edtSubject.setEnabled(false);
        } else {
            edtSubject.setEnabled(true);
        }

        Button btnSubmit, btnCancel;

        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        btnCancel = dialog.findViewById(R.id.btnCancel);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A message that is blank after trimming is rejected and the dialog stays open.
                // The subject is not checked, so it may be sent empty.
                if (TextUtils.isEmpty(edtMessage.getText().toString().trim())) {
                    edtMessage.setError("Enter message");
                    edtMessage.requestFocus();
                } else {
                    dialog.dismiss();
                    // The dialog is dismissed before the request starts, so the request's progress
                    // dialog is not shown on top of the form. The values are read before dismissal
                    // and trimmed, so leading or trailing spaces are never sent.
                    sendEmail(bean.getTO_NAME(), bean.getTO_EMAIL(), edtSubject.getText().toString().trim(), edtMessage.getText().toString().trim());
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (!dialog.isShowing())
            dialog.show();

    }

    /**
     * Posts the mail through RestClient on a background thread. The progress dialog is dismissed
     * in both callbacks, so it never stays up after a reply or a network failure.
     */
    private void sendEmail(String name, String emailID, String subject, String message) {
        showProgressDialog();
        Call<JsonElement> call = RestClient.post().
                sendMail(name,
                        emailID,
                        subject,
                        message);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    // A non-2xx reply is ignored without any toast once the progress dialog
                    // closes.
                    if (response.isSuccessful()) {
                        Log.e("sendEmail", response.body().toString());
                        // The body is re-parsed as org.json so that status and data can be read by
                        // key. A missing key throws JSONException, which is caught and only
                        // printed, so the user then sees no message.
                        JSONObject responseObject = new JSONObject(response.body().toString());
                        String Status = responseObject.getString(AppConstants.ResponseStatus.status);
                        Boolean status = Status.equals(AppConstants.ResponseStatus.status_success);

                        // The server's data string is shown whether or not status matched
                        // status_success.
                        Toast.makeText(HomeActivitySeason.this, responseObject.getString(AppConstants.ResponseStatus.data), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(HomeActivitySeason.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
