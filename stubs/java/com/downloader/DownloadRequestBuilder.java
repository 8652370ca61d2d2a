/* Stand-in for PRDownloader (not served by any registry here): what PRDownloader.download(url, dir, fileName) returns; build() makes the request. */
package com.downloader;

public class DownloadRequestBuilder {
    private final String mUrl;
    private final String mDirPath;
    private final String mFileName;

    DownloadRequestBuilder(String url, String dirPath, String fileName) {
        mUrl = url;
        mDirPath = dirPath;
        mFileName = fileName;
    }

    public DownloadRequest build() {
        return new DownloadRequest(mUrl, mDirPath, mFileName);
    }
}
