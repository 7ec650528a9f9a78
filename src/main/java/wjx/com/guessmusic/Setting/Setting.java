package wjx.com.guessmusic.Setting;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

/**
 * 文件名称：Setting
 * 类的介绍：设定
 */
public class Setting {
    //加载数据
    public static String FILE_NAME_DATA = "guessmusic.dat";
    //加载第几关
    public static int LOAD_DATA_STAGE = 0;
    //加载当前金币
    public static int LOAD_DATA_COINS = 1;

    //金币的增加值
    public static int INCREET_COIN = 3;

    //App id
    public static String APP_ID = "YOUR_APP_ID";
    //广告位标识
    public static String BANNER_POS_ID = "YOUR_BANNER_POS_ID";
    public static String WALL_POS_ID = "YOUR_WALL_POS_ID";
    public static String FLASH_POS_ID = "YOUR_SPLASH_POS_ID";
    public static String INTERSTITIAL = "YOUR_INTERSTITIAL_POS_ID";

    /************** Banner广告 ************/
    static BannerView bv = null;

    /**
     * 添加广告到ViewGroup
     */
    public static void showBanner(final Context context, ViewGroup adContainer) {

        // A new banner is created and added whenever the container does not hold the current one,
        // as when the Activity is recreated; the same container only reloads it. The context must
        // be an Activity, or the cast throws ClassCastException.
        if (bv == null || bv.getParent() != adContainer) {
            //获取实例
            bv = new BannerView((Activity) context, ADSize.BANNER, APP_ID, BANNER_POS_ID);
            //设置轮询时间间隔
            bv.setRefresh(30);
            bv.setADListener(new AbstractBannerADListener() {
                @Override
                //广告请求失败
                public void onNoAD(int errorCode) {
                    Log.i("AD_DEMO", "BannerNoAD，eCode=" + errorCode);
                }

                @Override
                //广告请求成功
                public void onADReceiv() {
                    Log.i("AD_DEMO", "ONBannerReceive");
                }
            });
            adContainer.addView(bv);
        }
        //加载广告
        bv.loadAD();

    }

    /*********************** 插屏广告 *****************/
    static InterstitialAD iad = null;

    public static void showAd(final Context context) {
        // Created for each call, so the ad is bound to the Activity that asks for it.
        iad = new InterstitialAD((Activity) context, APP_ID, INTERSTITIAL);
        final InterstitialAD finalIad = iad;
        // Each request has its own listener, which shows its own ad.
        iad.setADListener(new AbstractInterstitialADListener() {

            @Override
            public void onNoAD(int errorCode) {
                Log.i("AD_DEMO", "LoadInterstitialAd Fail:" + errorCode);
            }

            @Override
            public void onADReceive() {
                Log.i("AD_DEMO", "onADReceive");
                // Shows as soon as loading finishes, so every showAd call ends in a visible ad if
                // one arrives.
                finalIad.show();
            }
        });
        iad.loadAD();

    }

    /**
     * 闪屏广告，加载失败时改为显示插屏广告
     *
     * @param context
     * @param adContainer 需要将splash添加在adContainer容器
     */
    public static boolean openSplash(final Context context, final ViewGroup adContainer) {
        new SplashAD((Activity) context, adContainer, APP_ID, FLASH_POS_ID, new SplashADListener() {
            @Override
            public void onADDismissed() {

            }

            @Override
            public void onNoAD(int errorCode) {
                Log.i("AD_DEMO", "LoadSplashADFail, eCode=" + errorCode);
                // The fallback runs only when no splash ad is available. The interstitial then
                // appears over the same Activity.
                showAd(context);
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {

            }
        });
        // Always returns true, whatever happens to the ad, because loading completes later in the
        // callbacks.
        return true;
    }


    /**
     * 常量
     **/
    //答案状态
    public final static int STATE_RIGHT = 0;
    /**
     * Answer states are distinct codes starting at 0.
     */
    public final static int STATE_ERROR = 1;
    public final static int STATE_INCOMPLETE = 2;
    //对话框类型
    public final static int DIALOG_DELETE_WORD = 1;
    /**
     * Dialog type codes start at 1, unlike the answer states.
     */
    public final static int DIALOG_TIP_WORD = 2;
    public final static int DIALOG_LACK_COINS = 3;

}
