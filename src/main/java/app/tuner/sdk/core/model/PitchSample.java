package app.tuner.sdk.core.model;

/** One reading of the trace: when it came, and its cents from the target. */
public class PitchSample {
    public long timeMillis;
    public float cent;
}
