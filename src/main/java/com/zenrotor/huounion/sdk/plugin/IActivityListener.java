package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

/** The channel's hooks into the game activity's life. */
public interface IActivityListener {
    void onStart();

    void onRestart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /** @return true when the channel takes the exit */
    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent intent);
}
