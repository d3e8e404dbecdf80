// Stand-in for the cocos2d-x engine's renderer: it draws nothing and logs the calls it gets.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxRenderer
{
	public void handleOnPause()
	{
		Log.i("Cocos2dxRenderer", "handleOnPause");
	}

	public void handleOnResume()
	{
		Log.i("Cocos2dxRenderer", "handleOnResume");
	}
}
