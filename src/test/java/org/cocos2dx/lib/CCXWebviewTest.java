/*
 * Tests CCXWebview under Robolectric by repeating the native start order in show(): set up the
 * game activity, pass the four placement numbers, pass the page name, then launch CCXWebview by
 * Intent. The first three steps fill static state on CCXWebview that the launched activity reads,
 * so every test goes through show() and gets a fresh game. The tests check the loaded asset URL,
 * the WebView margins under different screen qualifiers, the plain-text path on API 15, URL
 * updates, removal, key handling, reload, renderer pause and resume, the panel size and saved page
 * history.
 */
package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager.LayoutParams;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import z.playw.hh3_PPD.R;

@RunWith(RobolectricTestRunner.class)
public class CCXWebviewTest
{
	/**
	 * Android's URL prefix for files under the app's assets folder, as a WebView loads them.
	 */
	static final String ASSETS = "file:///android_asset/";

	/** As the native side does: the game runs, the page is chosen, then CCXWebview starts. */
	static ActivityController<CCXWebview> show(String name)
	{
		// Setup must come first: the game's onCreate sets the static activity and renderer and
		// makes the CCXWebview instance that getJavaActivity returns, so PassingPath has an object
		// to act on.
		Cocos2dxActivity game = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
		// These four numbers feed the placement that assertPlaced checks under each screen size.
		CCXWebview.PassingParameter(100, 50, 400, 200);
		((CCXWebview) CCXWebview.getJavaActivity()).PassingPath(name);
		// setup() drives the activity through create, start and resume, so m_webView is built and
		// has loaded its page before show() returns.
		return Robolectric.buildActivity(CCXWebview.class, new Intent(game, CCXWebview.class)).setup();
	}

	static String loaded(CCXWebview page)
	{
		return shadowOf(page.m_webView).getLastLoadedUrl();
	}

	@Test
	public void showsTheAssetPageOfEachName() throws Exception
	{
		// This covers 3 pages by 5 languages, so 15 calls to show(), each starting a new game
		// activity.
		for (String page : new String[] { "about", "controls", "instructions" })
		{
			for (String language : new String[] { "de", "en", "es", "fr", "it" })
			{
				String name = page + "_" + language;
				CCXWebview shown = show(name).get();
				assertEquals(ASSETS + name + ".html", loaded(shown));
				// open() throws IOException when the asset does not exist, which fails the test,
				// so each name must have a real HTML file and not only a URL.
				shown.getAssets().open(name + ".html").close();
			}
		}
		// "credits_en" is not one of the handled names, so only the bare assets folder URL is
		// loaded.
		assertEquals(ASSETS, loaded(show("credits_en").get()));
	}

