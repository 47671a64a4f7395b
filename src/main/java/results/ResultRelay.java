/*
 * Holds the result callback that receives a success value.
 */
package results;

public final class ResultRelay {
    public final Result result;

    public ResultRelay(Result result) {
        this.result = result;
    }

    public interface Result {
        void success(Object value);
    }
}
