/*
 * An activity used as a helper that checks network state and free external storage space, keeping
 * results in fields and static flags. getNetworkConnectionStatus must run first, because
 * isConnectedToWifi reads the connectivity manager it stores.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.File;

public class Cocos2dxNetwork extends Activity {
	ConnectivityManager  connectivityManager ;
	NetworkInfo info ;
	boolean connected =false;
	static boolean isWifiConnected =false;
	static boolean isMobileConnected =false;
	static boolean isSDCARDfull = false;

	
	public boolean getNetworkConnectionStatus(Context con )
	{
		

		connectivityManager = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		info = connectivityManager.getActiveNetworkInfo();
		// No active network counts as disconnected; otherwise the network must be both available
		// and connected.
		connected = info==null?false:info.isAvailable() && info.isConnected();

		return connected;
	}
	
	
	/**
	 * The network type name is compared case-insensitively; a type that is neither WIFI nor MOBILE
	 * leaves the previous flag value.
	 */
	public boolean isConnectedToWifi()
	{
	
		info = connectivityManager.getActiveNetworkInfo();
		if(info == null)
			return false;
		Log.e("isConnectedToWifi android info ", ""+connectivityManager.getActiveNetworkInfo().getTypeName());

		if(connectivityManager.getActiveNetworkInfo().getTypeName().equalsIgnoreCase("WIFI"))
		{
			isWifiConnected =true ;
			Log.e("isConnectedToWifi android isWifiConnected 1 ", ""+isWifiConnected);
		}
		else if(connectivityManager.getActiveNetworkInfo().getTypeName().equalsIgnoreCase("MOBILE"))
		{
			isWifiConnected =false ;
			Log.e("isConnectedToWifi android isWifiConnected 2", ""+isWifiConnected);

		}
		
		Log.e("isConnectedToWifi android isWifiConnected 3", ""+isWifiConnected);
		return isWifiConnected;
	}
	
	
	/**
	 * Creates a folder named after the package under the external storage root. It returns false
	 * only when that folder is absent and mkdirs fails.
	 */
	public static boolean createDirIfNotExists(String path) {
	    boolean ret = true;

	    File file = new File(Environment.getExternalStorageDirectory(), Cocos2dxActivity.activity.getPackageName());
	    if (!file.exists()) {
	        if (!file.mkdirs()) {
	            Log.e("HH3Log :: ", "Problem creating Image folder");
	            ret = false;
	        }
	    }
	    return ret;
	}

	public boolean isSDCARDfull(float size)
	{
		Log.e("isSDCARDfull test", "size-"+size);
		Boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		createDirIfNotExists("HH3");
		// Mount state is only logged; free space is measured either way.
		if (isSDPresent == true)
		{
			Log.e("isSDPresent", "yes");
		}
		else
		{
			Log.e("isSDPresent", "no");

		}
		
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Both factors are widened to long before multiplying, and dividing by 1048576 gives MiB;
		// 4096-byte blocks times 25600 gives 100.
		long megAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks() / 1048576;
		Log.e("", "Available MB : "+megAvailable);
		Log.e("isSDCARDfull", "size-"+megAvailable);

		// 50 MB or less counts as full, so 50 returns true and 51 returns false.
		if(megAvailable <= 50)
		{
			isSDCARDfull=true;
		}
		else 
		{
			isSDCARDfull = false;
		}
		return isSDCARDfull;
	}
	
  	protected void onPause()
	{
		super.onPause();
	}
	
  protected void onResume()
  {
	  	super.onResume();
  }
  
  public void onWindowFocusChanged (boolean  hasFocus ) 
	{
		super.onWindowFocusChanged(hasFocus);
	}

}
