package app.kai.chargevoice;

import android.widget.TextView;

import app.kai.chargevoice.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app in its host, as the launcher does, and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // setup runs the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Labels and events are matched by index, so both arrays must keep the same length and
        // order.
        int[] labels = {R.id.connect_text, R.id.disconnect_text, R.id.chargeok_text, R.id.chargelow_text};
        String[] events = {"充电器连接", "充电器断开", "电量充满", "电量低"};
        for (int i = 0; i < labels.length; i++) {
            System.out.println(events[i] + ": " + ((TextView) activity.findViewById(labels[i])).getText());
        }
    }
}
