// Stand-in for this part of the Titanium SDK, which no registry serves: Log.e writes the tag,
// the message and the throwable to standard error.
package org.appcelerator.kroll.common;

public class Log
{
	/**
	 * This stub writes to standard error instead of the Android log, and a null throwable throws
	 * here, unlike Android's Log.e.
	 */
	public static void e(String tag, String msg, Throwable t)
	{
		System.err.println(tag + ": " + msg);
		t.printStackTrace();
	}
}
