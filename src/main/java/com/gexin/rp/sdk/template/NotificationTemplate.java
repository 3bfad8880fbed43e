/*
 * Builds a notification push: setters store display, sound and channel options, and getActionChain
 * turns them into a fixed chain of GtReq steps linked by id. The chain runs from an entry goto
 * through the notification step to an app-start step and an end marker. A notifyid also feeds the
 * iOS apns-collapse-id in two places: setNotifyid writes it into APN JSON that already exists, and
 * setAPNInfo writes it into a payload passed in later, so either call order fills it. A style
 * object, when set, replaces the built-in notification fields.
 */
package com.gexin.rp.sdk.template;

import com.gexin.fastjson.JSON;
import com.gexin.fastjson.JSONObject;
import com.gexin.rp.sdk.base.em.PushType;
import com.gexin.rp.sdk.base.payload.APNPayload;
import com.gexin.rp.sdk.base.payload.Payload;
import com.gexin.rp.sdk.base.uitls.StringUtils;
import com.gexin.rp.sdk.dto.GtReq;
import com.gexin.rp.sdk.template.style.AbstractNotifyStyle;

import java.util.ArrayList;
import java.util.List;

public class NotificationTemplate extends AbstractTemplate {

	private String text;// 通知栏的内容
	private String logo="";
	private String logoUrl = "";
	private String title; // 通知栏的标题
	private boolean isRing = true; // 响铃
	private boolean isVibrate = true; // 震动
	private boolean isClearable = true; // 可清除的
	private Integer notifyid; // 通知ID，同时用作iOS的apns-collapse-id
	private String transmissionContent; // 透传的消息内容
	private int transmissionType; // 为1时收到消息立即启动应用
	private int notifyStyle = 0;//0:普通样式; 1:展开样式
	private String channel = "Default";
	private String channelName = "Default";
	/**
	 * Kept within 0 to 4 by setChannelLevel and sent as an int32 field.
	 */
	private int channelLevel = 3;

	/**
	 * When non-null, getActionChain takes the notification step from this style instead of
	 * building it from the fields above.
	 */
	private AbstractNotifyStyle style = null;

	public NotificationTemplate()
	{
		super();
	}


	/**
	 *
	 *设置自定义APNPayload信息，未设置apns-collapse-id时使用notifyid
	 *@param payload 自定义APNPayload对象。
	 *@see com.gexin.rp.sdk.base.payload.APNPayload
	 */
	@Override
	public void setAPNInfo(Payload payload){
		// Only an APNPayload has a collapse id; any other payload passes straight to the
		// superclass.
		if (payload instanceof APNPayload)
		{
			APNPayload apnPayload = (APNPayload) payload;
			if (notifyid != null) {
				// A collapse id the caller already set on the payload wins, and notifyid only
				// fills a blank one: notifyid 7 with no collapse id gives "7".
				if(StringUtils.isBlank(apnPayload.getApnsCollapseId()))
					apnPayload.setApnsCollapseId(notifyid.toString());
			}
		}

		// Runs after the fill-in, so the superclass receives the payload with its collapse id
		// already set.
		super.setAPNInfo(payload);
	}

