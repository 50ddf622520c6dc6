/*
 * Draws a horizontal divider between adjacent visible rows of a RecyclerView, choosing one of
 * three divider drawables by a type number passed to the constructor.
 */
package com.pririno.sales.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pririno.sales.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;

    // Type for divider 0 = App Bg color
    // 2 = divider_rv05
    // any other = Normal
    public SimpleDividerItemDecoration(Context context, int type) {
        if(type==0)mDivider = context.getResources().getDrawable(R.drawable.divider_rv_app_bg);
        else if(type==2)mDivider = context.getResources().getDrawable(R.drawable.divider_rv05);
        else mDivider = context.getResources().getDrawable(R.drawable.divider_rv);
    }

    /**
     * onDrawOver runs after the children are drawn, so the divider appears on top of item content.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The divider spans the parent's width between its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 leaves no divider under the last visible child.
        for (int i = 0; i < childCount-1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider starts below the child's bottom margin and is as tall as the drawable's
            // intrinsic height.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
