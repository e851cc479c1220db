/*
 * Turns a purchase request posted as a message into an EgamePay payment call. The message's what
 * value picks a tool alias, which goes into the parameter map along with an sms priority. The
 * listener's success, failure and cancel callbacks report that same index back to native code
 * through myDefense.
 */
package com.dx.kjtf;

import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

class PayHandler extends  Handler
{
	  public void handleMessage(Message msg) {
		  // Kept statically as the latest index; the listener callbacks report their own Pay's index.
		  myDefense.PayIndex=msg.what;
		  final int payIndex=msg.what;
		  	String toolsAlias="";
		  	// Indices 2 to 10 map to TOOL1 to TOOL9, so what 4 gives TOOL3; any other index leaves
		  	// the alias empty.
		  	switch (myDefense.PayIndex) {
			case 2:
				toolsAlias="TOOL1";
				break;
			case 3:
				toolsAlias="TOOL2";
				break;
			case 4:
				toolsAlias="TOOL3";
				break;
			case 5:
				toolsAlias="TOOL4";
				break;
			case 6:
				toolsAlias="TOOL5";
				break;
			case 7:
				toolsAlias="TOOL6";
				break;
			case 8:
				toolsAlias="TOOL7";
				break;
			case 9:
				toolsAlias="TOOL8";
				break;
			case 10:
				toolsAlias="TOOL9";
				break;
		
			default:
				break;
			}
		  	
		    // 通过EgamePay.pay 方法请求支付，EgamePayListener 监听支付结果
		    
		  	Map<String, String> payParams = new HashMap<String, String>();
		    payParams.put("toolsAlias", toolsAlias);
		    payParams.put("priority", "sms");
			// Relies on myDefense.activity, which is set only in myDefense.onCreate.
			EgamePay.pay(myDefense.activity,payParams,new EgamePayListener()
					{
						@Override
						public void paySuccess(Map<String, String> payParams) {
							myDefense.BuySccess(payIndex);
						}
	
						@Override
						public void payFailed(Map<String, String> payParams, int errorInt) {
							myDefense.BuyFailed(payIndex);
						}
	
						@Override
						public void payCancel(Map<String, String> payParams) {
							myDefense.BuyFailed(payIndex);
						}
					}
			);
		}
	 
}
