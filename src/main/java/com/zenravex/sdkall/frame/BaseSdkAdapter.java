/*
 * Bridges a game to a target payment and login SDK. The game calls initInfo, which starts an async
 * platform-info request and, on the first run, a splash screen; tryInitTargetSdk waits until the
 * platform info has arrived and the splash is gone, then hands targetListener to the subclass's
 * initTargetSdk. Login and pay only go forward after the target SDK reports init success and, for
 * pay, after a server-verified login. Subclass results come back through targetListener, which
 * updates the shared flags and forwards status codes to the game's OnSDKListener on the UI thread,
 * with 0 meaning success.
 */
package com.zenravex.sdkall.frame;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenravex.sdkall.frame.core.SdkAdapter;
import com.zenravex.sdkall.frame.dialog.LoadingDialog;
import com.zenravex.sdkall.frame.dialog.SplashDialog;
import com.zenravex.sdkall.frame.util.ConfigReader;
import com.zenravex.sdkall.frame.util.SplashConfig;
import com.zenravex.sdkall.frame.util.SpHelper;
import com.zenravex.sdkall.frame.util.StatisticsLogger;
import com.zenravex.sdkall.frame.state.InitState;
import com.zenravex.sdkall.frame.eneity.GameInfo;
import com.zenravex.sdkall.frame.eneity.LoginResult;
import com.zenravex.sdkall.frame.eneity.OrderRequest;
import com.zenravex.sdkall.frame.eneity.PayResult;
import com.zenravex.sdkall.frame.eneity.PaymentParams;
import com.zenravex.sdkall.frame.eneity.RequestParams;
import com.zenravex.sdkall.frame.eneity.RoleInfo;
import com.zenravex.sdkall.frame.eneity.LoginResponse;
import com.zenravex.sdkall.frame.eneity.sdkall.CallbackInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.GameRoleInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKInitInfo;
import com.zenravex.sdkall.frame.eneity.sdkall.SDKPaymentInfo;
import com.zenravex.sdkall.frame.listener.OnSDKListener;
import com.zenravex.sdkall.frame.listener.ResultListener;
import com.zenravex.sdkall.frame.listener.SdkCallback;

import java.util.List;

public abstract class BaseSdkAdapter implements SdkAdapter{
	/**
	 * Replaced by switchActivity on every resume and pause, and cast to Activity throughout for
	 * runOnUiThread and dialogs, so it must always hold an Activity.
	 */
	protected Context context;

	protected SDKInitInfo initInfo;

	
  
	
	/**
	 * Receives every result reported to the game; set in initInfo and nulled in destroySdk, so
	 * callbacks arriving after destroy have no listener.
	 */
	protected OnSDKListener sdkListener;


	/**
	 * Server client used for platform info, login verification, orders, role submission and pay
	 * reports; released in destroySdk.
	 */
	SdkServer sdkServer;



	/** 
	 * 是否横屏
	 */
	private boolean landscape;

	/** 游戏配置信息 **/
	GameInfo gameInfo;

	/**
	 * Created here, nulled by destroySdk, and rebuilt on demand by showLoading.
	 */
	LoadingDialog loadingDialog;


	/** 目标SDK是否初始化完毕 **/
	boolean targetSdkInited;

	/** 启动画面是否显示 **/
	boolean splashShowing;

	/** 启动画面是否已经显示过 **/
	boolean splashFinished;

	/** 平台信息获取完成 **/
	boolean platformLoaded;

	/** 是否已经登录 **/
	boolean loggedIn;

	/** 网关提交订单返回的数据 **/
	PaymentParams chargeInfo;

	/** 角色信息 **/
	private GameRoleInfo roleInfo;



	// 不能有无参构造函数
	public BaseSdkAdapter(Context context) {
		// The UI helpers cast this context to Activity, so the adapter must be built with an
		// Activity.
		this.context = context;

		sdkServer = SdkServerProvider.getServer(context);	
		
		// Orientation is read once here and is not refreshed on later configuration changes.
		landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		loadingDialog = new LoadingDialog(context);
		// Both the log and the server receive the name returned by the subclass, so getVersionName
		// must work before the subclass constructor body has run.
		logVersion(getVersionName());
		SdkServerProvider.getServer(context).setVersionName(getVersionName());
	}
	
