package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays the game's native side: shows a page over the game window, then asks for network and storage. */
@RunWith(RobolectricTestRunner.class)
public class GameStartExample
{
	@Test
	public void run()
	{
		String page = System.getProperty("page", "about_en");
		Cocos2dxActivity game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		CCXWebview.PassingParameter(100, 50, 400, 200);
		((CCXWebview) CCXWebview.getJavaActivity()).PassingPath(page);
		CCXWebview webview = Robolectric.buildActivity(CCXWebview.class, new Intent(game, CCXWebview.class)).setup().get();
		System.out.println("page " + page + " loaded: " + shadowOf(webview.m_webView).getLastLoadedUrl());

		Cocos2dxNetwork network = new Cocos2dxNetwork();
		System.out.println("network connected: " + network.getNetworkConnectionStatus(RuntimeEnvironment.getApplication()));
		System.out.println("storage full: " + network.isSDCARDfull(0));
	}
}
