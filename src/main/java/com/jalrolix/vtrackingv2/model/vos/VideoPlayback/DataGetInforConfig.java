/*
 * Gson model of a configuration reply whose every value, including port, is kept as a raw String
 * bound to its @SerializedName key. The fields fall into two key styles, lower camel case and
 * upper case. The accessors copy values in and out with no parsing or checks.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataGetInforConfig {
    /**
     * Lower camel case keys run from here through jsession: location, channel, type, server,
     * httpServer, lanIP, port and jsession. Any key absent from the JSON leaves its field null.
     */
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("channel")
    @Expose
    private String channel;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("server")
    @Expose
    private String server;
    @SerializedName("httpServer")
    @Expose
    private String httpServer;
    @SerializedName("lanIP")
    @Expose
    private String lanIP;
    /**
     * Kept as a string, so any numeric use needs parsing by the caller.
     */
    @SerializedName("port")
    @Expose
    private String port;
    @SerializedName("jsession")
    @Expose
    private String jsession;
    /**
     * Upper case keys from here down. ARM1, ARM2, RES, STREAM, STORE and CHN share their names
     * with fields of PrepareUploadRequest.
     */
    @SerializedName("LOC")
    @Expose
    private String loc;
    @SerializedName("RECTYPE")
    @Expose
    private String rectype;
    @SerializedName("FILEATTR")
    @Expose
    private String fileattr;
    @SerializedName("ARM1")
    @Expose
    private String arm1;
    @SerializedName("ARM2")
    @Expose
    private String arm2;
    @SerializedName("RES")
    @Expose
    private String res;
    /**
     * A String here, while PrepareUploadRequest takes STREAM as an int, so copying it across needs
     * Integer.parseInt.
     */
    @SerializedName("STREAM")
    @Expose
    private String stream;
    @SerializedName("STORE")
    @Expose
    private String store;
    /**
     * CHN is a separate key from the lower-case "channel" above, so the two fields are filled
     * independently and may differ.
     */
    @SerializedName("CHN")
    @Expose
    private String chn;

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getRectype() {
        return rectype;
    }

    public void setRectype(String rectype) {
        this.rectype = rectype;
    }

    public String getFileattr() {
        return fileattr;
    }

    public void setFileattr(String fileattr) {
        this.fileattr = fileattr;
    }

    public String getArm1() {
        return arm1;
    }

    public void setArm1(String arm1) {
        this.arm1 = arm1;
    }

    public String getArm2() {
        return arm2;
    }

    public void setArm2(String arm2) {
        this.arm2 = arm2;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getChn() {
        return chn;
    }

    public void setChn(String chn) {
        this.chn = chn;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getHttpServer() {
        return httpServer;
    }

    public void setHttpServer(String httpServer) {
        this.httpServer = httpServer;
    }

    public String getLanIP() {
        return lanIP;
    }

    public void setLanIP(String lanIP) {
        this.lanIP = lanIP;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getJsession() {
        return jsession;
    }

    public void setJsession(String jsession) {
        this.jsession = jsession;
    }
}
