/*
 * Gson envelope for a categories reply: data holds categories and templates, while message and
 * status are parsed but have no getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CategoryResponse {

    @SerializedName("data")
    private CategoryTemplateData data;
    @SerializedName("message")
    private String message;
    @SerializedName("status")
    private boolean status;

    public CategoryTemplateData getData() {
        return this.data;
    }

}
