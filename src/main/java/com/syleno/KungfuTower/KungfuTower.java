/*
 * Hosts the Cocos2d-x game on Android and connects it to ad SDKs, share intents and Google Play
 * Services. onCreate stores the activity, preferences, package manager, window manager and
 * resources in static fields. It then sets up Adfurikun wall and interstitial ads, adcrops, Play
 * Services and the AID controller. The static helpers below read those fields, so onCreate must
 * run before any of them. Helpers that touch views post their work with runOnUiThread and create
 * each ad layout at most once, reusing it on later calls. Lifecycle callbacks forward resume,
 * pause, start, stop, destroy and activity results to the ad views and Play Services.
 */
package com.syleno.KungfuTower;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.syleno.Social.GooglePlayServices.GooglePlayServicesManager;
import com.syleno.Social.ShareUtils;
import com.syleno.demo.customize.activity.AdcropsCustomizeDemoViewListActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import jp.live_aid.aid.AdController;
import jp.tjkapp.adfurikunsdk.AdfurikunIntersAd;
import jp.tjkapp.adfurikunsdk.AdfurikunLayout;
import jp.tjkapp.adfurikunsdk.AdfurikunWallAd;
import jp.tjkapp.adfurikunsdk.OnAdfurikunIntersAdFinishListener;
import jp.tjkapp.adfurikunsdk.OnAdfurikunWallAdFinishListener;

import net.adcrops.sdk.AdcController;
import net.adcrops.sdk.exception.AdcSecurityException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * The activity is its own wall and interstitial listener: onCreate stores this in wallListener and
 * intersListener, so the SDKs call back into the empty handlers further down.
 */
