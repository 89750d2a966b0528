/*
 * Pins the byte layout of the two packets that MsgGenerator.msgPacker returns for one command. The
 * first is 26 bytes long, starts with "HFKJ" and holds a CRC over 13 bytes; the second is a
 * 10-byte short packet. One test builds a command for the current group (id 5), the other a
 * pairing command with the explicit id 7. Both fix the phone address through CommonUtil.setDevAddr
 * so its bytes can be checked in place.
 */
package com.hf.ble_light.common.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.hf.ble_light.TestSupport;
import com.hf.ble_light.common.data.KeyCode;
import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
    }

    @Test
    public void aCommandForTheCurrentGroupCarriesItsIdThePhonesAddressAndChecksums() {
        CommonUtil.setDevAddr("0a1b2c3d4e");
        Group group = new Group();
        group.setId(5);
        group.setName("lamp");
        GroupManager.getInstance().saveInfo(group);
        GroupManager.getInstance().setmCurGroup(group);

        List<byte[]> packets = MsgGenerator.getInstance().msgPacker(KeyCode.OPEN, (byte) 1, new byte[]{(byte) 0x80, (byte) 0x90, 9});

        byte[] full = packets.get(0);
        assertEquals(26, full.length);
        assertArrayEquals("HFKJ".getBytes(), Arrays.copyOfRange(full, 0, 4));
        // Offset 5 is not fixed, so it is copied from the packet itself. After it come the group
        // id at 6, the first four address bytes at 7-10, the key at 11 and the second argument at
        // 12, then 0xff, the id again and the three data bytes.
        assertArrayEquals(new byte[]{(byte) 0xff, full[5], 5, 0x0a, 0x1b, 0x2c, 0x3d, KeyCode.OPEN, 1, (byte) 0xff, 5, (byte) 0x80, (byte) 0x90, 9},
                Arrays.copyOfRange(full, 4, 18));
        // The CRC covers the 13 bytes at offsets 4 through 16 and is stored low byte first at
        // offsets 18 and 19.
        int crc = crc16(full, 4, 13);
        assertEquals((byte) crc, full[18]);
        assertEquals((byte) (crc >> 8), full[19]);
        // Offsets 20-25 hold the fixed run 0x10 to 0x15.
        assertArrayEquals(new byte[]{0x10, 0x11, 0x12, 0x13, 0x14, 0x15}, Arrays.copyOfRange(full, 20, 26));
        // The short packet keeps only the first two address bytes and ends with a byte that
        // changes with the contents (0x9c here, 0xb1 in the pairing test).
        assertArrayEquals(new byte[]{0x55, 1, 5, 0x0a, 0x1b, KeyCode.OPEN, (byte) 0x80, (byte) 0x90, 9, (byte) 0x9c}, packets.get(1));
    }

    @Test
    public void aPairingCommandCarriesThePhonesAddressAndTheGivenId() {
        CommonUtil.setDevAddr("a1b2c3d4e5");

        // The overload with a leading int uses that id instead of the current group's; the id
        // appears at offsets 6 and 14 of the long packet and at offset 2 of the short one.
        List<byte[]> packets = MsgGenerator.getInstance().msgPacker(7, KeyCode.PAIR_CODE, (byte) 1, new byte[3]);

        assertArrayEquals(new byte[]{7, (byte) 0xa1, (byte) 0xb2, (byte) 0xc3, (byte) 0xd4, KeyCode.PAIR_CODE},
                Arrays.copyOfRange(packets.get(0), 6, 12));
        assertEquals(7, packets.get(0)[14]);
        assertArrayEquals(new byte[]{0x55, 1, 7, (byte) 0xa1, (byte) 0xb2, KeyCode.PAIR_CODE, 0, 0, 0, (byte) 0xb1}, packets.get(1));
    }

    /** CRC-16/XMODEM (polynomial 0x1021, MSB first, from 0), bit by bit. */
    private static int crc16(byte[] data, int off, int len) {
        // Each input bit is compared with the register's top bit, and when they differ the shifted
        // register is XORed with 0x1021. For example, a single 0x00 byte never differs from a zero
        // register, so the result stays 0.
        int crc = 0;
        for (int i = off; i < off + len; i++) {
            for (int bit = 7; bit >= 0; bit--) {
                boolean top = ((crc >> 15) & 1) != ((data[i] >> bit) & 1);
                // The & 0xffff keeps the register at 16 bits after the left shift.
                crc = ((crc << 1) & 0xffff) ^ (top ? 0x1021 : 0);
            }
        }
        return crc;
    }
}
