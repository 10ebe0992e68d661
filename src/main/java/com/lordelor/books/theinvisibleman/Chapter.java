/*
 * Holds one chapter's heading, its asset file name, its pages, and the reading position that
 * PageActivity keeps across visits.
 */
package com.lordelor.books.theinvisibleman;

import java.util.ArrayList;

public class Chapter {
	
	String mTitle, mSubtitle, mChapterFile;
	ArrayList<Page> pagesList;
	int currentIndex;
	
	public Chapter(String title, String subtitle, String chapterFile) {
		mTitle = title;
		mSubtitle = subtitle;
		mChapterFile = chapterFile;
		pagesList = new ArrayList<Page>();
	}
	
}
