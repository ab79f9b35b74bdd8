package connectivity;

import ad.pipeline.PipelineStage;
import app.connectivity.ConnectivityIndicator;
import app.consumer.IndicatorConsumer;

/**
 * Whether the device has a connected network.
 */
public class ConnectivityStage<Input> implements PipelineStage<Input, Boolean>, IndicatorConsumer {

    private final ConnectivityIndicator<ConnectivityStage<Input>> indicator = new ConnectivityIndicator<>();

    @Override
    public void setNext(PipelineStage<?, ?> stage) {
        // A probing stage ends its pipeline.
    }

    @Override
    public Boolean execute(Input input) {
        return indicator.execute(this);
    }

    @Override
    public void reset() {
        indicator.reset();
    }
}
