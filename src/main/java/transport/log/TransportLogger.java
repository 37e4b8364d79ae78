/*
 * Thin wrapper over android.util.Log that prefixes every tag with TransportRuntime. and builds
 * messages with String.format where arguments are given.
 */
package transport.log;

import android.util.Log;

public final class TransportLogger {
	private static String tag(String name) {
		return "TransportRuntime." + name;
	}

	public static void d(String name, String msg) {
		Log.d(tag(name), msg);
	}

	/**
	 * The one- and two-argument overloads avoid the varargs array, but formatting still runs on
	 * every call, since nothing checks Log.isLoggable first.
	 */
	public static void d(String name, String format, Object arg1) {
		Log.d(tag(name), String.format(format, arg1));
	}

	public static void d(String name, String format, Object arg1, Object arg2) {
		Log.d(tag(name), String.format(format, arg1, arg2));
	}

	public static void d(String name, String format, Object... args) {
		Log.d(tag(name), String.format(format, args));
	}

	public static void i(String name, String msg) {
		Log.i(tag(name), msg);
	}

	public static void w(String name, String format, Object arg1) {
		Log.w(tag(name), String.format(format, arg1));
	}

	public static void e(String name, String msg, Throwable e) {
		Log.e(tag(name), msg, e);
	}
}
