// Stands in for the vendor smart-home SDK's common utils: hex text to bytes.
package com.tuya.smart.android.common.utils;

public final class HexUtil {
    private HexUtil() {}

    /** "0a1B" gives {0x0a, 0x1b}; null for null or an odd length. */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null || hex.length() % 2 != 0) return null;
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
