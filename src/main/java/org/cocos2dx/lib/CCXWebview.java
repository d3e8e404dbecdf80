/*
 * An activity that shows a localized page from the app's assets over the running game, with a text
 * layout instead on Android 4.0.x. The static PassingParameter and the PassingPath method fill the
 * shared static panel geometry, URL and filename, so they must run before onCreate, which reads
 * them. onCreate picks the display path by API level. On other versions, displayWebView_480 sizes
 * the web view from the screen dimensions. Losing focus and pausing pause the game renderer on the
 * main game activity's UI thread, and regaining window focus resumes it.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Timer;

import z.playw.hh3_PPD.R;

public class CCXWebview extends Activity
{
	TextView scrollingText;
	ScrollView scrollView;
	int displayY;
	int displayX;
	int length;
	ImageView bg;
	TranslateAnimation m_ta;
	Thread moveOverTread; 
	Bundle restoreState;
	public static RelativeLayout banner;
	public RelativeLayout m_webLayout;
	public WebView m_webView;
	public static boolean webviewEnabled = false;   
	/**
	 * Built by PassingPath and loaded by the display methods; being static, it is shared by every
	 * instance.
	 */
	private static  String URL = "";
	public static boolean launched = false ;
	/**
	 * Raw name passed to PassingPath; on Android 4.0.x it must be set before onCreate, because
	 * display_Android4_0 calls equalsIgnoreCase on it.
	 */
	static String filename ;
	/**
	 * Incremented by both onCreate and onResume, so one launch counts twice.
	 */
	public static int called = 0;
	/**
	 * Both this flag and isfocus mirror the latest window focus state from onWindowFocusChanged.
	 */
	static boolean displayed = false;
	static boolean isfocus = false;
	/**
	 * Panel position and size in whole pixels, written by PassingParameter; loadAssetImage can
	 * overwrite the width and height.
	 */
	static int panelx ,panely,panelWidth,panelHeight;   
	public static final String APP_ID = "adspikean";
	
	/**
	 * Latest instance, set in the constructor and again in onCreate; getJavaActivity returns it,
	 * so it is null before any instance is constructed.
	 */
	public static Activity actInstance ;
	
	
	public CCXWebview() 
	{
		actInstance = this;
		
	}

	  
	 public void onCreate(Bundle savedInstanceState)
	 {
		 super.onCreate(savedInstanceState);
		 
		 Log.e("language", "" + filename);
		 int currentapiVersion = Build.VERSION.SDK_INT;		 
		  	 
		 called++;
		 restoreState = savedInstanceState;
		 
		 // Lets touches outside this window's bounds reach the windows behind it, so the game
		 // stays usable around the panel.
		 getWindow().setFlags(LayoutParams.FLAG_NOT_TOUCH_MODAL, LayoutParams.FLAG_NOT_TOUCH_MODAL);
		 
		actInstance = this;
		 m_webLayout = new RelativeLayout(this);
		// Android 4.0.x shows the text in a layout instead of a web view
		if(currentapiVersion == Build.VERSION_CODES.ICE_CREAM_SANDWICH || currentapiVersion == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			Log.e("androidv4.0.3", "true");
			// The layout must be set first, because display_Android4_0 looks up its views by id.
			setContentView(R.layout.gameabout);
			display_Android4_0(panelx,panely,panelWidth,panelHeight);
		}
		else
		{
			displayWebView_480(panelx,panely,panelWidth,panelHeight);
	  		}
	  }

	 protected void onStart()
	 {
		 super.onStart();
	  }

	
	 public static Object getJavaActivity()
		{
			Log.e("thos ", "tiftc9otiwdfgvghedgh");
		 	return actInstance;
		 	
		}

	/**
	 * Lays out the web view with the same geometry as the middle branch of displayWebView_480, but
	 * it edits the margins without calling setLayoutParams. The layout height is height/2 +
	 * height, for example 200 gives 300, and margins for width 400 and height 210 are -400, -10,
	 * -200, y.
	 */
	public void displayWebView(int x,int y,int width,int height)
	{
		 actInstance.addContentView(m_webLayout, new LinearLayout.LayoutParams(
		         LayoutParams.MATCH_PARENT, height/2 + height));
		 m_webView=new WebView(actInstance);
		 m_webView.setVerticalScrollBarEnabled(false);
		 m_webView.setHorizontalScrollBarEnabled(false);
		 m_webLayout.addView(m_webView);
		 m_webView.setBackgroundColor(Color.TRANSPARENT);
		 m_webView.getSettings().setJavaScriptEnabled(true);
		 // The cast holds because the view was just added to a RelativeLayout, which assigns it
		 // RelativeLayout params.
		 RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) m_webView.getLayoutParams(); 
		 linearParams.setMargins(-width, -height/21, -width/2,y);
		 Log.e("displaywebview", "url-" + URL);
		 m_webView.loadUrl(URL);
		 
	 	}
	
	
	protected void onSaveInstanceState(Bundle outState) 
	{
        super.onSaveInstanceState(outState);
        // This stores the WebView's back and forward history in the outgoing bundle. API 14 and 15
        // have no WebView.
        if(m_webView != null)
        	m_webView.saveState(outState);
    }
	
	/**
	 * Posts the load to the UI thread; it does nothing until a web view has been created.
	 */
	public void updateURL( final String url)
	 {
		runOnUiThread(new Runnable()
		{
			public void run()
			{
				Log.e("Vincent", "updateURL");
				if(m_webView != null)
					m_webView.loadUrl(url);
			}
		 });	 
	 }
	 
	public void removeWebView() 
	{
		runOnUiThread(new Runnable()
		{
        	public void run()
        	{
        		
        		m_webLayout.removeView(m_webView);
        		if(m_webView != null)
        			m_webView.destroy();
        	}
		});
    }
	
	/**
	 * Decodes the menu image only to copy its pixel height and width into the panel size; on any
	 * exception the previous values stay.
	 */
	public void loadAssetImage()
	{
	 		try
	 		{

				InputStream in = actInstance.getAssets().open("res_800X480/Menu/MainMenu.png");
				Bitmap b=BitmapFactory.decodeStream(in);
				in.close();
				
				Log.e("image-", "" + b.getHeight());
				
				 panelHeight = b.getHeight();
				 panelWidth = b.getWidth();
				
			} catch (Exception e) {
				Log.e("Exception", e.getLocalizedMessage());
			}
	}
	
	/**
	 * Back finishes the activity; returning false reports every key, including back, as unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
		}

		return false;
	}


	
	/**
	 * Casts truncate toward zero, for example 120.7 becomes 120.
	 */
	public static void PassingParameter(float x,float y,float width,float height)
	{
		Log.e("method-call", "x "+x);
		Log.e("method-call", "y "+y);
		Log.e("method-call", "width "+width);
		Log.e("method-call", "height "+height);
		CCXWebview.panelWidth =(int) width;
		CCXWebview.panelHeight =(int) height;
		CCXWebview.panelx =(int) x;
		CCXWebview.panely = (int) y;
		
	}

	
	 String html = "<html><body>Hello, World!</body></html>";
	 String mime = "text/html";
	 String encoding = "utf-8";
	 /**
	  * Only these base names produce a page URL in PassingPath.
	  */
	 String[] textArray = { "about_de", "about_en", "about_es", "about_fr", "about_it",
	 "controls_de", "controls_en", "controls_fr", "controls_es",
	 "controls_it", "instructions_en", "instructions_es",
	 "instructions_fr", "instructions_de", "instructions_it" };
	 
	 Scroller      s;
	
	 int scrollSpeed = 100;
	 Timer scrollTimer = new Timer();
	 Handler handler   = new Handler();
	 public void PassingPath(String path) 
	 {
		URL= "file:///android_asset/";
		filename = path;
		for(int i = 0; i<textArray.length; i++)
		{
			if(path.equalsIgnoreCase(textArray[i]))
			{
				URL+= path+".html";
			}
		}
		Log.e("method-call", "URL--" + URL);
	 }
	
	  	protected void onPause()
	{
		super.onPause();
		// Pauses the game renderer while this activity is paused; it is resumed only when this
		// window regains focus.
		Cocos2dxActivity.activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxGLSurfaceView.mCocos2dxRenderer.handleOnPause();
		    }
		});
	}
	protected void onStop() 
	{
		super.onStop();
	}

	protected void onDestroy()
	{
		super.onDestroy();
		scrollTimer.cancel();
	}
	
  protected void onResume()
  {
	  	super.onResume();
	  	Log.e("isfocus", ""+isfocus);
	  	
	  	Log.e("CCXWebview", "onResume");
	  	called++;
	  
	  }
  
  /**
   * Restarts the activity with its own intent, with transitions suppressed on both the finish and
   * the start.
   */
  public void reload() 
  {
		Intent intent = getIntent();
		overridePendingTransition(0, 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
	    overridePendingTransition(0, 0);
		startActivity(intent);
}
	
	
	public void onWindowFocusChanged (boolean  hasFocus ) 
	{
		super.onWindowFocusChanged(hasFocus);
		Log.e("webview", "onWindowFocusChanged " + hasFocus);
		displayed =hasFocus;
		isfocus = hasFocus;
		// Only gaining focus resumes the renderer; losing focus leaves the pause to onPause.
		if(hasFocus)
		{
			Cocos2dxActivity.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxGLSurfaceView.mCocos2dxRenderer.handleOnResume();
			    }
			});

			
		}
	}
	
	/**
	 * Chooses the layout by default display size. Exactly 1024x600 uses wrap content with margins
	 * x-(width/2-20), y, x+width+width/8, y+height-height/4; for x=100, y=50, width=400 and
	 * height=200 that gives -80, 50, 550, 200. Other heights above 540 except 800 match
	 * displayWebView. Everything else uses -width/2, y, width/2+x+width/3, y+height-height/4.
	 */
	public void displayWebView_480(int x,int y,int width , int height)
	{

   	 m_webView=new WebView(actInstance);
	 
  	 // Adding the view before reading its params is what makes the RelativeLayout casts below
  	 // valid.
  	 m_webLayout.addView(m_webView);
  	 Log.e("height", "" + this.getWindowManager().getDefaultDisplay().getHeight());
  	 RelativeLayout.LayoutParams linearParams  ; 
 
  	 if(this.getWindowManager().getDefaultDisplay().getHeight() == 600 && this.getWindowManager().getDefaultDisplay().getWidth() ==1024)
	 {
  		actInstance.addContentView(m_webLayout, new LinearLayout.LayoutParams(
		        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	   	 linearParams = (RelativeLayout.LayoutParams) m_webView.getLayoutParams();
	   	 	
	 	 linearParams.setMargins(x-(width/2 - 20),y, x+width + width/8, y+height-height/4);
	 }
  	 else if(this.getWindowManager().getDefaultDisplay().getHeight() > 540 && this.getWindowManager().getDefaultDisplay().getHeight() != 800)
  	 {
  		 
  		 actInstance.addContentView(m_webLayout, new LinearLayout.LayoutParams(
	  	         LayoutParams.MATCH_PARENT, height/2 + height));
	  	 linearParams = (RelativeLayout.LayoutParams) m_webView.getLayoutParams(); 
	  	 
	  	 linearParams.setMargins(-width, -height/21, -width/2,y);

  	 }
  	 
  	 else 
  	 {
  		 actInstance.addContentView(m_webLayout, new LinearLayout.LayoutParams(
  		        LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	   	 linearParams = (RelativeLayout.LayoutParams) m_webView.getLayoutParams();
	   	 
	   	 linearParams.setMargins(-width/2,y,width/2+x+width/3,y+height-height/4);
  	 }
  	 
	   	// Applies the edited margins; without this call they would not take effect.
	   	m_webView.setLayoutParams(linearParams);
	   	m_webView.setVerticalScrollBarEnabled(false); 
		 m_webView.setHorizontalScrollBarEnabled(false);
	   	m_webView.setBackgroundColor(Color.TRANSPARENT);
	   	m_webView.getSettings().setJavaScriptEnabled(true);
	   	runOnUiThread(new Runnable()
		{
			public void run()
			{
				
				m_webView.loadUrl(URL);	
			}
		});
		
	
	}
	
	
	
	void display_Android4_0(int x,int y,int width , int height)
	{
		Log.e("filename id ", ""+filename);
		scrollingText = (TextView) findViewById(R.id.statusText);

		
		// Scales the layout's text to 1.5 times its pixel size, for example 20px becomes 30px.
		scrollingText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (scrollingText.getTextSize()*1.5));
		// Only the five about_* names set text; any other name keeps the layout's default text.
		if(filename.equalsIgnoreCase("about_en"))
		{
			scrollingText.setText(R.string.about_text);
		} 
		else if(filename.equalsIgnoreCase("about_de"))
		{
			scrollingText.setText(R.string.about_text_de);
		} 
		else if(filename.equalsIgnoreCase("about_fr"))
		{
			scrollingText.setText(R.string.about_text_fr);
		} 
		else if(filename.equalsIgnoreCase("about_es"))
		{
			scrollingText.setText(R.string.about_text_es);
		} 
		else if(filename.equalsIgnoreCase("about_it"))
		{
			scrollingText.setText(R.string.about_text_it);
		} 
		
		scrollView = (ScrollView) findViewById(R.id.vertical_scrollview_id);
	}
	
	
}
