/*
 * Robolectric tests of the book held in AppData: MainActivity is started before each test so the
 * chapters and pages exist, then chapter titles, subtitles, page eligibility and random sentences
 * are checked.
 */
package com.lordelor.books.theinvisibleman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppDataTest {

	@Before
	public void loadBook() {
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void titlesMatchTheirChaptersAndOnlyYesPagesAreEligible() {
		for (int i = 0; i < AppData.chaptersList.size(); i++) {
			Chapter chapter = AppData.chaptersList.get(i);
			assertEquals(chapter.mTitle, AppData.chaptersTitles.get(i));
			// Subtitles must run I, II, III; a fourth chapter would index past this three-item
			// array and fail.
			assertEquals("Chapter " + "I II III".split(" ")[i], chapter.mSubtitle);
			// Every page must be eligible except page 2 of chapter 0.
			for (int p = 0; p < chapter.pagesList.size(); p++)
				assertEquals(i + "/" + p, !(i == 0 && p == 2), chapter.pagesList.get(p).mEligible);
		}
		for (int n = 0; n < 50; n++) assertTrue(AppData.getRandomPage().mEligible);
	}

	@Test
	public void randomSentenceIsOneWholeSentenceThatKeepsMrTogether() {
		boolean keptMr = false;
		for (int n = 0; n < 300; n++) {
			String sentence = AppData.getRandomSentence();
			assertTrue(sentence, sentence.matches("[A-Z].*[.!?]"));
			// Dropping "Mr. " and "Mrs. " first keeps their dots from looking like a sentence end;
			// any other ". " left means more than one sentence came back.
			assertFalse(sentence, sentence.replaceAll("Mrs?\\. ", "").matches(".*[.!?] .*"));
			keptMr |= sentence.contains("Mr. ");
		}
		assertTrue(keptMr);
	}

}
