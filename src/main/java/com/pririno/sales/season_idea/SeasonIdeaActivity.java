/*
 * Displays a PDF whose address comes from the launching intent's pdfLink extra. onCreate maps that
 * address through ServerSetting and, when the network is up, starts RetrievePDFStream. That task
 * downloads the whole body off the UI thread and hands it to PDFView, whose scroll listener keeps
 * a page counter in the title bar. The refresh button instead loads the same address into the
 * WebView, whose client hides the progress bar when loading ends. onStart stores an entry time in
 * preferences, and onStop reads it back for screen tracking, so the two calls share that value.
 */
package com.pririno.sales.season_idea;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pririno.sales.BaseActivity;
import com.pririno.sales.R;
import com.pririno.sales.bean.Login;
import com.pririno.sales.retrofit.ServerSetting;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class SeasonIdeaActivity extends BaseActivity {

    @BindView(R.id.imgDrawer)
    ImageView imgDrawer;
    @BindView(R.id.imgRefresh)
    ImageView imgRefresh;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Assigned in onCreate, which runs before onStart and onStop read and write the EntryTime
     * preference through it.
     */
    SharedObjects sharedObjects;
    TextView txtAppTitle;
    /**
     * Starts empty and is set once in onCreate; both the PDF download and the WebView refresh load
     * this same address.
     */
    String pdfLink = "";
    private Login.Data loginInfo;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied to the base context first, and the ViewPump wrapper then goes
        // around that localized context.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and off non-secure displays, so the
        // shown PDF is covered too.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_season_idea);
        ButterKnife.bind(this);

        String url = Uri.encode(getIntent().getStringExtra("pdfLink"));
        // The address setting (ServerSetting) may point the link at this machine.
        pdfLink = ServerSetting.map(getIntent().getStringExtra("pdfLink"));

        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfo();

        txtAppTitle = findViewById(R.id.txtAppTitle);
        txtAppTitle.setText("");

        // loginInfo is read again here, so from this point on it holds the value from
        // getUserInfoOrg rather than the one read above.
        sharedObjects = new SharedObjects(this);
        loginInfo = sharedObjects.getUserInfoOrg();
        // Without a network the download never starts, so the viewer stays empty and only the
        // alert is shown.
        if (SharedObjects.isNetworkConnected(this)) {
            new RetrievePDFStream().execute(pdfLink);
        } else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), SeasonIdeaActivity.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on each return to the foreground, so every visible span gets its own start time for
        // onStop to report.
        sharedObjects.setPreference("EntryTime", SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reports the user id, this screen's title, the saved start time, the current time, and
        // "corp" or "state" as chosen by AppConstants.isCorporate.
        AppConstants.screenTracking(AppConstants.USER_ID, getString(R.string.season_idea),
                sharedObjects.getPreference("EntryTime"), SharedObjects.getTodaysDate(AppConstants.DateFormats.DATE_FORMAT_FROM_API), AppConstants.isCorporate ? "corp" : "state",this);
    }

    @OnClick({R.id.imgDrawer, R.id.imgRefresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgDrawer:
                onBackPressed();
                break;
            case R.id.imgRefresh:
                // Refresh reloads the link in the WebView only; it does not rerun
                // RetrievePDFStream or touch the PDFView.
                setUpWebViewDefaults();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void setUpWebViewDefaults() {
        progressBar.setVisibility(View.VISIBLE);
        // JavaScript and DOM storage are enabled before loadUrl, so the page loads with both
        // available.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new CustomWebViewClient());
        webView.loadUrl(pdfLink);
    }

    /**
     * Both a finished load and an error hide the progress bar shown by setUpWebViewDefaults, so a
     * failed load does not leave it visible.
     */
    public class CustomWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.e("url", url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e("onReceivedError", "" + errorCode);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground, so the dialog
     * shown first is dismissed only after the result arrives.
     */
    public class RetrievePDFStream extends AsyncTask<String, Void, InputStream> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(SeasonIdeaActivity.this);
            progressDialog.setTitle("Fetching attachment...");
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Returns null on any IOException or any status other than 200. The body is read in full
         * and the connection is disconnected here, and an in-memory stream is handed to PDFView to read.
         */
        @Override
        protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                try {
                    if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                        try {
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            byte[] buffer = new byte[8192];
                            int read;
                            // Each pass appends exactly the bytes read, so short reads are
                            // harmless; for example, a 20000-byte body might arrive as 8192, 8192
                            // and 3616 bytes before read returns -1.
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                            inputStream = new ByteArrayInputStream(out.toByteArray());
                        } finally {
                            in.close();
                        }
                    }
                } finally {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // A failed download arrives here as null. Pages are scaled to the view's width and
            // scroll vertically because swipeHorizontal is false. Load errors and single-page
            // render errors both show the same toast.
            pdfView.fromStream(inputStream)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onError(new OnErrorListener() {
                        @Override
                        public void onError(Throwable t) {
                            Toast.makeText(SeasonIdeaActivity.this, "Something went wrong, please contact administrator.", Toast.LENGTH_LONG).show();
                        }
                    })
                    .onPageError(new OnPageErrorListener() {
                        @Override
                        public void onPageError(int page, Throwable t) {
                            Toast.makeText(SeasonIdeaActivity.this, "Something went wrong, please contact administrator.", Toast.LENGTH_LONG).show();
                        }
                    })
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .enableAntialiasing(true)
                    .onPageScroll(new OnPageScrollListener() {
                        @Override
                        public void onPageScrolled(int page, float positionOffset) {
                            // getCurrentPage is zero-based, hence the +1; on the third of ten
                            // pages the title reads "Pages : 3/10".
                            txtAppTitle.setText("Pages : " + (pdfView.getCurrentPage() + 1) + "/" + pdfView.getPageCount());
                        }
                    })
                    .spacing(0) // in dp
                    .load();
            // Labels the first page to match defaultPage(0) until a scroll event updates the
            // counter.
            txtAppTitle.setText("Pages : " + "1/" + pdfView.getPageCount());
            // The dialog and the progress bar are cleared for every result, whether or not the
            // download succeeded.
            progressDialog.dismiss();
            progressBar.setVisibility(View.GONE);
        }
    }
}
