/*
 * Carries one fuel calibration upload: twenty FuelCalib strings and twenty FuelLevel strings
 * numbered 1 to 20, plus Imei, MaxFuelCapacity and token. Every field is a String with a plain
 * getter and setter, so numbers stay as text and nothing here parses, validates or relates them.
 * Fields start null and stay null until a setter runs. There is no constructor, so the default one
 * is used and the caller fills each slot one by one.
 */
package com.jalrolix.vtrackingv2.model.vos.AdminSell;

public class CreateCalibFuelRequest {
    /**
     * Declared in string order (1, 10 to 19, 2, 20, then 3 to 9), so a field's position in the
     * source does not match its slot number; look slots up by name.
     */
    private String FuelCalib1;
    private String FuelCalib10;
    private String FuelCalib11;
    private String FuelCalib12;
    private String FuelCalib13;
    private String FuelCalib14;
    private String FuelCalib15;
    private String FuelCalib16;
    private String FuelCalib17;
    private String FuelCalib18;
    private String FuelCalib19;
    private String FuelCalib2;
    private String FuelCalib20;
    private String FuelCalib3;
    private String FuelCalib4;
    private String FuelCalib5;
    private String FuelCalib6;
    private String FuelCalib7;
    private String FuelCalib8;
    private String FuelCalib9;
    /**
     * The FuelLevel slots follow the same string order as the FuelCalib slots above.
     */
    private String FuelLevel1;
    private String FuelLevel10;
    private String FuelLevel11;
    private String FuelLevel12;
    private String FuelLevel13;
    private String FuelLevel14;
    private String FuelLevel15;
    private String FuelLevel16;
    private String FuelLevel17;
    private String FuelLevel18;
    private String FuelLevel19;
    private String FuelLevel2;
    private String FuelLevel20;
    private String FuelLevel3;
    private String FuelLevel4;
    private String FuelLevel5;
    private String FuelLevel6;
    private String FuelLevel7;
    private String FuelLevel8;
    private String FuelLevel9;
    /**
     * The device identifier is kept as given; no length or digit check happens here.
     */
    private String Imei;
    /**
     * Held as a String, so a capacity such as "120" or "120.5" is stored verbatim and never
     * compared against the level values.
     */
    private String MaxFuelCapacity;
    /**
     * Travels inside the same object as the table data and is null unless setToken is called.
     */
    private String token;

    /**
     * Each getter returns the stored reference unchanged, or null when its slot was never set.
     */
    public String getFuelCalib1() {
        return FuelCalib1;
    }

    /**
     * Each setter overwrites only its own slot, with any value, including null or the empty
     * string.
     */
    public void setFuelCalib1(String fuelCalib1) {
        FuelCalib1 = fuelCalib1;
    }

    /**
     * Slot 10 comes right after slot 1 because of the string ordering of the fields.
     */
    public String getFuelCalib10() {
        return FuelCalib10;
    }

    public void setFuelCalib10(String fuelCalib10) {
        FuelCalib10 = fuelCalib10;
    }

    public String getFuelCalib11() {
        return FuelCalib11;
    }

    public void setFuelCalib11(String fuelCalib11) {
        FuelCalib11 = fuelCalib11;
    }

    public String getFuelCalib12() {
        return FuelCalib12;
    }

    public void setFuelCalib12(String fuelCalib12) {
        FuelCalib12 = fuelCalib12;
    }

    public String getFuelCalib13() {
        return FuelCalib13;
    }

    public void setFuelCalib13(String fuelCalib13) {
        FuelCalib13 = fuelCalib13;
    }

    public String getFuelCalib14() {
        return FuelCalib14;
    }

    public void setFuelCalib14(String fuelCalib14) {
        FuelCalib14 = fuelCalib14;
    }

    public String getFuelCalib15() {
        return FuelCalib15;
    }

    public void setFuelCalib15(String fuelCalib15) {
        FuelCalib15 = fuelCalib15;
    }

    public String getFuelCalib16() {
        return FuelCalib16;
    }

    public void setFuelCalib16(String fuelCalib16) {
        FuelCalib16 = fuelCalib16;
    }

    public String getFuelCalib17() {
        return FuelCalib17;
    }

    public void setFuelCalib17(String fuelCalib17) {
        FuelCalib17 = fuelCalib17;
    }

    public String getFuelCalib18() {
        return FuelCalib18;
    }

    public void setFuelCalib18(String fuelCalib18) {
        FuelCalib18 = fuelCalib18;
    }

    public String getFuelCalib19() {
        return FuelCalib19;
    }

    public void setFuelCalib19(String fuelCalib19) {
        FuelCalib19 = fuelCalib19;
    }

    /**
     * Slot 2 follows slot 19 here, for the same ordering reason.
     */
    public String getFuelCalib2() {
        return FuelCalib2;
    }

    public void setFuelCalib2(String fuelCalib2) {
        FuelCalib2 = fuelCalib2;
    }

    /**
     * Slot 20 is the last FuelCalib slot; there is no slot 21, so at most twenty calibration
     * values fit in one request.
     */
    public String getFuelCalib20() {
        return FuelCalib20;
    }

    public void setFuelCalib20(String fuelCalib20) {
        FuelCalib20 = fuelCalib20;
    }

    /**
     * From slot 3 on, the remaining slots run in numeric order up to 9.
     */
    public String getFuelCalib3() {
        return FuelCalib3;
    }

    public void setFuelCalib3(String fuelCalib3) {
        FuelCalib3 = fuelCalib3;
    }

    /**
     * The getter and setter pairs all follow one pattern, so a new slot needs a field plus both
     * accessors.
     */
    public String getFuelCalib4() {
        return FuelCalib4;
    }

