package security.fips;

import crypto.FipsEnforcer;

import fips.FipsSettings;

import java.security.GeneralSecurityException;

public final class FipsMode {
	/** Switches to FIPS-only mode if nothing is registered yet */
	public static void restrictToFips() throws GeneralSecurityException {
		FipsEnforcer.restrictToFipsIfEmpty();
	}

	/**
	 * Only reports the FipsSettings flag; switching modes is done by restrictToFips.
	 */
	public static boolean useOnlyFips() {
		return FipsSettings.useOnlyFips();
	}
}
