/*
 * Immutable holder of one contact's four strings, built by ActivityAdd_Person and
 * DatabaseHandler.loadAll and read by AdapterList; path and videoPath may be null when nothing was
 * picked.
 */
package com.landerel.videocallaroundtheworldandguide.FakeCall;

/**
 * One saved fake-call contact. path and videoPath are the picked photo's and video's URIs.
 */
public class RowItems {
    private final String name;
    private final String number;
    private final String path;
    private final String videoPath;

    public RowItems(String name, String number, String path, String videoPath) {
        this.name = name;
        this.number = number;
        this.path = path;
        this.videoPath = videoPath;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPath() {
        return path;
    }

    public String getVideoPath() {
        return videoPath;
    }
}
