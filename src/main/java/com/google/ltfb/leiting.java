/*
 * Hosts the Cocos2d-x game and passes its purchase and exit requests to the EgameFee SDK. Game
 * code calls requestSDK or backButton, which post messages to a handler bound to the looper of the
 * thread that ran onCreate. The handler then shows an exit dialog or starts an SMS payment. The
 * SDK listener set up in initGameFee reports the outcome to native code, using the requestid and
 * mtype fields last stored by requestSDK, so a later request overwrites an earlier pending one.
 */
package com.google.ltfb;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belredex.EgameFee;
import com.belredex.EgameFeeChannel;
import com.belredex.EgameFeeResultListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class leiting extends Cocos2dxActivity{
	
	MessageHandler messageHandler;
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Set first because getInstance, the exit dialog and payBySms all read this static field.
		instance = this;
		// Binds the handler to this thread's looper, so messages posted from other threads run
		// here.
		messageHandler = new MessageHandler(Looper.myLooper());
		initGameFee();
	}
	static{
		// Loads the native game library when the class loads, before any native method is called.
		System.loadLibrary("cocos2dcpp");
	}
	static leiting instance;
   
	/**
	 * Parallel arrays of 11 entries each, indexed by requestid-1: id 3 selects the third
	 * description, name and price.
	 */
	String[] desc = {"获得4个炸弹","获得4个护盾","获得4个冲刺","获得4个炸弹，4个护盾，4个冲刺","复活，获得1个炸弹，1个护盾，1个冲刺",

	"获得1个炸弹，1个护盾，1个冲刺","获得10个炸弹，10个护盾，10个冲刺,20000金币","获得10个炸弹，10个护盾，10个冲刺,40000金币","获得战机","一键强化","获得8000个金币"};

	String names[] = {"炸弹","护盾","冲刺","弹药补给","复活","新手礼包","超值礼包","土豪金礼包","解锁战机","一键强化","金币"};

	String pay_money[] = {"2","2","2","5","4","0.1","10","15","10","10","5"};

	
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView()
	{
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		//以下代码设置EGLSurfaceView
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
		
	}
	public void initGameFee(){
		/**
		 * @apiNote 开启计费模块
		 * @param context  游戏的Activity
		 * @param GameId 游戏ID
		 * @param CompanyId 支付CompanyID
		 * @param EgameFeeResultListener 计费结果监听器
		 */
		EgameFee.init(this, "86", "36", new EgameFeeResultListener(){
                   //计费成功
			@Override
			public void egameFeeSucceed(int gameUserId, String feeMoney,EgameFeeChannel feeChannel){
				System.out.println("egameFeeSucceed");
				// Passes the last stored requestid and mtype, not values taken from the SDK
				// callback.
				nativePaySuccess(requestid,mtype);
				
			}
			//计费取消
			@Override
	        public void egameFeeCancel(){
	        	System.out.println("egameFeeCancel");
	        	nativePayFailed(requestid,mtype);
	        	
	        }
			//计费失败
	        @Override
	        public void egameFeeFailed(){
	        	System.out.println("egameFeeFailed");
	            nativePayFailed(requestid,mtype);
	        }
	     //计费短信发送成功
			@Override
	        public void egameFeeSmsSendSucceed(int gameUserId, String feeMoney,EgameFeeChannel feeChannel){
			System.out.println("egameFeeSmsSendSucceed");
	        }
		});
		}
	@Override
	protected void onDestroy(){
		EgameFee.onDestroy(instance);
		super.onDestroy();
		}
	public void backButton(){
			Message message = new Message();
			message.what = 1;
			messageHandler.sendMessage(message);
	}
	private static native void nativePaySuccess(int requestid,int mtype);
	private static native void nativePayFailed(int requestid,int mtype);
	int requestid;
	int mtype;
	//mtype 计费类型
	public void requestSDK(int id,int type){
		requestid = id;
		mtype = type;
		Message message = new Message();
		// Offset by 10 so payment codes don't collide with the back-button code 1; id 3 becomes
		// 13.
		message.what = id+10;
		messageHandler.sendMessage(message);
	}
	
	 public void showExitAlert(){
			AlertDialog.Builder builder = new AlertDialog.Builder(instance);
		    builder.setMessage("是否退出游戏");
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					instance.finish();
					System.exit(0);
				}
			});
			builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog,
						int which) {
					dialog.dismiss();
				}
			});
			builder.create().show();
		}
	public static Object getInstance()
	{
			return instance;
	}
	
	class MessageHandler extends Handler{
		
       public MessageHandler(Looper looper){
		super(looper);
	    }
	    public void handleMessage(Message msg){
			switch (msg.what) {
			case 1:
				showExitAlert();
				break;
			default:
				break;
			}
			// Only codes 11 to 29 start a payment; code 13 charges pay_money[2], which is "2".
			if(msg.what>10&&msg.what<30){
				EgameFee.payBySms(instance, 0,pay_money[requestid-1], desc[requestid-1], names[requestid-1], true, 48);
			}

				super.handleMessage(msg);
		}
	}
}
