// Stand-in for the Egame pay SDK, not rebuilt: every payment answers unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import java.util.Map;

/**
 * init and moreGame only log; exit's dialog buttons call the listener's exit or cancel.
 */
public class EgamePay {
	public static void init(Activity activity) {
		Log.i("EgamePay", "init " + activity);
	}

	public static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
		Log.i("EgamePay", "pay " + payParams);
		listener.payFailed(payParams, -1);
	}

	public static void exit(Activity activity, EgameExitListener listener) {
		new AlertDialog.Builder(activity).setMessage("Exit?")
				.setPositiveButton("Exit", (dialog, which) -> listener.exit())
				.setNegativeButton("Cancel", (dialog, which) -> listener.cancel())
				.show();
	}

	public static void moreGame(Activity activity) {
		Log.i("EgamePay", "moreGame " + activity);
	}
}
