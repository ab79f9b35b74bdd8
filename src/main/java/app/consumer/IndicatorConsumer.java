package app.consumer;

/** What an indicator measures for. */
public interface IndicatorConsumer {
}
