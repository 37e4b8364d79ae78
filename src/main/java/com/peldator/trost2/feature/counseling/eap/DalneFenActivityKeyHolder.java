package com.peldator.trost2.feature.counseling.eap;

/**
 * Holds the same string as DalneFenActivityKeyRegistry. The field is not final.
 */
public final class DalneFenActivityKeyHolder {
   // Class name used as a lazy map key.
   public static String lazyClassKeyName = "com.peldator.trost2.feature.counseling.eap.DalneFenViewModel";
}
