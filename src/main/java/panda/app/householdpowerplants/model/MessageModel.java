/*
 * Holds one message's text, creation time and sender status, filled through setters.
 */
package panda.app.householdpowerplants.model;

/**
 * A message on a work order; status 0 from the user, 1 from the service.
 */
public class MessageModel {
    private String content;
    private String create_time;
    /**
     * The status is kept as an int, while the creation time stays text as the answer gives it.
     */
    private int status;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
