/*
 * Tests Cocos2dxNetwork against Robolectric's shadowed ConnectivityManager and StatFs. A game
 * activity is set up before each test, and then the shadows are changed to switch the active
 * network or the free space that the network class reads.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxNetworkTest
{
	Cocos2dxActivity game;
	ConnectivityManager connectivity;
	Cocos2dxNetwork network = new Cocos2dxNetwork();

	@Before
	public void startTheGame()
	{
		game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	@Test
	public void tellsWhetherTheNetworkIsConnected()
	{
		// Robolectric starts with a connected active network.
		assertTrue(network.getNetworkConnectionStatus(game));
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertFalse(network.getNetworkConnectionStatus(game));
		// With no active network, the Wi-Fi check also gives false instead of failing.
		assertFalse(network.isConnectedToWifi());
	}

	void activeNetwork(int type, String typeName)
	{
		NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
		// newInstance sets no type name, so it is set by reflection to match the type, giving the
		// network a complete WIFI or MOBILE identity.
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		shadowOf(connectivity).setActiveNetworkInfo(info);
	}

	@Test
	public void tellsWifiFromMobile()
	{
		activeNetwork(ConnectivityManager.TYPE_WIFI, "WIFI");
		assertTrue(network.getNetworkConnectionStatus(game));
		assertTrue(network.isConnectedToWifi());
		activeNetwork(ConnectivityManager.TYPE_MOBILE, "MOBILE");
		assertFalse(network.isConnectedToWifi());
	}

	@Test
	public void storageIsFullAt50MegabytesAndMakesTheGameFolder()
	{
		String root = Environment.getExternalStorageDirectory().getPath();
		// ShadowStatFs uses 4096-byte blocks: 12800 free blocks is 52,428,800 bytes, exactly 50
		// MB, which counts as full, while 13056 blocks is 51 MB, which does not.
		ShadowStatFs.registerStats(root, 100000, 12800, 12800);
		assertTrue(network.isSDCARDfull(0));
		ShadowStatFs.registerStats(root, 100000, 13056, 13056);
		assertFalse(network.isSDCARDfull(0));
		// The storage check also creates a folder named after the package under the external
		// storage root.
		assertTrue(new File(root, game.getPackageName()).isDirectory());
	}
}
