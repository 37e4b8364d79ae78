/*
 * Static byte-array helpers that slice an inclusive index range and render bytes as
 * colon-separated uppercase hex, so {0x0A, (byte)0xFF} becomes "0A:FF".
 */
package org.fenronex;

public class Utils {

	
	// Copies array[start..end], both ends inclusive
	public static byte[] subBytes(byte[] array, int start, int end){
		// start=2 and end=4 give a length of 3; end=start-1 gives an empty array.
		int dataLen = (end-start)+1;

		byte[] destArray = new byte[dataLen];
		System.arraycopy(array, start, destArray, 0, dataLen);
		return destArray;		
	}

	public static String toHexString(byte[] array){
		int arrayLen = array.length;

		String result = "";
		for(int i = 0; i < arrayLen; i++){
			// The last byte gets no trailing colon, and an empty array returns an empty string.
			if (i != arrayLen-1)
				result += String.format("%02X:", array[i]);
			else
				result += String.format("%02X", array[i]);
		}
		
		return result;
	}
	
	
	/**
	 * Formats only the first arrayLen bytes; an arrayLen above array.length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String toHexString(byte[] array, int arrayLen){
		String result = "";
		for(int i = 0; i < arrayLen; i++){
			if (i != arrayLen-1)
				result += String.format("%02X:", array[i]);
			else
				result += String.format("%02X", array[i]);
		}
		
		return result;
	}	
}
