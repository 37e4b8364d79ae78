package security.fips;

import com.google.crypto.tink.Registry;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;

public final class FipsMode {
	/** Switches to FIPS-only mode if nothing is registered yet */
	public static void restrictToFips() throws GeneralSecurityException {
		Registry.restrictToFipsIfEmpty();
	}

	/**
	 * Only reports the FipsSettings flag; switching modes is done by restrictToFips.
	 */
	public static boolean useOnlyFips() {
		return TinkFipsUtil.useOnlyFips();
	}
}
