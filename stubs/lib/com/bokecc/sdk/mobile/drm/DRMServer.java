/*
 * Stand-in for the CC video SDK's DRMServer, a local decryption service for encrypted videos that no
 * registry here serves: it only takes a loopback port, so the app can start, keep and stop it.
 */
package com.bokecc.sdk.mobile.drm;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

public class DRMServer {
    private ServerSocket socket;
    private int retryCount;

    public void setRequestRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void start() throws IOException {
        if (socket == null) socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
    }

    public int getPort() {
        return socket == null ? 0 : socket.getLocalPort();
    }

    public void stop() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }
}