public class KungfuTower
	extends Cocos2dxActivity
	implements OnAdfurikunWallAdFinishListener, OnAdfurikunIntersAdFinishListener
{
	
    /**
     * The footer key goes to the bottom banner, the header key to the top banner, and the icon key
     * to both the title and result icon layouts.
     */
    public static final  String ADFURIKUN_FOOTERAPPID    = "YOUR_ADFURIKUN_FOOTER_APP_ID";
    public static final  String ADFURIKUN_HEADERAPPID    = "YOUR_ADFURIKUN_HEADER_APP_ID";
    
    public static final  String ADFURIKUNINTERS_APPID    = "YOUR_ADFURIKUN_INTERS_APP_ID";
    public static final  String ADFURIKUNWALL_APPID      = "YOUR_ADFURIKUN_WALL_APP_ID";
    public static final  String ADFURIKUNICON_APPID      = "YOUR_ADFURIKUN_ICON_APP_ID";   
	
	/**
	 * adfuriInter passes this index to showIntersAd. The title text, frequency 3, maximum 0 and
	 * button label below are handed to addIntersAdSetting in onCreate.
	 */
	public static final int INTERSAD_DEFAULT = 0;
	public static final String INTERSAD_TITLEBAR_TEXT = "おすすめ";
	public static final int INTERSAD_DEFAULT_FREQUENCY = 3;
	public static final int INTERSAD_DEFAULT_MAX = 0;
	public static final String INTERSAD_BUTTON_NAME = "チェックする";
    

    private static final String TAG = "KungfuTower";
    

	/**
	 * The bottom banner stays null until adfuriBanner first runs, which is why every lifecycle
	 * method checks it for null.
	 */
	public static AdfurikunLayout adfurikunView;	
    /**
     * Created in onCreate and then used without null checks in onResume, onPause, onDestroy and
     * showAID.
     */
    public static AdController mAidAdController;
    public static AdController mAidAdControllerInter;

	
	
	
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	 super.onCreate(savedInstanceState);
    	
    	// These statics are filled first because GooglePlayServicesManager.doOnCreate(activity)
    	// and every static helper read them.
    	activity = this;
    	sp = PreferenceManager.getDefaultSharedPreferences(this);
    	pm = getPackageManager();
    	wm = getWindowManager();
    	res = getResources();
    	
//********** アドフリ設定start ***********
        wallListener = this;
        intersListener = this;
        AdfurikunWallAd.initializeWallAdSetting(this, ADFURIKUNWALL_APPID);
        AdfurikunIntersAd.addIntersAdSetting(this, ADFURIKUNINTERS_APPID,
        		INTERSAD_TITLEBAR_TEXT, INTERSAD_DEFAULT_FREQUENCY, INTERSAD_DEFAULT_MAX, INTERSAD_BUTTON_NAME, "");
//********** アドフリ設定end ***********
        
//********** adcrops start ***********
        try {
            // AdcController を初期化する.
            AdcController.initialize(this);
        } catch (AdcSecurityException e) {
            // On failure only the stack trace is printed and startup continues; gameFeatWall
            // checks AdcController.isInstance() before opening the adcrops list.
            e.printStackTrace();
        }
//********** adcrops end ***********
            
	    // Play Serviceを利用するため、イニシャライズを実施
		//****************************************
	    GooglePlayServicesManager.doOnCreate(activity);
	    //****************************************

		// 音量キーで音楽のボリュームを操作する
		this.setVolumeControlStream( AudioManager.STREAM_MUSIC );
		
//********** AID start ***********        
        mAidAdController = new AdController(
                "YOUR_AID_MEDIA_CODE", KungfuTower.this);
        // The popup image style applies to the dialogs shown by showAID and by onDestroy.
        mAidAdController
                .setCreativeStyle(AdController.CreativeStyle.POPUP_IMAGE);
        
//********** AID end ***********

        // Online check　→　インスタンスの型を確認して、networkがonlineか確認
        if( isOnline() )
        { 
       	 // The online check only logs; nothing else in onCreate depends on its result.
       	 Log.d("myTag", "online");
        } 
    }
    
    
    
    
    @Override
    protected void onStart() {
        super.onStart();

        // Play Serviceの開始処理
		//****************************************
        GooglePlayServicesManager.doOnStart(activity);
		//****************************************
    }
    
  
    
    
    
    @Override
    protected void onResume()
    {
    	// Each ad layout that has been created is resumed, then AID preloading starts; onPause
    	// reverses both before calling super.onPause.
    	super.onResume();

        if (adfurikunView != null) {
            adfurikunView.onResume();
        }

        if (adfurikunTitleIconView != null) {
            adfurikunTitleIconView.onResume();
        }

        if (adfurikunResultIconView != null) {
            adfurikunResultIconView.onResume();
        }

        // Aid Preloading
        mAidAdController.startPreloading();
    }
	    

    
	@Override
	protected void onPause()
	{
        if (adfurikunView != null) {
            adfurikunView.onPause();
        }

        if (adfurikunTitleIconView != null) {
            adfurikunTitleIconView.onPause();
        }

        if (adfurikunResultIconView != null) {
            adfurikunResultIconView.onPause();
        }

        mAidAdController.stopPreloading();
        
		super.onPause();
	}

	
	
	/**
     * 呼び出し先でのActivityが停止される、または、消えるときに呼び出されます
	 */
	@Override
	protected void onStop()
	{
        // Play Serviceの停止処理
		//****************************************
        GooglePlayServicesManager.doOnStop(activity);
		//****************************************
	    super.onStop();
	}

	
    /**
     * The order is Play Services teardown, super.onDestroy, destroying the created ad layouts,
     * finalising wall ads, showing the AID exit dialog, and then ending the process.
     */
    @Override
    protected void onDestroy()
    {
        // Play Servicesを利用のため,リソースをdestroyする。
        GooglePlayServicesManager.doOnDestroy(activity);

		//****************************************
	    super.onDestroy();
		//****************************************
				
        // AdfurikunLayoutのリソースを開放
        if (adfurikunView != null) {
            adfurikunView.destroy();
        }
        if (adfurikunTitleIconView != null) {
            adfurikunTitleIconView.destroy();
        }
        if (adfurikunResultIconView != null) {
            adfurikunResultIconView.destroy();
        }

        // AdfurikunWallAdのリソースを開放
        AdfurikunWallAd.adfurikunWallAdFinalizeAll();
    	
        
        // 終了時のAID広告を表示
    	mAidAdController.showDialog(AdController.DialogType.ON_EXIT);

        // The process ends last, so the ad resources above are released first.
		Cocos2dxHelper.terminateProcess();
    }
    
	
     @Override
     public void onNewIntent(Intent intent) {
         super.onNewIntent(intent);
         // setIntent makes later getIntent() calls return this newest intent instead of the one
         // that first launched the activity.
         setIntent(intent);
     }
    
	
    
	 @Override
	 public boolean onKeyUp( int p_nKeyCode, KeyEvent p_KeyEvent)
	 {
		 // The back key is only logged here; the superclass still handles the key-up.
		 if( p_nKeyCode == KeyEvent.KEYCODE_BACK )
		 {
		 	Log.i(TAG,"Back pressed");
		 }
		 return super.onKeyUp(p_nKeyCode, p_KeyEvent);
	 }    

   
	
    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever its requestCode, after the superclass has seen it.
        GooglePlayServicesManager.doOnActivityResult(requestCode, resultCode, data);
    }
    
    
    
    /**
     * Set to this in onCreate. Every static helper below dereferences it, so calling one before
     * onCreate throws NullPointerException.
     */
    private static FragmentActivity activity = null;
    private static OnAdfurikunWallAdFinishListener wallListener = null;
    private static OnAdfurikunIntersAdFinishListener intersListener = null;
    
    static public PackageManager pm;
    static public WindowManager wm = null;
	static public float height = 0;
	
	static public Resources res = null;

    /**
     * Both icon layouts and the top banner are created on first use and later only shown or
     * hidden; pm, wm, res and sp are assigned in onCreate.
     */
    public static AdfurikunLayout adfurikunTitleIconView = null;
    public static AdfurikunLayout adfurikunResultIconView = null;
    public static AdfurikunLayout adfurikunTopBannerView = null;   
    
    public static SharedPreferences sp = null;
	
	

	
	/**
	 * isOnlineメゾッド
	 * @return 成功ならオンラインtrue。失敗ならfalse
	 */
	public boolean isOnline(){
		// The result is true only when an active network exists and its type is mobile or Wi-Fi;
		// no network or any other type yields false.
		boolean isOnline = false;
		ConnectivityManager cm =
				(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni != null) {
			int type = ni.getType();
			if ((type == ConnectivityManager.TYPE_MOBILE)
					|| (type == ConnectivityManager.TYPE_WIFI)) {
		    	 Log.d("myTag", "NetworkInfo:" + ni.getTypeName());
				isOnline = true;
			}
		}
		return isOnline;
	}
    
