/*
 * Namespaces marker interfaces that extend IPresenter and IView without adding members.
 */
package io.dcloud.bainuo.presenter;

public interface Contract {

    interface BasePresenter extends IPresenter{}

    interface BaseView extends IView {}


}
