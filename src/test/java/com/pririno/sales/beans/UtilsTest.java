/*
 * Checks four helpers under Robolectric: the decimal input filter on a text field, the
 * stored-language switch, copying a content URI's bytes to a readable file, and the top-sheet
 * behaviour inside a coordinator layout. Each test builds its own views or context from the
 * Robolectric application and checks the visible result rather than internal state.
 */
package com.pririno.sales.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import org.robolectric.RuntimeEnvironment;

import com.pririno.sales.utils.DecimalDigitsInputFilter;
import com.pririno.sales.utils.FileUtils;
import com.pririno.sales.utils.LocaleManager;
import com.pririno.sales.utils.TopSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** The volume field of a new rate request: at most 7 characters and 2 decimals. */
    @Test
    public void decimalFilterRefusesExtraDecimalsAndLetters() {
        EditText edtVolume = new EditText(RuntimeEnvironment.getApplication());
        // The length filter caps the whole text at 7 characters, and the decimal filter limits the
        // digits after the point to 2.
        edtVolume.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(7, 2), new InputFilter.LengthFilter(7)});
        // Characters go in one at a time, as typing would: 1, 2, the point, 3 and 4 pass; 5 would
        // be a third decimal and x is not a digit, so both are dropped, leaving 12.34.
        for (char c : "12.345x".toCharArray()) {
            edtVolume.append(String.valueOf(c));
        }
        assertEquals("12.34", edtVolume.getText().toString());
        edtVolume.setText("");
        // Appended as one chunk, 1.2.3 holds two points and is refused as a whole, so the field
        // stays empty.
        edtVolume.append("1.2.3");
        assertEquals("", edtVolume.getText().toString());
    }

    /** The language picked in the drawer is kept and applied to every screen opened after it. */
    @Test
    public void chosenLanguageAppliesToLaterScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // Before any choice is stored, the applied language is en.
        assertEquals("en", LocaleManager.setLocale(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The stored choice only takes effect through the next setLocale call, which is what the
        // following assertion uses.
        LocaleManager.setNewLocale(app, "gu");
        assertEquals("gu", LocaleManager.setLocale(app).getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** A document picked through the system picker is copied to a file the upload can read. */
    @Test
    public void attachmentOfContentUriBecomesAFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Uri picked = Uri.parse("content://com.android.providers.downloads.documents/document/quote.pdf");
        // The shadow resolver answers reads of the picked URI with these three bytes, so no real
        // document provider is needed.
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("pdf".getBytes()));
        String path = FileUtils.getPathFile(app, picked);
        // getPathFile returns a URI string, so its path part locates the copy; the copy keeps the
        // document's last segment as its file name.
        File attachment = new File(Uri.parse(path).getPath());
        assertEquals("quote.pdf", attachment.getName());
        assertEquals("pdf", new String(Files.readAllBytes(attachment.toPath())));
    }

    /** The scheduler's filter sheet: hidden above the screen until expanded, hidden again on collapse. */
    @Test
    public void topSheetExpandsAndCollapses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(activity);
        LinearLayout sheet = new LinearLayout(activity);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, 300);
        params.setBehavior(new TopSheetBehavior<LinearLayout>());
        coordinator.addView(sheet, params);
        activity.setContentView(coordinator);
        // The coordinator is measured and laid out at 480 by 800 so the behaviour can place the
        // 300-high sheet; without this pass every edge would read zero and the checks would prove
        // nothing.
        coordinator.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        coordinator.layout(0, 0, 480, 800);

        TopSheetBehavior behavior = TopSheetBehavior.from(sheet);
        assertEquals(TopSheetBehavior.STATE_COLLAPSED, behavior.getState());
        // Collapsed, the sheet's bottom sits at the screen's top edge, so all 300 pixels of it lie
        // above the screen.
        assertEquals(0, sheet.getBottom());
        behavior.setState(TopSheetBehavior.STATE_EXPANDED);
        assertEquals(0, sheet.getTop());
        assertEquals(300, sheet.getBottom());
        // Collapsing again must move the bottom edge back to 0.
        behavior.setState(TopSheetBehavior.STATE_COLLAPSED);
        assertEquals(0, sheet.getBottom());
    }
}
