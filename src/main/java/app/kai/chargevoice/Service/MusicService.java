/*
 * Runs as a foreground service that plays a user-chosen audio file when the charger connects or
 * disconnects, when the battery reaches 100 percent, or when it falls to 20 percent or lower. A
 * BatteryListener drives checkBattery and the power callbacks, and each one reads file paths and
 * one-shot flags from the musicPreferences store. playMusic takes transient audio focus, raises
 * the music stream to at least half volume, plays the file, and queues a handler message that
 * later runs stopMusic to give back focus and the saved volume. The saved volume in currentVol and
 * the pending handler messages carry state from one clip to the next.
 */
package app.kai.chargevoice.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import app.kai.chargevoice.BatteryListener;
import app.kai.chargevoice.Constant.Variables;
import app.kai.chargevoice.Utils.MyUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;

public class MusicService  extends Service  {


    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * One player is reused for every clip; playMusic resets it before each new source and
     * onDestroy releases it.
     */
    private  MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Volume saved before a clip raised it; stopMusic puts it back.
     */
    private int currentVol;//当前音乐音量
    private BatteryListener listener;
    private String chargeok;
    private String disconnect;
    private String connect;
    private String chargelow;
    /**
     * Assigned in pauseOhterMusic, which playMusic calls before any path that can reach stopMusic.
     */
    private AudioManager am;
    private Timer fullBatteryTimer;

