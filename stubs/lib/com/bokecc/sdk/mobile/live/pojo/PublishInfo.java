/* Stand-in for the CC live SDK's PublishInfo, which a live login hands back; the app reads nothing of it. */
package com.bokecc.sdk.mobile.live.pojo;

public class PublishInfo {
}
