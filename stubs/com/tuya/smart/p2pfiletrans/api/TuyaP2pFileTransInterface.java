// Stands in for the vendor P2P file-transfer SDK: file transfers over a device's P2P session.
package com.tuya.smart.p2pfiletrans.api;

import com.tuya.smart.p2pfiletrans.callback.TuyaP2pFileTransListener;

public interface TuyaP2pFileTransInterface {
    void createP2pFileTransfer(String devId, TuyaP2pFileTransListener listener);

    void setSessionId(int sessionId);

    /** The query's handle, or a negative error when no session is set. */
    int queryAlbumFile(String albumName);

    void startDownloadFiles(String albumName, String savePath, String filesJson);

    void cancelUpDownloadFile();

    void disconnect();

    void destroyP2pFileTransfer();
}
