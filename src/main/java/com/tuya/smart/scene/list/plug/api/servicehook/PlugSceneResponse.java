/*
 * Carries the outcome of a service call: whether it consumed the event, plus an optional result of
 * type T. DefaultMethodProxyAdapter reads the consume flag to decide whether the default
 * implementation still runs.
 */
package com.tuya.smart.scene.list.plug.api.servicehook;

/**
 * 服务方法响应模型
 * <p>
 * consume 类型用于判断事件是否进行消费。
 * true 代表事件消费，将不再继续传递事件
 * false 代表事件未消费，如果有多个服务同时监听相同事件，这时事件将依然可用，直到事件被消费
 * </p>
 */
public class PlugSceneResponse<T> {

    /**
     * 事件未处理
     */
    public static volatile PlugSceneResponse<Boolean> UNPROCESSED = new PlugSceneResponse<>(false);

    /**
     * 事件已处理，但是不需要返回数据
     */
    public static volatile PlugSceneResponse<Boolean> PROCESSED = new PlugSceneResponse<>(true);


    // 是否消费事件
    private boolean consume;

    // 实现返回结果
    private T result;

    /**
     * The shared UNPROCESSED and PROCESSED constants are built here. A primitive boolean argument
     * matches this constructor before the boxing T overload, so their result stays null.
     */
    public PlugSceneResponse(boolean consume) {
        this.consume = consume;
    }

    public PlugSceneResponse(boolean consume, T result) {
        this.consume = consume;
        this.result = result;
    }

    /**
     * Passing only a result marks the event as consumed.
     */
    public PlugSceneResponse(T result) {
        consume = true;
        this.result = result;
    }

    /**
     * 事件是否被消费
     *
     * @return true(事件被消费)
     */
    public boolean isConsume() {
        return consume;
    }

    /**
     * 得到事件处理的返回结果
     *
     * @return 返回结果
     */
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
