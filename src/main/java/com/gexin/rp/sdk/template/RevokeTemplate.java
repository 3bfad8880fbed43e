/*
 * Builds a revoke push whose chain is one terminatetask step naming an earlier task, followed by
 * an end marker. force and oldTaskId are plain properties, read only when getActionChain runs.
 */
package com.gexin.rp.sdk.template;

import com.gexin.rp.sdk.base.em.PushType;
import com.gexin.rp.sdk.dto.GtReq;

import java.util.ArrayList;
import java.util.List;

public class RevokeTemplate extends AbstractTemplate{

    /**
     * Defaults to false, so the force field is sent as "false" unless setForce(true) is called.
     */
    private boolean force;

    private String oldTaskId;


    @Override
    protected List<GtReq.ActionChain> getActionChain() {
        List<GtReq.ActionChain> actionChains = new ArrayList<GtReq.ActionChain>();

        GtReq.ActionChain firstActionChain ;


        GtReq.ActionChain.Builder actionChain1B = GtReq.ActionChain.newBuilder();
        // Starts at id 1 with no entry goto and goes straight to 100. force is sent as the string
        // "true" or "false".
        firstActionChain = actionChain1B
                .setActionId(1)
                .setType(GtReq.ActionChain.Type.mmsinbox2)
                .setStype("terminatetask")
                .addField(GtReq.InnerFiled.newBuilder().setKey("taskid")
                        .setVal(oldTaskId).setType(GtReq.InnerFiled.Type.str)
                        .build())
                .addField(GtReq.InnerFiled.newBuilder().setKey("force")
                        .setVal(force + "").setType(GtReq.InnerFiled.Type.bool)
                        .build())
                .setNext(100)
                .build();

        GtReq.ActionChain end = GtReq.ActionChain.newBuilder().setActionId(100).setType(GtReq.ActionChain.Type.eoa).build();
        actionChains.add(firstActionChain);
        actionChains.add(end);
        return actionChains;
    }

    @Override
    public String getPushType() {
        return PushType.Revoke.toString();
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public String getOldTaskId() {
        return oldTaskId;
    }

    public void setOldTaskId(String oldTaskId) {
        this.oldTaskId = oldTaskId;
    }
}
