/*
 * Shared helpers for the meeting forms: server lookups of units, participants, objectives,
 * clients, agencies and contact persons, the search and pick dialogs built over them, and progress
 * display. Every lookup goes through call, which runs the Retrofit request asynchronously. On
 * failure or a non-success status it shows a toast, and it hands its caller either the raw success
 * body or null. The loaders turn that body into a list that is empty rather than null. The pick
 * methods open a dialog, filter its adapter as the user types, and report the chosen rows through
 * a Done callback, so results always arrive later on the callback and never as return values.
 */
package com.pririno.sales.new_entry;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.bean.MeetingAgency;
import com.pririno.sales.bean.MeetingClient;
import com.pririno.sales.bean.MeetingContactPerson;
import com.pririno.sales.bean.MeetingUnit;
import com.pririno.sales.bean.UserDCR;
import com.pririno.sales.dcr.new_meeting_corp.ContactPersonAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lookups both meeting forms (state NewEntryActivity, corporate CorporateNewMeetingActivity)
 * share: units, client / agency search, contact person choice, participants and objectives.
 */
public class MeetingForm {

    /**
     * One-method callback through which every asynchronous result here is delivered; callers pass
     * lambdas.
     */
    public interface Done<T> {
        void done(T value);
    }

    /** An objective (or one of its options) of the meeting form; shown by its name. */
    public static class Objective {
        /**
         * id is what the save sends; name is what the user sees.
         */
        public final String id, name;
        /**
         * Filled only for top-level objectives, from their OPTIONS array. The options themselves
         * keep an empty list.
         */
        public final ArrayList<Objective> options = new ArrayList<>();

        public Objective(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String toString() {
            // ArrayAdapter shows items by toString, so a spinner of objectives lists their names.
            return name;
        }
    }

