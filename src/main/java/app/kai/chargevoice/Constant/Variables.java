/*
 * Keeps app-wide mutable state in public static fields that any class can read or write without
 * locking. That state covers the battery level, integer-keyed maps for chosen music, version
 * flags, a counter and payment link constants.
 */
package app.kai.chargevoice.Constant;

import java.io.File;
import java.util.HashMap;

public class Variables {


    //当前的音乐级别
    public static int current;

    /**
     * MusicService reads this in its battery listener callback rather than taking the level from
     * the callback itself.
     */
    public static int level;

    public static HashMap<Integer,Boolean> selectedMusicMap = new HashMap<>();
    public static HashMap<Integer,String> selectedMusicPathMap = new HashMap<>();

    public static String SEPARATOR = File.separator;
    public static String TAG = ">>>>>>>>>>>>>>>>>>";


    // 设置页面是否高档会员打开
    public static String isOpen="";
    public static HashMap<Integer,Integer> isMusicPlayingMap = new HashMap<>();

    /**
     * UpdateService parses this with Float.parseFloat when it saves update info, so it must
     * already hold a numeric version name by then.
     */
    public static String appVersionName = "";
    public static boolean newVersionName = false;
    public static boolean flag = false;



    //支付宝红包链接
    public static final String ALIPAY_PERSON = "https://qr.alipay.com/example-code-0";
    public static final String ALIPAY_PERSON1 = "https://qr.alipay.com/example-code-1\n" + "\n" + "\n";
    public static final String ALIPAY_PERSON2 = "https://qr.alipay.com/example-code-2";
    public static final String ALIPAY_PERSON3 = "https://qr.alipay.com/example-code-3";
    public static final String ALIPAY_PERSON5 = "https://qr.alipay.com/example-code-5";
    public static final String ALIPAY_PERSON6 = "https://qr.alipay.com/example-code-6";
    public static final String ALIPAY_PERSON8 = "https://qr.alipay.com/example-code-8";


    public static int count = 0;
}
