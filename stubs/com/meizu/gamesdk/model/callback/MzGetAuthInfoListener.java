/* Stand-in for the Meizu game SDK (not available here): only the members the channel plugin calls. */
package com.meizu.gamesdk.model.callback;

public interface MzGetAuthInfoListener {
    void success(int ret, int age);

    void fail(int ret, String msg);
}
