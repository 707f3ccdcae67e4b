/*
 * Static entry points used by the native game code, plus the native callbacks that return sign-in,
 * sign-out and pay results to it. Calls go from here to JNIHelper, which moves them onto the main
 * thread and into CGamesdkWrapper; results come back through the native methods, which the
 * wrapper's notifiers call. init must run first, because it stores the activity and gives
 * JNIHelper the context it needs before it will queue sign-in, sign-out and exit.
 */
package com.priteto.smalll;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PlatformSDK {
  protected static final String PREFS_FILE = "smalll_device_id.xml";
  protected static final String PREFS_DEVICE_ID = "device_id";
  /**
   * Set only by init; changeLeaderName dereferences it, so calling that before init throws
   * NullPointerException.
   */
  private static Cocos2dxActivity cocosActivity;
  private static Handler handler = new Handler(Looper.getMainLooper());
  
  public static void init(Activity activity) {
	  // The cast throws ClassCastException if the activity is not a Cocos2dxActivity.
	  PlatformSDK.cocosActivity = (Cocos2dxActivity) activity;
	  JNIHelper.getInstance().setContext(PlatformSDK.cocosActivity);
  }
  
  public static void setChannelInfo(String app_key, String channel) {  
  }  
  
  public static void changeLeaderName(final String name){  
    cocosActivity.runOnUiThread(new Runnable()  
    {  
          
      @Override  
      public void run()  
      {  
      }  
    });  
  }  
  
  public static void close() {  
	  
  }  
  
  public static void showFeedback() {  
  }  
  
  public static void signIn(int accountPlat) {   
	  JNIHelper.getInstance().signIn(accountPlat);  
  }  
  
  public static void signOut(int accountPlat) {   
	  JNIHelper.getInstance().signOut(accountPlat);  
  }  
  
  //java返回给k2 此代码会在k2客户端的jniHelper中调用初始化key登陆的结果
  public static native void onSignInResult(int code, String uin, String token); 
  
  //java返回给k2 此代码会在k2客户端的jniHelper中调用初始化key登出的结果
  public static native void onSignOutResult(int code);  
  
  /**
   * Returns false when init has not yet supplied an activity.
   */
  public static boolean showExit(int accountPlat) {
	  return JNIHelper.getInstance().exit(accountPlat);
  }
  
  //K2有需要将用户提供的UserInfo传递给提供的sdk(用户信息汇报)
  public static void setUserInfo(String info){
	  JNIHelper.getInstance().setUserInfo(info);
  }
  
  public static void pay(int payPlat, String payInfo) {
	  JNIHelper.getInstance().pay(payPlat, payInfo);
  }  
  
//java返回给k2 支付的结果
  public static native void onPayResult(int code, String payInfo);   
  
  /**
   * Always true, whatever the argument.
   */
  public static boolean hasAccountPlatform(int accountPlat) {  
    return true;  
  }  
  
  public static boolean hasPayPlatform(int payPlat) {  
    return true;  
  }  
  
  public static native void messageReceive();

}
