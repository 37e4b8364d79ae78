/*
 * Static logging facade. Each call goes to a console appender and, when the config enables file
 * logging, to a file appender; initialize creates both lazily. Verbose, debug and info calls also
 * append "tag : msg" to a shared in-memory list under a lock, but warn and error calls do not.
 * Until initialize has run, log calls reach only that list. release forwards to both appenders.
 */
package com.draroria.sdk.util;

import com.draroria.sdk.Config;

import appender.SupportClickTracker;
import appender.MediaViewerPresenter;

import java.util.ArrayList;

public class Logger {
    public static final int VERBOSE = 2;    // android.util.Log.VERBOSE
    public static final int DEBUG = 3;      // android.util.Log.DEBUG
    public static final int INFO = 4;       // android.util.Log.INFO
    public static final int WARN = 5;       // android.util.Log.WARN
    public static final int ERROR = 6;      // android.util.Log.ERROR

    /**
     * Read on every log call and reset by each initialize, so a later config with file logging off
     * stops file output while the file appender object stays in place.
     */
    private static boolean useFileLog = false;

    /**
     * Public; each writer here locks the list itself, so any reader must lock it too for a
     * consistent view. Nothing in this class removes entries.
     */
    public static ArrayList<String> sLogArrList = new ArrayList<>();

    public static void s(String msg) {
    }

    private static SupportClickTracker consoleAppender = null;
    private static MediaViewerPresenter fileAppender = null;

    /**
     * Safe to call again: the console appender is reused but gets the new level each time, while
     * the file appender is built once and keeps the level it got then.
     */
    public static void initialize(Config config){
        if (consoleAppender == null){
            consoleAppender = new SupportClickTracker();
        }
        useFileLog = config.isUseFileLog();

        consoleAppender.setLevel(config.getLogLevel());
        if (config.isUseFileLog() && fileAppender == null) {
            fileAppender = new MediaViewerPresenter();
            fileAppender.setLogLevel(config.getLogLevel());
        }
    }

    /**
     * The appender fields stay set afterwards, so a later initialize reuses these same instances
     * rather than building new ones.
     */
    public static void release() {
        if (fileAppender != null) {
            fileAppender.release();
        }
        if (consoleAppender != null) {
            consoleAppender.release();
        }
    }

    public static void v(String tag, String msg){
        if (consoleAppender != null) {
            consoleAppender.v(tag, msg);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.v(tag, msg);
        }
        // Stored as one "tag : msg" string; for example, tag "Net" and msg "start" become "Net :
        // start".
        synchronized (sLogArrList) { sLogArrList.add(tag + " : " + msg); }
    }

    public static void d(String tag, String msg){
        if (consoleAppender != null) {
            consoleAppender.d(tag, msg);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.d(tag, msg);
        }
        synchronized (sLogArrList) { sLogArrList.add(tag + " : " + msg); }
    }

    public static void i(String tag, String msg){
        if (consoleAppender != null) {
            consoleAppender.i(tag, msg);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.i(tag, msg);
        }
        synchronized (sLogArrList) { sLogArrList.add(tag + " : " + msg); }
    }

    /**
     * Warnings and errors skip sLogArrList, so the list holds only verbose, debug and info
     * entries.
     */
    public static void w(String tag, String msg){
        if (consoleAppender != null) {
            consoleAppender.w(tag, msg);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.w(tag, msg);
        }
    }

    public static void e(String tag, String msg){
        if (consoleAppender != null) {
            consoleAppender.e(tag, msg);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.e(tag, msg);
        }
    }

    public static void v(String tag, String msg, Object... args){
        if (consoleAppender != null) {
            consoleAppender.v(tag, msg, args);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.v(tag, msg, args);
        }
        // Only the unformatted msg is recorded, so the args are never applied in the list entry.
        synchronized (sLogArrList) { sLogArrList.add(tag + " : " + msg); }
    }

    public static void d(String tag, String msg, Object... args){
        if (consoleAppender != null) {
            consoleAppender.d(tag, msg, args);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.d(tag, msg, args);
        }
        synchronized (sLogArrList) { sLogArrList.add(tag + " : " + msg); }
    }

    public static void i(String tag, String msg, Object... args){
        if (consoleAppender != null) {
            consoleAppender.i(tag, msg, args);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.i(tag, msg, args);
        }
        synchronized (sLogArrList) { sLogArrList.add(tag + " : " + msg); }
    }

    public static void w(String tag, String msg, Object... args){
        if (consoleAppender != null) {
            consoleAppender.w(tag, msg, args);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.w(tag, msg, args);
        }
    }

    public static void e(String tag, String msg, Object... args){
        if (consoleAppender != null) {
            consoleAppender.e(tag, msg, args);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.e(tag, msg, args);
        }
    }

    /**
     * The console appender receives the throwable itself, while the file appender gets its message
     * as the text plus the throwable.
     */
    public static void e(String tag, Throwable throwable) {
        if (consoleAppender != null) {
            consoleAppender.e(tag, throwable);
        }
        if (useFileLog && fileAppender != null) {
            fileAppender.e(tag, throwable.getMessage(), throwable);
        }
    }
}
