// Stand-in for Fetch2's Request (download library, not served): a URL to download to a file.
package com.tonyodev.fetch2;

public class Request {
    private final String url;
    private final String file;
    private int groupId;

    public Request(String url, String file) {
        this.url = url;
        this.file = file;
    }

    public String getUrl() {
        return url;
    }

    public String getFile() {
        return file;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    /** The download's id: the same url and file give the same id. */
    public int getId() {
        return (url + "|" + file).hashCode();
    }
}
