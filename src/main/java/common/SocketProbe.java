package common;

import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketProbe {

    /** Time in ms to connect to host:port, or -1 when the connection fails within timeout ms. */
    public static Integer probe(String host, int port, int timeout) {
        Socket socket = new Socket();
        try {
            long start = System.currentTimeMillis();
            socket.connect(new InetSocketAddress(host, port), timeout);
            return (int) (System.currentTimeMillis() - start);
        } catch (Exception e) {
            return -1;
        } finally {
            try {
                socket.close();
            } catch (Exception ignored) {
            }
        }
    }
}
