/*
 * Loads the book from XML assets into static lists and serves random pages and sentences from
 * them. loadChapters reads the chapter index, calls loadChapter for each entry to fill its pages,
 * then appends the title and the Chapter in the same order, so a title's position in
 * chaptersTitles is its Chapter's index in chaptersList. The lists are shared across activities
 * and only grow, so loading must run once per process. getRandomPage and getRandomSentence need
 * loaded chapters.
 */
package com.lordelor.books.theinvisibleman;

import android.app.Activity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

public class AppData {
	
	/**
	 * Kept parallel to chaptersList and handed straight to the chapter list view.
	 */
	protected static ArrayList<String> chaptersTitles = new ArrayList<String>();
	protected static ArrayList<Chapter> chaptersList = new ArrayList<Chapter>();
    /**
     * Set by the caller after a successful load; nothing in this class reads it.
     */
    protected static boolean mLoaded = false;
    
	
	public static void loadChapters(Activity activity) throws Exception {
		
		InputStream in = activity.getAssets().open("_chapters.xml");
	    DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	    Document doc;
	    try {
	    	doc = builder.parse(in);
	    } finally {
	    	in.close();
	    }
	    
	    //get chapter nodes
	    NodeList firstlevel = doc.getElementsByTagName("chapter");
	    
	    //explore first level
	    String title, subtitle, file;
	    int length = firstlevel.getLength();
	    for (int i = 0; i < length; i++) {
	    	NodeList p2 = firstlevel.item(i).getChildNodes();
        	// Odd indices skip the whitespace text nodes between child elements, so each chapter
        	// must list title, subtitle and file as its first three elements.
        	title = p2.item(1).getTextContent();
        	subtitle = p2.item(3).getTextContent();
        	file = p2.item(5).getTextContent();
        	
        	//add to lists
        	Chapter newChapter = new Chapter(title,subtitle,file);
        	// Pages are filled before the chapter is added, so a failing chapter file throws
        	// before either list grows for that chapter.
        	loadChapter(activity, newChapter);
    		chaptersTitles.add(title);
    		chaptersList.add(newChapter);
	    }
	    
	}
	
	public static void loadChapter(Activity activity, Chapter chapter) throws Exception {
		
		InputStream in = activity.getAssets().open(chapter.mChapterFile);
	    DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
	    Document doc;
	    try {
	    	doc = builder.parse(in);
	    } finally {
	    	in.close();
	    }
	    
	    //get pages nodes
	    NodeList pages = doc.getElementsByTagName("page");
	    
	    //explore pages
	    boolean eligible;
	    String page;
	    int length = pages.getLength();
	    for (int i = 0; i < length; i++) {
	    	NodeList p = pages.item(i).getChildNodes();
	        
	    	// Same odd-index layout: the eligibility element comes first and the page text second.
	    	// Only the exact text "yes" marks a page eligible.
	    	String elig = p.item(1).getTextContent();
	        page = p.item(3).getTextContent();
	        eligible = elig.equals("yes");
	        
	    	Page newPage = new Page(eligible,page);
	    	chapter.pagesList.add(newPage);
	    }
	    
	}
	
	protected static Page getRandomPage(){
		Random randomGenerator = new Random();
		while (true) {
			// Draws a chapter and a page uniformly and retries until the page is eligible. A
			// chapter with no pages makes nextInt(0) throw.
			Chapter randomChapter = chaptersList.get(randomGenerator.nextInt(chaptersList.size()));
			Page randomPage = randomChapter.pagesList.get(randomGenerator.nextInt(randomChapter.pagesList.size()));
			if (randomPage.mEligible) return randomPage;
		}
	}
    
    protected static String getRandomSentence(){
    	
    	Random randomGenerator = new Random();
    	ArrayList<String> list = new ArrayList<String>();
    	String page = getRandomPage().mPage;
		
		//Find sentences
		Pattern p = Pattern.compile("\\.\\.\\.|\\.|!|\\?");
		Pattern abbreviations = Pattern.compile("Mrs?\\.|Ms\\.|St\\.");
    	Matcher m = p.matcher(page);
    	int start = 0;
    	int previousEnd = 0;
    	// Text after the last terminator never becomes a sentence. A page with no terminator
    	// leaves the list empty, and nextInt(0) then throws.
    	while(m.find()) {
    	    int end = m.end();
    		String newSentence = page.substring(start,end);
    		// Only the text since the previous terminator is tested. In "Mr. Hall came." the first
    		// "." yields "Mr.", an abbreviation, so start stays at 0. The next test sees " Hall
    		// came.", which passes, so "Mr. Hall came." is added.
    		Matcher abbreviation = abbreviations.matcher(page.substring(previousEnd,end));
    		if(!abbreviation.find()) {
    			list.add(newSentence.trim());
        		start = end;
    		}
    		previousEnd = end;
    	}
    	
    	//pick randomly from the list
    	return list.get(randomGenerator.nextInt(list.size()));
    }
	
}
