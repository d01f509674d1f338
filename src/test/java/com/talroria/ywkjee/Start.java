package com.talroria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertNotNull;

/**
 * The start (mvn -B -q test -Dtest=Start): with the server stand-in up, launches the app as the
 * launcher does, follows the activities it starts until one stays, prints that screen's activity
 * and visible texts, and saves a picture of it as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launcher);
        Activity screen = launch(launcher);
        // SplashActivity's timer runs on its own thread; each screen gets 3 s to move on.
        for (Intent next = nextStarted(3000); next != null; next = nextStarted(3000)) {
            screen = launch(next);
        }

        System.out.println("Start: landed on " + screen.getClass().getName());
        for (String text : visibleTexts(screen)) {
            System.out.println("  " + text);
        }
        // The latest toast may come from any screen passed through, not only the last.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }

        View root = screen.getWindow().getDecorView();
        // A width of 0 means the window was never laid out; it is sized to the display from
        // @Config: 360x640 dp at xhdpi is 720x1280 px.
        if (root.getWidth() == 0) {
            DisplayMetrics dm = screen.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        // The layout above keeps the size nonzero, which createBitmap needs.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        // target/ may not exist yet when this test runs alone.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start: picture " + png.getAbsolutePath());
    }
}
