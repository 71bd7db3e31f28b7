/*
 * Process-wide singleton that holds the application Context, the game's HitalkWebView and the last
 * recorded load URL, so that other classes, such as the web view's link handler, can reach them
 * without being passed references. Until the setters run, the context and view are null and the
 * URL is an empty string.
 */
package com.talvalio.utils;

import android.content.Context;

import com.talvalio.webview.HitalkWebView;

public class FXContentProvider {

    private String currentLoadUrl = "";
    private HitalkWebView gameWebView=null;
    private Context applicationContext = null;
    private static final FXContentProvider INSTANCE = new FXContentProvider();

    private FXContentProvider() {
    }

    public static FXContentProvider getInstance() {
        return INSTANCE;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getCurrentLoadUrl() {
        return currentLoadUrl;
    }

    public HitalkWebView getGameWebView() {
        return gameWebView;
    }

    /**
     * Does nothing until setGameWebView has stored a view, so early calls are dropped rather than
     * queued.
     */
    public void loadUrl(String url){
        if(gameWebView==null){
            return;
        }
        gameWebView.loadUrl(url);
    }

    public void setApplicationContext(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public void setCurrentLoadUrl(String currentLoadUrl) {
        this.currentLoadUrl = currentLoadUrl;
    }

    public void setGameWebView(HitalkWebView gameWebView) {
        this.gameWebView = gameWebView;
    }

}
