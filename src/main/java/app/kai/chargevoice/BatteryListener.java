/*
 * Turns four system broadcasts (level change, low battery, charger connected and disconnected)
 * into calls on one BatteryStateListener through a single BroadcastReceiver. register stores the
 * listener before registering the receiver, so it must be called before any callback can arrive.
 * On a level change the receiver first writes the percentage into the shared Variables.level and
 * then notifies the listener, so the listener reads the new value.
 */
package app.kai.chargevoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import app.kai.chargevoice.Constant.Variables;

/**
 * 监听电量变化、低电量、连接和断开充电器的广播
 */
public class BatteryListener {

    private final Context context;
    private BatteryStateListener stateListener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // Scales the raw level to a percent, for example level 45 with scale 50 gives 45 *
                // 100 / 50 = 90, and missing extras fall back to 0 and 100, which gives 0.
                Variables.level = level * 100 / scale;
                // The listener is called without a null check, which holds because the receiver
                // only runs after register has set it.
                stateListener.onStateChanged();
            } else if (Intent.ACTION_BATTERY_LOW.equals(action)) {
                stateListener.onStateLow();
            } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                stateListener.onStatePowerConnected();
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                stateListener.onStatePowerDisconnected();
            }
        }
    };

    public BatteryListener(Context context) {
        this.context = context;
    }

    public void register(BatteryStateListener listener) {
        this.stateListener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_LOW);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state to onReceive right away.
        context.registerReceiver(receiver, filter);
    }

    /**
     * Must follow a matching register, because Android throws IllegalArgumentException for a
     * receiver that is not registered.
     */
    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    public interface BatteryStateListener {
        void onStateChanged();

        void onStateLow();

        void onStatePowerConnected();

        void onStatePowerDisconnected();
    }
}
