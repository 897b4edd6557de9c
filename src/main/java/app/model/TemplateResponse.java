/*
 * Gson envelope for a templates-only reply; only data is exposed, while message and status are
 * parsed but unread.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TemplateResponse {

    @SerializedName("data")
    private TemplateData data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private boolean status;

    public TemplateData getData() {
        return this.data;
    }

}
