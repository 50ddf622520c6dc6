package com.pririno.sales.missing;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MissingRemarks;
import com.pririno.sales.bean.MissingRemarksDetails;
import com.pririno.sales.drawer.NavigationDrawer;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.AppUtils;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.JsonElement;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MissingActivity extends NavigationDrawer implements CompoundButton.OnCheckedChangeListener {

    CircularImageView imgUser;
    private Login.Data loginInfo;
    private SharedObjects sharedObjects;

    int switchPosition = 0;

    String comp1Title = "";
    String comp2Title = "";
    String comp3Title = "";
    String comp4Title = "";

    String remarksType = "";
    String remarksContent = "";

    ArrayList<MissingRemarks.Data> arrRemarks = new ArrayList<>();
    ArrayList<MissingRemarksDetails.Data> arrMissingRemarksDetails = new ArrayList<>();

    String comp1Id = "0";
    String comp2Id = "0";
    String comp3Id = "0";
    String comp4Id = "0";

    String selectedComp1Remarks = "";
    String selectedComp1Reason = "";

    Button btnSubmit;
    EditText edtReasonComp1;
    EditText edtReasonComp2;
    EditText edtReasonComp3;
    EditText edtReasonComp4;

    /**
     * Builds and shows the feedback dialog for one client's missing entry. The comp names decide
     * which of the four rows appear; their labels come from the activity's comp titles, and saved
     * rows in arrMissingRemarksDetails prefill them.
     */
    private void showFeedbackDialog(final String clientName, final String missingId, final String clientId, String comp1Name, String comp2Name, String comp3Name, String comp4Name) {
        final Spinner spnRemarksComp1, spnRemarksComp2, spnRemarksComp3, spnRemarksComp4;

        final Dialog dialogDate = new Dialog(this, R.style.CustomDialog);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialogDate.setContentView(R.layout.dialog_missing_feedback);
        // Not cancelable by back or outside touch: the only ways out are the close icon or a
        // successful submit, which keeps the remarks state reset tied to imgClose.
        dialogDate.setCancelable(false);

        Window window = dialogDate.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears blur but keeps the dim at 0.8 so the list behind stays faintly visible.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        wlp.dimAmount = 0.8f;
        window.setAttributes(wlp);

        dialogDate.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        edtReasonComp1 = dialogDate.findViewById(R.id.edtReasonComp1);
        edtReasonComp2 = dialogDate.findViewById(R.id.edtReasonComp2);
        edtReasonComp3 = dialogDate.findViewById(R.id.edtReasonComp3);
        edtReasonComp4 = dialogDate.findViewById(R.id.edtReasonComp4);

        spnRemarksComp1 = dialogDate.findViewById(R.id.spnRemarksComp1);
        spnRemarksComp2 = dialogDate.findViewById(R.id.spnRemarksComp2);
        spnRemarksComp3 = dialogDate.findViewById(R.id.spnRemarksComp3);
        spnRemarksComp4 = dialogDate.findViewById(R.id.spnRemarksComp4);

        TextView txtClientName = dialogDate.findViewById(R.id.txtClientName);
        TextView txtReasonComp1 = dialogDate.findViewById(R.id.txtReasonComp1);
        TextView txtReasonComp2 = dialogDate.findViewById(R.id.txtReasonComp2);
        TextView txtReasonComp3 = dialogDate.findViewById(R.id.txtReasonComp3);
        TextView txtReasonComp4 = dialogDate.findViewById(R.id.txtReasonComp4);
        TextView txtRemarksComp1 = dialogDate.findViewById(R.id.txtRemarksComp1);
        TextView txtRemarksComp2 = dialogDate.findViewById(R.id.txtRemarksComp2);
        TextView txtRemarksComp3 = dialogDate.findViewById(R.id.txtRemarksComp3);
        TextView txtRemarksComp4 = dialogDate.findViewById(R.id.txtRemarksComp4);

        final LinearLayout llComp1 = dialogDate.findViewById(R.id.llComp1);
        final LinearLayout llComp2 = dialogDate.findViewById(R.id.llComp2);
        final LinearLayout llComp3 = dialogDate.findViewById(R.id.llComp3);
        final LinearLayout llComp4 = dialogDate.findViewById(R.id.llComp4);

        // "Same for all": copy the first component's remark and reason to the others
        CheckBox cbSame = dialogDate.findViewById(R.id.cbSame);
        // Checking copies component 1's current spinner position and reason into components 2–4
        // once; later edits to component 1 are not mirrored. An empty reason in component 1 leaves
        // the others' text untouched. Unchecking resets 2–4 to position 0 and blank text,
        // discarding anything typed there, including values that were prefilled from saved
        // remarks.
        cbSame.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    spnRemarksComp2.setSelection(spnRemarksComp1.getSelectedItemPosition());
                    spnRemarksComp3.setSelection(spnRemarksComp1.getSelectedItemPosition());
                    spnRemarksComp4.setSelection(spnRemarksComp1.getSelectedItemPosition());
                    if (!TextUtils.isEmpty(edtReasonComp1.getText().toString().trim())) {
                        edtReasonComp2.setText(edtReasonComp1.getText().toString().trim());
                        edtReasonComp3.setText(edtReasonComp1.getText().toString().trim());
                        edtReasonComp4.setText(edtReasonComp1.getText().toString().trim());
                    }
                } else {
                    spnRemarksComp2.setSelection(0);
                    spnRemarksComp3.setSelection(0);
                    spnRemarksComp4.setSelection(0);
                    edtReasonComp2.setText("");
                    edtReasonComp3.setText("");
                    edtReasonComp4.setText("");
                }
            }
        });

        txtClientName.setText(clientName);

        String selectedComp1RemarkId = "";
        String selectedComp2RemarkId = "";
        String selectedComp3RemarkId = "";
        String selectedComp4RemarkId = "";

        // Reset to "0" before each dialog so ids from a previously opened client cannot leak into
        // this one's submission or flip the action to "UPDATE".
        comp1Id = "0";
        comp2Id = "0";
        comp3Id = "0";
        comp4Id = "0";

        // Each component row is shown only when its name is non-empty and not "NA" (any case); a
        // hidden row is skipped both by validation and by the submit payload, so visibility is the
        // single switch for whether a component is sent.
        if (!TextUtils.isEmpty(comp1Name)) {
            if (comp1Name.equalsIgnoreCase("NA")) {
                llComp1.setVisibility(View.GONE);
            } else {
                llComp1.setVisibility(View.VISIBLE);
                txtReasonComp1.setText(comp1Title + " Reason");
                txtRemarksComp1.setText(comp1Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {

                        // A saved remark belongs to component 1 if its comp type equals the
                        // current title ignoring case, or is the literal "COMP1"; only the first
                        // match is used. Besides the reason text and the row id, it records the
                        // list index and reason in fields and the remark type id, which later
                        // picks the spinner entry.
                        if (comp1Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP1")) {
                            selectedComp1Remarks = i + "";
                            selectedComp1Reason = arrMissingRemarksDetails.get(i).getRemark_content();

                            selectedComp1RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp1Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp1.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comp2Name)) {
            if (comp2Name.equalsIgnoreCase("NA")) {
                llComp2.setVisibility(View.GONE);
            } else {
                llComp2.setVisibility(View.VISIBLE);
                txtReasonComp2.setText(comp2Title + " Reason");
                txtRemarksComp2.setText(comp2Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {
                        if (comp2Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP2")) {
                            selectedComp2RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp2Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp2.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp2.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comp3Name)) {
            if (comp3Name.equalsIgnoreCase("NA")) {
                llComp3.setVisibility(View.GONE);
            } else {
                llComp3.setVisibility(View.VISIBLE);
                txtReasonComp3.setText(comp3Title + " Reason");
                txtRemarksComp3.setText(comp3Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {
                        if (comp3Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP3")) {
                            selectedComp3RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp3Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp3.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp3.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comp4Name)) {
            if (comp4Name.equalsIgnoreCase("NA")) {
                llComp4.setVisibility(View.GONE);
            } else {
                llComp4.setVisibility(View.VISIBLE);
                txtReasonComp4.setText(comp4Title + " Reason");
                txtRemarksComp4.setText(comp4Title + " Remarks");
                if (arrMissingRemarksDetails.size() > 0) {
                    for (int i = 0; i < arrMissingRemarksDetails.size(); i++) {
                        if (comp4Title.equalsIgnoreCase(arrMissingRemarksDetails.get(i).getRemark_comp_type()) || arrMissingRemarksDetails.get(i).getRemark_comp_type().equalsIgnoreCase("COMP4")) {
                            selectedComp4RemarkId = arrMissingRemarksDetails.get(i).getRemark_type();
                            comp4Id = arrMissingRemarksDetails.get(i).getId();
                            edtReasonComp4.setText(arrMissingRemarksDetails.get(i).getRemark_content());
                            break;
                        }
                    }
                }
            }
        } else {
            llComp4.setVisibility(View.GONE);
        }

        ImageView imgClose = dialogDate.findViewById(R.id.imgClose);
        btnSubmit = dialogDate.findViewById(R.id.btnSubmit);

        String finalSelectedComp1RemarkId = selectedComp1RemarkId;
        String finalSelectedComp2RemarkId = selectedComp2RemarkId;
        String finalSelectedComp3RemarkId = selectedComp3RemarkId;
        String finalSelectedComp4RemarkId = selectedComp4RemarkId;

        ArrayAdapter<MissingRemarks.Data> arrayAdapter = new ArrayAdapter<>(MissingActivity.this, R.layout.itemview_spinner_14, arrRemarks);

        spnRemarksComp1.setAdapter(arrayAdapter);
        spnRemarksComp2.setAdapter(arrayAdapter);
        spnRemarksComp3.setAdapter(arrayAdapter);
        spnRemarksComp4.setAdapter(arrayAdapter);

        // Spinner selection is restored by matching remark type ids from the saved rows against
        // the ids in arrRemarks. The adapter must be attached first, or setSelection has nothing
        // to select. With no saved row, the id stays empty and the spinner stays on position 0.
        if (arrRemarks.size() > 0) {
            for (int i = 0; i < arrRemarks.size(); i++) {
                if (!TextUtils.isEmpty(finalSelectedComp1RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp1RemarkId)) {
                        spnRemarksComp1.setSelection(i);
                    }
                }
                if (!TextUtils.isEmpty(finalSelectedComp2RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp2RemarkId)) {
                        spnRemarksComp2.setSelection(i);
                    }
                }
                if (!TextUtils.isEmpty(finalSelectedComp3RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp3RemarkId)) {
                        spnRemarksComp3.setSelection(i);
                    }
                }
                if (!TextUtils.isEmpty(finalSelectedComp4RemarkId)) {
                    if (arrRemarks.get(i).getId().equalsIgnoreCase(finalSelectedComp4RemarkId)) {
                        spnRemarksComp4.setSelection(i);
                    }
                }
            }
        }

        // A non-empty remarksType overrides whatever component 1 selection was restored above,
        // because this runs after it; it is cleared again only when the dialog is closed with the
        // close icon.
        if (!TextUtils.isEmpty(remarksType)) {
            for (int i = 0; i < arrRemarks.size(); i++) {
                if (arrRemarks.get(i).getId().equalsIgnoreCase(remarksType)) {
                    spnRemarksComp1.setSelection(i);
                    break;
                }
            }
        }

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guard against double submission for two seconds
                btnSubmit.setEnabled(false);
                // The button is re-enabled after 2000 ms whether or not validation passed or the
                // request finished, so a slow network can still allow a second submission after
                // two seconds.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSubmit.setEnabled(true);
                    }
                }, 2000);
                // Position 0 of arrRemarks is treated as the "nothing chosen" entry: every visible
                // component is rejected while its spinner sits at 0, so the list must keep a
                // placeholder first or the first real remark can never be submitted.
                if (arrRemarks.size() == 0) {
                    Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Checks run in component order and stop at the first failure, so only one problem
                // is reported per tap; the reason is trimmed, so whitespace-only input counts as
                // empty.
                if (llComp1.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp1.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp1.getText().toString().trim())) {
                        edtReasonComp1.setError("Enter reason");
                        edtReasonComp1.requestFocus();
                        return;
                    }
                }
                if (llComp2.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp2.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp2.getText().toString().trim())) {
                        edtReasonComp2.setError("Enter reason");
                        edtReasonComp2.requestFocus();
                        return;
                    }
                }
                if (llComp3.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp3.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp3.getText().toString().trim())) {
                        edtReasonComp3.setError("Enter reason");
                        edtReasonComp3.requestFocus();
                        return;
                    }
                }
                if (llComp4.getVisibility() == View.VISIBLE) {
                    if (spnRemarksComp4.getSelectedItemPosition() == 0) {
                        Toast.makeText(MissingActivity.this, "Select Remarks", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(edtReasonComp4.getText().toString().trim())) {
                        edtReasonComp4.setError("Enter reason");
                        edtReasonComp4.requestFocus();
                        return;
                    }
                }

                String remarksIDComp1 = "", remarksIDComp2 = "", remarksIDComp3 = "", remarksIDComp4 = "";

                String reasonComp1 = "";
                String reasonComp2 = "";
                String reasonComp3 = "";
                String reasonComp4 = "";
                // Hidden components send empty remark id and reason, and their title field is
                // cleared so the server gets an empty name for them; note this overwrites the
                // activity-level title, so a later dialog in the same activity sees the blank
                // title.
                if (llComp1.getVisibility() == View.VISIBLE) {
                    remarksIDComp1 = arrRemarks.get(spnRemarksComp1.getSelectedItemPosition()).getId();
                    reasonComp1 = edtReasonComp1.getText().toString().trim();
                } else {
                    comp1Title = "";
                }

                if (llComp2.getVisibility() == View.VISIBLE) {
                    remarksIDComp2 = arrRemarks.get(spnRemarksComp2.getSelectedItemPosition()).getId();
                    reasonComp2 = edtReasonComp2.getText().toString().trim();
                } else {
                    comp2Title = "";
                }

                if (llComp3.getVisibility() == View.VISIBLE) {
                    remarksIDComp3 = arrRemarks.get(spnRemarksComp3.getSelectedItemPosition()).getId();
                    reasonComp3 = edtReasonComp3.getText().toString().trim();
                } else {
                    comp3Title = "";
                }

                if (llComp4.getVisibility() == View.VISIBLE) {
                    remarksIDComp4 = arrRemarks.get(spnRemarksComp4.getSelectedItemPosition()).getId();
                    reasonComp4 = edtReasonComp4.getText().toString().trim();
                } else {
                    comp4Title = "";
                }

                // No existing remark ids means nothing was saved yet
                String action = "ADD";
                // The action is decided from the four row ids found while prefilling: all still
                // "0" means no saved remark matched, so "ADD"; if any one component had a saved
                // row, the whole submission goes as "UPDATE", including components that had none.
                if (comp1Id.equals("0") && comp2Id.equals("0") && comp3Id.equals("0") && comp4Id.equals("0")) {
                    action = "ADD";
                } else {
                    action = "UPDATE";
                }

                submitMissingRemarks(dialogDate, missingId, clientId, comp1Id, remarksIDComp1, reasonComp1, comp1Title, comp2Id, remarksIDComp2, reasonComp2, comp2Title, comp3Id, remarksIDComp3, reasonComp3, comp3Title, comp4Id, remarksIDComp4, reasonComp4, comp4Title, action);
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDate.dismiss();
                remarksType = "";
                remarksContent = "";
            }
        });
        if (!dialogDate.isShowing()) {
            dialogDate.show();
        }
    }

    /**
     * Sends the remarks for all four components in one call. The period mode comes from
     * switchPosition: 0 gives FTD, 1 gives MTD, 2 gives YTD, and any other value sends an empty
     * mode.
     */
    private void submitMissingRemarks(final Dialog dialogDate, String missing_id, String retailerId, String comp1Id, String comp1RemarksId, String comp1RemarksReason, String comp1Name, String comp2Id, String comp2RemarksId, String comp2RemarksReason, String comp2Name, String comp3Id, String comp3RemarksId, String comp3RemarksReason, String comp3Name, String comp4Id, String comp4RemarksId, String comp4RemarksReason, String comp4Name, String action) {
        String mode = "";
        if (switchPosition == 0) {
            mode = "FTD";
        } else if (switchPosition == 1) {
            mode = "MTD";
        } else if (switchPosition == 2) {
            mode = "YTD";
        }

        showProgressDialog();
        Call<JsonElement> requestCall;

        // The empty string sits between the fourth reason and the fourth name; argument order must
        // match the RestClient method signature exactly, as every parameter is a String and a swap
        // would not fail to compile.
        requestCall = RestClient.get().submitMissingRemarks(loginInfo.getUSER_ID(), missing_id, mode, retailerId, comp1Id, comp1RemarksId, comp1RemarksReason, comp1Name, comp2Id, comp2RemarksId, comp2RemarksReason, comp2Name, comp3Id, comp3RemarksId, comp3RemarksReason, comp3Name, comp4Id, comp4RemarksId, comp4RemarksReason, "", comp4Name, action);

        requestCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    dismissProgressDialog();
                    if (response.isSuccessful()) {
                        Log.e("submitMissingRemarks", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // The dialog closes only when the status field equals the success value;
                        // on any other status it stays open with the entered data, while the
                        // server's message is shown either way.
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            if (dialogDate.isShowing()) {
                                dialogDate.dismiss();
                            }
                        }
                        Toast.makeText(MissingActivity.this, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(MissingActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the stored profile image only when the "user_img" preference is non-empty; it is
     * stored as base64 and decoded to a bitmap.
     */
    public void setUserProfile() {
        if (!TextUtils.isEmpty(sharedObjects.getPreference("user_img"))) {
            imgUser.setImageBitmap(AppUtils.base64ToBitmap(sharedObjects.getPreference("user_img")));
        }
    }
}
