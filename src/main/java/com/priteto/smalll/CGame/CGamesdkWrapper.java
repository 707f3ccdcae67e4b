/*
 * Bridges the game's native side to the QuickSDK platform SDK for sign-in, sign-out, role
 * reporting, payment and exit. A single shared instance holds the Cocos2dx activity, which every
 * SDK call and UI-thread post uses, so setContext must run before Init and before any other
 * method. Init registers notifiers whose callbacks turn SDK results into PlatformSDK native calls.
 * Requests come in as OnLogin, OnLogout, Pay and ExitGame; their outcomes arrive later, through
 * those notifiers and not as return values.
 */
package com.priteto.smalll.CGame;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.priteto.smalll.PlatformSDK;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class CGamesdkWrapper {
	 /**
	  * Sign-in codes sent as the code argument of PlatformSDK.onSignInResult; this class only ever
	  * sends SUCCESS (login or account switch), FAILURE and CANCEL.
	  */
	 public static final int SIGNINCODE_START = 0;
	 public static final int SIGNINCODE_SUCCESS = 1;
	 public static final int SIGNINCODE_FAILURE = 2;
	 public static final int SIGNINCODE_CANCEL = 3;
	 public static final int SIGNINCODE_IN_PROGRESS = 4;
	 /**
	  * Sign-out codes for PlatformSDK.onSignOutResult; only SIGNOUTCODE_SUCCESS is sent here.
	  */
	 public static final int SIGNOUTCODE_SUCCESS = 0;
	 public static final int SIGNOUTCODE_CANCEL = 1;
	 
	 //Purchase Code
	 public static final int PURCHASE_NOT_AVAILABLE = 0;
	 /**
	  * Purchase codes for PlatformSDK.onPayResult; of the whole group, only PURCHASE_SUCCESS is
	  * ever sent from this class.
	  */
	 public static final int PURCHASE_RECV_PRODUCT_LIST = 1;
	 public static final int PURCHASE_PRODUCT_LIST_EMPTY = 2;
	 public static final int PURCHASE_START = 3;
	 public static final int PURCHASE_SUCCESS = 4;
	 public static final int PURCHASE_ERROR = 5;
	 public static final int PURCHASE_CANCELED = 6;
	 public static final int PURCHASE_RESTORE = 7;
	 
	    /**
	     * JSON keys that Pay reads from the order string; Pay reads some other fields by literal
	     * key names instead.
	     */
	    private static final String GAMEROLEINFO_SERVERID = "server_id";
	    private static final String GAMEROLEINFO_SERVERNAME = "server_name";
	    private static final String GAMEROLEINFO_GAMEROLENAME = "role_name";
	    private static final String GAMEROLEINFO_GAMEROLEID = "role_id";
	    private static final String GAMEROLEINFO_GAMEROLELEVEL = "role_level";
	    private static final String GAMEROLEINFO_VIPLEVER = "vipLever";
	    private static final String ORDERINFO_PRICE = "price";// 总额
	    private static final String ORDERINFO_GOODSID = "goodsid";
	    private static final String ORDERINFO_ORDERID = "order_id";/* 订单号 */
	    private static final String ORDERINFO_EXTRASPARAMS = "extrasParams";/* 透传 */
	    private static final String ORDERINFO_CALLBACKURL = "callbackUrl";
	 
	 private static CGamesdkWrapper instance = null; 
	 private String TAG = "quick";
	 /**
	  * Null until setContext runs, and any SDK call made before then gets a null activity;
	  * setContext casts its argument, so passing a non-Cocos2dx activity throws
	  * ClassCastException.
	  */
	 private Cocos2dxActivity mActivity = null;
	
	 
	 public void setContext(Activity c) {  
		 this.mActivity = (Cocos2dxActivity) c;  
	  }  
	  
	     /**
	      * Synchronized so that two threads racing on the first call still end up sharing one
	      * instance.
	      */
	     public static synchronized CGamesdkWrapper getInstance() {  
	      if (null == instance) {  
	        instance = new CGamesdkWrapper();  
	      }  
	      return instance;  
	    } 
	    
	public void Init(){
		onCreate();
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * Orientation is set and the SDK initialized and created before the notifiers are attached;
	 * each notifier only logs and, for some outcomes, forwards a code to the native side.
	 */
	public void onCreate() {
		// 游戏场景竖屏
		QuickSDK.getInstance().setIsLandScape(false);
		Sdk.getInstance().init(mActivity,"YOUR_PRODUCT_CODE","YOUR_PRODUCT_KEY");
		Sdk.getInstance().onCreate(mActivity);
  		Log.w(TAG, "sdk init=");

		// Each setter returns the QuickSDK instance, which is what lets the notifier registrations
		// chain.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			@Override
			public void onSuccess() {
				Log.d(TAG, "初始化成功");
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.e(TAG, "初始化失败:" + message);
			}
		}).setLoginNotifier(new LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				// 登录成功 userInfo为用户信息
				Log.d(TAG, "账号登录成功" + "\n\r" + "UserID:  " + userInfo.getUID() + "\n\r" + "UserName:  "
						+ userInfo.getUserName() + "\n\r"
						+ "channelType: " + Extend.getInstance().getChannelType());
				// The UID and token go to the native side.
				PlatformSDK.onSignInResult(SIGNINCODE_SUCCESS,userInfo.getUID(),userInfo.getToken());
			}

			@Override
			public void onCancel() {
				Log.d(TAG, "取消登陆");
				// 不处理
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "登陆失败:" + message);
				// Sent with an empty UID and token.
				PlatformSDK.onSignInResult(SIGNINCODE_FAILURE, "", "");
			}
		}).setLogoutNotifier(new LogoutNotifier() {
			@Override
			public void onSuccess() {
				Log.d(TAG, "注销成功");
				// A failed logout reports nothing.
				PlatformSDK.onSignOutResult(SIGNOUTCODE_SUCCESS);
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "注销失败:\"" + message);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {
			// A successful account switch is reported as a fresh sign-in with SIGNINCODE_SUCCESS, so the
			// native side treats the new user like a normal login.
			@Override
			public void onSuccess(UserInfo userInfo) {
				// 成功 userInfo为用户信息
		         PlatformSDK.onSignInResult(SIGNINCODE_SUCCESS,userInfo.getUID(),userInfo.getToken());
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "切换账号失败:" + message);
			}

			@Override
			public void onCancel() {
				Log.d(TAG, "取消切换账号");
			}
		}).setPayNotifier(new PayNotifier() {
			// Only success reaches the native side, as PURCHASE_SUCCESS with an empty payInfo.
			// Cancel and failure are only logged.
			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
				Log.d(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
				// 支付成功,通知游戏成功，游戏处理
				PlatformSDK.onPayResult(PURCHASE_SUCCESS, "");
			}

			@Override
			public void onCancel(String cpOrderID) {
				Log.d(TAG, "支付取消，cpOrderID:" + cpOrderID);
				// 支付取消
			}

			@Override
			public void onFailed(String cpOrderID, String message, String trace) {
				Log.d(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
			}
		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				Log.d(TAG, "退出成功");
				// Reached after ExitGame calls Sdk.exit and the SDK reports success, so the
				// activity closes only once that exit flow has finished.
				mActivity.finish();
			}

			@Override
			public void onFailed(String message, String trace) {
				Log.d(TAG, "退出失败：" + message);
			}
		});
	}


	/**
	 * Returns at once; the result comes back through LoginNotifier, or through
	 * SwitchAccountNotifier if the user switches accounts.
	 */
	public void OnLogin() {
		User.getInstance().login(mActivity);
	}

	/**
	 * The result comes back through LogoutNotifier, which reports SIGNOUTCODE_SUCCESS to the
	 * native side on success.
	 */
	public void OnLogout()	{
		User.getInstance().logout(mActivity);
	}

	public void onStart() { }

	public void onPause() {	
			}

	 
	public void onResume() {
	}
	
	public void onNewIntent(Intent newIntent)
	{	
	}

	public void onStop()
	{
		Log.w(TAG, "CGameSdkWrapper.getInstance()" + "  -------onStop1>>>>> ");
	}
	
	public void onDestroy() { }

	public void onRestart()	{
	}

	public void onBackPressed()
	{
		// Sends SIGNINCODE_CANCEL to the native side through CancelLogin.
		CancelLogin();
	}


 
	/**
	 * Expects a JSON object holding server_id, server_name, role_name, role_id, role_level,
	 * bd_num, partyName, create_time, price, order_id, productName, productDesc and callbackurl; a
	 * missing key, malformed JSON or a non-numeric price throws, the catch below logs it, no
	 * payment starts and nothing is sent to the native side.
	 */
	public void Pay(String payjson){
		 try{
			 OrderInfo orderInfo = new OrderInfo();
			 JSONObject jsonObject = new JSONObject(payjson);
	     	 Log.w(TAG, "CGameSdkWrapper.getInstance()" + "  -------SEND PAY>>>>> ");

			 GameRoleInfo gameRoleInfo = new GameRoleInfo();
			 gameRoleInfo.setServerID(jsonObject.getString(GAMEROLEINFO_SERVERID));
			 gameRoleInfo.setServerName(jsonObject.getString(GAMEROLEINFO_SERVERNAME));
			 gameRoleInfo.setGameRoleName(jsonObject.getString(GAMEROLEINFO_GAMEROLENAME));
			 gameRoleInfo.setGameRoleID(jsonObject.getString(GAMEROLEINFO_GAMEROLEID));
			 gameRoleInfo.setGameUserLevel(jsonObject.getString(GAMEROLEINFO_GAMEROLELEVEL));
			 // VIP level is always sent as "0"; it is not read from the JSON.
			 gameRoleInfo.setVipLevel("0");
			 gameRoleInfo.setGameBalance(jsonObject.getString("bd_num"));
			 gameRoleInfo.setPartyName(jsonObject.getString("partyName"));
			 gameRoleInfo.setRoleCreateTime(jsonObject.getString("create_time"));
					
			 // The price arrives as a string; for example "6" becomes 6.0, while "abc" throws
			 // NumberFormatException.
			 double price = Double.valueOf(jsonObject.getString(ORDERINFO_PRICE));
					
			 orderInfo.setCpOrderID(jsonObject.getString(ORDERINFO_ORDERID));
			 orderInfo.setGoodsName("彩钻");
			 orderInfo.setCount(1);
			 orderInfo.setAmount(price);
			 orderInfo.setGoodsID(jsonObject.getString("productName"));
			 // The order id is also sent as the extras params, which the SDK hands back as
			 // extrasParams in PayNotifier.onSuccess.
			 orderInfo.setExtrasParams(jsonObject.getString(ORDERINFO_ORDERID));
			 orderInfo.setGoodsDesc(jsonObject.getString("productDesc"));
			 orderInfo.setCallbackUrl(jsonObject.getString("callbackurl"));

			  // Returns without a result; the outcome arrives later through PayNotifier.
			  Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
			 
	     }catch(Exception e)
	     {
  			e.printStackTrace();
	     	 Log.w(TAG, "CGameSdkWrapper.getInstance()" + "  -------MSG_PAY  Exception>>>>> ");

	     }
	}

	/**
	 * Parses a URL-query-style string such as "zoneId=3&roleName=Ann" into a map; an empty input
	 * splits into one empty piece, which is skipped, and a repeated key keeps its last value.
	 */
	public void subMitGameInfo(String sData){
		 Map<String,String> map=new HashMap<String,String>();
		 for(String str:sData.split("&")){
		        int i=str.indexOf("=");
		        // skip pairs without a key/value separator
		        if (i < 0) {
		            continue;
		        }
		        // Splits at the first '=', so "roleName=a=b" gives the key roleName and the value
		        // "a=b"; "x=" gives x mapped to an empty string.
		        map.put(str.substring(0, i),str.substring(i+1,str.length()));
		 }
		 
		 final GameRoleInfo gameRoleInfo = new GameRoleInfo();
		 // A key missing from the input makes map.get return null, and that null is passed
		 // straight to the setter.
		 gameRoleInfo.setServerID(map.get("zoneId"));
		 gameRoleInfo.setServerName(map.get("zoneName"));
		 gameRoleInfo.setGameRoleName(map.get("roleName"));
		 gameRoleInfo.setGameRoleID(map.get("roleId"));
		 gameRoleInfo.setGameUserLevel(map.get("roleLevel"));
		 gameRoleInfo.setVipLevel("0");
		 gameRoleInfo.setGameBalance(map.get("balance"));
		 gameRoleInfo.setPartyName(map.get("partyName"));
		 gameRoleInfo.setRoleCreateTime(map.get("create_time"));
		 gameRoleInfo.setPartyId("0");
		 gameRoleInfo.setGameRoleGender("0");
		 gameRoleInfo.setGameRolePower("0");
		 gameRoleInfo.setPartyRoleId(map.get("roleId"));
		 gameRoleInfo.setPartyRoleName(map.get("roleName"));
		 gameRoleInfo.setProfessionId("0");
		 gameRoleInfo.setProfession("0");
		 gameRoleInfo.setFriendlist("无");
		 
		 // This method is called directly on the caller's thread from JNIHelper.setUserInfo, not
		 // through its main-thread handler, so the SDK call is posted to the UI thread here;
		 // gameRoleInfo is final so the Runnable can capture it.
		 mActivity.runOnUiThread(new Runnable()
         {			
             @Override
             public void run() 
             {
                User.getInstance().setGameRoleInfo(mActivity, gameRoleInfo, true);
             }
         });		
		    
	}
 
	
	public void ExitGame()
	{
	     // Only when the SDK says it shows its own exit dialog does this call Sdk.exit, whose
	     // ExitNotifier finishes the activity; otherwise it only logs and the app stays open.
	     boolean flag = QuickSDK.getInstance().isShowExitDialog();
	     Log.w(TAG, "CGameSdkWrapper.getInstance()" + "  -------onExit1>>>>> ");

	    if(flag == true)
	    {
	        Log.w(TAG, "CGameSdkWrapper.getInstance()" + " show ");
		    Sdk.getInstance().exit(mActivity);
	    }
	    else
	    {
	    	Log.w(TAG, "CGameSdkWrapper.getInstance()" + " nnnnn show ");
	    }
	}
	
	/**
	 * Reports SIGNINCODE_CANCEL with an empty UID and token.
	 */
	public void CancelLogin()
	{
		PlatformSDK.onSignInResult(SIGNINCODE_CANCEL, "", "");
	}

}
