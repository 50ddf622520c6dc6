/*
 * Inflates the product layout, binds txtError and rvProducts with ButterKnife, reads stored login
 * info and lists CirculationProduct rows through CirculationProductAdapter. onCreateView runs
 * these steps in order and ends with fetchData. fetchData builds the list only when the device
 * reports a network connection and otherwise shows an alert. setProductAdapter chooses between
 * showing the list and showing the error text. The public progress dialog helpers are not called
 * by this flow.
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

import com.pririno.sales.R;
import com.pririno.sales.bean.CirculationProduct;
import com.pririno.sales.bean.Login;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.SharedObjects;

import java.util.ArrayList;

public class ProductFragment extends Fragment {

    @BindView(R.id.txtError)
    TextView txtError;
    @BindView(R.id.rvProducts)
    RecyclerView rvProducts;

    /**
     * Gets a fresh ProductFragment in onCreateView, which is a different instance from the one
     * showing the view.
     */
    public static ProductFragment productFragment;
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
        View view = inflater.inflate(R.layout.fragment_circulation_product, container, false);
        // Must run before fetchData, because setProductAdapter uses the two views assigned here.
        ButterKnife.bind(this, view);

        getUserVisibleHint();

        sharedObjects = new SharedObjects(getActivity());
        productFragment = new ProductFragment();
        loginInfo = sharedObjects.getUserInfo();
        fetchData();
        return view;
    }

    private void fetchData() {
        if (SharedObjects.isNetworkConnected(getActivity())) {
            // A new list is made on each fetch, so the rows are replaced, not appended.
            arrProducts = new ArrayList<>();
            CirculationProduct circulationProduct = new CirculationProduct();
            CirculationProduct.Data mData = circulationProduct.new Data();
            mData.setDay("Sunday");
            mData.setFrequency("Weekly");
            mData.setProduct("Young Bhaskar");
            mData.setState("MP");
            // The same Data instance is added thirteen times, giving thirteen rows that share one
            // object.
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
        // attached and the visibilities are swapped.
        if (arrProducts.isEmpty()) {
            rvProducts.setVisibility(View.GONE);
            txtError.setVisibility(View.VISIBLE);
        } else {
            CirculationProductAdapter mAdapter = new CirculationProductAdapter(arrProducts, getActivity());
            rvProducts.setAdapter(mAdapter);
            rvProducts.setVisibility(View.VISIBLE);
            txtError.setVisibility(View.GONE);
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
        // A new dialog is built on each call, and only the most recent one is kept for
        // dismissProgressDialog.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMax(100);
        progressDialog.setCancelable(true);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Skips showing while the activity is finishing. Call this only while attached, since
        // getActivity is used directly.
        if (!getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Has no effect when no dialog exists or the latest one is no longer showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
