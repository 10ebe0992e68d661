/*
 * Pairs a page's text with whether random excerpts may pick it.
 */
package com.lordelor.books.theinvisibleman;

public class Page {
	
	String mPage;
	boolean mEligible;
	
	public Page(boolean eligible, String page) {
		mEligible = eligible;
		mPage = page;
	}
	
}