    /**
     * Runs the call and hands on the body of a success answer, or null (after showing the
     * server's message or the failure).
     */
    public static void call(Activity activity, Call<JsonElement> call, ProgressBar progressBar, Done<String> onBody) {
        // A null progress bar is allowed; callers that show a progress dialog instead pass null.
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                String body = null;
                try {
                    // The body is kept only when the HTTP call succeeded and its JSON status
                    // equals the success value. An answer with any other status shows its message
                    // field instead and yields null.
                    if (response.isSuccessful() && response.body() != null) {
                        Log.e("MeetingForm", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success))
                            body = response.body().toString();
                        else
                            Toast.makeText(activity, jsonObject.getString(AppConstants.ResponseStatus.message), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Malformed JSON or a missing status or message field ends up here and leaves
                    // body null, with no toast.
                    e.printStackTrace();
                }
                // onBody runs once for every answer, so callers can hide their own progress there.
                // They must treat null as nothing to show.
                onBody.done(body);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                // A network failure also reaches the caller as null, after the generic message.
                onBody.done(null);
            }
        });
    }

    /** Runs the job when online, else says that the internet is needed. */
    public static void whenOnline(Activity activity, Runnable job) {
        // When connected, the job runs at once on the calling thread. When offline, nothing is
        // queued for later.
        if (SharedObjects.isNetworkConnected(activity))
            job.run();
        else
            AppConstants.showAlertDialog(activity.getString(R.string.internet_msg), activity);
    }

    public static ProgressDialog showProgress(Activity activity) {
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // The dialog is cancelable, so back closes it, but the request keeps running and its
        // callback still fires.
        progressDialog.setCancelable(true);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        // The dialog is not shown while the activity is finishing, but it is still returned, so
        // dismiss can be called on it unconditionally.
        if (!activity.isFinishing())
            progressDialog.show();
        return progressDialog;
    }

    public static void dismiss(ProgressDialog progressDialog) {
        // Accepts null or an already closed dialog, so it can be called on any path.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    public static <T> void setSpinner(Activity activity, Spinner spinner, List<T> items) {
        // Items are shown through their toString in the shared row layout.
        spinner.setAdapter(new ArrayAdapter<>(activity, R.layout.itemview_spinner_14, items));
    }

    public static void loadUnits(Activity activity, Login.Data loginInfo, ProgressBar progressBar, Done<ArrayList<MeetingUnit.Data>> done) {
        // A failed call gives an empty list, not null, so done always gets a usable list.
        call(activity, RestClient.get().getMeetingUnit(loginInfo.getUSER_ID()), progressBar, body -> {
            ArrayList<MeetingUnit.Data> units = new ArrayList<>();
            if (body != null) {
                MeetingUnit bean = new Gson().fromJson(body, MeetingUnit.class);
                if (bean.getData() != null)
                    units.addAll(bean.getData());
            }
            done.done(units);
        });
    }

    /** Colleagues of the login's state and unit, who can be named as participants. */
    public static void loadParticipants(Activity activity, Login.Data loginInfo, ProgressBar progressBar, Done<ArrayList<UserDCR.Data>> done) {
        // The same date is passed as start and end, which limits the lookup to today.
        String today = SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_API);
        call(activity, RestClient.get().getDCRUsers(loginInfo.getUSER_ID(), today, today, loginInfo.getUSER_LEVEL(), loginInfo.getSTATE(), loginInfo.getUNIT()), progressBar, body -> {
            ArrayList<UserDCR.Data> users = new ArrayList<>();
            if (body != null) {
                UserDCR bean = new Gson().fromJson(body, UserDCR.class);
                if (bean.getData() != null)
                    users.addAll(bean.getData());
            }
            done.done(users);
        });
    }

    /** Objectives for the customer type, each with its options (data[].OPTIONS). */
    public static void loadObjectives(Activity activity, String customerType, ProgressBar progressBar, Done<ArrayList<Objective>> done) {
        call(activity, RestClient.get().getMeetingObjective(customerType), progressBar, body -> {
            ArrayList<Objective> objectives = new ArrayList<>();
            try {
                // A null body or a missing data array gives an empty result. Parsing stops at the
                // first bad entry but keeps the objectives read before it.
                JSONArray data = body == null ? null : new JSONObject(body).optJSONArray(AppConstants.ResponseStatus.data);
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject o = data.getJSONObject(i);
                    // optString gives empty text for absent keys, so an objective without an id or
                    // name is still listed.
                    Objective objective = new Objective(o.optString("OBJECTIVE_ID"), o.optString("OBJECTIVE"));
                    JSONArray options = o.optJSONArray("OPTIONS");
                    for (int j = 0; options != null && j < options.length(); j++)
                        objective.options.add(new Objective(options.getJSONObject(j).optString("OPTION_ID"), options.getJSONObject(j).optString("OPTION_NAME")));
                    objectives.add(objective);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            done.done(objectives);
        });
    }

    /**
     * Every dialog built here closes through its imgClose view, so each given layout must contain
     * one.
     */
    private static Dialog searchDialog(Activity activity, int layout) {
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(layout);
        dialog.findViewById(R.id.imgClose).setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }

    /**
     * After each change the whole current text goes to filter. For example, typing "ab" filters by
     * "a" and then by "ab".
     */
    private static void onSearch(EditText edtSearch, Done<String> filter) {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter.done(s.toString());
            }
        });
    }

    /**
     * Lets showSearch serve either row type: the caller builds and wires the typed adapter.
     */
    private interface AdapterMaker<A> {
        /** The list's adapter; a pick dismisses the dialog, onShown tells whether rows remain. */
        A make(Dialog dialog, Done<Boolean> onShown);
    }

    /**
     * Search dialog over the unit's clients (isClient) or agencies; "add new" is offered when
     * onAddNew is given, and typing filters the rows.
     */
    private static <A extends RecyclerView.Adapter<?> & Filterable> void showSearch(Activity activity, boolean isClient, Runnable onAddNew, AdapterMaker<A> maker) {
        Dialog dialog = searchDialog(activity, isClient ? R.layout.dialog_new_meeting_client_search : R.layout.dialog_new_meeting_agency_search);
        RecyclerView rvList = dialog.findViewById(isClient ? R.id.rvClient : R.id.rvAgency);
        TextView txtError = dialog.findViewById(isClient ? R.id.txtClientError : R.id.txtAgencyError);
        TextView txtAddNew = dialog.findViewById(isClient ? R.id.txtAddNewClient : R.id.txtAddNewAgency);
        // With a null onAddNew the entry is hidden, so its click handler, which runs onAddNew,
        // cannot be reached.
        txtAddNew.setVisibility(onAddNew == null ? View.GONE : View.VISIBLE);
        txtAddNew.setOnClickListener(v -> {
            dialog.dismiss();
            onAddNew.run();
        });
        // The callback turns "rows shown" into hiding or showing the empty-list text. For example,
        // a search with no hit passes false, and the text appears.
        A adapter = maker.make(dialog, isShow -> txtError.setVisibility(isShow ? View.GONE : View.VISIBLE));
        rvList.setAdapter(adapter);
        // The first state comes from the unfiltered count, before any search has run.
        txtError.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        onSearch(dialog.findViewById(R.id.edtSearch), text -> adapter.getFilter().filter(text));
        // No dialog is shown on a finishing activity, since the answer may arrive after the user
        // has left.
        if (!activity.isFinishing())
            dialog.show();
    }

    public static void pickClient(Activity activity, String unitId, ProgressBar progressBar, Runnable onAddNew, Done<MeetingClient.Data> picked) {
        // The dialog still opens after a failed call, with no rows and its empty-list text
        // showing.
        call(activity, RestClient.get().getMeetingClient(unitId), progressBar, body -> {
            MeetingClient bean = body == null ? null : new Gson().fromJson(body, MeetingClient.class);
            // The rows are copied into a fresh list that the adapter works on.
            ArrayList<MeetingClient.Data> rows = bean == null || bean.getData() == null ? new ArrayList<>() : new ArrayList<>(bean.getData());
            showSearch(activity, true, onAddNew, (dialog, onShown) -> {
                ClientSearchAdapter adapter = new ClientSearchAdapter(rows, activity);
                adapter.setOnItemClickListener(new ClientSearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, MeetingClient.Data row) {
                        // The dialog closes before the row is handed on, so the caller's handling
                        // runs with the dialog already gone.
                        dialog.dismiss();
                        picked.done(row);
                    }

                    @Override
                    public void onViewHideListener(boolean isShow) {
                        onShown.done(isShow);
                    }
                });
                return adapter;
            });
        });
    }

    public static void pickAgency(Activity activity, String unitId, ProgressBar progressBar, Runnable onAddNew, Done<MeetingAgency.Data> picked) {
        // Same flow as pickClient, over the unit's agencies and the agency layout ids.
        call(activity, RestClient.get().getMeetingAgency(unitId), progressBar, body -> {
            MeetingAgency bean = body == null ? null : new Gson().fromJson(body, MeetingAgency.class);
            ArrayList<MeetingAgency.Data> rows = bean == null || bean.getData() == null ? new ArrayList<>() : new ArrayList<>(bean.getData());
            showSearch(activity, false, onAddNew, (dialog, onShown) -> {
                AgencySearchAdapter adapter = new AgencySearchAdapter(rows, activity);
                adapter.setOnItemClickListener(new AgencySearchAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(int position, MeetingAgency.Data row) {
                        dialog.dismiss();
                        picked.done(row);
                    }

                    @Override
                    public void onViewHideListener(boolean isShow) {
                        onShown.done(isShow);
                    }
                });
                return adapter;
            });
        });
    }

    /**
     * Multi-choice dialog over the contact persons of a client ("c") or agency ("a"); those whose
     * id is in chosenIds start ticked. Done hands on the ticked ones.
     */
    public static void pickContactPersons(Activity activity, String customerType, String customerId, List<String> chosenIds, ProgressBar progressBar, Done<ArrayList<MeetingContactPerson.Data>> picked) {
        call(activity, RestClient.get().getMeetingContactPerson(customerType, customerId), progressBar, body -> {
            ArrayList<MeetingContactPerson.Data> rows = new ArrayList<>();
            if (body != null) {
                MeetingContactPerson bean = new Gson().fromJson(body, MeetingContactPerson.class);
                if (bean.getData() != null)
                    rows.addAll(bean.getData());
            }
            // Rows come fresh from the server, so their ticks are set from chosenIds, matching the
            // id text exactly.
            for (MeetingContactPerson.Data row : rows)
                row.setChecked(chosenIds.contains(row.getID()));
            Dialog dialog = searchDialog(activity, R.layout.dialog_contact_person_selection);
            RecyclerView rvContactPerson = dialog.findViewById(R.id.rvContactPerson);
            TextView txtError = dialog.findViewById(R.id.txtContactPersonError);
            // The result is read from each row's checked flag, so ticking in the adapter has to be
            // stored on the row objects.
            ContactPersonAdapter adapter = new ContactPersonAdapter(rows, activity);
            adapter.setOnItemClickListener(new ContactPersonAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(int position, MeetingContactPerson.Data contactPerson) {
                }

                @Override
                public void onViewHideListener(boolean isShow) {
                    txtError.setVisibility(isShow ? View.GONE : View.VISIBLE);
                }
            });
            rvContactPerson.setAdapter(adapter);
            // The empty-list text starts from the full list; the adapter's callback updates it
            // while filtering.
            txtError.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
            onSearch(dialog.findViewById(R.id.edtSearch), text -> adapter.getFilter().filter(text));
            // Leaving through the close icon hands nothing on, so the caller's contact list stays
            // as it was.
            dialog.findViewById(R.id.btnDone).setOnClickListener(v -> {
                dialog.dismiss();
                // Ticks hidden by the search still count.
                ArrayList<MeetingContactPerson.Data> chosen = new ArrayList<>();
                for (MeetingContactPerson.Data row : rows) {
                    if (row.isChecked())
                        chosen.add(row);
                }
                picked.done(chosen);
            });
            if (!activity.isFinishing())
                dialog.show();
        });
    }

    /** Joins the ids with commas, as the meeting endpoints take lists. */
    public static String join(List<String> ids) {
        // For example, ids 12 and 40 become "12,40", and an empty list gives an empty string.
        return android.text.TextUtils.join(",", ids);
    }
}
