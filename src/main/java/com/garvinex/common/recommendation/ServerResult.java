package com.garvinex.common.recommendation;

/**
 * A server answer: {"ok": true, "result": ..., "next_total_page": the next page, or -1 after the
 * last}.
 */
public class ServerResult<T> {

    private boolean ok;
    private T result;
    private int nextTotalPage;

    public boolean isOk() {
        return ok;
    }

    public T getResult() {
        return result;
    }

    public int getNextTotalPage() {
        return nextTotalPage;
    }
}
