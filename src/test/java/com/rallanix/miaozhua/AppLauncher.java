/*
 * Boots the app inside Robolectric against StubServer and follows the chain of started activities
 * from the manifest's launcher entry until one starts nothing more. It then prints that screen's
 * visible texts and renders its decor view into a 1080×1920 PNG. Backend.start has to run before
 * any activity is built, and Backend.settle runs after each screen so replies from background
 * threads land before the next started intent is read.
 */
package com.rallanix.miaozhua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Starts the app in its host: the server stand-in, then the manifest's launcher activity under
 * Robolectric, followed to the screen it reaches. Prints that screen's texts and writes its PNG
 * to target/screen.png. Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Resets the app's statics and routes HTTP and HTTPS through the local stub, so this must
        // come before any activity makes a request.
        Backend.start();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // A manifest with no launcher activity in this package leaves the list empty, and get(0)
        // then throws.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        // Makes the intent explicit so that getComponent() in the loop is non-null.
        intent.setClassName(RuntimeEnvironment.getApplication(), launchers.get(0).activityInfo.name);
        Activity activity = null;
        // Each pass sets one activity up through resume, settles, then consumes the intent it
        // started. The loop ends when nothing was started, which leaves activity on the last
        // screen; a splash that starts one screen gives two passes.
        while (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            Backend.settle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
        Backend.settle();
        System.out.println("Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // An unlaid-out view has zero size and draws nothing, so it is measured and laid out at a
        // fixed phone-sized frame first.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Real pixels come from the class's NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // The system property screen.png overrides the path, which is relative to the working
        // directory.
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first; any non-VISIBLE view prunes its whole subtree, and empty
     * TextViews are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