	/**
	 * Returns five steps in traversal order. Id 1 jumps to 10000, and the notification step moves
	 * on to 10010, which jumps to 10030 to start the app. Both the success and the failure of that
	 * step lead to 100, the end marker.
	 */
	protected List<GtReq.ActionChain> getActionChain() {
		List<GtReq.ActionChain> actionChains = new ArrayList<GtReq.ActionChain>();
		
		GtReq.ActionChain goto1 = GtReq.ActionChain
				.newBuilder()
				.setActionId(1)
				.setType(GtReq.ActionChain.Type.Goto)
				.setNext(10000).build();

		GtReq.ActionChain actionChain1 ;

		// Without a style, every display option is written as a field, and the booleans go out
		// inverted: the default isRing true sends is_noring "false".
		if (style == null)
		{
			actionChain1= GtReq.ActionChain
					.newBuilder()
					.setActionId(10000)
					.setType(GtReq.ActionChain.Type.mmsinbox2)
					.setStype("notification")
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyid")
							.setVal(notifyid == null ? "" : notifyid.toString())
							.setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("title")
							.setVal(title).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("text")
							.setVal(text).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("logo")
							.setVal(logo).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("logo_url")
							.setVal(logoUrl).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyStyle")
							.setVal(String.valueOf(notifyStyle)).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_noring")
							.setVal(String.valueOf(!isRing)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_noclear")
							.setVal(String.valueOf(!isClearable)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_novibrate")
							.setVal(String.valueOf(!isVibrate)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("channel")
							.setVal(channel).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("channelName")
							.setVal(channelName).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("channelLevel")
							.setVal(String.valueOf(channelLevel)).setType(GtReq.InnerFiled.Type.int32).build())
					.setNext(10010).build();
		}
		else
		{
			// With a style, the step is copied from the style's own chain and only notifyid is
			// appended. Title, text, channel and the flags set here are not sent, and the next id
			// is whatever the style's step carries.
			GtReq.ActionChain.Builder actionChain1B = style.getActionChain().toBuilder();

			actionChain1 = actionChain1B
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyid")
							.setVal(notifyid == null ? "" : notifyid.toString())
							.setType(GtReq.InnerFiled.Type.str).build())
					.build();
		}

		GtReq.ActionChain success = GtReq.ActionChain
				.newBuilder()
				.setActionId(10010)
				.setType(GtReq.ActionChain.Type.Goto)
				.setNext(10030).build();

		// All three platform marks are empty, so no specific startup id is named.
		GtReq.AppStartUp appStartUp = GtReq.AppStartUp.newBuilder().setAndroid("").setSymbia("").setIos("").build();

		// Autostart is true only when transmissionType is exactly 1; any other value, including
		// the default 0, sends false.
		GtReq.ActionChain startAppActionChain = GtReq.ActionChain.newBuilder()
				.setActionId(10030)
				.setType(GtReq.ActionChain.Type.startapp)
				.setAppid("")
				.setAutostart(transmissionType == 1)
				.setAppstartupid(appStartUp).setFailedAction(100).setNext(100).build();
		GtReq.ActionChain endActionChain = GtReq.ActionChain
				.newBuilder().setActionId(100).setType(GtReq.ActionChain.Type.eoa).build();

		actionChains.add(goto1);
		actionChains.add(actionChain1);
		actionChains.add(success);
		actionChains.add(startAppActionChain);
		actionChains.add(endActionChain);

		return actionChains;
	}

	@Override
	public String getTransmissionContent() {
		return this.transmissionContent;
	}

	@Override
	public String getPushType() {
		return PushType.NotifyMsg.toString();
	}

	@Deprecated
	public void setText(String text) {
		this.text = text;
	}

	@Deprecated
	public void setTitle(String title)
	{
		this.title = title;
	}

	@Deprecated
	public void setLogo(String logo)
	{
		this.logo = logo;
	}

	public void setTransmissionType(int transmissionType) {
		this.transmissionType = transmissionType;
	}

	@Deprecated
	public void setIsRing(boolean isRing) {
		this.isRing = isRing;
	}

	@Deprecated
	public void setIsVibrate(boolean isVibrate) {
		this.isVibrate = isVibrate;
	}

	@Deprecated
	public void setIsClearable(boolean isClearable) {
		this.isClearable = isClearable;
	}

	public void setTransmissionContent(String transmissionContent) {
		this.transmissionContent = transmissionContent;
	}

	public void setNotifyid(Integer notifyid) {
        // A null notifyid fails here when it is unboxed. Negatives throw, while 0 is accepted.
        if (notifyid < 0){
            throw new RuntimeException("notifyId need greater than 0");
        }
		// When the builder holds usable APN JSON, a blank apns-collapse-id there is filled with
		// notifyid as a JSON number, so 12 yields "apns-collapse-id":12. A non-blank one is left
		// as it is.
		if (!this.getPushInfoBuilder().getInvalidAPN()){
			String apnJson = this.getPushInfoBuilder().getApnJson();
			JSONObject obj = JSON.parseObject(apnJson, JSONObject.class);
			// Any existing apns-collapse-id is read as its string form, whatever its JSON type.
			String s = obj.getString("apns-collapse-id");
			if (StringUtils.isBlank(s)){
				obj.put("apns-collapse-id", notifyid);
				String result = JSON.toJSONString(obj);
				this.getPushInfoBuilder().setApnJson(result);
			}
		}
		// Stored after the JSON update so that a later setAPNInfo call can also fill its payload
		// from it.
		this.notifyid = notifyid;
	}

	@Deprecated
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	@Deprecated
	public void setNotifyStyle(int style) {
		// Any value but 1 is folded to 0, so 5 becomes the plain style.
		if (style != 1) this.notifyStyle = 0;
		else this.notifyStyle = 1;
	}

	public void setStyle(AbstractNotifyStyle style) {
		this.style = style;
	}

	@Deprecated
	public void setChannel(String channel) {
		// Null or empty input is ignored and the previous value stays, which starts as Default.
		if (channel != null && channel.length() > 0)
			this.channel = channel;
	}

	@Deprecated
	public void setChannelName(String channelName) {
		if (channelName != null && channelName.length() > 0)
			this.channelName = channelName;
	}

	@Deprecated
	public void setChannelLevel(int channelLevel) {
		// Bounds are inclusive: 0 and 4 pass, while 5 or -1 throw before the field changes.
		if (channelLevel < 0 || channelLevel > 4)
			throw new IllegalArgumentException("channelLevel should between 0 and 4");

		this.channelLevel = channelLevel;
	}
}
