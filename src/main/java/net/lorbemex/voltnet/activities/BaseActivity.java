/*
 * Base activity that checks the UI mode service and, only on a device reporting television mode,
 * asks for the options-panel window feature; other devices get plain Activity behavior.
 */
package net.lorbemex.voltnet.activities;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;

public class BaseActivity extends Activity {

    private boolean isAndroidTV() {
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // Only UI_MODE_TYPE_TELEVISION counts; every other mode type returns false.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        if (isAndroidTV()) {
            // requestWindowFeature must come before super.onCreate and any content is set, or the
            // platform throws.
            requestWindowFeature(Window.FEATURE_OPTIONS_PANEL);
        }
        super.onCreate(bundle);
    }
}
