package com.hf.liblight;

public final class KeyCodec
{
    /**
     * Hands the 8 seed bytes on unchanged. PacketEncoder's seed is a placeholder, so no key scheme
     * is written here.
     */
    public static byte[] decode(byte[] seed)
    {
        return seed;
    }
}