//********** vibrator start ***********  
public static void vibrate() {
	Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
	// The duration is in milliseconds, so this is a 100 ms buzz.
	vibrator.vibrate(100);
}
//********** vibrator end ***********
	
//********** twitter start ***********	
public static void tweet(String text) {	 
    String strTweet = "";
	 
	try {
	    // URLEncoder uses form encoding, so "hi there" becomes text=hi+there.
	    strTweet = "http://twitter.com/intent/tweet?text=" + URLEncoder.encode(text, "UTF-8");
	} catch (UnsupportedEncodingException e1) {
	    e1.printStackTrace();
	}
	
	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strTweet));
	// startActivity throws ActivityNotFoundException when nothing on the device can view the URL.
	activity.startActivity(intent);  
}
//********** twitter end ***********

// **********Facebook**********************************************************
public static void facebook(String text) {
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("text/plain");
    intent.putExtra(Intent.EXTRA_TEXT, text);
    // Setting the package limits the share to the Facebook app. If the app is absent, the Play
    // Store app is tried, and then the store web page.
    intent.setPackage("com.facebook.katana");

    try {
        activity.startActivity(intent);
    } catch (ActivityNotFoundException e) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.facebook.katana")));
        } catch (ActivityNotFoundException e1) {
            // This last fallback is not wrapped in a try, so a device with no handler for it
            // throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
        }
    }
}	
// **************************************************************************

//********** AID start ***********  
static public void showAID(){
	// The dialog must be shown from the UI thread, so the call is posted there.
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
	        mAidAdController.showDialog(AdController.DialogType.ON_DEMAND);
		}
	});		
}
//********** AID end ***********   
	