	/** Shows a page and checks its WebView's margins and the height of the layout holding it. */
	static void assertPlaced(int left, int top, int right, int bottom, int layoutHeight)
	{
		CCXWebview page = show("about_en").get();
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) page.m_webView.getLayoutParams();
		assertEquals(left, p.leftMargin);
		assertEquals(top, p.topMargin);
		assertEquals(right, p.rightMargin);
		assertEquals(bottom, p.bottomMargin);
		assertEquals(layoutHeight, page.m_webLayout.getLayoutParams().height);
	}

	@Test
	@Config(qualifiers = "w1024dp-h600dp")
	public void placesThePageOn1024x600()
	{
		assertPlaced(-80, 50, 550, 200, LayoutParams.WRAP_CONTENT);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void placesThePageOnScreensTallerThan540()
	{
		// On a 360x640 dp screen taller than 540, the margins turn negative and the layout gets a
		// fixed height of 300 instead of WRAP_CONTENT.
		assertPlaced(-400, -9, -200, 50, 300);
	}

	@Test
	public void placesThePageOnOtherScreens()
	{
		// With no qualifiers, Robolectric's default screen takes the general branch.
		assertPlaced(-200, 50, 433, 200, LayoutParams.WRAP_CONTENT);
	}

	@Test
	@Config(qualifiers = "w480dp-h800dp")
	public void placesThePageOn800HighScreensAsOtherScreens()
	{
		assertPlaced(-200, 50, 433, 200, LayoutParams.WRAP_CONTENT);
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void showsTheAboutTextOnAndroid4_0()
	{
		// Forcing SDK_INT to 15 sends CCXWebview down its pre-WebView path: a TextView shows the
		// string and m_webView stays null.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);
		CCXWebview page = show("about_de").get();
		TextView text = page.findViewById(R.id.statusText);
		assertEquals(page.getString(R.string.about_text_de), text.getText().toString());
		assertNull(page.m_webView);
		TextView plain = page.getLayoutInflater().inflate(R.layout.gameabout, null).findViewById(R.id.statusText);
		// The shown text is 1.5 times the layout's default size, with 0.5 px of slack for
		// rounding.
		assertEquals(plain.getTextSize() * 1.5f, text.getTextSize(), 0.5f);
		// Calls that would normally touch the WebView must still complete while m_webView is null.
		page.onSaveInstanceState(new Bundle());
		page.updateURL(ASSETS + "about_en.html");
		page.removeWebView();

		page = show("controls_de").get();
		text = page.findViewById(R.id.statusText);
		// A page other than about has no language string of its own here, so the general
		// about_text is shown.
		assertEquals(page.getString(R.string.about_text), text.getText().toString());
	}

	@Test
	public void updatesTheUrl()
	{
		CCXWebview page = show("about_en").get();
		page.updateURL(ASSETS + "controls_en.html");
		assertEquals(ASSETS + "controls_en.html", loaded(page));
	}

	@Test
	public void removesTheWebView()
	{
		CCXWebview page = show("about_en").get();
		WebView webView = page.m_webView;
		page.removeWebView();
		assertNull(webView.getParent());
		// Removal both detaches the view and destroys it, so the WebView's resources are released.
		assertTrue(shadowOf(webView).wasDestroyCalled());
	}

	@Test
	public void backFinishesAndOtherKeysDoNot()
	{
		CCXWebview page = show("about_en").get();
		assertFalse(page.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertFalse(page.isFinishing());
		// onKeyDown returns false for both keys, so finishing is the only sign that back was
		// handled.
		assertFalse(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(page.isFinishing());
	}

	@Test
	public void reloadRestartsWithTheSameIntent()
	{
		CCXWebview page = show("about_en").get();
		page.reload();
		assertTrue(page.isFinishing());
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(CCXWebview.class.getName(), next.getComponent().getClassName());
		// The restart goes without a transition animation, so the reload does not look like a new
		// screen opening.
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
	}

	@Test
	public void pausesAndResumesTheGameRenderer()
	{
		ActivityController<CCXWebview> controller = show("about_en");
		controller.pause();
		assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxRenderer").size());
		assertEquals("handleOnPause", ShadowLog.getLogsForTag("Cocos2dxRenderer").get(0).msg);
		// Resuming alone logs nothing more: the renderer resumes only when the window regains
		// focus.
		controller.resume().windowFocusChanged(false);
		assertEquals(1, ShadowLog.getLogsForTag("Cocos2dxRenderer").size());
		controller.windowFocusChanged(true);
		// Index 1 because the log keeps the earlier handleOnPause entry.
		assertEquals("handleOnResume", ShadowLog.getLogsForTag("Cocos2dxRenderer").get(1).msg);
	}

	@Test
	public void takesThePanelSizeFromTheMenuArt()
	{
		CCXWebview page = show("about_en").get();
		page.loadAssetImage();
		// 800x480 is read from the menu art asset by loadAssetImage().
		assertEquals(800, CCXWebview.panelWidth);
		assertEquals(480, CCXWebview.panelHeight);
	}

	@Test
	public void keepsThePageHistory()
	{
		ActivityController<CCXWebview> controller = show("about_en");
		// The shadow WebView records no history on load, so an entry is pushed by hand before
		// saving state; otherwise the bundle would hold no URL to restore.
		shadowOf(controller.get().m_webView).pushEntryToHistory(loaded(controller.get()));
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		WebView restored = new WebView(controller.get());
		restored.restoreState(state);
		assertEquals(ASSETS + "about_en.html", restored.getUrl());
	}
}
