package ru.valnovia.apps.viju;

/**
 * Receives each outcome as ResultData.
 */
public interface ResultCallback<ResultT> {
    void onResult(ResultData result);
}