    private Handler handler = new Handler (){
        @Override
        public void handleMessage(Message msg) {
            // Message 0 (the 30-second cap) and message 1 (the clip's own length) end playback the
            // same way.
            if (msg.what >= 0) {
                stopMusic ();
            }
        }
    };
    private void stopMusic() {
        mediaPlayer.stop ();
        am.abandonAudioFocus (null);
        // Undoes the raise made in playMusic by restoring the volume saved before the clip.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVol,
                AudioManager.FLAG_PLAY_SOUND);
        MyUtils.FadeIn (currentVol - 20,currentVol,am);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("11111111", "服务开启成功");
        initEvent();
        // 读取配置文件中保存的充电提示音乐和提示音频路径
        readSettinsFile();
        // Runs after the listener is registered; on Android 8 and later it posts a silent
        // notification and moves the service to the foreground, while older versions post nothing.
        startForegroundNotification ();


    }

    private void startForegroundNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 创建NotificationChannel
            String channelId = "充电提示音";
            String channelName = "voice";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            // 如果使用以下语句代码,则表示通知无声音
            notificationChannel.setSound(null,null);
            NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);

            // 创建Notification对象
            Notification notification = new Notification.Builder(getApplicationContext(), channelId)
                    .build();

            // 开启前台服务，显示通知
            startForeground(170, notification);

        }
    }

    // 监听电池电量变化
    private void initEvent() {
        // The listener's callbacks are the service's only triggers for playing sound in the code
        // shown.
        listener = new BatteryListener (this);
        listener.register(new BatteryListener.BatteryStateListener() {
            @Override
            public void onStateChanged() {
                Log.e("zhang","MainActivity --> onStateChanged--> "+ Variables.level);
                // checkBattery gets the level from the shared Variables field, not from a callback
                // argument.
                checkBattery(Variables.level);

            }

            @Override
            public void onStateLow() {
                Log.e("zhang","MainActivity --> onStateLow--> ");
            }
            @Override
            public void onStatePowerConnected() {
                // The path is read again on each event, so a newly saved path applies to the next
                // connect; an empty string means no sound was chosen and nothing plays.
                SharedPreferences prefs=getSharedPreferences ("musicPreferences", MODE_PRIVATE);
                connect = prefs.getString ("connectPath","");
                if (!connect.equals ("")) {
                    playMusic(connect);
                    Log.e("zhang",connect);
                }
            }

            @Override
            public void onStatePowerDisconnected() {

                SharedPreferences prefs = getSharedPreferences ("musicPreferences", MODE_PRIVATE);
                disconnect = prefs.getString ("disconnectPath", "");
                if (!disconnect.equals("") ) {
                    // Stops whatever clip is playing, such as the connect sound, before the
                    // disconnect sound starts.
                    mediaPlayer.stop ();
                    playMusic(disconnect);
                }

            }
        });

    }
    // 读取配置文件中保存的充电提示音乐和提示音频路径
    private void readSettinsFile(){
        // 读取配置文件中保存的充电提示音乐和提示音频路径
        prefs=getSharedPreferences ("musicPreferences", MODE_PRIVATE);
        editor=prefs.edit ();
    }

    // 播放音乐
    private void playMusic(String path) {
        Log.d("1111111111", "playMusic: "+path);
        // Focus is requested before the volume is read or changed, and the AudioManager stored
        // here is the one stopMusic later uses.
        pauseOhterMusic ();
        AudioManager audioManager=(AudioManager) getSystemService (Context.AUDIO_SERVICE);
        // A stop still pending means the previous clip raised the volume, so the saved one stays;
        // that clip's stop is dropped so it cannot cut this one short.
        if (!handler.hasMessages (0) && !handler.hasMessages (1)) {
            currentVol = audioManager.getStreamVolume (AudioManager.STREAM_MUSIC);
        }
        handler.removeCallbacksAndMessages (null);
        int maxVol=audioManager.getStreamMaxVolume (AudioManager.STREAM_MUSIC);
        // With a maximum of 15, KeepVol is 7 (7.5 truncated); a saved volume of 4 is raised to 7,
        // while 10 is left alone.
        int KeepVol = (int) (maxVol * 0.5);//保持音量为*0.5
        if (currentVol < KeepVol) {
            audioManager.setStreamVolume (AudioManager.STREAM_MUSIC,
                    KeepVol, AudioManager.FLAG_PLAY_SOUND);
        }
        mediaPlayer.seekTo (0);
        mediaPlayer.stop ();
        // reset returns the player to the idle state, which setDataSource requires, whatever state
        // the previous clip left it in.
        mediaPlayer.reset ();
        try {

            File file=new File(path);
            // The player keeps its own copy of the descriptor, so the stream is closed at once.
            FileInputStream fileInputStream = new FileInputStream (file);
            mediaPlayer.setDataSource (fileInputStream.getFD ());
            fileInputStream.close ();
            mediaPlayer.prepareAsync ();
            // Once preparation finishes, the clip starts and its duration in milliseconds sets the
            // stop timer.
            mediaPlayer.setOnPreparedListener (new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();//start播放
                    stopPlaying (mediaPlayer.getDuration ());
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be opened, no stop message is ever queued, so focus and volume
            // are given back right away.
            stopMusic ();
        }
    }

    /**
     * Plays a bundled asset synchronously with prepare, rather than a saved file path.
     */
    private void play() {
        try {

            AssetFileDescriptor fd = getAssets ().openFd ("海绵宝宝-光芒万丈.mp3");
            mediaPlayer.seekTo (0);
            mediaPlayer.reset();//重置为初始状态
            mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());//设置播放源
            mediaPlayer.prepare();//缓冲
            mediaPlayer.start();//start播放
        } catch (IOException e) {
            e.printStackTrace();
        }

    }



    /**
     * Clips of 30000 ms or more are cut at 30 s with message 0; shorter ones stop 800 ms after
     * their length with message 1, so a 5000 ms clip stops at 5800 ms. The thread only posts, and
     * handleMessage still runs on the handler's own thread.
     */
    private void stopPlaying(final int time) {
        new Thread(){
            @Override
            public void run() {
                if (time >= 30000) {
                    handler.sendEmptyMessageDelayed(0, 30000);
                }else {
                    handler.sendEmptyMessageDelayed(1, time + 800);
                }
            }
        }.start();

    }
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed first, so no new clip can start while teardown runs.
        listener.unregister ();
        // A clip still waiting for its stop is stopped now, giving back audio focus and volume.
        if (handler.hasMessages (0) || handler.hasMessages (1)) {
            handler.removeCallbacksAndMessages (null);
            stopMusic ();
        }
        // Released last, after any pending clip has been stopped; the player cannot be used after
        // this.
        mediaPlayer.release ();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    // 本方法是为了在电量变化时执行---在电量改变的时候,播放充电的各阶段音乐!!!!!!!!!!!!!!
    public void checkBattery(int batteryLevel) {

        SharedPreferences prefs=getSharedPreferences ("musicPreferences", MODE_PRIVATE);
        // isPlay stays "f1" until the full-battery sound has played, then becomes "123"; lowPowers
        // works the same way for the low sound, so each sound plays once each time its threshold
        // is crossed.
        final String isPlayFlag = prefs.getString ("isPlay","f1");
        final String lowPowersFlag = prefs.getString ("lowPowers","lowPowers");
        final SharedPreferences.Editor editor= prefs.edit ();

        // The check runs 10 ms later on a new Handler, which takes the calling thread's Looper.
        new Handler ().postDelayed(new Runnable() {
            public void run() {
                // At 100 with isPlay "f1", the sound plays and the flag becomes "123"; the flag
                // goes back to "f1" only once the level is between 21 and 99, so staying at 100
                // plays nothing more.
                if (batteryLevel == 100 && isPlayFlag.equals("f1")) {
                    chargeok =prefs.getString ("chargeokPath","");
                    if (chargeok.length()>0) {
                        playMusic(chargeok);
                    }
                    // The flag is set even when no path is saved, so a path saved later is not
                    // used until the level drops below 100.
                    editor.putString ("isPlay","123");
                    editor.apply ();
                } else if (batteryLevel<100 && batteryLevel>20) {
                    editor.putString ("isPlay","f1");
                    editor.apply ();
                }
// 判断时候播放过低电量提示音
                if (batteryLevel <= 20  && lowPowersFlag.equals ("lowPowers")) {
                    Log.d("11111111", "run: ");
                    chargelow = prefs.getString("chargelowPath","");
                    if (!chargelow.equals ("")) {
                        playMusic(chargelow);
                    }
                    editor.putString ("lowPowers","123");
                    editor.apply ();
                } else if(batteryLevel >=21 && batteryLevel <=99){
                    editor.putString ("lowPowers","lowPowers");
                    editor.apply ();
                }
            }
        }, 10);

    }


    // 电量变化时检查电量
    public BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            // A missing extra gives 0, which checkBattery treats as low battery.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            checkBattery (level);
        }
    };
    // 暂停其他音乐播放
    private void pauseOhterMusic() {
            am=(AudioManager) getSystemService (Context.AUDIO_SERVICE);
          // Transient focus asks other players to pause for a short time; with a null listener,
          // this service is never told if it loses focus.
          am.requestAudioFocus (null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

}
