/*
 * Launches the app's launcher activity under Robolectric and follows any screen it hands over to.
 * It then prints the server root and the visible texts of the screen left on top.
 */
package com.ralmedor.coal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmedor.commonsdk.core.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a phone would: the manifest's Application, then its launcher activity, against the server that the
 * setting "coal.server" names (the README's server command), and prints what the screen on top shows.
 * Run by the README's start command only; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws InterruptedException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // load turns the intent's component name into an activity class, because buildActivity
        // needs the class as well as the intent.
        Activity activity = Robolectric.buildActivity(load(intent), intent).setup().get();
        // Twenty rounds of 100 ms give background work about 2 s. A newly started activity
        // replaces the tracked one only while the current one is finishing, as when a splash
        // screen hands over. A screen that merely opens another on top stays tracked.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && activity.isFinishing()) {
                activity = Robolectric.buildActivity(load(next), next).setup().get();
            }
        }
        System.out.println("Server: " + Constants.BASEURL);
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static Class<? extends Activity> load(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks the view tree depth first. An invisible or gone view is skipped together with
     * everything under it, and every line is printed at the same indent.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView prints its hint instead, so blank input fields still show their
            // label.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
