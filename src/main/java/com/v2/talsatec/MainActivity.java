/*
 * Hosts the app's Compose UI and connects it to the VPN service. onCreate registers a broadcast
 * receiver that forwards service events to the two activity-scoped view models, then sets the
 * content. The same VpnConnectionViewModel learns the outcome of the VPN permission dialog in
 * onActivityResult, and onDestroy unregisters the receiver.
 */
package com.v2.talsatec;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.v2.talsatec.ui.viewModel.ConnectionHistoryViewModel;
import com.v2.talsatec.ui.viewModel.VpnConnectionViewModel;
import com.v2.talsatec.utils.VpnBroadcastReceiver;
import com.v2.talsatec.utils.VpnPermissionManager;

/**
 * The launcher activity: TalsaTecTheme around the navigation graph, the receiver that feeds the
 * service's broadcasts to the view models, and the VPN permission request.
 */
public class MainActivity extends Hilt_MainActivity {
    /**
     * Kept so that onDestroy unregisters the exact object that was registered.
     */
    private VpnBroadcastReceiver vpnBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the injected activity can supply view models through
        // Hilt's factory.
        setBroadcastReceiver(this);
        // No parent composition is passed, so the content starts a root composition.
        ComponentActivityKt.setContent(this, null, ComposableSingletons$MainActivityKt.INSTANCE.getLambda_2$app_release());
    }

    /**
     * Registers VpnBroadcastReceiver for the service's state, log and statistics broadcasts. The
     * view models come from the activity's store, the same ones NavGraph shows.
     */
    public static void setBroadcastReceiver(MainActivity activity) {
        ViewModelProvider provider = new ViewModelProvider(activity);
        activity.vpnBroadcastReceiver = new VpnBroadcastReceiver(provider.get(VpnConnectionViewModel.class), provider.get(ConnectionHistoryViewModel.class));
        IntentFilter filter = new IntentFilter();
        // Four control actions report the service's lifecycle, and the two package-named actions
        // carry logs and statistics.
        filter.addAction("TALSATEC_VPN_CTL_STARTED");
        filter.addAction("TALSATEC_VPN_CTL_PONG");
        filter.addAction("TALSATEC_VPN_CTL_STOPPED");
        filter.addAction("TALSATEC_VPN_CTL_ERROR");
        filter.addAction("com.v2.talsatec.LOGS_UPDATE");
        filter.addAction("com.v2.talsatec.STATISTICS_UPDATE");
        // The service sends them to this package only.
        ContextCompat.registerReceiver(activity, activity.vpnBroadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Shows the system's VPN consent dialog; the answer comes back in onActivityResult.
     */
    public void requestVpnPermission() {
        new VpnPermissionManager(this).requestVpnPermission(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VpnPermissionManager.REQUEST_VPN_PERMISSION) {
            VpnConnectionViewModel vpnConnectionViewModel = new ViewModelProvider(this).get(VpnConnectionViewModel.class);
            // Any other result, including the user cancelling the dialog, counts as denied.
            if (resultCode == RESULT_OK) {
                vpnConnectionViewModel.onVpnPermissionGranted();
            } else {
                vpnConnectionViewModel.onVpnPermissionDenied();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so each recreated activity registers and
        // unregisters its own receiver.
        unregisterReceiver(vpnBroadcastReceiver);
    }
}
