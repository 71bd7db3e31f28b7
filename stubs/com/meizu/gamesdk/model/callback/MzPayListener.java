/* Stand-in for the Meizu game SDK (not available here): only the members the channel plugin calls. */
package com.meizu.gamesdk.model.callback;

import android.os.Bundle;

public interface MzPayListener {
    void onPayResult(int code, Bundle info, String cpOrderId);
}
