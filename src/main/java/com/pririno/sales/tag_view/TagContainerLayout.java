/*
 * Keeps tag strings in a list parallel to its child views, so the tag at index i is child i;
 * addTag, removeTag, setTags and removeAllTags change both together. Taps are split into tag and
 * cross by the x of the last touch, and onMeasure and onLayout run the same wrapping pass, placing
 * tags left to right and starting a new row when the next one would overflow.
 */
package com.pririno.sales.tag_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pririno.sales.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapping row of tags (chosen contact persons, participants). Each tag shows its text and a
 * cross; a tap on the tag reports it, a tap on the cross asks the listener to remove it.
 */
public class TagContainerLayout extends ViewGroup {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagCrossClick(int position);
    }

    private final List<String> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    /**
     * 4dp in pixels, e.g. 8px at density 2; it spaces tags and rows and sets each tag's padding.
     */
    private final int gap;
    /**
     * The x of the latest touch on any tag, read by the click that follows it.
     */
    private float touchX;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setTags(List<String> newTags) {
        tags.clear();
        removeAllViews();
        for (String tag : newTags)
            addTag(tag);
    }

    /**
     * Returns a copy, so callers cannot change the list out of step with the views.
     */
    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public int size() {
        return tags.size();
    }

    public void addTag(String text) {
        tags.add(text);
        TextView tagView = new TextView(getContext());
        tagView.setText(text + "  \u2715");
        tagView.setTextColor(ContextCompat.getColor(getContext(), R.color.tag_text));
        tagView.setBackgroundResource(R.drawable.bg_tag);
        tagView.setPadding(gap * 2, gap, gap * 2, gap);
        // Returning false lets the touch go on to the click and long-click handlers; this only
        // records where the finger went down.
        tagView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                touchX = event.getX();
                return false;
            }
        });
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up at click time rather than captured, because removals shift later tags
                // down.
                int position = indexOfChild(view);
                // The cross region is the last stretch before the right padding, as wide as the
                // cross suffix measured in the tag's paint; a touch left of it counts as a tap on
                // the tag.
                if (touchX < view.getWidth() - view.getPaddingRight() - tagView.getPaint().measureText("  \u2715")) {
                    if (onTagClickListener != null)
                        onTagClickListener.onTagClick(position, tags.get(position));
                } else if (onTagClickListener != null)
                    onTagClickListener.onTagCrossClick(position);
                else
                    removeTag(position);
            }
        });
        tagView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = indexOfChild(view);
                if (onTagClickListener != null)
                    onTagClickListener.onTagClick(position, tags.get(position));
                // Consumes the long press only when a listener received it.
                return onTagClickListener != null;
            }
        });
        addView(tagView);
    }

    public void removeTag(int position) {
        if (position < 0 || position >= tags.size())
            return;
        tags.remove(position);
        removeViewAt(position);
    }

    public void removeAllTags() {
        tags.clear();
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag wraps only when the row already holds one (x > 0), so a tag wider than the row
            // still gets a row of its own. With maxWidth 300, gap 8 and three 120px tags, x
            // becomes 128, then 256, and 256 + 120 > 300 moves the third tag to a new row.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Width comes from the spec when it is exact, else from the suggested minimum; height is
        // the summed rows and gaps plus vertical padding.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right bound still includes the left padding while x starts at it, so wrapping here
        // matches onMeasure's padding-free width.
        int maxWidth = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxWidth) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
