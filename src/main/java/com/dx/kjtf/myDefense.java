/*
 * Hosts the Cocos2d-x game activity and bridges it to the EgamePay SDK and to the native "game"
 * library, which is loaded when the class initializes. Static Pay and quitGame post messages to
 * static handlers that run the payment and exit flows, and payment results come back through the
 * native Buy methods. onCreate must run first, since it stores the activity that those handlers
 * and moreGame use and initializes EgamePay.
 */
package com.dx.kjtf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.egame.terminal.paysdk.EgamePay;

import com.lemuellabs.security.LemuelCube;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class myDefense extends Cocos2dxActivity {
	static Activity activity;
	public static int PayIndex = 0;
	static Handler Payhandler = new PayHandler();
	static Handler quitHandler = new QuitHandler();
	static {
		System.loadLibrary("game");	
	}
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		EgamePay.init(activity);
	}
	public static native void BuySccess(int i);
	public static native void BuyFailed(int i);
	public static native void BuyCancel(int i);
	public static native void setSound(int i);

	// Writes the decrypted library into the app's private dir once per version, then loads it
	public static void loadEncryptedSo(Boolean mergePath, Context context,String libName, int version)
			throws IOException {
		FileOutputStream fos = null;
		try {
			File soFileOriginal = new File(context.getDir("so_original" + version, Context.MODE_PRIVATE),libName);
			File soFileTemp = new File(soFileOriginal + ".tmp");
			if (soFileOriginal.isDirectory()) {
				soFileOriginal.delete();
			}
			// The bytes go to a .tmp file that is renamed only after the write, so the final name
			// appears only once the data is fully written; an existing file is reused, not
			// rewritten.
			if (soFileOriginal.exists() == false) {
				fos = new FileOutputStream(soFileTemp);
				byte[] soBytes = LemuelCube.loadResource(libName);
				fos.write(soBytes);
				fos.flush();
				soFileTemp.renameTo(soFileOriginal);
			}
			System.load(soFileOriginal.getAbsolutePath());
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
				}
			}
		}
	}
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Asks for an RGB565 surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
public static  void Pay(int _id )
{
	   	Message msg = new Message();
	   	msg.what=_id;
	   	msg.obj = "quit";
	   	Payhandler.sendMessage(msg);
}
public static  void quitGame()
{
	  Message msg = new Message();
	  quitHandler.sendMessage(msg);
}

public static  void moreGame() {
    EgamePay.moreGame(activity);

}
}
