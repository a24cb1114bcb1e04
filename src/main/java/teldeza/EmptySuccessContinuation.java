package teldeza;

/**
 * Ignores the incoming value and returns a task that is already completed with {@code null}.
 */
public final class EmptySuccessContinuation implements TaskContinuation {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final EmptySuccessContinuation INSTANCE = new EmptySuccessContinuation();

    @Override
    public final ChainedTask then(Object value) {
        // The cast throws ClassCastException for any input other than FetchResult.Value.
        FetchResult.Value result = (FetchResult.Value) value;
        return TaskFactory.forValue(null);
    }
}
