package net.lorbemex.voltnet.activities;

import android.content.Intent;
import android.os.Bundle;

import net.lorbemex.voltnet.core.OpenVPNService;

/**
 * Stops the VPN service and closes at once.
 */
public class DisconnectVPN extends BaseActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        stopService(new Intent(this, OpenVPNService.class));
        finish();
    }
}
