package com.pririno.sales.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Small helpers shared by the screens: network check, profile picture decoding, status text and
 * full-screen image dialogs.
 */
public class AppUtils {

    public static boolean isNetworkConnected(Context context) {
        return SharedObjects.isNetworkConnected(context);
    }

    /**
     * Decodes a base64 image as stored in the user_img preference; null when there is none or it
     * is not an image.
     */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * "PENDING AT uh" becomes "Pending At Uh"; null becomes "".
     */
    public static String firstLetterCapsEachWord(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String[] words = text.trim().toLowerCase().split("\\s+");
        StringBuilder builder = new StringBuilder();
        for (String word : words) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return builder.toString();
    }

    /**
     * Shows the drawables full screen, one page each, starting at startPosition.
     */
    public static void showImagePreviewSliderDialog(Activity activity, int startPosition, final ArrayList<Integer> drawables) {
        ViewPager viewPager = new ViewPager(activity);
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return drawables.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = imageView(container.getContext(), drawables.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.setCurrentItem(startPosition);
        showFullScreen(activity, viewPager);
    }

    public static void showIncentiveCatchUp(Activity activity, int drawable) {
        showFullScreen(activity, imageView(activity, drawable));
    }

    private static ImageView imageView(Context context, int drawable) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(drawable);
        return imageView;
    }

    private static void showFullScreen(Activity activity, View content) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
