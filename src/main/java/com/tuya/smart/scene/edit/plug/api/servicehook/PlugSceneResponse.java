/*
 * Wraps the outcome of a service-hook call: consume tells the dispatcher whether the call was
 * handled, and result carries any value. The one-argument value constructor marks the response
 * consumed, while UNPROCESSED and PROCESSED are shared instances with no result.
 */
package com.tuya.smart.scene.edit.plug.api.servicehook;

public class PlugSceneResponse<T> {
    private boolean consume;
    private T result;

    /**
     * new PlugSceneResponse<>(false) binds to the boolean constructor, not the value one, so
     * wrapping a Boolean result needs the two-argument form.
     */
    public static volatile PlugSceneResponse<Boolean> UNPROCESSED = new PlugSceneResponse<>(false);
    public static volatile PlugSceneResponse<Boolean> PROCESSED = new PlugSceneResponse<>(true);



    public PlugSceneResponse(boolean consume) {
        this.consume = consume;
    }


    public PlugSceneResponse(boolean consume,T result) {
        this.consume = consume;
        this.result = result;
    }

    public PlugSceneResponse(T result) {
        this.consume = true;
        this.result = result;
    }

    public boolean isConsume() {
        return consume;
    }

    public T getResult() {
        return result;
    }


    @Override
    public String toString() {
        return "PlugSceneResponse{" +
                "consume=" + consume +
                ", result=" + result +
                '}';
    }
}
