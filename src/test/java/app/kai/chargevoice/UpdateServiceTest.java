/*
 * Checks the update flow: starting MainActivity must launch UpdateService, which fetches an XML
 * document, stores newVersion, currentVersion and feature in the version preferences, and leads to
 * a dialog on the main looper. A MockWebServer set as the JVM HTTP proxy answers the fetch, so the
 * service's fixed update address is served locally. The parser is also called directly to check
 * trimming and that a truncated document saves nothing.
 */
package app.kai.chargevoice;

import static app.kai.chargevoice.MainActivityTest.message;
import static app.kai.chargevoice.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.kai.chargevoice.Activity.MainActivity;
import app.kai.chargevoice.Constant.Variables;
import app.kai.chargevoice.Service.UpdateService;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    /**
     * The version preferences the service writes; opened from the same application context so the
     * test reads what the service stored.
     */
    private SharedPreferences version;

    @Before
    public void setUp() {
        version = RuntimeEnvironment.getApplication().getSharedPreferences("version", Context.MODE_PRIVATE);
    }

    /** Starts the app with the update address answered by a local server, reached as its proxy. */
    private Dialog startWithUpdate(String newVersion) throws Exception {
        // Each server gets one queued response, so each helper call serves exactly one fetch.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("<chargevoice><newversion>" + newVersion
                + "</newversion><feature>更快@#更稳</feature></chargevoice>"));
        server.start();
        // Plain HTTP requests sent through a proxy carry the absolute address in their request
        // line, which is what lets the assertion below check the requested address.
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            MainActivity activity = start();
            Intent started = shadowOf(activity).getNextStartedService();
            assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());
            // Creating the service with the intent the activity sent is expected to begin the
            // fetch; the request is awaited for up to five seconds.
            Robolectric.buildService(UpdateService.class, started).create();
            assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getRequestLine()
                    .contains("http://updates.example/app/chargevoice.xml"));
            // The preferences fill outside the test thread, so this polls every 10 ms, up to about
            // five seconds, until feature appears, then advances the main looper 1.5 s so a
            // delayed dialog gets shown.
            for (int i = 0; i < 500 && !version.contains("feature"); i++) {
                Thread.sleep(10);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            return ShadowDialog.getLatestDialog();
        } finally {
            // Cleared in finally so a failed assertion does not leave later tests' HTTP routed to
            // a closed server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.shutdown();
        }
    }

    @Test
    public void newerVersionIsSavedAndOfferedWithItsFeatureLines() throws Exception {
        Dialog dialog = startWithUpdate("1.2");
        assertEquals(1.2f, version.getFloat("newVersion", 0), 0.0001f);
        assertEquals(1.1f, version.getFloat("currentVersion", 0), 0.0001f);
        // The stored feature keeps its raw @# separator, while the dialog message below puts each
        // part on its own line.
        assertEquals("更快@#更稳", version.getString("feature", ""));
        assertEquals("版本更新", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("更快\n更稳", message(dialog));
    }

    @Test
    public void sameVersionOffersNothing() throws Exception {
        // An equal version still stores the feature, but the dialog shows a different message
        // instead of the update offer.
        Dialog dialog = startWithUpdate("1.1");
        assertTrue(version.contains("feature"));
        assertTrue(message(dialog).startsWith("感谢使用"));
    }

    @Test
    public void parserSavesAtTheClosingTagAndAMalformedDocumentSavesNothing() throws Exception {
        // Set by hand because the service is only built, not created, so no onCreate runs and no
        // fetch starts.
        Variables.appVersionName = "1.1";
        UpdateService service = Robolectric.buildService(UpdateService.class).get();
        // Values are trimmed before saving: " 1.3 " is stored as 1.3f and " a@#b " as "a@#b".
        service.parseXMLWithPull("<chargevoice>\n  <newversion> 1.3 </newversion>\n  <feature> a@#b </feature>\n</chargevoice>");
        assertEquals(1.3f, version.getFloat("newVersion", 0), 0.0001f);
        assertEquals("a@#b", version.getString("feature", ""));

        // After clearing, a document cut off inside feature must throw, and since values are
        // written only at the closing tag, newVersion stays absent even though its element was
        // complete.
        version.edit().clear().commit();
        assertThrows(XmlPullParserException.class,
                () -> service.parseXMLWithPull("<chargevoice><newversion>1.4</newversion><feature>x"));
        assertFalse(version.contains("newVersion"));
    }
}
