/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.fenmetia.dyy.event;

public class UserInfoUpdateEvent {
}
