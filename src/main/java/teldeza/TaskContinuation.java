/*
 * Builds a PendingTask from the payload fixed at construction through SharedUtils.toTask. The
 * argument to then must be a TaskInput, or the cast throws.
 */
package teldeza;

public final class TaskContinuation implements ContinuationStep {
    public final TaskSource.Payload source;

    public TaskContinuation(TaskSource.Payload source) {
        this.source = source;
    }

    @Override
    public final PendingTask then(Object arg) {
        var self = source;
        TaskInput apiResponse = (TaskInput) arg;
        return SharedUtils.toTask(self);
    }
}
