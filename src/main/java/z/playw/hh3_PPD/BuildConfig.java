package z.playw.hh3_PPD;

/**
 * Automatically generated file. DO NOT MODIFY.
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
