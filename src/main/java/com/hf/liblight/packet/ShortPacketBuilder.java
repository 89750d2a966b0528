/*
 * Builds an unmasked 10-byte packet from group, id, two address bytes, command and three
 * parameters, closed by an additive checksum.
 */
package com.hf.liblight.packet;

public final class ShortPacketBuilder
{
    public static byte[] buildPacket(byte[] addr, byte group, int id, byte cmd, byte[] params)
    {
        byte[] pdu = new byte[10];
        pdu[0] = 0x55;
        pdu[1] = group;
        pdu[2] = (byte) id;
        pdu[3] = addr[0];
        pdu[4] = addr[1];
        pdu[5] = cmd;
        pdu[6] = params[0];
        pdu[7] = params[1];
        pdu[8] = params[2];
        int sum = 0;
        for (int i = 0; i < 9; i++)
        {
            // Bytes are summed as unsigned values and only the low 8 bits are kept, e.g. 0x55 +
            // 0xF0 = 0x145 stores 0x45.
            sum += pdu[i] & 0xFF;
        }
        pdu[9] = (byte) sum;
        return pdu;
    }
}
