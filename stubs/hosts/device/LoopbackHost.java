// Base of the device stand-ins: a server on 127.0.0.1 that serves each connection on a thread of its own.
package device;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

abstract class LoopbackHost {
    private final ServerSocket server;

    LoopbackHost() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return server.getLocalPort();
    }

    public void start() {
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        final Socket link = server.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(link);
                            }
                        }).start();
                    }
                } catch (IOException closed) {
                    // the server is stopped
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    /** Answers the requests on link until it closes. */
    abstract void serve(Socket link);
}
