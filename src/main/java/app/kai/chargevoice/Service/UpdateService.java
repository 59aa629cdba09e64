/*
 * Checks once for a newer app version, then stops itself. When a network is available, onCreate
 * starts an OkHttp request for an XML file; the callback parses it with a pull parser, and at the
 * closing chargevoice tag the newversion and feature texts are saved to the version preferences
 * along with the running version. Every path ends in stopSelf: no network, request failure, an
 * error reply, a parse error or a completed save.
 */
package app.kai.chargevoice.Service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import app.kai.chargevoice.Constant.Variables;
import app.kai.chargevoice.Utils.MyUtils;

import java.io.IOException;
import java.io.StringReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UpdateService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        if (MyUtils.isNetworkAvailable(getApplicationContext())) {
            Log.d("11111111", "onCreate: 网络可用");
            checkAppsUpdate();
        } else {
            // With no network the request is never made, so the service stops at once.
            stopSelf();
        }
    }


    private void checkAppsUpdate() {

        // The 5-second read timeout limits how long a slow reply can keep the service alive; the
        // other timeouts keep the client defaults.
        OkHttpClient client = new OkHttpClient.Builder ().readTimeout(5, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder().url("http://updates.example/app/chargevoice.xml").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("11111111",Thread.currentThread ().getName ()+"结果  "+ e.toString ());
                stopSelf();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp background thread. An error reply is not parsed, and
                // parse failures are printed; then nothing gets saved, and the service stops.
                final String responseText = response.body().string();
                try {
                    if (response.isSuccessful()) {
                        parseXMLWithPull(responseText);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    stopSelf();
                }
            }
        });

    }


    // 解析版本更新xml，读取newversion和feature，在chargevoice结束标签处保存
    public void parseXMLWithPull(String xmlData) throws Exception {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        XmlPullParser xmlPullParser = factory.newPullParser();
        xmlPullParser.setInput(new StringReader(xmlData));
        // Parsing starts at START_DOCUMENT, and the loop moves on with next() until END_DOCUMENT.
        int eventType = xmlPullParser.getEventType();
        String versionName ="";
        String feature ="";
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // Text events have no name here and fall through to default.
            String nodeName = xmlPullParser.getName();
            switch (eventType) {
                case XmlPullParser.START_TAG: {
                    if ("newversion".equals(nodeName)) {
                        // nextText leaves the parser on the element's end tag, so the next() at
                        // the bottom steps past it.
                        versionName = xmlPullParser.nextText();
                    } else if ("feature".equals(nodeName)) {
                         feature = xmlPullParser.nextText();
                    }
                    break;
                }
                case XmlPullParser.END_TAG: {
                    // Only values from tags that came earlier are saved here; a missing tag passes
                    // an empty string, which later fails in parseFloat. For example, a newversion
                    // of " 2.1 " is saved as 2.1.
                    if ("chargevoice".equals(nodeName)) {
                        saveUpdate2Xml(versionName.trim (),feature.trim ());
                    }
                    break;
                }
                default:
                    break;
            }
            eventType = xmlPullParser.next();
        }
    }

    // 保存软件版本更新信息
    private void saveUpdate2Xml(String versionName,String feature) {
        SharedPreferences prefs =  getSharedPreferences("version",MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit ();
        // The trimmed values are never null. An empty or non-numeric version makes parseFloat
        // throw, which skips apply; onResponse then stops the service.
        if (versionName!=null && feature!=null) {
            // Versions are stored as floats, so "2.10" and "2.1" give the same value, and "2.1.3"
            // throws before anything is written.
            editor.putFloat ("newVersion",Float.parseFloat (versionName));
            editor.putFloat ("currentVersion",Float.parseFloat (Variables.appVersionName));
            editor.putString ("feature",feature);
        }
        editor.apply ();
        // onResponse's finally block calls stopSelf again after this returns.
        this.stopSelf ();
    }


    @Override
    public IBinder onBind( Intent intent) {
        return null;
    }
}
