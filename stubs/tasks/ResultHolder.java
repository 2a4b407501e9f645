package tasks;

/** Stand-in for the ad SDK's one-shot result holder (outside code no registry serves): takes one result; a second one throws. */
public final class ResultHolder {
    public Object result;
    public boolean complete;

    public synchronized void setResult(Object result) {
        if (complete) {
            throw new IllegalStateException("Result already set");
        }
        this.result = result;
        this.complete = true;
    }
}
