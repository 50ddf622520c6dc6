/*
 * Inflates the coverage layout, binds its views with ButterKnife, reads stored login info and
 * fills a RecyclerView with CirculationProduct rows through CirculationCoverageAdapter.
 * onCreateView runs these steps in a fixed order and ends with fetchData. fetchData builds the
 * list only when SharedObjects reports a network connection and otherwise shows an alert.
 * setProductAdapter then chooses between showing the list and showing the error text. The progress
 * dialog helpers are public and separate from this flow.
 */
package com.pririno.sales.circulation;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.R;
import com.pririno.sales.bean.CirculationProduct;
import com.pririno.sales.bean.Login;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class CoverageFragment extends Fragment {

    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.txtCity)
    TextView txtCity;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;

    /**
     * Gets a fresh CoverageFragment in onCreateView, which is a different instance from the one
     * that owns the inflated view.
     */
    public static CoverageFragment coverageFragment;
    private Login.Data loginInfo;

    SharedObjects sharedObjects;

    private ProgressDialog progressDialog;
    ArrayList<CirculationProduct.Data> arrProducts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isResumed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circulation_coverage, container, false);
        // Binding must come before fetchData, because setProductAdapter uses rvProducts and
        // txtError, which are assigned here.
        ButterKnife.bind(this, view);

        getUserVisibleHint();

        sharedObjects = new SharedObjects(getActivity());
        coverageFragment = new CoverageFragment();
        loginInfo = sharedObjects.getUserInfo();
        fetchData();
        return view;
    }

    private void fetchData() {
        if (SharedObjects.isNetworkConnected(getActivity())) {
            // A new list is made on each call, so a repeated fetch replaces the rows instead of
            // appending to them.
            arrProducts = new ArrayList<>();
            CirculationProduct circulationProduct = new CirculationProduct();
            CirculationProduct.Data mData = circulationProduct.new Data();
            mData.setDay("Sunday");
            mData.setFrequency("Weekly");
            mData.setProduct("Young Bhaskar");
            mData.setState("MP");
            // One Data object is added thirteen times, so all thirteen rows point to the same
            // instance and a change to it shows in every row.
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            arrProducts.add(mData);
            setProductAdapter();
        } else {
            AppConstants.showAlertDialog(getString(R.string.internet_msg), getActivity());
        }
    }

    private void setProductAdapter() {
        // An empty list hides the RecyclerView and shows txtError. Otherwise a new adapter is
        // attached and the two visibilities are swapped.
        if (arrProducts.isEmpty()) {
            rvProducts.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        } else {
            CirculationCoverageAdapter mAdapter = new CirculationCoverageAdapter(arrProducts, getActivity());
            rvProducts.setAdapter(mAdapter);
            rvProducts.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife routes taps on txtCity and txtState here, and the view id picks the branch.
     */
    @OnClick({R.id.txtCity, R.id.txtState})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtCity:
                break;
            case R.id.txtState:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void getRemarksDashboard() {

    }

    public void showProgressDialog() {
        // Each call builds a new dialog and overwrites the reference, so dismissProgressDialog can
        // close only the latest one.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Nothing is shown while the activity is finishing. getActivity must be non-null here, so
        // call this only while the fragment is attached.
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing if no dialog was ever created or the latest one is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
