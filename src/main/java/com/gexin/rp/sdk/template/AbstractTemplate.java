/*
 * Collects the settings of one push message and assembles them into a GtReq.Transparent request.
 * The settings are app credentials, a time window, SMS fallback, APN JSON, third-party
 * notification data and blocked vendor channels. Setters fill private fields and a shared PushInfo
 * builder, and getTransparent combines them with the subclass's action chain and the template id
 * chosen by runtime type. The result is cached on the first getTransparent call, so every setter
 * must run before it.
 */
package com.gexin.rp.sdk.template;

import com.gexin.rp.sdk.base.ITemplate;
import com.gexin.rp.sdk.base.notify.Notify;
import com.gexin.rp.sdk.base.payload.APNPayload;
import com.gexin.rp.sdk.base.payload.Payload;
import com.gexin.rp.sdk.base.sms.SmsInfo;
import com.gexin.rp.sdk.dto.GtReq;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 *
 * 基类消息模板，所有推送模板继承此类
 *
 */
public class AbstractTemplate implements ITemplate {

	/**
	 * Copied into the Transparent only when it is first built; a null value is passed to the
	 * builder as is.
	 */
	private String appId;
    private String appkey;
	// pushInfo
	private GtReq.PushInfo.Builder pushInfo = GtReq.PushInfo.newBuilder().setInvalidAPN(true).setInvalidMPN(true);
	/**
	 * Stays null until setSmsInfo passes all its checks; getTransparent attaches it only when
	 * non-null.
	 */
	private GtReq.SmsInfo smsInfo = null;
    /**
     * Holds "startMillis-endMillis" as written by setDuration, or null when no window was set.
     */
    private String duration;

	public final static String notification = "notification";
	/**
	 * Anchored at both ends, so an intent must begin with "intent:" and finish with ";end":
	 * "intent:#Intent;end" matches, "intent:#Intent" does not.
	 */
	private static final java.util.regex.Pattern pattern = Pattern.compile("^(intent:).*(;end)$");
	/**
	 * Cache for getTransparent; once built, it is returned unchanged on every later call.
	 */
	private GtReq.Transparent transparent = null;

	public enum Thirdparty {
		HW, XM, VV, MZ, FCM, OP
	}

	/**
	 * Converts enum constants to their names; the Set drops repeats, so (HW, HW, XM) yields {"HW",
	 * "XM"}.
	 */
	private Set<String> getThirdparties(Thirdparty... thirdparties) {
		Set<String> set = new HashSet<String>(8);
		for (Thirdparty tp : Arrays.asList(thirdparties)) {
			set.add(tp.name());
		}
		return set;
	}

	/**
	 * 获取透传消息包体
	 */
	@Override
	public GtReq.Transparent getTransparent() {
		// Built once: setters called after the first call do not change the returned message. The
		// action chain, push info, credentials and duration condition are read at that moment.
		if (transparent == null) {
			GtReq.Transparent.Builder builder = GtReq.Transparent.newBuilder().setTemplateId(getTemplateId()).setId("").setMessageId("").setTaskId("").setAction("pushmessage").addAllActionChain(getActionChain())
					.setPushInfo(pushInfo).setAppId(appId).setAppKey(appkey).addCondition(getDurCondition());
			;
			if (smsInfo != null) {
				builder.setSmsInfo(smsInfo);
			}
			transparent = builder.build();
		}
		return transparent;
	}

	/**
	 * duration转换
	 */
	private String getDurCondition() {
		// For duration "1000-2000" this returns "duration=1000-2000"; with no window the empty
		// string is still added as a condition.
		if (duration != null && duration.length() > 0) {
			return "duration=" + duration;
		}
		return "";
	}
	
	/**
	 * 获取pushInfo
	 */
	@Override
	public GtReq.PushInfo getPushInfo() {
		// Builds a new immutable snapshot each call, so later builder changes show up only in
		// later calls.
		return pushInfo.build();
	}

	/**
	 * Exposes the live builder so subclasses can read and rewrite the stored APN JSON in place.
	 */
	protected GtReq.PushInfo.Builder getPushInfoBuilder() {
		return pushInfo;
	}
	
	/**
	 * @deprecated 可以用Payload做扩展
	 */
	@Deprecated
	public void setPushInfo(String titleLocKey, int badge, String noti, String sound) {
		// Maps the legacy arguments onto an APNPayload and goes through setAPNInfo, so the same
		// size limit and invalidAPN handling apply.
		APNPayload apnpayload = new APNPayload();
		APNPayload.DictionaryAlertMsg alertmsg = new APNPayload.DictionaryAlertMsg();
		alertmsg.setActionLocKey(titleLocKey);
		alertmsg.setBody(noti);
		apnpayload.setAlertMsg(alertmsg);
		apnpayload.setBadge(badge);
		apnpayload.setSound(sound);
		setAPNInfo(apnpayload);
	}

