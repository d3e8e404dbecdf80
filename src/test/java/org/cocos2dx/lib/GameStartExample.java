/*
 * Runs the same start sequence as CCXWebviewTest.show() as a demo, printing the loaded URL, the
 * connection state and the storage state instead of asserting them. The page can be chosen with
 * the "page" system property and defaults to about_en.
 */
package org.cocos2dx.lib;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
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
		CCXWebview webview = CCXWebviewTest.show(page).get();
		System.out.println("page " + page + " loaded: " + shadowOf(webview.m_webView).getLastLoadedUrl());

		Cocos2dxNetwork network = new Cocos2dxNetwork();
		// The application context is passed here, not the game activity.
		System.out.println("network connected: " + network.getNetworkConnectionStatus(RuntimeEnvironment.getApplication()));
		System.out.println("storage full: " + network.isSDCARDfull(0));
	}
}
