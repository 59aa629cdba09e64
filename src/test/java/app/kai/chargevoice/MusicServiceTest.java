/*
 * Builds MusicService under Robolectric and checks, through real broadcasts, which saved sound
 * plays for each battery event. The stream volume starts at 2, is raised to half of the maximum
 * while a clip plays and is set back to 2 once the clip's stop has run. The player and handler are
 * read from the service by reflection, so assertions see the objects that the service itself uses.
 */
package app.kai.chargevoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;

import app.kai.chargevoice.Service.MusicService;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    private Application app;
    private AudioManager audio;
    private File clip;
    private MediaPlayer player;
    private Handler stopHandler;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // A known starting volume lets the tests check that it is restored afterwards.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        clip = new File(app.getFilesDir(), "clip.mp3");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // Every data source reports a 1000 ms clip with no preparation delay, so playback starts
        // as soon as the service asks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void choose(String key) {
        app.getSharedPreferences("musicPreferences", Context.MODE_PRIVATE).edit()
                .putString(key, clip.getPath()).commit();
    }

    private void startService() {
        // Only create is run, so the service is set up without a start command.
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        player = ReflectionHelpers.getField(service, "mediaPlayer");
        stopHandler = ReflectionHelpers.getField(service, "handler");
    }

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Advancing 20 ms lets the receiver and any short posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private void battery(int level) {
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private boolean playing() {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    /** Waits for the stop that the clip's timer thread schedules, then runs it. */
    private void finishClip() throws InterruptedException {
        // Polls every 10 ms, up to 300 times (about 3 s), for a message with what 0 or 1 on the
        // service's handler.
        for (int i = 0; i < 300 && !stopHandler.hasMessages(0) && !stopHandler.hasMessages(1); i++) {
            Thread.sleep(10);
        }
        // Advancing 31 s runs any delayed stop that is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
    }

    /**
     * Connect and disconnect each play only their own saved sound, and playing raises the volume
     * and then restores it.
     */
    @Test
    public void powerBroadcastsPlayTheirSoundThenStopAndRestoreTheVolume() throws Exception {
        choose("disconnectPath");
        startService();

        send(Intent.ACTION_POWER_CONNECTED);
        // No path is saved for connect yet, so nothing plays.
        assertFalse(playing());
        send(Intent.ACTION_POWER_DISCONNECTED);
        assertTrue(playing());
        // During playback the volume is half of the maximum, rounded down by integer division.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        finishClip();
        assertEquals(2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Saving a path after the service started still takes effect on the next broadcast without
        // restarting the service.
        choose("connectPath");
        send(Intent.ACTION_POWER_CONNECTED);
        assertTrue(playing());
    }

    /**
     * The full sound plays on reaching 100 and the low sound on reaching 20, each once, and it
     * replays only after the level has left the range and come back.
     */
    @Test
    public void fullAndLowSoundsPlayOnceUntilTheLevelLeavesTheirRange() throws Exception {
        choose("chargeokPath");
        choose("chargelowPath");
        startService();

        battery(100);
        assertTrue(playing());
        finishClip();
        // Still at 100, so the full sound is not replayed.
        battery(100);
        assertFalse(playing());
        // Dropping to 99 resets the full state, so the next 100 plays again.
        battery(99);
        battery(100);
        assertTrue(playing());
        finishClip();

        battery(20);
        assertTrue(playing());
        finishClip();
        // 15 is still inside the low range, so nothing replays.
        battery(15);
        assertFalse(playing());
        // 21 is outside the low range, so dropping back to 20 plays again.
        battery(21);
        battery(20);
        assertTrue(playing());
    }
}
