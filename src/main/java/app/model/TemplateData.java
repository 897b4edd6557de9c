/*
 * Gson payload holding only the templates array, read from a TemplateResponse's data key.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TemplateData {

    @SerializedName("templates")
    private ArrayList<TemplateItem> templates;

    public ArrayList<TemplateItem> getTemplates() {
        return this.templates;
    }

}
