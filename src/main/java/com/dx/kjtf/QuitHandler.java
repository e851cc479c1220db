/*
 * Any message opens the EgamePay exit prompt; confirming finishes the activity and ends the
 * process, while cancelling does nothing.
 */
package com.dx.kjtf;

import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgameExitListener;

class QuitHandler extends  Handler {
    public void handleMessage(Message msg) {
        EgamePay.exit(myDefense.activity,new EgameExitListener() {
	        public void cancel() {
	        }
	        public void exit() {
			    myDefense.activity.finish();
			    System.exit(0);
	        }
		});
	} 
}
