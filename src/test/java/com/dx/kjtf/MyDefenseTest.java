/*
 * Runs the myDefense activity under Robolectric and checks its pay SDK calls, its purchase
 * callbacks and its native library loader. ShadowMyDefense records the static purchase callbacks
 * in game. ShadowEgamePay is active only where a test names it; it keeps each request and its
 * listener in asked and answers, so the test can answer them later.
 */
package com.dx.kjtf;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyDefenseTest.ShadowMyDefense.class)
public class MyDefenseTest {
	/**
	 * Static so the static shadows can reach them; only game is cleared before each test.
	 */
	static final List<String> game = new ArrayList<>();
	static final List<Map<String, String>> asked = new ArrayList<>();
	static final List<EgamePayListener> answers = new ArrayList<>();

	@Implements(myDefense.class)
	public static class ShadowMyDefense extends ShadowActivity {
		@Implementation
		protected static void BuySccess(int i) {
			game.add("BuySccess " + i);
		}

		@Implementation
		protected static void BuyFailed(int i) {
			game.add("BuyFailed " + i);
		}
	}

	@Implements(EgamePay.class)
	public static class ShadowEgamePay {
		@Implementation
		protected static void pay(Activity activity, Map<String, String> payParams, EgamePayListener listener) {
			asked.add(payParams);
			answers.add(listener);
		}
	}

	myDefense activity;

	@Before
	public void startGame() {
		game.clear();
		// setup() runs the lifecycle through resume, so the content view is already set.
		activity = Robolectric.buildActivity(myDefense.class).setup().get();
	}

	/**
	 * With no EgamePay log, size() - 1 is -1 and get throws.
	 */
	static String egameLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EgamePay");
		return logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startsTheGame() {
		assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals("init " + activity, egameLog());
	}

	@Test
	public void payAsksTheToolAndTellsTheGameItIsUnpaid() {
		myDefense.Pay(5);
		// Runs any work Pay posted to the UI thread; the stub pay answers payFailed, so the game
		// sees BuyFailed 5.
		ShadowLooper.idleMainLooper();
		assertTrue(egameLog().contains("toolsAlias=TOOL4"));
		assertEquals("[BuyFailed 5]", game.toString());
	}

	@Test
	@Config(shadows = ShadowEgamePay.class)
	public void eachPaymentReportsItsOwnIndex() {
		myDefense.Pay(5);
		myDefense.Pay(7);
		myDefense.Pay(11);
		ShadowLooper.idleMainLooper();
		// Success on request 0 gives BuySccess 5 and cancel on request 1 gives BuyFailed 7;
		// request 2 stays unanswered and adds nothing.
		answers.get(0).paySuccess(asked.get(0));
		answers.get(1).payCancel(asked.get(1));
		assertEquals("[BuySccess 5, BuyFailed 7]", game.toString());
		assertEquals("", asked.get(2).get("toolsAlias"));
	}

	@Test
	public void cancellingQuitKeepsTheGameRunning() {
		myDefense.quitGame();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button is the stub's Cancel, which calls listener.cancel().
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void moreGameHandsOnTheActivity() {
		myDefense.moreGame();
		assertEquals("moreGame " + activity, egameLog());
	}

	@Test
	public void encryptedSoReplacesADirectoryThenLoadsTheCachedCopy() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File so = new File(context.getDir("so_original1", 0), "libgame.so");
		// The target path starts as a directory, which loading must replace with the file.
		assertTrue(so.mkdir());
		myDefense.loadEncryptedSo(false, context, "libgame.so", 1);
		// The bytes equal the raw resource because the stub LemuelCube decodes nothing.
		assertArrayEquals(getClass().getResourceAsStream("/libgame.so").readAllBytes(), Files.readAllBytes(so.toPath()));
		assertTrue(new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains(so.getPath()));
		so.setLastModified(1000);
		myDefense.loadEncryptedSo(false, context, "libgame.so", 1);
		// An unchanged modification time shows the cached copy was reused, not rewritten.
		assertEquals(1000, so.lastModified());
		assertThrows(IOException.class, () -> myDefense.loadEncryptedSo(false, context, "gone.so", 1));
		assertFalse(new File(so.getParent(), "gone.so").exists());
		// The last argument picks the directory suffix, so 2 writes under so_original2.
		myDefense.loadEncryptedSo(false, context, "libgame.so", 2);
		assertTrue(new File(context.getDir("so_original2", 0), "libgame.so").exists());
	}
}