    public void setFuelCalib4(String fuelCalib4) {
        FuelCalib4 = fuelCalib4;
    }

    public String getFuelCalib5() {
        return FuelCalib5;
    }

    public void setFuelCalib5(String fuelCalib5) {
        FuelCalib5 = fuelCalib5;
    }

    public String getFuelCalib6() {
        return FuelCalib6;
    }

    public void setFuelCalib6(String fuelCalib6) {
        FuelCalib6 = fuelCalib6;
    }

    public String getFuelCalib7() {
        return FuelCalib7;
    }

    public void setFuelCalib7(String fuelCalib7) {
        FuelCalib7 = fuelCalib7;
    }

    public String getFuelCalib8() {
        return FuelCalib8;
    }

    public void setFuelCalib8(String fuelCalib8) {
        FuelCalib8 = fuelCalib8;
    }

    public String getFuelCalib9() {
        return FuelCalib9;
    }

    public void setFuelCalib9(String fuelCalib9) {
        FuelCalib9 = fuelCalib9;
    }

    /**
     * FuelLevel slots are stored apart from the FuelCalib slots: setting FuelCalib1 leaves
     * FuelLevel1 null, so each must be set on its own.
     */
    public String getFuelLevel1() {
        return FuelLevel1;
    }

    public void setFuelLevel1(String fuelLevel1) {
        FuelLevel1 = fuelLevel1;
    }

    /**
     * As with the FuelCalib accessors, slot 10 sits next to slot 1.
     */
    public String getFuelLevel10() {
        return FuelLevel10;
    }

    public void setFuelLevel10(String fuelLevel10) {
        FuelLevel10 = fuelLevel10;
    }

    public String getFuelLevel11() {
        return FuelLevel11;
    }

    public void setFuelLevel11(String fuelLevel11) {
        FuelLevel11 = fuelLevel11;
    }

    public String getFuelLevel12() {
        return FuelLevel12;
    }

    public void setFuelLevel12(String fuelLevel12) {
        FuelLevel12 = fuelLevel12;
    }

    public String getFuelLevel13() {
        return FuelLevel13;
    }

    public void setFuelLevel13(String fuelLevel13) {
        FuelLevel13 = fuelLevel13;
    }

    public String getFuelLevel14() {
        return FuelLevel14;
    }

    public void setFuelLevel14(String fuelLevel14) {
        FuelLevel14 = fuelLevel14;
    }

    public String getFuelLevel15() {
        return FuelLevel15;
    }

    public void setFuelLevel15(String fuelLevel15) {
        FuelLevel15 = fuelLevel15;
    }

    public String getFuelLevel16() {
        return FuelLevel16;
    }

    public void setFuelLevel16(String fuelLevel16) {
        FuelLevel16 = fuelLevel16;
    }

    public String getFuelLevel17() {
        return FuelLevel17;
    }

    public void setFuelLevel17(String fuelLevel17) {
        FuelLevel17 = fuelLevel17;
    }

    public String getFuelLevel18() {
        return FuelLevel18;
    }

    public void setFuelLevel18(String fuelLevel18) {
        FuelLevel18 = fuelLevel18;
    }

    public String getFuelLevel19() {
        return FuelLevel19;
    }

    public void setFuelLevel19(String fuelLevel19) {
        FuelLevel19 = fuelLevel19;
    }

    /**
     * Level slot 2 follows slot 19 and precedes slot 20.
     */
    public String getFuelLevel2() {
        return FuelLevel2;
    }

    public void setFuelLevel2(String fuelLevel2) {
        FuelLevel2 = fuelLevel2;
    }

    /**
     * This is the last FuelLevel slot, so both series hold exactly twenty entries.
     */
    public String getFuelLevel20() {
        return FuelLevel20;
    }

    public void setFuelLevel20(String fuelLevel20) {
        FuelLevel20 = fuelLevel20;
    }

    public String getFuelLevel3() {
        return FuelLevel3;
    }

    public void setFuelLevel3(String fuelLevel3) {
        FuelLevel3 = fuelLevel3;
    }

    public String getFuelLevel4() {
        return FuelLevel4;
    }

    public void setFuelLevel4(String fuelLevel4) {
        FuelLevel4 = fuelLevel4;
    }

    public String getFuelLevel5() {
        return FuelLevel5;
    }

    public void setFuelLevel5(String fuelLevel5) {
        FuelLevel5 = fuelLevel5;
    }

    public String getFuelLevel6() {
        return FuelLevel6;
    }

    public void setFuelLevel6(String fuelLevel6) {
        FuelLevel6 = fuelLevel6;
    }

    public String getFuelLevel7() {
        return FuelLevel7;
    }

    public void setFuelLevel7(String fuelLevel7) {
        FuelLevel7 = fuelLevel7;
    }

    public String getFuelLevel8() {
        return FuelLevel8;
    }

    public void setFuelLevel8(String fuelLevel8) {
        FuelLevel8 = fuelLevel8;
    }

    public String getFuelLevel9() {
        return FuelLevel9;
    }

    public void setFuelLevel9(String fuelLevel9) {
        FuelLevel9 = fuelLevel9;
    }

    /**
     * Returns the IMEI text exactly as stored, or null.
     */
    public String getImei() {
        return Imei;
    }

    /**
     * Accepts any string for the IMEI, including null.
     */
    public void setImei(String imei) {
        Imei = imei;
    }

    /**
     * The capacity comes back as the same text that was set, not as a number.
     */
    public String getMaxFuelCapacity() {
        return MaxFuelCapacity;
    }

    public void setMaxFuelCapacity(String maxFuelCapacity) {
        MaxFuelCapacity = maxFuelCapacity;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replaces the token with no trimming and no check for emptiness.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
