// Stand-in for the cocos2d-x engine's game activity: not the engine, only what this project calls.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/** The game window. Once created, the engine's static activity and renderer exist. */
public class Cocos2dxActivity extends Activity
{
	public static Cocos2dxActivity activity;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		// This stub makes a renderer with no GL view, while the engine creates its renderer while
		// building the GL surface view.
		Cocos2dxGLSurfaceView.mCocos2dxRenderer = new Cocos2dxRenderer();
		// The game's Java side creates the CCXWebview instance that getJavaActivity hands to the
		// native side.
		new CCXWebview();
	}
}
