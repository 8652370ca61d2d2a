/*
 * Holds 17 request values: a device id, task type and channel, a begin and an end time, and the
 * ARM1, ARM2, RES, STREAM, STORE and NETMASK settings. Every field is set by one constructor and
 * exposed through a getter and setter pair. Fields have package access and no annotations, so a
 * field-name serializer writes them under these exact upper-case names.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

public class PrepareUploadRequest {
    String DevIDNO;
    String TASKTYPE;
    String CHN;
    /**
     * Each time bound is split into four strings, YEAR, MON, DAY and SEC, with no separate hour or
     * minute field, and all four travel as text rather than numbers.
     */
    String BEGYEAR;
    String BEGMON;
    String BEGDAY;
    String BEGSEC;
    String ENDYEAR;
    String ENDMON;
    String ENDDAY;
    String ENDSEC;
    String ARM1;
    String ARM2;
    String RES;
    int STREAM;
    String STORE;
    int NETMASK;

    /**
     * Arguments are positional and 15 of the 17 are Strings, so swapping two of them, such as a
     * BEG and an END part, compiles without error. Keep the order DevIDNO, TASKTYPE, CHN, the four
     * BEG parts, the four END parts, ARM1, ARM2, RES, STREAM, STORE, NETMASK.
     */
    public PrepareUploadRequest(String DevIDNO, String TASKTYPE, String CHN, String BEGYEAR,
                                String BEGMON, String BEGDAY, String BEGSEC, String ENDYEAR,
                                String ENDMON, String ENDDAY, String ENDSEC, String ARM1,
                                String ARM2, String RES, int STREAM, String STORE, int NETMASK){
        this.DevIDNO=DevIDNO;
        this.TASKTYPE=TASKTYPE;
        this.CHN=CHN;
        this.BEGYEAR=BEGYEAR;
        this.BEGMON=BEGMON;
        this.BEGDAY=BEGDAY;
        this.BEGSEC=BEGSEC;
        this.ENDYEAR=ENDYEAR;
        this.ENDMON=ENDMON;
        this.ENDDAY=ENDDAY;
        this.ENDSEC=ENDSEC;
        this.ARM1=ARM1;
        this.ARM2=ARM2;
        this.RES=RES;
        this.STREAM=STREAM;
        this.STORE=STORE;
        this.NETMASK=NETMASK;
    }

    public String getDevIDNO() {
        return DevIDNO;
    }

    public void setDevIDNO(String devIDNO) {
        DevIDNO = devIDNO;
    }

    public String getTASKTYPE() {
        return TASKTYPE;
    }

    public void setTASKTYPE(String TASKTYPE) {
        this.TASKTYPE = TASKTYPE;
    }

    public String getCHN() {
        return CHN;
    }

    public void setCHN(String CHN) {
        this.CHN = CHN;
    }

    public String getBEGYEAR() {
        return BEGYEAR;
    }

    public void setBEGYEAR(String BEGYEAR) {
        this.BEGYEAR = BEGYEAR;
    }

    public String getBEGMON() {
        return BEGMON;
    }

    public void setBEGMON(String BEGMON) {
        this.BEGMON = BEGMON;
    }

    public String getBEGDAY() {
        return BEGDAY;
    }

    public void setBEGDAY(String BEGDAY) {
        this.BEGDAY = BEGDAY;
    }

    public String getBEGSEC() {
        return BEGSEC;
    }

    public void setBEGSEC(String BEGSEC) {
        this.BEGSEC = BEGSEC;
    }

    public String getENDYEAR() {
        return ENDYEAR;
    }

    public void setENDYEAR(String ENDYEAR) {
        this.ENDYEAR = ENDYEAR;
    }

    public String getENDMON() {
        return ENDMON;
    }

    public void setENDMON(String ENDMON) {
        this.ENDMON = ENDMON;
    }

    public String getENDDAY() {
        return ENDDAY;
    }

    public void setENDDAY(String ENDDAY) {
        this.ENDDAY = ENDDAY;
    }

    public String getENDSEC() {
        return ENDSEC;
    }

    public void setENDSEC(String ENDSEC) {
        this.ENDSEC = ENDSEC;
    }

    public String getARM1() {
        return ARM1;
    }

    public void setARM1(String ARM1) {
        this.ARM1 = ARM1;
    }

    public String getARM2() {
        return ARM2;
    }

    public void setARM2(String ARM2) {
        this.ARM2 = ARM2;
    }

    public String getRES() {
        return RES;
    }

    public void setRES(String RES) {
        this.RES = RES;
    }

    public int getSTREAM() {
        return STREAM;
    }

    public void setSTREAM(int STREAM) {
        this.STREAM = STREAM;
    }

    public String getSTORE() {
        return STORE;
    }

    public void setSTORE(String STORE) {
        this.STORE = STORE;
    }

    public int getNETMASK() {
        return NETMASK;
    }

    public void setNETMASK(int NETMASK) {
        this.NETMASK = NETMASK;
    }
}
