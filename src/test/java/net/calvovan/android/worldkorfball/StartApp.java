/*
 * Runs the app from its launcher under Robolectric against the local API server and reports what
 * the first screen shows. It looks up the launcher activity through the package manager, builds
 * and sets it up, and waits until its list shows rows. It then prints the application class, the
 * screen title and each visible row's texts, and renders the decor view into a PNG. The server is
 * stopped in finally, so a failing step never leaves it running.
 */
package net.calvovan.android.worldkorfball;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.calvovan.android.worldkorfball.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.ApiServer;

/**
 * Starts the app from its launcher under Robolectric, with the stand-in API server: prints what
 * the first screen shows and saves a picture of it as target/start-app.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        ApiServer server = TestServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // getLaunchIntentForPackage returns null when no launcher activity is declared, and
            // the next statement then throws NullPointerException.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
            // setup drives the activity through create, start and resume and makes it visible, so
            // its views exist when the list is looked up below.
            AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(launcher, launch).setup().get();
            RecyclerView list = activity.findViewById(0x7f090011);
            // All three checks must hold: an adapter with items but no laid-out children would
            // make the loop below print nothing.
            Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);

            System.out.println("Application: " + activity.getApplication().getClass().getName());
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " \""
                    + activity.getSupportActionBar().getTitle() + "\"");
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = Screens.texts(list.getChildAt(i), new ArrayList<>());
                System.out.println("  " + String.join(" | ", texts));
            }

            View root = activity.getWindow().getDecorView();
            // createBitmap throws when the decor view's width or height is zero, so the view must
            // already be laid out; the NATIVE graphics mode on the class makes draw paint real
            // pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so target must already exist there or
            // the stream cannot open; PNG is lossless, so the quality of 100 is ignored.
            try (FileOutputStream out = new FileOutputStream("target/start-app.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved target/start-app.png (" + root.getWidth() + "x" + root.getHeight() + ")");
        } finally {
            server.stop();
        }
    }
}
