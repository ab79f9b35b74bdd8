package core;

import java.util.ArrayList;
import java.util.List;

import app.connectivity.ConnectivityIndicator;
import indicator.IndicatorBase;

/**
 * Probes of the network detection SDK when the config names none.
 */
public class ProbeFactory {

    public static List<IndicatorBase<?, ?>> createDefault() {
        List<IndicatorBase<?, ?>> probes = new ArrayList<>();
        probes.add(new ConnectivityIndicator<>());
        return probes;
    }
}
