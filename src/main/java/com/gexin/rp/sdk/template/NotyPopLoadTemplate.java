/*
 * Builds a notification-popup-download push: setters store notification, popup and download
 * options, and getActionChain links them into GtReq steps by id. The chain enters the notification
 * step, then jumps to a popup. The popup's first button leads to an app download step and its
 * second ends the action; the download step also ends there. Notification options mirror
 * NotificationTemplate, including the optional style that replaces them, but notifyid here is only
 * stored and is never written into APN data.
 */
package com.gexin.rp.sdk.template;

import com.gexin.rp.sdk.dto.GtReq;
import com.gexin.rp.sdk.template.style.AbstractNotifyStyle;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class NotyPopLoadTemplate extends AbstractTemplate {
	private Integer notifyid;  // 通知ID

	private String logoUrl = ""; // 通知栏图标地址

	private String notyIcon; // 通知栏图标
	private String notyTitle; // 通知栏标题
	private String notyContent; // 通知栏内容

	private boolean isCleared = true; // 是否可以清除
	private boolean isBelled = true; // 是否响铃
	private boolean isVibrationed = true; // 是否震动

	private String popTitle; // 弹框标题
	private String popContent; // 弹框内容
	private String popImage; // 弹框图标

	private String popButton1; // 下载
	private String popButton2; // 取消

	private String loadIcon = ""; // 下载图标
	private String loadTitle = ""; // 下载显示的标题
	private String loadUrl; // 下载地址

	private boolean isAutoInstall = false; // 是否自动安装
	private boolean isActived = false; // 是否安装后激活

	private String androidMark = ""; // 安卓标识
	private String symbianMark = ""; // 塞班标识
	private String iphoneMark = ""; // 苹果标识

	private int notifyStyle = 0;//0:普通样式; 1:展开样式
	private String channel = "Default";
	private String channelName = "Default";
	/**
	 * Held between 0 and 4 by setChannelLevel and sent as an int32 field of the notification step.
	 */
	private int channelLevel = 3;

	/**
	 * When set, the notification step comes from this style, and the notyTitle, notyContent, icon,
	 * flag and channel values are not sent.
	 */
	private AbstractNotifyStyle style = null;

	public NotyPopLoadTemplate()
	{
		super();
	}

	/**
	 * Returns six steps. Id 1 jumps to 10000, the notification goes to 10010, and 10010 jumps to
	 * 10020, the popup. The popup's first button goes to 10050, the download, and its second to
	 * 100. The download also moves on to 100, the end marker.
	 */
	protected List<GtReq.ActionChain> getActionChain() {
		List<GtReq.ActionChain> actionChains = new ArrayList<GtReq.ActionChain>();

		GtReq.ActionChain goto1 = GtReq.ActionChain
				.newBuilder()
				.setActionId(1)
				.setType(GtReq.ActionChain.Type.Goto)
				.setNext(10000).build();

		GtReq.ActionChain actionChain1 ;

		// Booleans go out inverted: isBelled true, the default, sends is_noring "false", and
		// isCleared false sends is_noclear "true".
		if (style == null)
		{
			actionChain1= GtReq.ActionChain
					.newBuilder()
					.setActionId(10000)
					.setType(GtReq.ActionChain.Type.mmsinbox2)
					.setStype("notification")
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyid")
							.setVal(notifyid != null ? notifyid.toString() : "")
							.setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("title")
							.setVal(notyTitle).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("text")
							.setVal(notyContent).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("logo")
							.setVal(notyIcon).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("logo_url")
							.setVal(logoUrl).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyStyle")
							.setVal(String.valueOf(notifyStyle)).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_noring")
							.setVal(String.valueOf(!isBelled)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_noclear")
							.setVal(String.valueOf(!isCleared)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_novibrate")
							.setVal(String.valueOf(!isVibrationed)).setType(GtReq.InnerFiled.Type.bool).build())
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
			// Only notifyid is appended to the style's step, and its next id stays the one the
			// style's chain carries.
			GtReq.ActionChain.Builder actionChain1B = style.getActionChain().toBuilder();
			actionChain1 = actionChain1B
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyid")
							.setVal(notifyid != null ? notifyid.toString() : "")
							.setType(GtReq.InnerFiled.Type.str).build())
					.build();
		}

		GtReq.ActionChain success = GtReq.ActionChain
				.newBuilder()
				.setActionId(10010)
				.setType(GtReq.ActionChain.Type.Goto)
				.setNext(10020).build();

		// popButton1 is wired to the download step 10050 and popButton2 to the end marker 100,
		// whatever labels they carry.
		GtReq.Button okBtn = GtReq.Button.newBuilder().setText(this.popButton1).setNext(10050).build();
		GtReq.Button cancelBtn = GtReq.Button.newBuilder().setText(this.popButton2).setNext(100).build();

		GtReq.ActionChain popActionClain = GtReq.ActionChain.newBuilder()
				.setActionId(10020)
				.setType(GtReq.ActionChain.Type.popup)
				.setTitle(this.popTitle)
				.setText(this.popContent)
				.setImg(this.popImage)
				.addButtons(okBtn)
				.addButtons(cancelBtn)
				.setNext(6).build();

		// isActived sets autostart after the download and isAutoInstall sets automatic install.
		// The three platform marks fill the startup id, and each is empty by default.
		GtReq.ActionChain loadActionChain = GtReq.ActionChain.newBuilder()
				.setActionId(10050)
				.setType(GtReq.ActionChain.Type.appdownload)
				.setName(loadTitle)
				.setUrl(this.loadUrl)
				.setLogo(loadIcon)
				.setAutoInstall(this.isAutoInstall)
				.setAutostart(this.isActived)
				.setAppstartupid(GtReq.AppStartUp.newBuilder()
						.setAndroid(androidMark)
						.setIos(iphoneMark)
						.setSymbia(symbianMark).build()).setNext(100).build();

		GtReq.ActionChain endActionChain = GtReq.ActionChain
				.newBuilder().setActionId(100).setType(GtReq.ActionChain.Type.eoa).build();

		actionChains.add(goto1);
		actionChains.add(actionChain1);
		actionChains.add(success);
		actionChains.add(popActionClain);
		actionChains.add(loadActionChain);
		actionChains.add(endActionChain);

		return actionChains;
	}

	@Deprecated
	public void setNotyIcon(String notyIcon) {
		this.notyIcon = notyIcon;
	}

	@Deprecated
	public void setLogoUrl(String logo) {
		this.logoUrl = logo;
	}

	public void setNotifyid(Integer notifyid) {
        // A null notifyid fails here on unboxing, and only negatives are rejected, so 0 is kept.
        // Unlike NotificationTemplate, no APN JSON is touched.
        if (notifyid < 0){
            throw new RuntimeException("notifyid need greater than 0");
        }
		this.notifyid = notifyid;
	}

	@Deprecated
	public void setNotyTitle(String notyTitle) {
		this.notyTitle = notyTitle;
	}

	@Deprecated
	public void setNotyContent(String notyContent) {
		this.notyContent = notyContent;
	}

	@Deprecated
	public void setCleared(boolean isCleared) {
		this.isCleared = isCleared;
	}

	@Deprecated
	public void setBelled(boolean isBelled) {
		this.isBelled = isBelled;
	}

	@Deprecated
	public void setVibrationed(boolean isVibrationed) {
		this.isVibrationed = isVibrationed;
	}

	public void setPopTitle(String popTitle) {
		this.popTitle = popTitle;
	}

	public void setPopContent(String popContent) {
		this.popContent = popContent;
	}

	public void setPopImage(String popImage) {
		this.popImage = popImage;
	}

	public void setPopButton1(String popButton1) {
		this.popButton1 = popButton1;
	}

	public void setPopButton2(String popButton2) {
		this.popButton2 = popButton2;
	}

	public void setLoadIcon(String loadIcon) {
		this.loadIcon = loadIcon;
	}

	public void setLoadTitle(String loadTitle) {
		this.loadTitle = loadTitle;
	}

	public void setLoadUrl(String loadUrl) {
		this.loadUrl = loadUrl;
	}

	public void setAutoInstall(boolean isAutoInstall) {
		this.isAutoInstall = isAutoInstall;
	}

	public void setActived(boolean isActived) {
		this.isActived = isActived;
	}

	public void setAndroidMark(String androidMark) {
		this.androidMark = androidMark;
	}

	public void setSymbianMark(String symbianMark) {
		this.symbianMark = symbianMark;
	}

	public void setIphoneMark(String iphoneMark) {
		this.iphoneMark = iphoneMark;
	}

	@Deprecated
	public void setNotifyStyle(int style) {
		// Any value other than 1 becomes 0.
		if (style != 1) this.notifyStyle = 0;
		else this.notifyStyle = 1;
	}

	public void setStyle(AbstractNotifyStyle style) {
		this.style = style;
	}

	@Deprecated
	public void setChannel(String channel) {
		// Null or empty names are ignored, and the previous value, initially Default, stays.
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
		// The range is inclusive: 0 to 4 pass, and anything else throws before the field changes.
		if (channelLevel < 0 || channelLevel > 4)
			throw new IllegalArgumentException("channelLevel should between 0 and 4");

		this.channelLevel = channelLevel;
	}
}
