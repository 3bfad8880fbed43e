/*
 * Subclasses the GeTui SDK's PushService in the app's package, inheriting all its behaviour
 * unchanged.
 */
package com.obverex.dlexchange.push;

import com.igexin.sdk.PushService;

public class GeTuiPushService extends PushService {
}
