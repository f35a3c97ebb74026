/*
 * Checks that the options panel depends on the UI mode. With television resources, the window only
 * has that feature when the mode is television. Each case sets the mode first, then builds and
 * creates an activity and inspects its window.
 */
package net.lorbemex.voltnet.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Television resources leave the options panel out by default: only BaseActivity's request adds it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class BaseActivityTest {

    private boolean hasOptionsPanel(int modeType) {
        UiModeManager uiModeManager = RuntimeEnvironment.getApplication().getSystemService(UiModeManager.class);
        // The mode must be set before the activity is built, since the window features are decided
        // during create.
        shadowOf(uiModeManager).setCurrentModeType(modeType);
        // DisconnectVPN serves as a concrete activity; it finishes in onCreate, but its window
        // already exists.
        return Robolectric.buildActivity(DisconnectVPN.class).create().get()
                .getWindow().hasFeature(Window.FEATURE_OPTIONS_PANEL);
    }

    @Test
    public void televisionRequestsOptionsPanel() {
        assertTrue(hasOptionsPanel(Configuration.UI_MODE_TYPE_TELEVISION));
    }

    @Test
    public void otherModeDoesNot() {
        assertFalse(hasOptionsPanel(Configuration.UI_MODE_TYPE_NORMAL));
    }
}
