package com.talvalio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.talvalio.webview.HitalkWebView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as Android does (the Application from the manifest, then MainActivity) and plays the
 * device's part: grants what the app asks, keeps the main looper running, enters -Daccount=NAME in the
 * sign-in dialog and prints the game URL. Left out of the test run; see README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        grantAsked(activity);
        AlertDialog signIn = awaitDialog();
        System.out.println("sign-in dialog: " + shadowOf(signIn).getTitle());
        String account = System.getProperty("account");
        if (account != null) {
            signIn(signIn, account);
            System.out.println("game URL: " + loadedUrl(activity));
        }
    }

    /** Grants the permissions the activity last asked for, as a user would. */
    static void grantAsked(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static AlertDialog awaitDialog() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void signIn(AlertDialog dialog, String account) {
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String loadedUrl(Activity activity) {
        HitalkWebView webView = activity.findViewById(R.id.gameWebView);
        return shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
    }
}
