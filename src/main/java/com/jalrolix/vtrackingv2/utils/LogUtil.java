/*
 * Writes Android log lines whose tag names the calling class, method and source line, found from
 * the current thread's stack trace. Every method builds the same header after the fixed prefix and
 * passes it as the log tag, with the message as the text. The variants that take a tag add it to
 * the end of that header. Only the debug methods are gated by DEBUG; info and error lines are
 * always written.
 */
package com.jalrolix.vtrackingv2.utils;

import android.util.Log;

public class LogUtil {
    private static final String DEBUG_TAG = "CPC EOffice";
    /**
     * Turning this off silences only the two d methods; i and e never read it.
     */
    private static final boolean DEBUG = true;

    public LogUtil() {
    }

    public static void d(String tag, String message) {
        if (DEBUG) {
            // Element 3 is taken as the caller because the frames before it belong to the
            // runtime's stack-walking calls and to this method. Calling these methods through
            // another helper would report that helper instead.
            StackTraceElement[] fullClassName = Thread.currentThread().getStackTrace();
            String className = fullClassName[3].getClassName();
            // Keeps the text after the last dot, so "com.example.MainActivity" becomes
            // "MainActivity". A name with no dot gives lastIndexOf -1, and +1 then keeps the whole
            // name.
            className = className.substring(className.lastIndexOf(".") + 1);
            String methodName = fullClassName[3].getMethodName();
            int lineNumber = fullClassName[3].getLineNumber();
            String headString = className + "." + methodName + "():" + lineNumber + " " + tag + " ";
            // The caller data goes into the log tag, not the message; appending "" turns a null
            // message into the text "null".
            Log.d("CPC EOffice " + headString, message + "");
        }

    }

    public static void d(String message) {
        if (DEBUG) {
            StackTraceElement[] fullClassName = Thread.currentThread().getStackTrace();
            String className = fullClassName[3].getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            String methodName = fullClassName[3].getMethodName();
            int lineNumber = fullClassName[3].getLineNumber();
            String headString = className + "." + methodName + "():" + lineNumber + " ";
            Log.d("CPC EOffice " + headString, message + "");
        }

    }

    /**
     * Unlike d, this logs whatever DEBUG holds.
     */
    public static void i(String tag, String message) {
        StackTraceElement[] fullClassName = Thread.currentThread().getStackTrace();
        String className = fullClassName[3].getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        String methodName = fullClassName[3].getMethodName();
        int lineNumber = fullClassName[3].getLineNumber();
        String headString = className + "." + methodName + "():" + lineNumber + " " + tag + " ";
        Log.i("CPC EOffice " + headString, message + "");
    }

    public static void e(String tag, String message) {
        StackTraceElement[] fullClassName = Thread.currentThread().getStackTrace();
        String className = fullClassName[3].getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        String methodName = fullClassName[3].getMethodName();
        int lineNumber = fullClassName[3].getLineNumber();
        String headString = className + "." + methodName + "():" + lineNumber + " " + tag + " ";
        Log.e("CPC EOffice " + headString, message + "");
    }

    public static void i(String message) {
        StackTraceElement[] fullClassName = Thread.currentThread().getStackTrace();
        String className = fullClassName[3].getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        String methodName = fullClassName[3].getMethodName();
        int lineNumber = fullClassName[3].getLineNumber();
        String headString = className + "." + methodName + "():" + lineNumber + " ";
        Log.i("CPC EOffice " + headString, message + "");
    }

    public static void e(String message) {
        StackTraceElement[] fullClassName = Thread.currentThread().getStackTrace();
        String className = fullClassName[3].getClassName();
        className = className.substring(className.lastIndexOf(".") + 1);
        String methodName = fullClassName[3].getMethodName();
        int lineNumber = fullClassName[3].getLineNumber();
        String headString = className + "." + methodName + "():" + lineNumber + " ";
        Log.e("CPC EOffice " + headString, message + "");
    }
}
