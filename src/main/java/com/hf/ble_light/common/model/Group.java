package com.hf.ble_light.common.model;

/**
 * One light (or the "_all_" group) and the state its control page last set. Stored by LiteOrm,
 * which maps each field to a column of the same name, so field names are column names:
 * GroupManager queries "isCanEdit" and "roomId", and "id" is the key.
 */
public class Group {

    public enum TYPE {FLOODLIGHT, FANLIGHT, RGBLIGHT}

    private int id;
    private String name;
    /**
     * The 5-byte address as 10 hex digits: the phone's address when the group was stored.
     */
    private String addr;
    private TYPE type;
    /**
     * False only for the "_all_" group, which the group manager does not list.
     */
    private boolean isCanEdit;
    /**
     * Read by GroupManager's room queries; no screen sets it yet, so every group is in room 0.
     */
    private int roomId;

    private boolean power;
    // Brightness and temperature run from 0 to 1000, as the sliders and the voice commands use
    // them; a new light starts at full brightness and neutral temperature.
    private int brightness = 1000;
    private int temperature = 500;
    private boolean nightLight;
    private boolean threeColorChange;
    private boolean electricRelay;
    /**
     * 0 or 1: 50 % or 100 % on the floodlight page.
     */
    private int rgbChange;

    // Fan light
    private boolean fanPower;
    /**
     * 0 to 6.
     */
    private int fanLevel;
    private boolean clockwise;
    /**
     * The chosen fan timer: 1, 2, 4 or 8 hours, 0 for none.
     */
    private int hour;

    // RGB light
    private boolean rgbPower;
    private boolean rgbBtn;
    /**
     * The colour button shown with its ring: 1 red, 2 green, 3 blue, 4 light blue, 5 yellow,
     * 6 pink, 0 for none.
     */
    private int colorSelect;
    private int rgbBright = 1000;
    private int wtBright = 1000;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }

    public void setCanEdit(boolean canEdit) {
        this.isCanEdit = canEdit;
    }

    public boolean isPower() {
        return power;
    }

    public void setPower(boolean power) {
        this.power = power;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public boolean isNightLight() {
        return nightLight;
    }

    public void setNightLight(boolean nightLight) {
        this.nightLight = nightLight;
    }

    public boolean getThreeColorChange() {
        return threeColorChange;
    }

    public void setThreeColorChange(boolean threeColorChange) {
        this.threeColorChange = threeColorChange;
    }

    public boolean isElectricRelay() {
        return electricRelay;
    }

    public void setElectricRelay(boolean electricRelay) {
        this.electricRelay = electricRelay;
    }

    public int getRgbChange() {
        return rgbChange;
    }

    public void setRgbChange(int rgbChange) {
        this.rgbChange = rgbChange;
    }

    public boolean isFanPower() {
        return fanPower;
    }

    public void setFanPower(boolean fanPower) {
        this.fanPower = fanPower;
    }

    public int getFanLevel() {
        return fanLevel;
    }

    public void setFanLevel(int fanLevel) {
        this.fanLevel = fanLevel;
    }

    public boolean isClockwise() {
        return clockwise;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public boolean isRgbPower() {
        return rgbPower;
    }

    public void setRgbPower(boolean rgbPower) {
        this.rgbPower = rgbPower;
    }

    public boolean isRgbBtn() {
        return rgbBtn;
    }

    public void setRgbBtn(boolean rgbBtn) {
        this.rgbBtn = rgbBtn;
    }

    public int getColorSelect() {
        return colorSelect;
    }

    public void setColorSelect(int colorSelect) {
        this.colorSelect = colorSelect;
    }

    public int getRgbBright() {
        return rgbBright;
    }

    public void setRgbBright(int rgbBright) {
        this.rgbBright = rgbBright;
    }

    public int getWtBright() {
        return wtBright;
    }

    public void setWtBright(int wtBright) {
        this.wtBright = wtBright;
    }
}
