/*
 * Builds a notification that opens a web page when tapped, as a fixed action chain: a jump, a
 * notification action, a second jump, a startweb action for url, and an end action. Notification
 * fields come either from the deprecated setters or, when set, from an AbstractNotifyStyle that
 * supplies its own notification action. notifyid is sent in that action and is also kept in sync
 * with the APN "apns-collapse-id" from whichever side is set second.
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

/**
 *
 * 推送链接广播消息模板
 *
 */
public class LinkTemplate extends AbstractTemplate {

	private String text;

	private String title;

	/**
	 * Defaults to an empty string so the logo fields always carry a value.
	 */
	private String logo = "";
	
	private String logoUrl = "";

    /**
     * Null until setNotifyid runs; it is sent as "" in the action chain when null.
     */
    private Integer notifyid;

	private String url;

	/**
	 * Stored positively but sent negated: true here becomes "false" in is_noring, is_novibrate or
	 * is_noclear.
	 */
	private boolean isRing = true;

	private boolean isVibrate = true;

	private boolean isClearable = true;

	private int notifyStyle = 0;

    /**
     * When non-null, replaces the default notification action built from the fields above.
     */
    private AbstractNotifyStyle style = null;

    /**
	 * 默认channel为Default，可自定义
	 */
    private String channel = "Default";

    private String channelName = "Default";

	private int channelLevel = 3;

    public void setNotifyid(Integer notifyid) {
        // Negative ids are rejected; zero is accepted.
        if (notifyid < 0){
            throw new RuntimeException("notifyid need greater than 0");
        }
        // If APN JSON was already stored, inserts the id as "apns-collapse-id" only when that key
        // is blank, so an explicit collapse id is kept.
        if (!getPushInfoBuilder().getInvalidAPN()) {
            JSONObject jsonObject = JSON.parseObject(getPushInfoBuilder().getApnJson(), JSONObject.class);
            if (StringUtils.isBlank((String) jsonObject.get("apns-collapse-id"))){
                jsonObject.put("apns-collapse-id", notifyid);
                String newPush = JSON.toJSONString(jsonObject);
                getPushInfoBuilder().setApnJson(newPush);
            }
        }
        this.notifyid = notifyid;
    }

	/**
	 * 修改apns-collapse-id 需要在获取透传内容前设置
	 */
	@Override
	public void setAPNInfo(Payload payload) {
		// Covers the other call order: when notifyid was set first, it is copied into the payload.
		// Only APNPayload is handled; other payload types pass through unchanged.
		if(payload instanceof APNPayload){
			APNPayload apnPayload = ((APNPayload)payload);
			if (notifyid != null && StringUtils.isBlank(apnPayload.getApnsCollapseId())) {
				apnPayload.setApnsCollapseId(notifyid.toString());
			}
		}
		super.setAPNInfo(payload);
	}

	@Override
	protected List<GtReq.ActionChain> getActionChain() {
		List<GtReq.ActionChain> actionChains = new ArrayList<GtReq.ActionChain>();
		// The chain runs 1 → 10000 → 10010 → 10040 → 100, each action naming the next by id.
		GtReq.ActionChain actionChain = GtReq.ActionChain.newBuilder().setActionId(1).setType(GtReq.ActionChain.Type.Goto).setNext(10000).build();

		GtReq.ActionChain actionChain1000 = null;
		if (style == null) {
			actionChain1000 = GtReq.ActionChain.newBuilder().setActionId(10000).setType(GtReq.ActionChain.Type.mmsinbox2).setStype("notification")
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyid").setVal(this.notifyid != null?String.valueOf(this.notifyid):"").setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("title").setVal(this.title).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("text").setVal(this.text).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("logo").setVal(this.logo).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("logo_url").setVal(this.logoUrl).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyStyle").setVal(String.valueOf(this.notifyStyle)).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_noring").setVal(String.valueOf(!this.isRing)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_noclear").setVal(String.valueOf(!this.isClearable)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("is_novibrate").setVal(String.valueOf(!this.isVibrate)).setType(GtReq.InnerFiled.Type.bool).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("channel").setVal(this.channel).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("channelName").setVal(this.channelName).setType(GtReq.InnerFiled.Type.str).build())
					.addField(GtReq.InnerFiled.newBuilder().setKey("channelLevel").setVal(String.valueOf(this.channelLevel)).setType(GtReq.InnerFiled.Type.int32).build())
					.setNext(10010).build();
		} else {
			// Uses the style's own action and appends the notifyid field; the following step is
			// whatever the style's action names.
			actionChain1000 = style.getActionChain().toBuilder()
					.addField(GtReq.InnerFiled.newBuilder().setKey("notifyid").setVal(this.notifyid != null?String.valueOf(this.notifyid):"").setType(GtReq.InnerFiled.Type.str).build()).build();
		}

		GtReq.ActionChain actionChain1010 = GtReq.ActionChain.newBuilder().setActionId(10010).setType(GtReq.ActionChain.Type.Goto).setNext(10040).build();
		// Opens url, then moves to action 100, which ends the chain.
		GtReq.ActionChain actionChain1040 = GtReq.ActionChain.newBuilder().setActionId(10040).setType(GtReq.ActionChain.Type.startweb).setUrl(url).setNext(100).build();
		GtReq.ActionChain actionChain100 = GtReq.ActionChain.newBuilder().setActionId(100).setType(GtReq.ActionChain.Type.eoa).build();

		actionChains.add(actionChain);
		actionChains.add(actionChain1000);
		actionChains.add(actionChain1010);
		actionChains.add(actionChain1040);
		actionChains.add(actionChain100);

		return actionChains;
	}

	@Override
	public String getPushType() {
		// Identifies this message as a link message.
		return PushType.LinkMsg.toString();
	}

	@Deprecated
	public void setText(String text) {
		this.text = text;
	}

	@Deprecated
	public void setTitle(String title) {
		this.title = title;
	}

	@Deprecated
	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setUrl(String url) {
		this.url = url;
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

	/**
	 * 设置大图链接
	 */
	@Deprecated
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	@Deprecated
	public void setNotifyStyle(int notifyStyle) {
		// Only 1 is kept; any other value, for example 2, stores 0.
		switch (notifyStyle) {
			case 1:
				this.notifyStyle = 1;
				break;
			default:
				this.notifyStyle = 0;
		}
	}

	public void setStyle(AbstractNotifyStyle style) {
		this.style = style;
	}

    @Deprecated
    public void setChannel(String channel) {
        // A null or empty name is ignored and the current channel, initially "Default", stays.
        if (channel != null && channel.length() > 0) {
            this.channel = channel;
        }
    }

	@Deprecated
    public void setChannelName(String channelName) {
        // A null or empty name is ignored and the current name stays.
        if (channelName != null && channelName.length() > 0) {
            this.channelName = channelName;
        }
    }


	/**
	 * channel 通道等级 默认为3
	 */
	@Deprecated
	public void setChannelLevel(int level) {
		// Accepts 0 to 4 inclusive; the default is 3.
		if (level < 0 || level > 4) {
			throw new IllegalArgumentException("channelLevel should between 0 and 4");
		}
		this.channelLevel = level;
	}
}
