package com.hf.ble_light.common.message;

import com.hf.ble_light.common.manage.GroupManager;
import com.hf.ble_light.common.model.Group;
import com.hf.ble_light.common.utils.CommonUtil;
import com.hf.liblight.packet.PacketEncoder;
import com.hf.liblight.packet.ShortPacketBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Packs a command into the two packets a light listens for: the 26-byte PacketEncoder packet and
 * the 10-byte ShortPacketBuilder packet, in that order. AdvertiseManager.sendAdvertise takes the
 * list as it is.
 */
public class MsgGenerator {

    private MsgGenerator() {
    }

    private static volatile MsgGenerator instance;

    public static MsgGenerator getInstance() {
        if (instance == null) {
            synchronized (MsgGenerator.class) {
                if (instance == null) {
                    instance = new MsgGenerator();
                }
            }
        }
        return instance;
    }

    /**
     * A command for the current group: its id and the phone's address, so a shared code taken
     * over from another phone reaches that phone's lights too. The group is stored first, with
     * what its page set on it, so the tabs, other screens and a restart read that state back.
     */
    public List<byte[]> msgPacker(byte cmd, byte arg, byte[] params) {
        Group group = GroupManager.getInstance().getmCurGroup();
        GroupManager.getInstance().saveInfo(group);
        return pack(CommonUtil.getDevAddr(), group.getId(), cmd, arg, params);
    }

    /**
     * A command for a device that is not stored yet (pairing): the given id and the phone's
     * address.
     */
    public List<byte[]> msgPacker(int id, byte cmd, byte arg, byte[] params) {
        return pack(CommonUtil.getDevAddr(), id, cmd, arg, params);
    }

    /**
     * arg goes in the packets' group byte; params needs 3 bytes.
     */
    private List<byte[]> pack(String hexAddr, int id, byte cmd, byte arg, byte[] params) {
        byte[] addr = hexToBytes(hexAddr);
        List<byte[]> list = new ArrayList<>();
        list.add(PacketEncoder.buildPacket(addr, arg, id, cmd, params));
        list.add(ShortPacketBuilder.buildPacket(addr, arg, id, cmd, params));
        return list;
    }

    /**
     * "0a1b2c3d4e" gives {0x0a, 0x1b, 0x2c, 0x3d, 0x4e}.
     */
    private static byte[] hexToBytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
