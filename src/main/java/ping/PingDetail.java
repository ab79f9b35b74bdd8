package ping;

public class PingDetail {

    /** Share of echo requests lost, 0 to 1. */
    private final float lossRate;

    public PingDetail(float lossRate) {
        this.lossRate = lossRate;
    }

    public float getLossRate() {
        return lossRate;
    }
}
