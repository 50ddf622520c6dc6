package com.pririno.sales.video_tutorial;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;
import com.pririno.sales.drawer.RowAdapter;
import com.pririno.sales.retrofit.RestClient;
import com.pririno.sales.retrofit.ServerSetting;
import com.pririno.sales.utils.AppConstants;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.SharedObjects;
import com.google.gson.JsonElement;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays a video tutorial. The server lists the tutorials (name and url); the one named by the
 * extra VideoID plays at once, and without that extra the list is shown and a tap plays one.
 * A video url goes through ServerSetting like the REST clients.
 */
public class VideoPreviewActivity extends AppCompatActivity {

    private VideoView videoView;
    private RecyclerView rvReport;
    private TextView txtError;
    private ProgressBar progressBar;
    private final ArrayList<JSONObject> arrVideos = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LocaleManager.setLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_preview);
        videoView = findViewById(R.id.videoView);
        rvReport = findViewById(R.id.rvReport);
        txtError = findViewById(R.id.txtError);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.imgClose).setOnClickListener(v -> finish());
        videoView.setMediaController(new MediaController(this));
        if (SharedObjects.isNetworkConnected(this))
            getVideoTutorials(getIntent().getStringExtra(AppConstants.VIDEO_ID));
        else
            AppConstants.showAlertDialog(getString(R.string.internet_msg), this);
    }

    private void getVideoTutorials(String videoId) {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.get().getVideoTutorials().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                progressBar.setVisibility(View.GONE);
                arrVideos.clear();
                try {
                    if (response.isSuccessful()) {
                        Log.e("getVideoTutorials", response.body().toString());
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        if (jsonObject.getString(AppConstants.ResponseStatus.status).equals(AppConstants.ResponseStatus.status_success)) {
                            JSONArray data = jsonObject.getJSONArray(AppConstants.ResponseStatus.data);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject video = data.getJSONObject(i);
                                if (videoId == null || videoId.equalsIgnoreCase(video.getString("name")))
                                    arrVideos.add(video);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txtError.setVisibility(arrVideos.isEmpty() ? View.VISIBLE : View.GONE);
                if (videoId != null && !arrVideos.isEmpty())
                    play(arrVideos.get(0));
                else
                    setAdapter();
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                txtError.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setAdapter() {
        rvReport.setAdapter(new RowAdapter<>(arrVideos, new RowAdapter.Row<JSONObject>() {
            @Override
            public String title(JSONObject item) {
                return item.optString("name").replace(".mp4", "").replace('_', ' ');
            }

            @Override
            public String detail(JSONObject item) {
                return "";
            }

            @Override
            public int colorRes(JSONObject item) {
                return R.color.level0;
            }

            @Override
            public void onClick(int position, JSONObject item) {
                play(item);
            }
        }));
    }

    private void play(JSONObject video) {
        ((TextView) findViewById(R.id.txtTitle)).setText(video.optString("name"));
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(ServerSetting.map(video.optString("url"))));
        videoView.start();
    }
}
