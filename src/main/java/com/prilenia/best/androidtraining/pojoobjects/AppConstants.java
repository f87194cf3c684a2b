/*
 * String constants for sheet names, column keys, request URLs and preference names, gathered in
 * one place so other code can refer to them by name. Renaming a value changes every lookup that
 * uses the constant.
 */
package com.prilenia.best.androidtraining.pojoobjects;

public class AppConstants {

    /**
     * Same text as the sheet parameter in APPMENUURL, but the two are separate literals, so
     * changing one leaves the other as it was.
     */
    public static final String MENU_JSON_KEY = "Sheet1";
    public static final String MENU_TITLES_KEY = "Titles";
    public static final String MENU_TITLE_URLS = "TitlesUrls";
    public static final String MENU_TITLES_TEXT = "text";
    public static final String INTENT_KEY = "Url";
    public static final String INTENT_TITLE_KEY="Title";
    /**
     * The query string carries an id parameter and a sheet parameter, and the sheet value here is
     * Sheet1.
     */
    public static final String APPMENUURL = "https://script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec?id=YOUR_SPREADSHEET_ID&sheet=Sheet1";
    public static final String BATCH_SHEET_KEY = "Sheet2";
    public static final String OPENNINGS_SHEET_KEY = "Sheet3";
    public static final String PLACED_STUDENTS_SHEET_KEY = "Sheet4";
    public static final String VIEW_PAGER_URL_KEY = "Sheet6";
    /**
     * Sheet5 is listed after Sheet6, and since each constant names its own sheet, the order
     * carries no meaning.
     */
    public static final String APPLICATIONS_SHEET_KEY = "Sheet5";
    public static final String BLOG_SHEET_KEY = "Sheet7";

    /**
     * Differs from APPMENUURL only in the sheet parameter, which matches VIEW_PAGER_URL_KEY
     * (Sheet6).
     */
    public static final String VIEW_PAGER_URL_FOR_SLIDE = "https://script.google.com/macros/s/YOUR_SCRIPT_DEPLOYMENT_ID/exec?id=YOUR_SPREADSHEET_ID&sheet=Sheet6";
    public static final String VIEW_PAGER_TITLE_KEY = "ImageTitles";
    public static final String VIEW_PAGER_URL_IMAG_KEY = "ViewPagerImageUrls";

    /**
     * Each value is a plain column name unrelated to the constant's own name, for example
     * BATCH_SHEET_START_DATE_KEY is just Date.
     */
    public static final String BATCH_SHEET_COURSE_KEY = "Course";
    public static final String BATCH_SHEET_FACULTY_KEY = "Faculty";
    public static final String BATCH_SHEET_START_DATE_KEY = "Date";
    public static final String BATCH_SHEET_TIME_KEY = "Time";

    public static final String OPENNINGS_SHEET_COMPANYNAME_KEY = "Company_Name";
    public static final String OPENNINGS_SHEET_INTERVIEW_DATE_KEY = "InterView_Date";
    public static final String OPENNINGS_SHEET_LAST_DATE_KEY = "Last_Date";
    public static final String OPENNINGS_SHEET_POSITION_KEY = "Position";
    public static final String OPENNINGS_SHEET_ElIGABILTY_KEY = "Eligibility";
    public static final String OPENNINGS_SHEET_LOCATION_KEY = "Location";

    public static final String VIEW_PAGER_TITLE_PREF_KEY = "ViewPagerTitlePrf";
    public static final String VIEW_PAGER_URL_PREF_KEY = "ViewPagerUrlPrf";
    public static final String VIEW_PAGER_SHAREDPREF_NAME ="ViewPager";

    public static final String PLACED_STUDENTS_NAME = "Name";

    public static final String APPLICATIONS_ACCOUNT_KEY = "Acc";
    public static final String APPLICATIONS_PUB_URL_KEY = "pub_Urls";

    public static final String BLOG_URL_KEY = "BlogUrl";

}