	/**
	 * @deprecated 可以用APNPayload做扩展
	 */
	@Deprecated
	public void setPushInfo(String actionLocKey, int badge, String message, String sound, String payload, String locKey, String locArgs, String launchImage) throws Exception {
		// Same as the nine-argument form with contentAvailable set to 0.
		setPushInfo(actionLocKey, badge, message, sound, payload, locKey, locArgs, launchImage, 0);
	}

	/**
	 * @deprecated 可以用APNPayload做扩展
	 *             contentAvailable 默认为0
	 */
	@Deprecated
	public void setPushInfo(String actionLocKey, int badge, String message, String sound, String payload, String locKey, String locArgs, String launchImage, Integer contentAvailable) throws Exception {
		APNPayload apnpayload = new APNPayload();
		APNPayload.DictionaryAlertMsg alertmsg = new APNPayload.DictionaryAlertMsg();
		alertmsg.setActionLocKey(actionLocKey);
		alertmsg.setBody(message);
		alertmsg.setLocKey(locKey);
		// locArgs is added as a single argument, and the payload string is stored under the custom
		// key "payload".
		alertmsg.addLocArg(locArgs);
		alertmsg.setLaunchImage(launchImage);
		apnpayload.setAlertMsg(alertmsg);
		apnpayload.setBadge(badge);
		apnpayload.setSound(sound);
		apnpayload.addCustomMsg("payload", payload);
		apnpayload.setContentAvailable(contentAvailable);
		setAPNInfo(apnpayload);
	}
	
