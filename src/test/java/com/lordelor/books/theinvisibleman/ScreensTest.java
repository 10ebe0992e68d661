/*
 * Robolectric tests that drive each screen through its views: they start activities with intents,
 * click buttons and read the next started activity from the shadow to see where a click leads.
 * MainActivity is set up before every test, which loads the book the other screens read from
 * AppData. The random draws of the page and excerpt screens are swapped for fixed generators so
 * the ad branch is taken either never or always. Read-aloud, ad loading and the shop web view are
 * checked through Robolectric shadows and the AdView stub.
 */
package com.lordelor.books.theinvisibleman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/** Takes the one-in-23 ad branch out of the way (1), or always into it (0). */
	static Random fixed(final int value) {
		// Only nextInt(int) is overridden, so every bounded draw returns value whatever the bound;
		// other Random methods stay random.
		return new Random() {
			@Override
			public int nextInt(int bound) {
				return value;
			}
		};
	}

	/**
	 * Built fresh before each test; starting it also loads the book that later assertions read
	 * straight from AppData.
	 */
	MainActivity main;

	@Before
	public void startApp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Throws if the id is missing or is not a TextView.
	 */
	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static PageActivity openChapter(int chapter) {
		Intent i = new Intent().putExtra("currentChapter", chapter);
		PageActivity page = Robolectric.buildActivity(PageActivity.class, i).setup().get();
		// Set after setup, so only later draws, such as on page turns, are fixed; 1 keeps those
		// turns away from the ad screen.
		page.randomGenerator = fixed(1);
		return page;
	}

	static WebView shop(String shopName) {
		// Reads the activity's webview field directly, so ShopActivity must keep it accessible to
		// this package.
		return Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("shopName", shopName)).setup().get().webview;
	}

	static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// Gives null when the click started nothing, which the excerpt test relies on.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void frontScreenShowsItsTextsAndLoadsTheBookOnce() {
		assertEquals("The Invisible Man", text(main, R.id.frontTitle));
		assertEquals("by H. G. Wells", text(main, R.id.frontAuthor));
		assertTrue(text(main, R.id.frontText).startsWith("The Invisible Man doesn't get along"));
		// Starting MainActivity a second time must leave three chapters, so the book may not be
		// loaded and appended again.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(3, AppData.chaptersList.size());
		assertEquals("The Thousand and One Bottles", AppData.chaptersTitles.get(2));
		assertEquals(3, AppData.chaptersList.get(2).pagesList.size());
		assertEquals(ChaptersActivity.class.getName(), click(main, R.id.bChapters).getComponent().getClassName());
		assertEquals(ExcerptsActivity.class.getName(), click(main, R.id.bExcerpts).getComponent().getClassName());
	}

	@Test
	public void chapterRowOpensItsChapter() {
		ChaptersActivity chapters = Robolectric.buildActivity(ChaptersActivity.class).setup().get();
		ListView list = chapters.findViewById(R.id.listview);
		assertEquals(3, list.getCount());
		// Position 1 is the second row, so the started intent must carry chapter index 1.
		list.performItemClick(null, 1, 1);
		Intent i = shadowOf(chapters).getNextStartedActivity();
		assertEquals(PageActivity.class.getName(), i.getComponent().getClassName());
		assertEquals(1, i.getIntExtra("currentChapter", -1));
	}

	@Test
	public void pagesTurnClampAtBothEndsAndResume() {
		Chapter chapter = AppData.chaptersList.get(0);
		// currentIndex is kept on the Chapter in AppData, not in the activity, so it is reset here
		// to start from page 0.
		chapter.currentIndex = 0;
		PageActivity page = openChapter(0);
		assertEquals(chapter.mTitle, page.getTitle().toString());
		// Previous on the first page stays on page 0 instead of going below zero.
		click(page, R.id.bPrevious);
		assertEquals(chapter.pagesList.get(0).mPage, text(page, R.id.textContainer));
		click(page, R.id.bNext);
		assertEquals(chapter.pagesList.get(1).mPage, text(page, R.id.textContainer));
		// From page 1 three more presses would reach index 4; ending at 2 shows the index stops at
		// the last page.
		for (int i = 0; i < 3; i++) click(page, R.id.bNext);
		assertEquals(2, chapter.currentIndex);
		// A newly opened screen for chapter 0 resumes at the saved index 2.
		assertEquals(chapter.pagesList.get(2).mPage, text(openChapter(0), R.id.textContainer));
		page.randomGenerator = fixed(0);
		// With a draw of 0 Previous opens AdActivity instead of turning, and the index stays at 2.
		assertEquals(AdActivity.class.getName(), click(page, R.id.bPrevious).getComponent().getClassName());
		assertEquals(2, chapter.currentIndex);
	}

	@Test
	public void excerptsShowOnlyEligiblePages() {
		ExcerptsActivity excerpts = Robolectric.buildActivity(ExcerptsActivity.class).setup().get();
		excerpts.randomGenerator = fixed(1);
		// Forty draws of 1 keep More from starting anything, so each excerpt shown is checked
		// while the click returns null.
		for (int n = 0; n < 40; n++) {
			String shown = text(excerpts, R.id.tExcerpt);
			for (Chapter chapter : AppData.chaptersList)
				for (Page page : chapter.pagesList)
					if (page.mPage.equals(shown)) assertTrue(shown, page.mEligible);
			assertNull(click(excerpts, R.id.bMore));
		}
		// A draw of 0 makes the next More press open AdActivity.
		excerpts.randomGenerator = fixed(0);
		assertEquals(AdActivity.class.getName(), click(excerpts, R.id.bMore).getComponent().getClassName());
	}

	@Test
	public void readAloudSpeaksTheTextShownAndStopsOnPause() {
		PageActivity page = openChapter(1);
		click(page, R.id.bPlay);
		ShadowTextToSpeech pageSpeech = shadowOf(page.tts);
		assertEquals(text(page, R.id.textContainer), pageSpeech.getLastSpokenText());
		ExcerptsActivity excerpts = Robolectric.buildActivity(ExcerptsActivity.class).setup().get();
		click(excerpts, R.id.bPlay);
		ShadowTextToSpeech excerptSpeech = shadowOf(excerpts.tts);
		assertEquals(text(excerpts, R.id.tExcerpt), excerptSpeech.getLastSpokenText());
		page.onPause();
		excerpts.onPause();
		assertTrue(pageSpeech.isStopped() && pageSpeech.isShutdown());
		assertTrue(excerptSpeech.isStopped() && excerptSpeech.isShutdown());
		// Calls onResume directly to bring both screens back after the manual onPause calls above.
		new Instrumentation().callActivityOnResume(page);
		new Instrumentation().callActivityOnResume(excerpts);
		click(page, R.id.bPlay);
		click(excerpts, R.id.bPlay);
		// The tts fields are read afresh after resume, so these checks pass whether play reuses
		// the engine or creates a new one.
		assertFalse(shadowOf(page.tts).isShutdown() || shadowOf(excerpts.tts).isShutdown());
		assertEquals(text(page, R.id.textContainer), shadowOf(page.tts).getLastSpokenText());
		assertEquals(text(excerpts, R.id.tExcerpt), shadowOf(excerpts.tts).getLastSpokenText());
	}

	@Test
	public void readingAndExcerptScreensLoadTheSharedAd() {
		AdView pageAd = openChapter(0).findViewById(R.id.adView);
		AdView otherPageAd = openChapter(1).findViewById(R.id.adView);
		AdView excerptAd = Robolectric.buildActivity(ExcerptsActivity.class).setup().get().findViewById(R.id.adView);
		// Both screens must have called loadAd; the AdView stub keeps the request it was handed.
		assertTrue(pageAd.request != null && excerptAd.request != null);
		// Two separate page screens get the very same AdRequest object, so the request is built
		// once and shared.
		assertSame(pageAd.request, otherPageAd.request);
	}

	@Test
	public void adScreenShowsASentenceOfTheBookAndOpensTheShops() {
		AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
		String sentence = text(ad, R.id.tSentence);
		boolean inBook = false;
		for (Chapter chapter : AppData.chaptersList)
			for (Page page : chapter.pagesList) inBook |= page.mPage.contains(sentence);
		// Checked with contains rather than equals, because the sentence is cut from inside a
		// page's text.
		assertTrue(sentence, inBook);
		Intent shop = click(ad, R.id.bTShirts);
		assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("t-shirts", shop.getStringExtra("shopName"));
		assertEquals("art-prints", click(ad, R.id.bArtPrints).getStringExtra("shopName"));
	}

	@Test
	public void shopLoadsTheNamedPageWithJavaScriptOn() {
		WebView tshirts = shop("t-shirts");
		assertTrue(tshirts.getSettings().getJavaScriptEnabled());
		assertEquals("http://merch.example/t-collection", shadowOf(tshirts).getLastLoadedUrl());
		assertEquals("http://merch.example/art-prints-collection",
				shadowOf(shop("art-prints")).getLastLoadedUrl());
		// A shop name with no known page loads nothing, so the last loaded URL stays null.
		assertNull(shadowOf(shop("mugs")).getLastLoadedUrl());
	}

	@Test
	public void creditsOpenFromTheFrontScreen() {
		assertEquals(CreditsActivity.class.getName(), click(main, R.id.bCredits).getComponent().getClassName());
		CreditsActivity credits = Robolectric.buildActivity(CreditsActivity.class).setup().get();
		assertTrue(text(credits, R.id.tCredits).contains("The Invisible Man, by H. G. Wells"));
	}

}
