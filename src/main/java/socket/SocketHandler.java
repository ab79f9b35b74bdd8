package socket;

import consumer.SocketConsumer;

/** What the socket stage measures for. */
public class SocketHandler implements SocketConsumer {
}