	public void setSmsInfo(SmsInfo smsInfo) {
		// Checks run in order: object, template id, offline send time, then each content entry;
		// the first failure throws RuntimeException.
		if (smsInfo == null) {
			throw new RuntimeException("smsInfo cannot be empty");
		}
		String smsTemplateId = smsInfo.getSmsTemplateId();
		Map<String, String> smsContent = smsInfo.getSmsContent();
		Long smsOfflineTime = smsInfo.getOfflineSendtime();
		// This local is fixed at 0L, so the null check below always passes and the send duration
		// is written as 0.
		Long duration = 0L;

		if (smsTemplateId == null || smsTemplateId.isEmpty()) {
			throw new RuntimeException("smsTemplateId cannot be empty");
		}
		if (smsOfflineTime == null) {
			throw new RuntimeException("offlineSendtime cannot be empty");
		}
		GtReq.SmsInfo.Builder smsInfoBuilder = GtReq.SmsInfo.newBuilder().setSmsChecked(false).setSmsTemplateId(smsTemplateId).setOfflineSendtime(smsOfflineTime);
		// In applink mode the SDK writes its own "url" entry, so a caller-supplied "url" key is
		// rejected. With url "u" and payload "abc" the value becomes "u?n=abc&p="; with no payload
		// it becomes "u?p=".
		if (smsInfo.isApplink()) {
			if (smsInfo.getSmsContent() != null && smsInfo.getSmsContent().get("url") != null) {
				throw new RuntimeException("SmsContent cann not contains key about url");
			}
			smsInfoBuilder.addSmsContent(GtReq.SmsContentEntry.newBuilder().setKey("applinkIdentification").setValue("1"));
			String payload = smsInfo.getPayload();
			if (payload != null && !payload.isEmpty()) {
				smsInfoBuilder.addSmsContent(GtReq.SmsContentEntry.newBuilder().setKey("url").setValue(smsInfo.getUrl() + "?n=" + payload + "&p="));
			} else {
				smsInfoBuilder.addSmsContent(GtReq.SmsContentEntry.newBuilder().setKey("url").setValue(smsInfo.getUrl() + "?p="));
			}
		}
		// Each entry needs a non-empty key and a non-null value, or the whole call fails.
		if (smsContent != null) {
			Iterator iter = smsContent.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				String key = (String) entry.getKey();
				String val = (String) entry.getValue();
				if (key != null && !key.isEmpty() && val != null) {
					smsInfoBuilder.addSmsContent(GtReq.SmsContentEntry.newBuilder().setKey(key).setValue(val));
				} else {
					throw new RuntimeException("smsContent entry cannot be null");
				}
			}
		}
		if (duration != null) {
			smsInfoBuilder.setSmsSendDuration(duration);
		}
		// Assigning only at the end means a failed call leaves the previously stored SMS info in
		// place.
		this.smsInfo = smsInfoBuilder.build();
	}

    public void setAPNInfo(Payload payload) {
        // A null or empty payload returns silently, leaving invalidAPN true so no APN data is
        // sent.
        if (payload == null) {
            return;
        }
        String payloadJsonString = payload.getPayload();
        if (payloadJsonString == null || payloadJsonString.isEmpty()) {
            return;
        }
        try {
            // The limit counts UTF-8 bytes, not characters: 1100 three-byte characters make 3300
            // bytes and are rejected.
            int length = payloadJsonString.getBytes("UTF-8").length;
            if (length > 3072) {
                throw new RuntimeException("APN payload size overlength (" + length + ">3072)");
            }
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        // Clearing invalidAPN marks the APN JSON as present; LinkTemplate.setNotifyid reads this
        // flag.
        pushInfo.setApnJson(payloadJsonString).setInvalidAPN(false);
    }

    public void set3rdNotifyInfo(Notify notify) {
        // Title and content are always copied; the remaining fields depend on the type and on
        // non-empty values.
        GtReq.NotifyInfo.Builder notifyInfo = GtReq.NotifyInfo.newBuilder().setTitle(notify.getTitle()).setContent(notify.getContent());
        // Payload, intent and url are considered only when a type is set; otherwise they are
        // ignored.
        if (notify.getType() != null) {
            notifyInfo.setType(notify.getType());
            if (notify.getPayload() != null && notify.getPayload().length() > 0) {
                notifyInfo.setPayload(notify.getPayload());
            }
            if (notify.getIntent() != null && notify.getIntent().length() > 0) {
                // The maximum intent length comes from a system property, defaulting to 1000
                // characters; a non-numeric value makes parseInt throw.
                int maxLen = Integer.parseInt(System.getProperty("TransmissionTemplate.intent.length", "1000"));
                if (notify.getIntent().length() > maxLen) {
                    throw new RuntimeException("intent size overlimit " + System.getProperty("TransmissionTemplate.intent.length", "1000"));
                }
                if (!pattern.matcher(notify.getIntent()).find()) {
                    throw new RuntimeException("intent format error,should start with \"intent:\",end with \";end\" ");
                }
                notifyInfo.setIntent(notify.getIntent());
            }else if(GtReq.NotifyInfo.Type._intent.equals(notify.getType())){
                notifyInfo.setIntent("");
            }
            if (notify.getUrl() != null && notify.getUrl().length() > 0) {
                notifyInfo.setUrl(notify.getUrl());
            }
        }
        if (notify.getNotifyId() != null) {
            notifyInfo.setNotifyId(String.valueOf(notify.getNotifyId()));
        }
        List<Notify.ExtKV> extKVList = notify.getExtKVList();
        if (extKVList != null) {
            for (Notify.ExtKV ext : extKVList) {
                // The constraint enum is sent by its name.
                notifyInfo.addExtKV(GtReq.ExtKV.newBuilder().setConstains(ext.getConstrains().name()).setKey(ext.getKey()).setValue(ext.getValue()).build());
            }
        }
        // Each call replaces the previous NotifyInfo and marks the notification as valid.
        pushInfo.setNotifyInfo(notifyInfo).setValidNotify(true);
    }

	/**
	 * 设置不下发的厂商通道
	 */
	public void setBlackThirdparty(Thirdparty... thirdparty) {
		// Adds to the blacklist, so repeated calls accumulate channel names.
		pushInfo.addAllBlackThirdparty(getThirdparties(thirdparty));
	}

    /**
     * appId
     *
     * @param appId
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * appid对应的appkey
     *
     * @param appkey
     */
    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    /**
     * duration 返回 如：开始毫秒时间戳-结束毫秒时间戳
     *
     * @return duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * duration设置，保存为 开始毫秒时间戳-结束毫秒时间戳
     *
     * @param startTime 格式 yyyy-MM-dd HH:mm:ss
     * @param endTime   格式 yyyy-MM-dd HH:mm:ss
     * @throws Exception
     */
    public void setDuration(String startTime, String endTime) throws Exception {
        // A new formatter is created per call because SimpleDateFormat is not thread-safe;
        // unparsable input throws ParseException.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long start = simpleDateFormat.parse(startTime).getTime();
        long end = simpleDateFormat.parse(endTime).getTime();

        // Times at or before the epoch give non-positive milliseconds and are rejected.
        if (start <= 0 || end <= 0) {
            throw new Exception("DateFormat: yyyy-MM-dd HH:mm:ss");
        }
        // Equal times pass: start 1000 and end 1000 store "1000-1000".
        if (start > end) {
            throw new Exception("startTime should be smaller than endTime");
        }
        duration = start + "-" + end;
    }

    public int getTemplateId() {
        // The first matching instanceof wins; a type not listed yields -1, which getTransparent
        // sends as the template id.
        if (this instanceof NotificationTemplate) {
            return 0;
        } else if (this instanceof LinkTemplate) {
            return 1;
        } else if (this instanceof NotyPopLoadTemplate) {
            return 2;
        } else if (this instanceof PopupTransmissionTemplate) {
            return 3;
        } else if (this instanceof TransmissionTemplate) {
            return 4;
        } else if (this instanceof APNTemplate) {
            return 5;
        } else if (this instanceof IncTemplate) {
            return 6;
        } else if (this instanceof StartActivityTemplate) {
            return 7;
        } else if (this instanceof RevokeTemplate) {
            return 8;
        }
        return -1;
    }
    
    /**
     * Subclasses override this to supply the actions placed in the Transparent; the base returns
     * null.
     */
    protected List<GtReq.ActionChain> getActionChain() {
		return null;
	}

	@Override
	public String getPushType() {
		// Subclasses override this with their own push type; the base returns an empty string.
		return "";
	}

	@Override
	public String getTransmissionContent() {
		return "";
	}

}
