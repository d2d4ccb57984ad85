/*
 * Declares one no-argument start hook, which the presenters here implement as an empty method.
 */
package io.dcloud.bainuo.presenter;

public interface IPresenter {
    void start();

}
