/*
 * Builds a 26-byte frame around a 16-byte PDU holding a start byte, a random byte, id, four
 * address bytes, command, group and three parameters, followed by a CRC-16. The mask table is
 * derived once, on the first call, from the two 8-byte halves of seed via KeyCodec.decode. Later
 * calls reuse it. The PDU is masked before and after the CRC is added.
 */
package com.hf.liblight.packet;

import com.hf.liblight.Crc16;
import com.hf.liblight.KeyCodec;

public final class PacketEncoder
{
    /**
     * Filled lazily by buildPacket; mask only indexes it at 0..15.
     */
    private static byte[] table;
    // placeholder key bytes
    private static byte[] seed =
    { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
            0x00, 0x00, 0x00, 0x00, 0x00 };
    private static int key = 0x56;

    // XORs each byte with a table entry chosen by buf[off + 1], then adds a position-dependent table entry
    private static void mask(byte[] buf, int off, int len, int key)
    {
        byte temp = buf[off + 1];
        // Folding the two nibbles keeps the index in 0..15, e.g. 0xA3 gives 0xA ^ 0x3 = 0x9; the
        // selector byte is itself masked, since the loop starts at off.
        byte xorCode = (byte) (((temp >> 4) & 0x0F) ^ (temp & 0x0F));
        byte code = table[xorCode];
        for (int i = 0; i < len; i++)
        {
            byte p = (byte) (buf[off + i] ^ code);
            // The byte cast makes the addition wrap modulo 256.
            buf[off + i] = (byte) (p + table[(i + key) & 0xF]);
        }
    }

    public static byte[] buildPacket(byte[] addr, byte group, int id, byte cmd, byte[] params)
    {
        if (table == null)
        {
            table = new byte[16];
            byte[] temp = new byte[8];
            System.arraycopy(seed, 0, temp, 0, 8);
            System.arraycopy(KeyCodec.decode(temp), 0, table, 0, 8);
            System.arraycopy(seed, 8, temp, 0, 8);
            System.arraycopy(KeyCodec.decode(temp), 0, table, 8, 8);
        }
        byte[] pdu = new byte[16];
        // [0]: sof
        pdu[0] = (byte) 0xFF;
        // [1]: random u8
        pdu[1] = (byte) (Math.random() * 0xFF);
        // [2]: id u8
        pdu[2] = (byte) id;
        // [3]~[6]: addr u8
        pdu[3] = addr[0];
        pdu[4] = addr[1];
        pdu[5] = addr[2];
        pdu[6] = addr[3];
        // [7]: cmd u8
        pdu[7] = cmd;
        // [8]: group u8
        pdu[8] = group;
        // [9]: fixed 0xFF
        pdu[9] = (byte) 0xFF;
        // [10]: id u8
        pdu[10] = (byte) id;
        // [11]~[13]: p1, p2, p3
        pdu[11] = params[0];
        pdu[12] = params[1];
        pdu[13] = params[2];
        // Needs addr of length at least five. Other commands mask bytes 9..13 with addr[4] as
        // position offset and pdu[10] as selector.
        if (cmd != (byte) 0xB4)
        {
            mask(pdu, 9, 5, addr[4]);
        }
        else
        {
            pdu[11] = addr[4];
        }
        // The CRC is taken after the inner mask and before the outer one, so a receiver must undo
        // the outer mask first.
        int crc16 = Crc16.compute(pdu, 0, 13, 0);
        // [14]: crc16l
        pdu[14] = (byte) crc16;
        // [15]: crc16h
        pdu[15] = (byte) (crc16 >> 8);
        // [0]~[15]: mask
        mask(pdu, 0, 16, key);
        byte[] result = new byte[26];
        result[0] = 'H';
        result[1] = 'F';
        result[2] = 'K';
        result[3] = 'J';
        System.arraycopy(pdu, 0, result, 4, 16);
        result[20] = 0x10;
        result[21] = 0x11;
        result[22] = 0x12;
        result[23] = 0x13;
        result[24] = 0x14;
        result[25] = 0x15;
        return result;
    }
}