//********** adfuri banner start ***********   
static public void adfuriBanner(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
			// Only the first call builds and attaches the banner; later calls find it non-null and
			// do nothing.
			if (adfurikunView == null) {
                 int ad_height = res.getDimensionPixelSize(R.dimen.ad_height);
                 FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, ad_height);
                 // The banner spans the full width at the bottom centre, with its height taken
                 // from R.dimen.ad_height.
                 adParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

                 adfurikunView = new AdfurikunLayout(activity);
                 adfurikunView.setAdfurikunAppKey(ADFURIKUN_FOOTERAPPID);
                 adfurikunView.startRotateAd();
                 activity.addContentView(adfurikunView, adParams);
             }			
		}
	});		
}
//********** adfuri banner end ***********

//********** adfuri top banner start ***********   
static public void adfuriTopBanner(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
			if (adfurikunTopBannerView == null) {

                 int ad_height = res.getDimensionPixelSize(R.dimen.ad_height);
                 FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                         FrameLayout.LayoutParams.WRAP_CONTENT, ad_height);
                 // Margins are left 0, top 0, right -1 and bottom 50 px; with NO_GRAVITY,
                 // FrameLayout places the view at the top-left.
                 lp.setMargins(0, 0, -1, 50);
                 lp.gravity = Gravity.NO_GRAVITY;
            
                 adfurikunTopBannerView = new AdfurikunLayout(activity);
                 adfurikunTopBannerView.setAdfurikunAppKey(ADFURIKUN_HEADERAPPID);
                 adfurikunTopBannerView.startRotateAd();
                 activity.addContentView(adfurikunTopBannerView,lp);
             } else {
                 // A repeat call re-shows the banner and restarts rotation, undoing
                 // adfuriTopBannerHidden.
                 adfurikunTopBannerView.setVisibility(View.VISIBLE);
                 adfurikunTopBannerView.restartRotateAd();
             }			
		}
	});		
}
//*******************************************************

public static void adfuriTopBannerHidden(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
			if (adfurikunTopBannerView != null) {
				// Hiding stops rotation and sets INVISIBLE rather than removing the view, so
				// adfuriTopBanner can reuse it and it keeps its layout space.
				adfurikunTopBannerView.stopRotateAd();
				adfurikunTopBannerView.setVisibility(View.INVISIBLE);
			}		
		}
	});		
} 
//********** adfuri top banner end ***********
	
//********** adfuri wall start ***********   
static public void adfuriWall(){
	// wallListener is this activity, set in onCreate, so wall events arrive at
	// onAdfurikunWallAdClose and onAdfurikunWallAdError.
	AdfurikunWallAd.showWallAd(activity, wallListener); 
}


@Override
public void onAdfurikunWallAdClose() {
    // 広告ウォールを閉じた時のイベント
}

@Override
public void onAdfurikunWallAdError(int err) {
    // 広告ウォールでエラーが発生した時のイベント
    // err レスポンスコード
}
//********** adfuri wall end ***********


//********** adfuri title icon start ***********   
static public void adfuriTitleIcon(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
			if (adfurikunTitleIconView != null) {
	            adfurikunTitleIconView.setVisibility(View.VISIBLE);
	            adfurikunTitleIconView.restartRotateAd();
	        } else {
	            // The icon height comes from R.dimen.adIcon_height. The top margin scales with the
	            // display height, so the icon sits at the same fraction of the screen on any
	            // device.
	            int ad_height = res.getDimensionPixelSize(R.dimen.adIcon_height);
	            Display disp = wm.getDefaultDisplay();
	            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
	                    FrameLayout.LayoutParams.WRAP_CONTENT, ad_height);
	            // Example: a 1280 px tall display gives a top margin of (int)(1280 × 0.4875) =
	            // 624.
	            lp.setMargins(0, (int)(disp.getHeight() * 0.4875), -1, 73);
	            lp.gravity = Gravity.NO_GRAVITY;
	            
	            adfurikunTitleIconView = new AdfurikunLayout(activity);
	            adfurikunTitleIconView.setAdfurikunAppKey(ADFURIKUNICON_APPID);
	            adfurikunTitleIconView.startRotateAd();
	            activity.addContentView(adfurikunTitleIconView, lp);
	        }			
		}
	});		
}
//********** adfuri title icon end ***********

//********** adfuri remove title icon start ***********
static public void removeAdfuriTitleIcon(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
			// Removing only stops rotation and hides the view; it stays attached so
			// adfuriTitleIcon can show it again.
			if (adfurikunTitleIconView != null) {
	            adfurikunTitleIconView.stopRotateAd();
	            adfurikunTitleIconView.setVisibility(View.INVISIBLE);
	        }			
		}
	});		
}
//********** adfuri remove title icon end ***********

