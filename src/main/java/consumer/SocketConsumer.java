package consumer;

/** What a socket indicator measures for. */
public interface SocketConsumer {
}
