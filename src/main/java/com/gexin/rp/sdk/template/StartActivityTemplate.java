/*
 * Builds a push that shows a styled notification and then opens a caller-given intent URI.
 * getActionChain links GtReq steps by id: an entry goto, the notification step taken from the
 * style, a goto to 11220, the start step carrying the intent, and an end marker. As in
 * NotificationTemplate, notifyid also fills a blank iOS apns-collapse-id, both in existing APN
 * JSON and in a payload passed in later. The style must be set before getActionChain runs, because
 * this class has no built-in notification step.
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
import java.util.regex.Pattern;

public class StartActivityTemplate extends AbstractTemplate {

    private Integer notifyid;  // 通知ID，同时用作iOS的apns-collapse-id
    private AbstractNotifyStyle style = null;

    private String intent;
    /**
     * Accepts only strings that start with intent: and end with ;end, such as
     * intent:#Intent;action=view;end.
     */
    private Pattern pattern = Pattern.compile("^(intent:).*(;end)$");


    public void setNotifyid(Integer notifyid) {
        // A null notifyid fails on unboxing; 0 passes and negatives throw.
        if (notifyid<0){
            throw new RuntimeException("notifyid need greater than 0");
        }
		if (!this.getPushInfoBuilder().getInvalidAPN()){
			String apnJson = this.getPushInfoBuilder().getApnJson();
			JSONObject obj = JSON.parseObject(apnJson, JSONObject.class);
			// Any existing apns-collapse-id is read as a string, whatever its stored type.
			String s = obj.getString("apns-collapse-id");
			// Only a blank collapse id is replaced, with notifyid stored as a JSON number; one the
			// caller set is kept.
			if (StringUtils.isBlank(s)){
				obj.put("apns-collapse-id", notifyid);
				String result = JSON.toJSONString(obj);
				this.getPushInfoBuilder().setApnJson(result);
			}
		}
		this.notifyid = notifyid;
    }

	/**
	 *
	 *设置自定义APNPayload信息，未设置apns-collapse-id时使用notifyid
	 *@param payload 自定义APNPayload对象。
	 *@see com.gexin.rp.sdk.base.payload.APNPayload
	 */
	@Override
	public void setAPNInfo(Payload payload){
		if (payload instanceof APNPayload)
		{
			APNPayload apnPayload = (APNPayload) payload;
			// Fills a blank payload collapse id from notifyid, so 3 gives "3". If setNotifyid has
			// not run yet, nothing is filled.
			if (notifyid != null) {
				if(StringUtils.isBlank(apnPayload.getApnsCollapseId()))
					apnPayload.setApnsCollapseId(notifyid.toString());
			}
		}

		super.setAPNInfo(payload);
	}

    @Override
    protected List<GtReq.ActionChain> getActionChain() {
        List<GtReq.ActionChain> actionChains = new ArrayList<GtReq.ActionChain>();

        GtReq.ActionChain goto1 = GtReq.ActionChain
                .newBuilder()
                .setActionId(1)
                .setType(GtReq.ActionChain.Type.Goto)
                .setNext(10000).build();

        GtReq.ActionChain actionChain1 ;


        // setStyle must be called first, because style is used directly here. The step's next id
        // is whatever the style's chain holds.
        GtReq.ActionChain.Builder actionChain1B = style.getActionChain().toBuilder();

        actionChain1 = actionChain1B
                .addField(GtReq.InnerFiled.newBuilder().setKey("notifyid")
                        .setVal(notifyid == null ? "" : notifyid.toString())
                        .setType(GtReq.InnerFiled.Type.str).build())
                .build();


        GtReq.ActionChain success = GtReq.ActionChain
                .newBuilder()
                .setActionId(10010)
                .setType(GtReq.ActionChain.Type.Goto)
                .setNext(11220).build();

        // do_failed names 100, the end marker, as the failure target, and a null intent is sent as
        // an empty uri.
        GtReq.ActionChain startActionChain = GtReq.ActionChain
                .newBuilder()
                .setActionId(11220)
                .setType(GtReq.ActionChain.Type.mmsinbox2)
                .setStype("startmyactivity")
                .addField(GtReq.InnerFiled
                        .newBuilder()
                        .setKey("uri")
                        .setVal(getIntent())
                        .setType(GtReq.InnerFiled.Type.str))
                .addField(GtReq.InnerFiled
                        .newBuilder()
                        .setKey("do_failed")
                        .setVal("100")
                        .setType(GtReq.InnerFiled.Type.str))
                .setNext(100).build();


        GtReq.ActionChain endActionChain = GtReq.ActionChain
                .newBuilder().setActionId(100).setType(GtReq.ActionChain.Type.eoa).build();

        actionChains.add(goto1);
        actionChains.add(actionChain1);
        actionChains.add(success);
        actionChains.add(startActionChain);
        actionChains.add(endActionChain);

        return actionChains;
    }

    private String getIntent() {
        return this.intent == null ? "" : this.intent;
    }

    @Override
    public String getPushType() {
        return PushType.StartActivity.toString();
    }

    public void setStyle(AbstractNotifyStyle style) {
        this.style = style;
    }

    public boolean setIntent(String intent) {
        // A null intent throws NullPointerException here. An intent over 1000 characters or one
        // that does not match returns false and keeps the previous intent: "intent:x" lacks ;end
        // and is refused.
        if (intent.length() > 1000 || !pattern.matcher(intent).find()){
            return false;
        }
        this.intent = intent;
        return true;
    }
}
