package indicator;

/**
 * Measures one property of the network for the consumer plugged in.
 */
public abstract class IndicatorBase<ConsumerType, Result> {

    public abstract Result execute(ConsumerType consumer);

    /** Drops a cached measurement. */
    public abstract void reset();
}
