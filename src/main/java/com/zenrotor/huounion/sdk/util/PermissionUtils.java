/*
 * A request is built with permission, an optional showHint and callback. request then stores it as
 * the single pending request and asks the game activity under a fixed request code. The activity's
 * result must reach onRequestPermissionsResult, as HuoUnionHelper arranges. That method takes the
 * pending request and splits its permissions into granted, denied and denied-forever lists. A
 * second request made before the answer replaces the first, whose callback is then never called.
 */
package com.zenrotor.huounion.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/** Asks the game activity for permissions; the answer comes through HuoUnionHelper.onRequestPermissionsResult. */
public class PermissionUtils {
    private static final int REQUEST_CODE = 0x4855;
    /**
     * Set by request and cleared by the first matching result, so a repeated result is ignored.
     */
    private static PermissionUtils pending;
    private final String[] permissions;
    private String hint;
    private FullCallback callback;

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * Checks against the Application, not the activity. An empty argument list returns true.
     */
    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (HuoUnionSDK.getInstance().getApplication().checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Opens the app's page in the system settings. */
    public static void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + HuoUnionSDK.getInstance().getApplication().getPackageName()));
        // Starting an activity from the Application context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HuoUnionSDK.getInstance().getApplication().startActivity(intent);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils showHint(String hint) {
        this.hint = hint;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        pending = this;
        HuoUnionSDK.getInstance().getContext().requestPermissions(permissions, REQUEST_CODE);
    }

    /** Answers the pending request: onGranted when all are granted, else the hint and onDenied. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils request = pending;
        if (request == null || requestCode != REQUEST_CODE) {
            return;
        }
        pending = null;
        Activity activity = HuoUnionSDK.getInstance().getContext();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (String permission : request.permissions) {
            // Each permission is checked again rather than read from grantResults. The lists
            // therefore follow the request's own permissions, not the arrays passed in.
            if (isGranted(permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // A denied permission with no rationale to show also goes into deniedForever while
                // staying in denied. Two such denials appear in both lists.
                if (!activity.shouldShowRequestPermissionRationale(permission)) {
                    deniedForever.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            request.callback.onGranted(granted);
        } else {
            if (request.hint != null) {
                ToastUtils.show(request.hint);
            }
            request.callback.onDenied(deniedForever, denied);
        }
    }
}
