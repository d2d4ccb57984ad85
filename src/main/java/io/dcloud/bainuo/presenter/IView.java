/*
 * The callback pair a view receives: a typed result on success and a message string on failure.
 */
package io.dcloud.bainuo.presenter;

public interface IView <T>{
    void onScuess(T t);

    void onFaile(String msg);


}
