package com.hf.liblight;

/**
 * CRC-16 with polynomial 0x1021, most significant bit first, no final XOR.
 */
public final class Crc16
{
    /**
     * The CRC of buf[off] .. buf[off + len - 1], starting from init; the result is in 0..0xFFFF.
     */
    public static int compute(byte[] buf, int off, int len, int init)
    {
        int crc = init & 0xFFFF;
        for (int i = off; i < off + len; i++)
        {
            crc ^= (buf[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++)
            {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return crc;
    }
}
