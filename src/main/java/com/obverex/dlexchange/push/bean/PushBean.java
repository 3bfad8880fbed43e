package com.obverex.dlexchange.push.bean;

/**
 * A push payload as parsed from its JSON: type picks the screen a tap opens, bizID the record it
 * shows, title and message the notification text.
 */
public class PushBean {
    private String type;
    private String bizID;
    private String title;
    private String message;

    /**
     * No setters; fields stay null when absent, so check type before choosing a screen.
     */
    public String getType() {
        return type;
    }

    public String getBizID() {
        return bizID;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "PushBean{type='" + type + "', bizID='" + bizID + "', title='" + title + "', message='" + message + "'}";
    }
}
