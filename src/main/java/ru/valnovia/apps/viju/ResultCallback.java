package ru.valnovia.apps.viju;

/**
 * Receives each outcome as ResultData.
 */
public interface ResultCallback<ResultT> {
    void onResult(ResultT result);

    /** onResult under the name the listeners that hold a callback (ActionHandler) call it by. */
    default void invoke(ResultT result) {
        onResult(result);
    }
}
