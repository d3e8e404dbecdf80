package z.playw.hh3_PPD;

/**
 * Автоматически сгенерированный класс.  Не изменяет!
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}
