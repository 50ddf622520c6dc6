package com.pririno.sales.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pririno.sales.R;
import com.pririno.sales.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command, not a test: starts the backend stand-in on the sample data (stubs/data), launches
 * the launcher activity as the host would and follows the screens it starts; prints the texts each screen shows
 * and writes target/start-N.png. Given -Dsales.user and -Dsales.password it types them into the login form and
 * taps the login button. Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp")
public class StartApp {
    private int shot;

    @Test
    public void start() throws Exception {
        try (StubBackend backend = new StubBackend(new File(System.getProperty("sales.data", "stubs/data"))).start()) {
            Activity screen = follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
            String user = System.getProperty("sales.user");
            if (user != null && screen.findViewById(R.id.edtAlias) != null) {
                ((EditText) screen.findViewById(R.id.edtAlias)).setText(user);
                ((EditText) screen.findViewById(R.id.edtPassword)).setText(System.getProperty("sales.password", ""));
                screen.findViewById(R.id.btnLogin).performClick();
                StubBackend.settle(() -> shadowOf(screen).peekNextStartedActivity() != null);
                follow(screen);
            }
        }
    }

    /** Shows the screen, then opens each screen it starts in turn; returns the last one. */
    private Activity follow(Activity screen) throws Exception {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!screen.isFinishing()) show(screen);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) return screen;
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            long end = System.currentTimeMillis() + 3000; // lets the screen's first requests come back
            StubBackend.settle(() -> System.currentTimeMillis() > end);
        }
    }

    private void show(Activity screen) throws Exception {
        View root = screen.getWindow().getDecorView();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-" + (++shot) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + png + ")");
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
