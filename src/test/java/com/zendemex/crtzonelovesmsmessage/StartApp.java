/*
 * Builds the launcher screen the way the tests do, through ScreenFlowTest's launch and root, then
 * walks its views for shown texts and draws it into a bitmap.
 */
package com.zendemex.crtzonelovesmsmessage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app: the manifest's launcher activity, under Robolectric. Prints the texts that its
 * screen shows and saves the screen to target/screen.png. Run it with
 * mvn -B test -Dtest=StartApp; the test run's default includes leave it out, and it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        View screen = ScreenFlowTest.root(ScreenFlowTest.launch());
        printTexts(screen);
        // The bitmap takes the decor view's size after layout, set by the w411dp-h891dp
        // qualifiers; NATIVE graphics mode makes draw() paint real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/screen.png");
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden; a hidden group is still
        // walked, but its TextViews then fail this check and print nothing.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