	/**
	 * Posts to the UI thread so it can be called from network callbacks; recreates the dialog if
	 * destroySdk has cleared it.
	 */
	protected void showLoading(final String content) {
		((Activity) context).runOnUiThread(new Runnable() {				
			@Override
			public void run() {
				if(loadingDialog == null){
					loadingDialog = new LoadingDialog(context);
				}
				loadingDialog.showMessage(content);
			}
		});
	}
	
	/**
	 * Does nothing when the dialog is null or not showing, so extra calls are harmless.
	 */
	protected void hideLoading() {
		((Activity) context).runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				if (loadingDialog != null){
					if(loadingDialog.isShowing()){
						loadingDialog.dismiss();
					}
				}
			}
		});
	}
	

	/**
	 * 进入Activity时调用
	 * @param activity
	 */
	public abstract void onEnterActivity(Activity activity);

	@Override
	public void onActivityResult(Activity activity, int requestCode,
			int resultCode, Intent data) {
		
	}

	
	@Override
		public void onNewIntent(Activity activity, Intent intent) {
			
		}
		
	/**
	 * 切换Activity
	 * @param activity
	 */
	public void switchActivity(Activity activity, boolean enter){
		
		// Keeping the current Activity here makes later UI-thread posts and dialogs target the
		// screen in front.
		context = activity;
		if (enter) {
			onEnterActivity(activity);			
		} else {
			onLeaveActivity(activity);
		}
	}

	/**
	 * 离开Activity时调用
	 * @param activity
	 */
	public abstract void onLeaveActivity(Activity activity); 
	
	@Override
	public void onResume(Activity activity) {
		
		// Every resume counts as entering the activity, including the return from a payment
		// screen.
		switchActivity(activity, true);
	}

	@Override
	public void onStart(Activity activity) {

	}

	@Override
	public void onPause(Activity activity) {

		// Every pause counts as leaving, paired with the enter in onResume.
		switchActivity(activity, false);
	}

	@Override
	public void onStop(Activity activity) {

	}

	//抽象方法，子类返回平台通道号
	public abstract int getPlatformId();

	@Override
	public void destroySdk() {
		StatisticsLogger.log("\u8fdb\u884csdkDestroy");
		sdkListener = null;
		gameInfo = null;
		// Dismisses only when showing; the reference is nulled in any case so showLoading rebuilds
		// it.
		if (loadingDialog != null && loadingDialog.isShowing()) {

			loadingDialog.dismiss();
			loadingDialog.cancel();

		}
		loadingDialog = null;
		if (sdkServer != null) {
			sdkServer.release();
		}
		// platformLoaded and splashFinished keep their values, so a later initInfo does not show
		// the splash again.
		targetSdkInited = false;
		loggedIn = false;
		chargeInfo = null;
	}

	@Override
	public void release() {
		destroySdk();
	}
	
	//子类实现：是否可以直接退出
	public abstract boolean canExitDirectly();
   //对接平台的版本名
	public abstract String getVersionName();

	@Override
	public void openPayUrl() {
		// Does nothing before a verified login; gameInfo, and with it payUrl, comes from the
		// platform-info response.
		if (loggedIn) {
			Uri uri = Uri.parse(gameInfo.payUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.setData(uri);
			context.startActivity(intent);
		}

	}
	
	// 保存token刷新间隔
	public void setTokenRefreshInterval(int interval) {
		// The interval is persisted in shared preferences under fixed file and key names.
		SpHelper.putInt(context, "token_refersh_time", "repeat_time", interval);
	}

	public void showSplash(){
		splashShowing = true;

		// Sets splashShowing before anything else so a platform response arriving meanwhile waits
		// in tryInitTargetSdk.
		List splashlist = SplashConfig.getSplashImages(context);
		if(splashlist != null && splashlist.size() > 0) {

			try {
				// Hides any loading dialog started by initPlatform so it does not sit over the
				// splash.
				hideLoading();
				String splashTimeStr = SplashConfig.getValue(context, "splashtime");
				// Default used when the setting is missing or empty; a non-numeric value makes
				// parseInt throw and falls into the catch.
				int splashTime = 2500;
				if(splashTimeStr != null && !"".equals(splashTimeStr)) {
					splashTime = Integer.parseInt(splashTimeStr);
				}
				//显示启动画面 
				SplashDialog splashDialog = new SplashDialog(context, splashlist, splashTime);
				// Dismissal continues the init sequence through splashDismissListener.
				splashDialog.setOnDismissListener(splashDismissListener);
				splashDialog.show();

			} catch (Exception e) {
				splashShowing = false;
				StatisticsLogger.log(e.getMessage());
			}
		} else {
			// With no images the splash step counts as done at once and init proceeds if platform
			// info is already loaded.
			splashShowing = false;
			tryInitTargetSdk();
			StatisticsLogger.log("there is not splash pic ");
		}
	}

	// 启屏关闭的监听
	DialogInterface.OnDismissListener splashDismissListener = new DialogInterface.OnDismissListener() {
		@Override
		public void onDismiss(DialogInterface dialog) {
			StatisticsLogger.log("spalshListener----------onDismiss");
			splashShowing = false;
			splashFinished = true;
			tryInitTargetSdk();
		}
	};
	
	/** 是否启用启屏画面 **/
	private boolean splashEnabled = true;
	
	@Override
	public void login() {
		// Before the target SDK reports success, login fails at once with -21 and the subclass is
		// not called.
		if (!targetSdkInited) {

			sdkListener.onLogin("", -21);
		} else {

			StatisticsLogger.log("begin to login sdk");
			login(targetListener);
		}

		
	}
	
	// 尝试初始化目标sdk
	private void tryInitTargetSdk() {
		// 获取平台信息和显示启动画面是异步的，两者都完成的时候才初始化目标sdk
		if (!platformLoaded || splashShowing) {
			
			// Three cases: neither step done shows a waiting loader; only one done just returns
			// and the other step calls again later; both done falls through to init.
			if(!platformLoaded && !splashShowing){
			InitState.onWaiting();
			showLoading("");
			}
			return;
		}
		
		((Activity) context).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				StatisticsLogger.log("begin to init targetSdk");
				// Runs on the UI thread because the caller may be a network callback or a dialog
				// listener.
				hideLoading();
				initTargetSdk(targetListener);
			}
		});
	}
	

	// 目标平台监听
	SdkCallback targetListener = new SdkCallback() {

		@Override
		public void onInitSuccess() {

			StatisticsLogger.log("Targetsdk init Success");
			// Unlocks login, which checks this flag.
			targetSdkInited = true;
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkListener.onInit(0);
				}
			});

		}

		@Override
		public void onLoginSuccess(final CallbackInfo logincall) {

			StatisticsLogger.log("login targetsdk success ");
			// Null login data gives -23 and a missing user id gives -24; neither reaches the
			// server.
			if (logincall == null) {
				sdkListener.onLogin("logincall is null", -23);
			} else if (logincall.userId == null) {
				sdkListener.onLogin("userid is null ", -24);
			} else {
				// 登录成功之后请求登录验证接口
				gameInfo.userName = logincall.userName;
				// User fields are stored in the shared gameInfo, which is then sent with
				// verification, orders, role submissions and custom requests.
				gameInfo.userId = logincall.userId;
				showLoading("");
				// The game is told of a login only after the server verifies it; a failure gives
				// -25.
				sdkServer.verifyLogin(gameInfo,
						new ResultListener() {
							@Override
							public void onFailure() {
								hideLoading();
								// 请求失败也调回调
								((Activity) context).runOnUiThread(new Runnable() {								
									@Override
									public void run() {
										sdkListener.onLogin(null, -25);
									}
								});
							}

							@Override
							public void onSuccess(Object msg,
									int statusCode) {
								hideLoading();
								// The server's sign and timestamp are copied onto the same
								// CallbackInfo the subclass supplied before it is passed to the
								// game with status 0.
								LoginResponse loginResponse = (LoginResponse) msg;
								StatisticsLogger.log(
										"" + loginResponse.sign + "" + loginResponse.timestamp);
								logincall.desc = "";
								logincall.timestamp = loginResponse.timestamp;
								logincall.sign = loginResponse.sign;
								logincall.platfromId = getPlatformId();
								logincall.statusCode = 0;

								// Set before the UI-thread post, so pay and openPayUrl accept
								// calls as soon as verification succeeds.
								loggedIn = true;
								((Activity) context).runOnUiThread(new Runnable() {								
								@Override
								public void run() {
									sdkListener.onLogin(logincall,
									0);
									// Login often covers the game screen, so the enter hook and
									// the subclass's onLoginFinished run after the game is
									// notified.
									onEnterActivity((Activity)context);
									onLoginFinished();
					}
								});
								
							}

						});
			}

		}

		@Override
		public void onPaySuccess(final String payData) {
			
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkListener.onPay(0);
				}
			});

			// The server report uses the order id stored by performPay; status 1 marks success and
			// carries the target SDK's payData.
			PayResult payResult = new PayResult();
			payResult.status = 1;
			payResult.message = "\u652f\u4ed8\u6d41\u7a0b\u5b8c\u6210";
			payResult.orderId = chargeInfo.orderId;
			payResult.sdkType = 22;
			payResult.payData = payData;
			reportPayResult(payResult);
			// Re-enters the activity to balance the leave performed in performPay before the
			// payment started.
			switchActivity((Activity)context, true);		

		}

		@Override
		public void onPayFailed(String message, final int statusCode) {

			StatisticsLogger.log("pay fial by targetSDk: statusCode =" + statusCode);
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					sdkListener.onPay(statusCode);
				}
			});

			PayResult payResult = new PayResult();
			// Failure reports status 0 and no payData, and also re-enters the activity.
			payResult.status = 0;
			payResult.message = "";
			payResult.orderId = chargeInfo.orderId;
			payResult.sdkType = 22;
			reportPayResult(payResult);
			switchActivity((Activity)context, true);		

		}

		@Override
		public void onLoginFailed(final String error, final int statusCode) {

			// 0 is the success code everywhere else in this class, so a failure reported with 0
			// throws.
			if (statusCode == 0)
				throw new IllegalArgumentException("\u5931\u8d25\u72b6\u6001\u7801\u4e0d\u7b26\u5408");
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					sdkListener.onLogin(error, statusCode);
				}
			});
		}

		@Override
		public void onLogout() {

			StatisticsLogger.log("");
			// Clears the login flag so pay and openPayUrl refuse until the next verified login.
			loggedIn = false;
			//通知游戏登出完成
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The stored order is cleared on the UI thread just before the game is told.
					chargeInfo = null;
					sdkListener.onLogout(0);					
				}
			});

		}

		@Override
		public void onExit() {

			StatisticsLogger.log("");
			loggedIn = false;
			//sdk退出
			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					sdkListener.onExit(0);
				}
			});

		}

		@Override
		public void onInitFailed(String message, final int statusCode) {

			StatisticsLogger.log("Targetsdk init Fail");
			targetSdkInited = false;

			// Same rule as login failure: a zero status code cannot mean failure, so it throws.
			if (statusCode == 0)
				throw new IllegalArgumentException("\u5931\u8d25\u72b6\u6001\u7801\u4e0d\u7b26\u5408");

			((Activity) context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					sdkListener.onInit(statusCode);
				}
			});

		}
	};

	/**
	 * 初始化Sdk
	 * @param callback
	 */
	public abstract void initTargetSdk(SdkCallback callback);
	 
	/**
	 * 计费逻辑
	 * @param chargeInfo
	 * @param callback
	 */
	public abstract void startPay(SDKPaymentInfo paymentInfo, PaymentParams chargeInfo, SdkCallback callback);
	
	// 子类实现的登录
	public abstract void login(SdkCallback callback);
	
	// 子类实现的登出
	public abstract void logout(SdkCallback callback);
	
	// 子类退出SDK必须实现的方法
	public abstract void exitSdk(SdkCallback callback);

	private void initPlatform(final OnSDKListener listener) {
		String version = "";
		String gameId = "";
		
		// A value of "-1" aborts init by throwing NullPointerException.
		version = ConfigReader.readString(context, "xx_version");
		
		StatisticsLogger.log("xx_version", version);
		if("-1".equals(version)){
			throw new NullPointerException("\u672a\u5728\u914d\u7f6e\u6587\u4ef6\u4e2d\u914d\u7f6exx_version");
		}

		// The game id is read with readValue, unlike the version, which uses readString.
		gameId = ConfigReader.readValue(context, "xx_game_id");

		GameInfo gameRequest = new GameInfo();

		gameRequest.gameId = gameId; // xxwan分给游戏的Id
		gameRequest.platformId = getPlatformId();
		
		
		// A subclass returning 0 ends init with -10 and no server request.
		if (gameRequest.platformId == 0) {
			StatisticsLogger.log("");
			listener.onInit(-10);
			return;
		}
		// Skips the loader while the activity is finishing.
		if(!((Activity) context).isFinishing()){
			showLoading("");
		}
		StatisticsLogger.log("begin to get PlatformInfo from SdkServe");
		sdkServer.requestPlatformInfo(
				gameRequest,
				new ResultListener() {

					@Override
					public void onFailure() {

						StatisticsLogger.log("get PlatformInfo fail beacuse network");
						hideLoading();
						listener.onInit(-11);
					}

					@Override
					public void onSuccess(final Object data, int statusCode) {

						// Marks the platform step done, after which tryInitTargetSdk only waits on
						// the splash.
						platformLoaded = true;
						// Replaces the whole gameInfo with the server's data; user fields are
						// filled in later at login.
						gameInfo = (GameInfo) data;
						// 获取游戏信息成功后，尝试初始化目标sdk
						showLoading(gameInfo.loadingTip);
						tryInitTargetSdk();

					}
				});
	}

	@Override
	public void initInfo(SDKInitInfo sdkInitInfo,
			OnSDKListener listener) {
		// Without a listener nothing is stored and init does not start.
		if(listener == null) {
			StatisticsLogger.logError("OnSDKListener is null");
			return;
		}
		initInfo = sdkInitInfo;
		sdkListener = listener;
		// initPlatform starts before showSplash, so both steps run in parallel; splashFinished
		// stops the splash from showing a second time.
		if (splashEnabled) {
			initPlatform(listener);
			if (!splashFinished){
				showSplash();
			}
		} else {
			initPlatform(listener);
		}
	}


	private void performPay(SDKPaymentInfo paymentInfo,
			PaymentParams chargeResult) {

		// Storing the order and starting the payment happen under the adapter's monitor, so the
		// callbacks read the order set here.
		synchronized (this) {
			this.chargeInfo = chargeResult;
			switchActivity((Activity) context, false);
			startPay(paymentInfo, chargeResult, targetListener);
		}
	}
		
	//登录完成后调用，子类可重写
	public void onLoginFinished() {
		
	}
	
	/**
	 * 提交角色信息
	 */
	@Override
	public void submitRoleInfo(GameRoleInfo req) {
		if (req != null) {
			StatisticsLogger.log("gameinfo Type = "+req.getInfoType());
			roleInfo = req;
			// Every non-null role info is kept, but only info types 1 and 3 are sent to the
			// server.
			if (req.getInfoType() == 1 || req.getInfoType() == 3) {
				RoleInfo role = new RoleInfo();
				role.roleId = req.getRoleId();
				role.roleName = req.getRoleName();
				role.roleLevel = req.getRoleLevel();
				role.serverId = req.getServerId();
				role.serverName = req.getServerName();
				sdkServer.submitRoleInfo(role, gameInfo);
			}
		}
	}
	
	@Override
	public void startPay(SDKPaymentInfo payInfo) {
		// A missing notice URL, role id, role name or game gold gives -31 before any other check.
		if(TextUtils.isEmpty(payInfo.getNoticeUrl()) || TextUtils.isEmpty(payInfo.getRoleId()) ||
				TextUtils.isEmpty(payInfo.getRoleName()) || TextUtils.isEmpty(payInfo.getGameGold())) {
			Log.d("ZenraVexSDKALL", "\u63d0\u4ea4\u7684\u8ba2\u5355\u53c2\u6570\u4e0d\u8db3 \u5fc5\u987b\u53c2\u6570\u6ca1\u6709\u627e\u5230");
			sdkListener.onPay(-31);
			return;
		}
		
		if (!payInfo.getNoticeUrl().matches("^http[s]{0,1}://.*?")) {
			Log.d("ZenraVexSDKALL", "\u56de\u8c03\u5730\u5740\u683c\u5f0f\u9519\u8bef");
			sdkListener.onPay(-32);
			return;
		}
		
		StatisticsLogger.log("mCtx  ", " " + ((Activity)context).getLocalClassName());
		StatisticsLogger.log("Money  ", " " + payInfo.getMoney());
		// Input is validated before the login check, so a bad order reports -31 or -32 even when
		// not logged in; not logged in gives -33.
		if (!loggedIn) {
			sdkListener.onPay(-33);
			return;
		}
		
			requestOrder(payInfo);	
		
	}
	
	
	// 提交订单
	private void requestOrder(final SDKPaymentInfo info) {
		
		OrderRequest request = new OrderRequest();
		request.callbackStr = info.getCallBackStr();
		// Money is multiplied by 100, e.g. money 6 gives amount 600.
		request.amount = info.getMoney()*100;
		request.roleId = info.getRoleId();
		request.noticeUrl = info.getNoticeUrl();
		request.roleName = info.getRoleName();
		request.sdkType = 22;
		request.exStr = info.getExStr();
		request.cpOrderId = info.getCpOrderId();
		showLoading("");
		StatisticsLogger.log("begin to get orderID");
		// A network failure and a null order both give -34; only a non-null PaymentParams goes on
		// to performPay.
		sdkServer.requestOrder(
				gameInfo,
				request,
				new ResultListener() {

					@Override
					public void onFailure() {

						StatisticsLogger.log("get orderId Fail");
						hideLoading();
						sdkListener.onPay(-34);

					}

					@Override
					public void onSuccess(
							final Object data, int statusCode) {
						
						StatisticsLogger.log("get orderId success");
						hideLoading();
						PaymentParams chargeResult = (PaymentParams) data;
						if (chargeResult == null) {
							StatisticsLogger.log("chargeResult == null");
							sdkListener.onPay(-34);
							return;
						}
						
						performPay(info, chargeResult);
						
					}

				});

	}

	// 带加载框的服务器请求，完成后回调调用方
	public void sendRequest(RequestParams params, final ResultListener listener) {
		showLoading("");
		// The loader is wrapped around the caller's request and removed before the caller's
		// listener runs.
		sdkServer.sendRequest(params, gameInfo, new ResultListener() {

			@Override
			public void onFailure() {
				hideLoading();
				listener.onFailure();
			}

			@Override
			public void onSuccess(Object data, int statusCode) {
				hideLoading();
				// The server's status code is dropped; callers always get 0 on success.
				listener.onSuccess(data, 0);
			}
		});
	}

	@Override
	public void logout() {
		logout(targetListener);
	}
	
	@Override
	public void exit() {
		// Subclasses that say they can exit directly skip the confirmation and go straight to
		// exitSdk.
		if (canExitDirectly()) {
			exitSdk(targetListener);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("\u5927\u795e\uff0c\u60a8\u662f\u5426\u786e\u5b9a\u9000\u51fa\uff1f");
			builder.setTitle("");
			
			// Only the positive button calls exitSdk; the negative one just dismisses, and the
			// game receives no callback.
			builder.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					exitSdk(targetListener);
				}
			});
			builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
				}
			});
			builder.create().show();
		} 
	}	
	
	public void reportPayResult(PayResult result) {
		// The outcome is only logged, never passed to the game; a null reply is logged the same
		// way as a failed request.
		sdkServer.notifyPayResult(result, new ResultListener() {

			@Override
			public void onSuccess(Object msg, int statusCode) {

				LoginResult loginResult = (LoginResult) msg;
				if (loginResult != null) {
					StatisticsLogger.log("\u652f\u4ed8\u5b8c\u6210\u540e\u901a\u77e5\u670d\u52a1\u5668\u6210\u529f");
				} else {
					StatisticsLogger.log("\u652f\u4ed8\u5b8c\u6210\u540e\u901a\u77e5\u670d\u52a1\u5668\u5931\u8d25");
				}

			}

			@Override
			public void onFailure() {
				StatisticsLogger.log("\u652f\u4ed8\u5b8c\u6210\u540e\u901a\u77e5\u670d\u52a1\u5668\u5931\u8d25");

			}
		});
	}

	/**
	 * Lets subclasses and other code report results through the same listener the adapter uses.
	 */
	public SdkCallback getTargetListener() {
		return targetListener;
	}

	public GameInfo getGameInfo() {
		return gameInfo;
	}
	
	/**
	 * 打印版本对接的平台信息
	 * @param versionName
	 */
	private void logVersion(String versionName) {
		Log.d("ZenraVexSDKALL", "--------->sdk_version_name=" + versionName);
	}
}
