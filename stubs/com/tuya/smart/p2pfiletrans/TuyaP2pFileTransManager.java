// Stands in for the vendor P2P file-transfer SDK: the file transfer (null until the SDK is built). A
// transfer works over a device's P2P session, which the P2P stand-in never opens: a query answers
// NO_SESSION, a download reports each file (the request's "files") finished with NO_SESSION.
package com.tuya.smart.p2pfiletrans;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.p2pfiletrans.api.TuyaP2pFileTransInterface;
import com.tuya.smart.p2pfiletrans.callback.TuyaP2pFileTransListener;

public final class TuyaP2pFileTransManager {
    public static final int NO_SESSION = -1;
    public static final int EVENT_DOWNLOAD = 2;

    private TuyaP2pFileTransManager() {}

    public static TuyaP2pFileTransInterface getP2pFileTransfer() {
        return TuyaP2pFileTransSDKManager.isInitialized() ? new Transfer() : null;
    }

    private static final class Transfer implements TuyaP2pFileTransInterface {
        private volatile TuyaP2pFileTransListener listener;
        private volatile int sessionId = NO_SESSION;

        @Override
        public void createP2pFileTransfer(String devId, TuyaP2pFileTransListener listener) { this.listener = listener; }

        @Override
        public void setSessionId(int sessionId) { this.sessionId = sessionId; }

        @Override
        public int queryAlbumFile(String albumName) { return NO_SESSION; }

        @Override
        public void startDownloadFiles(String albumName, String savePath, String filesJson) {
            TuyaP2pFileTransListener l = listener;
            if (l == null) return;
            JSONObject request = JSON.parseObject(filesJson);
            JSONArray files = request == null ? null : request.getJSONArray("files");
            if (files == null) return;
            for (int i = 0; i < files.size(); i++) l.onFileFinished(EVENT_DOWNLOAD, files.getString(i), i, NO_SESSION);
        }

        @Override
        public void cancelUpDownloadFile() {}

        @Override
        public void disconnect() { sessionId = NO_SESSION; }

        @Override
        public void destroyP2pFileTransfer() { listener = null; }
    }
}