//********** adfuri result icon start ***********
static public void adfuriResultIcon(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
			if (adfurikunResultIconView != null) {
                adfurikunResultIconView.setVisibility(View.VISIBLE);
                adfurikunResultIconView.restartRotateAd();
            } else {

                Display disp = wm.getDefaultDisplay();
            	// Integer division happens before the float store: a 1281 px display gives 640 -
            	// 146 = 494.
            	height = disp.getHeight()  /2 - 146 ;
                int ad_height = res.getDimensionPixelSize(R.dimen.adIcon_height);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ad_height);

                // Example: a 1280 px display gives 1280 × 0.37 = 473.6, truncated to a top margin
                // of 473.
                lp.setMargins(0, (int)(disp.getHeight() *0.37 ), -1, 73);               
                lp.gravity = Gravity.NO_GRAVITY;
              
                adfurikunResultIconView = new AdfurikunLayout(activity);
                adfurikunResultIconView.setAdfurikunAppKey(ADFURIKUNICON_APPID);
                adfurikunResultIconView.startRotateAd();
                activity.addContentView(adfurikunResultIconView, lp);
            }		
		}
	});	
}
//********** adfuri result icon end ***********

//********** adfuri remove result icon start ***********
static public void removeAdfuriResultIcon(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
			// As with the title icon, the view is hidden but kept for reuse by adfuriResultIcon.
			if (adfurikunResultIconView != null) {
	            adfurikunResultIconView.stopRotateAd();
	            adfurikunResultIconView.setVisibility(View.INVISIBLE);
	        }		
		}
	});		
}
//********** adfuri remove result icon end ***********

//********** adfuri intersAd start ***********
static public void adfuriInter(){
    // intersListener is this activity, so close, skip, error and max-end events reach the empty
    // handlers below.
    AdfurikunIntersAd.showIntersAd(activity, INTERSAD_DEFAULT, intersListener);
}




@Override
public void onAdfurikunIntersAdClose(int index) {
    // 強制インタースティシャル広告が閉じたときに呼び出されます
}

@Override
public void onAdfurikunIntersAdCustomClose(int index) {
    // ユーザーカスタマイズしたインタースティシャル広告が閉じたときに呼び出されます
}

@Override
public void onAdfurikunIntersAdError(int index, int errorCode) {
    // インタースティシャル広告が表示されなかった時に呼び出されます
}

@Override
public void onAdfurikunIntersAdMaxEnd(int index) {
    // ユーザーカスタマイズしたインタースティシャル広告の最大表示回数を超えた時に呼び出されます
}

@Override
public void onAdfurikunIntersAdSkip(int index) {
    // インタースティシャル広告がスキップされたときに呼び出されます
}

//********** adfuri intersAd end ***********

//********adcrops start*******

static public void gameFeatWall(){
	activity.runOnUiThread(new Runnable()
	{
		public void run() 
		{
          // The adcrops list opens only when AdcController.isInstance() reports true; otherwise
          // the call does nothing.
          if(AdcController.isInstance()) {
					Intent intent = new Intent(activity,AdcropsCustomizeDemoViewListActivity.class);
					activity.startActivity(intent);

          }
		}
	});          
}
//********adcrops end*******



public void onBackPressed() {
    // This finishes the activity instead of using the default back handling, which leads to
    // onDestroy and the end of the process.
    activity.finish();
}


//**********Url open**********************************************************
public static void launchUrl(String path) {
    // The URL is handled entirely by ShareUtils.launchUrl, using the stored activity.
    ShareUtils.launchUrl(activity, path);
}
//**********End Url open**********************************************************

//**********GooglePlayService**********************************************************
public static void rankingLeaderBoard(int which) {
    GooglePlayServicesManager.showWorldLeaderboard(activity);
}

public static void rankingReportScore(int score, int which) {
	// The score and the mode index are printed to standard output, then both are passed to
	// submitScore.
	System.out.println("score -> "+score+" mode-> "+which);
    GooglePlayServicesManager.submitScore(activity, score, which);
}
//**********End GooglePlayService**********************************************************

}
