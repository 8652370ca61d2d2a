/*
 * Gson model for a JSON reply in which the payload sits under a top-level "d" key. Parsing
 * descends from this wrapper through Data and FTPUploadFile into a list of Info records, one per
 * upload task. Callers read results only through getters or public fields, since no setters exist.
 * Every value arrives by reflection from the JSON, so any key the reply omits leaves its field
 * null, including the boxed numbers.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback.ProgressUpload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgressUploadFTPRespone {

    /**
     * Mapped from the key "d" rather than "data". If the key is absent, getData returns null and
     * nothing below it can be reached.
     */
    @SerializedName("d")
    @Expose
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * Inner (non-static) class holding the reply's type tag, the upload block and the uploadedAll
     * value.
     */
    public class Data {

        /**
         * Bound to the JSON key "__type", which could not be written as a Java identifier with
         * that exact spelling.
         */
        @SerializedName("__type")
        @Expose
        public String type;
        @SerializedName("FTPUploadFile")
        @Expose
        public FTPUploadFile fTPUploadFile;

        /**
         * Declared as Object, so Gson keeps whatever JSON shape arrives. Null stays null, a number
         * becomes a Double, a string a String, an object a map and an array a list. Readers must
         * check the runtime type before casting.
         */
        @SerializedName("uploadedAll")
        @Expose
        public Object uploadedAll;

        public String getType() {
            return type;
        }

        public Object getUploadedAll() {
            return uploadedAll;
        }

        public FTPUploadFile getfTPUploadFile() {
            return fTPUploadFile;
        }

        /**
         * Carries a result code, pagination data and the list of per-task Info entries.
         */
        public class FTPUploadFile {

            @SerializedName("pagination")
            @Expose
            public Object pagination;
            @SerializedName("result")
            @Expose
            public Integer result;
            @SerializedName("infos")
            @Expose
            public List<Info> infos = null;

            public Integer getResult() {
                return result;
            }

            public Object getPagination() {
                return pagination;
            }

            public List<Info> getInfos() {
                return infos;
            }

            /**
             * One upload task record. Most numeric fields are boxed Integer or Long, and several
             * fields are loosely typed as Object.
             */
            public class Info {

                @SerializedName("id")
                @Expose
                public Integer id;
                @SerializedName("sequence")
                @Expose
                public Integer sequence;
                @SerializedName("devIDNO")
                @Expose
                public String devIDNO;
                @SerializedName("chnMask")
                @Expose
                public Integer chnMask;
                /**
                 * The begin and end times are Long rather than Integer so that large values fit.
                 * An Integer field given a number outside the int range fails to parse instead of
                 * being truncated.
                 */
                @SerializedName("fileBegTime")
                @Expose
                public Long fileBegTime;
                @SerializedName("fileEndTime")
                @Expose
                public Long fileEndTime;
                /**
                 * Typed Object, so a string name would arrive as String, while null or another
                 * JSON shape would arrive as its Gson default mapping.
                 */
                @SerializedName("fileName")
                @Expose
                public Object fileName;
                /**
                 * Integer caps the value at 2147483647, so a larger number in the reply makes
                 * parsing fail.
                 */
                @SerializedName("fileSize")
                @Expose
                public Integer fileSize;
                @SerializedName("networkMask")
                @Expose
                public Integer networkMask;
                @SerializedName("estimateFileSize")
                @Expose
                public Integer estimateFileSize;
                @SerializedName("gPSStatus")
                @Expose
                public String gPSStatus;
                @SerializedName("resourceType")
                @Expose
                public Integer resourceType;
                @SerializedName("streamType")
                @Expose
                public Integer streamType;
                @SerializedName("storeType")
                @Expose
                public Integer storeType;
                @SerializedName("vehiID")
                @Expose
                public Integer vehiID;
                @SerializedName("alarmFlag1")
                @Expose
                public Integer alarmFlag1;
                @SerializedName("alarmFlag2")
                @Expose
                public Integer alarmFlag2;
                @SerializedName("alarmParam")
                @Expose
                public Integer alarmParam;
                /**
                 * downloadUrl and filePath are typed String, whereas playUrl is Object and needs a
                 * type check before use.
                 */
                @SerializedName("downloadUrl")
                @Expose
                public String downloadUrl;
                @SerializedName("playUrl")
                @Expose
                public Object playUrl;
                @SerializedName("arm1")
                @Expose
                public Integer arm1;
                @SerializedName("arm2")
                @Expose
                public Integer arm2;
                @SerializedName("filePath")
                @Expose
                public String filePath;
                @SerializedName("userID")
                @Expose
                public Integer userID;
                @SerializedName("taskSTime")
                @Expose
                public Long taskSTime;
                /**
                 * Unlike taskSTime, which is Long, this field is Object. A numeric value here
                 * would arrive as a Double, not a Long.
                 */
                @SerializedName("taskETime")
                @Expose
                public Object taskETime;
                @SerializedName("taskStatus")
                @Expose
                public Integer taskStatus;
                @SerializedName("svrID")
                @Expose
                public Object svrID;
                @SerializedName("label")
                @Expose
                public Object label;
                @SerializedName("uploadSpeed")
                @Expose
                public Integer uploadSpeed;
                /**
                 * Passed through as the server sends it, with no range check or scaling applied.
                 */
                @SerializedName("uploadProgress")
                @Expose
                public Integer uploadProgress;
                @SerializedName("upLoadPath")
                @Expose
                public String upLoadPath;

                /**
                 * Each getter returns its field as stored, so the boxed ones may return null. The
                 * getter names keep the field spelling, as in getgPSStatus and getfTPUploadFile.
                 */
                public Integer getArm1() {
                    return arm1;
                }

                public Integer getArm2() {
                    return arm2;
                }

                public Integer getId() {
                    return id;
                }

                public Object getFileName() {
                    return fileName;
                }

                public String getFilePath() {
                    return filePath;
                }

                public Integer getSequence() {
                    return sequence;
                }

                public Integer getAlarmParam() {
                    return alarmParam;
                }

                public Integer getStreamType() {
                    return streamType;
                }

                public Integer getUserID() {
                    return userID;
                }

                public Integer getTaskStatus() {
                    return taskStatus;
                }

                public Object getLabel() {
                    return label;
                }

                public Long getFileBegTime() {
                    return fileBegTime;
                }

                public String getDownloadUrl() {
                    return downloadUrl;
                }

                public Long getFileEndTime() {
                    return fileEndTime;
                }

                public Integer getVehiID() {
                    return vehiID;
                }

                public Integer getResourceType() {
                    return resourceType;
                }

                public String getDevIDNO() {
                    return devIDNO;
                }

                public Integer getEstimateFileSize() {
                    return estimateFileSize;
                }

                public Integer getUploadProgress() {
                    return uploadProgress;
                }

                public Integer getFileSize() {
                    return fileSize;
                }

                public String getgPSStatus() {
                    return gPSStatus;
                }

                public Object getPlayUrl() {
                    return playUrl;
                }

                public Integer getAlarmFlag1() {
                    return alarmFlag1;
                }

                public Object getSvrID() {
                    return svrID;
                }

                public Integer getAlarmFlag2() {
                    return alarmFlag2;
                }

                public Integer getStoreType() {
                    return storeType;
                }

                public Integer getUploadSpeed() {
                    return uploadSpeed;
                }

                public String getUpLoadPath() {
                    return upLoadPath;
                }

                public Integer getChnMask() {
                    return chnMask;
                }

                public Long getTaskSTime() {
                    return taskSTime;
                }

                public Integer getNetworkMask() {
                    return networkMask;
                }

                public Object getTaskETime() {
                    return taskETime;
                }

            }
        }
    }
}
