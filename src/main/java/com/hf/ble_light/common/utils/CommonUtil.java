package com.hf.ble_light.common.utils;

import java.security.SecureRandom;

public class CommonUtil {

    private static final String KEY_DEV_ADDR = "dev_addr";

    /**
     * Two lower-case hex digits per byte; {0x0a, (byte) 0xff} gives "0aff".
     */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * High byte first; 1000 (0x03E8) gives {0x03, (byte) 0xE8}.
     */
    public static byte[] shortToByteArray(short s) {
        return new byte[]{(byte) (s >> 8), (byte) s};
    }

    /**
     * The phone's 5-byte address as 10 hex digits. Made at random on first use and kept in
     * preferences, so it stays the same until setDevAddr changes it.
     */
    public static String getDevAddr() {
        String addr = SharedPreferencesUtil.queryValue(KEY_DEV_ADDR);
        if (addr.isEmpty()) {
            byte[] bytes = new byte[5];
            new SecureRandom().nextBytes(bytes);
            addr = bytesToHexString(bytes);
            setDevAddr(addr);
        }
        return addr;
    }

    /**
     * Takes the address shared by another phone (ScanActivity), so both send as the same phone.
     */
    public static void setDevAddr(String addr) {
        SharedPreferencesUtil.keepShared(KEY_DEV_ADDR, addr);
    }
}
