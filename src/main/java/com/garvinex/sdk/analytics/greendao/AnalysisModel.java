package com.garvinex.sdk.analytics.greendao;

/**
 * One cached log row: the event json and the time it was cached.
 */
public class AnalysisModel {

    private Long id;
    private long time;
    private String logJsonStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getLogJsonStr() {
        return logJsonStr;
    }

    public void setLogJsonStr(String logJsonStr) {
        this.logJsonStr = logJsonStr;
    }
}
