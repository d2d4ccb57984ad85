/*
 * Declares no fields or methods, so instances carry no data.
 */
package io.dcloud.bainuo.bean;

public class AddressListBean {
}
