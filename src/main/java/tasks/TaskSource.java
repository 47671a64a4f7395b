package tasks;

/** A task's outcome: its result or its failure. */
public final class TaskSource {
    public boolean complete;
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }
}
